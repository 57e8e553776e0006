package com.heytap.msp.mobad.api.listener;

/**
 * Stand-in for the ad SDK.
 */
public interface IInterstitialAdListener extends IBaseAdListener {
}
