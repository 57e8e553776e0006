package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;

/**
 * Stand-in for the ad SDK's interstitial video: the interstitial's Dialog, the video complete when it closes.
 */
public class InterstitialVideoAd extends InterstitialAd {
    public InterstitialVideoAd(Activity activity, String posId, IInterstitialVideoAdListener listener) {
        super(activity, posId);
        this.listener = listener;
    }

    @Override
    protected void onClose() {
        ((IInterstitialVideoAdListener) listener).onVideoPlayComplete();
        super.onClose();
    }
}
