package com.heytap.msp.mobad.api.listener;

/**
 * Stand-in for the ad SDK: the events that the banner, interstitial and video ads share.
 * Failures come through onAdFailed(int, String) only.
 */
public interface IBaseAdListener {
    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdFailed(int code, String msg);

    @Deprecated
    void onAdFailed(String msg);
}
