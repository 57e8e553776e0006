package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;

/**
 * Stand-in for the ad SDK's reward video: the interstitial's Dialog, the reward given when it closes.
 */
public class RewardVideoAd extends InterstitialAd {
    public RewardVideoAd(Activity activity, String posId, IRewardVideoAdListener listener) {
        super(activity, posId);
        this.listener = listener;
    }

    @Override
    protected void onClose() {
        ((IRewardVideoAdListener) listener).onReward();
        super.onClose();
    }
}
