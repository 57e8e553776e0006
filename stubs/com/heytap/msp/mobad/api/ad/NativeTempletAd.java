/*
 * loadAd and render call the listener before returning, and only an empty pos id fails; the SDK
 * loads over the network and reports afterwards.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.NativeAdSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad SDK's native template ad: no network; each load gives one view of the asked
 * size in dp, showing the pos id with a close control once rendered.
 */
public class NativeTempletAd {
    private final Activity activity;
    private final String posId;
    private final NativeAdSize size;
    private final INativeTempletAdListener listener;
    private final List<TempletView> views = new ArrayList<>();

    public NativeTempletAd(Activity activity, String posId, NativeAdSize size, INativeTempletAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.size = size;
        this.listener = listener;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(posId)) {
            listener.onAdFailed(new NativeAdError(-1, "empty pos id"));
            return;
        }
        TempletView view = new TempletView();
        views.add(view);
        listener.onAdSuccess(Collections.singletonList(view));
    }

    public void destroyAd() {
        for (TempletView view : views) {
            view.destroy();
        }
        views.clear();
    }

    private class TempletView implements INativeTempletAdView {
        private final FrameLayout adView = new FrameLayout(activity);

        @Override
        public View getAdView() {
            return adView;
        }

        @Override
        public void render() {
            float density = activity.getResources().getDisplayMetrics().density;
            adView.addView(BannerAd.adView(activity, posId, "Close",
                            v -> listener.onAdClick(this), v -> listener.onAdClose(this)),
                    new FrameLayout.LayoutParams(Math.round(size.widthInDp * density),
                            Math.round(size.heightInDp * density), Gravity.CENTER));
            listener.onRenderSuccess(this);
            listener.onAdShow(this);
        }

        @Override
        public void destroy() {
            adView.removeAllViews();
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
        }
    }
}
