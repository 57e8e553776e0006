package com.heytap.msp.mobad.api.listener;

/**
 * Stand-in for the ad SDK: the outcome of MobAdManager.init.
 */
public interface IInitListener {
    void onSuccess();

    void onFailed(String msg);
}
