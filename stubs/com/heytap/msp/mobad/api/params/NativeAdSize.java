/*
 * Width and height in dp, copied from a builder; unset sides stay zero.
 */
package com.heytap.msp.mobad.api.params;

/**
 * Stand-in for the ad SDK: the size of a native template ad, in dp.
 */
public class NativeAdSize {
    public final int widthInDp;
    public final int heightInDp;

    private NativeAdSize(Builder builder) {
        widthInDp = builder.widthInDp;
        heightInDp = builder.heightInDp;
    }

    public static class Builder {
        private int widthInDp;
        private int heightInDp;

        public Builder setWidthInDp(int widthInDp) {
            this.widthInDp = widthInDp;
            return this;
        }

        public Builder setHeightInDp(int heightInDp) {
            this.heightInDp = heightInDp;
            return this;
        }

        public NativeAdSize build() {
            return new NativeAdSize(this);
        }
    }
}
