package com.heytap.msp.mobad.api.listener;

/**
 * Stand-in for the ad SDK: the splash is shown, then dismissed, or it fails.
 */
public interface ISplashAdListener {
    void onAdShow();

    void onAdDismissed();

    void onAdFailed(int code, String msg);
}
