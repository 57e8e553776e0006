/*
 * Wraps one reward video ad for the game. initVideo creates the ad with this object as its
 * listener and starts loading, and the listener methods below then drive the rest, ending in
 * MainActivity.callBackVideoAd. Both reporting paths reach MainActivity through getInstance, so
 * MainActivity.onCreate must have run first. Only the most recent ad is kept, and onDestroy
 * releases only that one.
 */
package com.xf.qhzc.nearme.gamecenter.AdSource;

import android.util.Log;

import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.xf.qhzc.nearme.gamecenter.AdManager.AppConfig;
import com.xf.qhzc.nearme.gamecenter.MainActivity;

/**
 * Reward video helper. It is shown as soon as it is loaded, and reports to
 * MainActivity.callBackVideoAd with 1 on reward and 0 on failure.
 */
public class RewardVideoActivity implements IRewardVideoAdListener {
    private static final String TAG = "激励视频";
    /**
     * Null until initVideo first runs; each later call replaces it with a new ad.
     */
    private RewardVideoAd mRewardVideoAd;

    public void onDestroy() {
        if (mRewardVideoAd != null) {
            mRewardVideoAd.destroyAd();
        }
    }

    public void initVideo() {
        mRewardVideoAd = new RewardVideoAd(MainActivity.getInstance(), AppConfig.REWARD_VIDEO_POS_ID, this);
        mRewardVideoAd.loadAd();
    }

    @Override
    public void onAdReady() {
        Log.d(TAG, "onAdReady");
        // Ready and shown are one step, so the game never holds a loaded ad to show later.
        mRewardVideoAd.showAd();
    }

    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick");
    }

    @Override
    public void onReward() {
        Log.d(TAG, "onReward");
        MainActivity.getInstance().callBackVideoAd(1);
    }

    @Override
    public void onAdClose() {
        Log.d(TAG, "onAdClose");
    }

    @Override
    public void onAdFailed(int code, String msg) {
        Log.d(TAG, "onAdFailed:code=" + code + ", msg:" + msg);
        MainActivity.getInstance().callBackVideoAd(0);
    }

    /**
     * Left empty because failures are reported through onAdFailed(int, String).
     */
    @Deprecated
    @Override
    public void onAdFailed(String msg) {

    }
}
