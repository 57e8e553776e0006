package com.heytap.msp.mobad.api.params;

import android.view.View;

/**
 * Stand-in for the ad SDK: one view of a native template ad.
 */
public interface INativeTempletAdView {
    View getAdView();

    void render();

    void destroy();
}
