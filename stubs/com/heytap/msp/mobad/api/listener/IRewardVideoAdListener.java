package com.heytap.msp.mobad.api.listener;

/**
 * Stand-in for the ad SDK: the reward comes when the video's dialog closes, before onAdClose.
 */
public interface IRewardVideoAdListener extends IBaseAdListener {
    void onReward();
}
