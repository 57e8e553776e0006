package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;

/**
 * Stand-in for the ad SDK's splash: no network; it covers the activity with its pos id and a skip
 * control, and is dismissed by that control or by itself after a few seconds.
 */
public class SplashAd {
    private static final long SHOW_MILLIS = 3000;
    private final ISplashAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View adView;

    public SplashAd(Activity activity, String posId, ISplashAdListener listener) {
        this.listener = listener;
        if (TextUtils.isEmpty(posId)) {
            listener.onAdFailed(-1, "empty pos id");
            return;
        }
        adView = BannerAd.adView(activity, posId, "Skip", null, v -> dismiss());
        activity.addContentView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
        handler.postDelayed(this::dismiss, SHOW_MILLIS);
    }

    private void dismiss() {
        if (adView != null) {
            destroyAd();
            listener.onAdDismissed();
        }
    }

    public void destroyAd() {
        handler.removeCallbacksAndMessages(null);
        if (adView != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
            adView = null;
        }
    }
}
