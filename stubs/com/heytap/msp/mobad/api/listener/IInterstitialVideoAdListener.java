package com.heytap.msp.mobad.api.listener;

/**
 * Stand-in for the ad SDK: the video completes when its dialog closes, before onAdClose.
 */
public interface IInterstitialVideoAdListener extends IBaseAdListener {
    void onVideoPlayComplete();
}
