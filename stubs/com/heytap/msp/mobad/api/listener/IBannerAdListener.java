package com.heytap.msp.mobad.api.listener;

/**
 * Stand-in for the ad SDK.
 */
public interface IBannerAdListener extends IBaseAdListener {
}
