/*
 * Wraps one interstitial video ad with the same flow as InterstitialActivity. init builds the ad
 * with this object as its listener and loads it, and onAdReady shows it.
 * MainActivity.callBackInterAd receives 1 on close and 0 on failure. Here both failure overloads
 * report 0, and the end of playback is only logged.
 */
package com.xf.qhzc.nearme.gamecenter.AdSource;

import android.util.Log;

import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.xf.qhzc.nearme.gamecenter.MainActivity;

/**
 * 插屏视频广告
 */
public class InterstitialVideoActivity implements IInterstitialVideoAdListener {
    private static final String TAG = "IVideoActivity";
    public static final String INTERSTITIAL_POS_ID = "inter_pos_id";
    private InterstitialVideoAd mInterstitialVideoAd;

    /**
     * Does nothing before init, while the ad is still null.
     */
    public void onDestroy() {
        if (mInterstitialVideoAd != null) {
            mInterstitialVideoAd.destroyAd();
        }
    }

    public void init(String posId){
        // The listener goes in through the constructor instead of a setter, so it is in place
        // before loadAd starts.
        this.mInterstitialVideoAd = new InterstitialVideoAd(MainActivity.getInstance(), posId, this);
        this.mInterstitialVideoAd.loadAd();
    }


    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
    }

    @Override
    public void onAdReady() {
        Log.d(TAG, "onAdReady");
        // As in InterstitialActivity, the ad is shown as soon as it is ready.
        mInterstitialVideoAd.showAd();
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick");
    }

    @Override
    public void onAdClose() {
        Log.d(TAG, "onAdClose");
        MainActivity.getInstance().callBackInterAd(1);
    }

    @Override
    public void onAdFailed(String msg) {
        Log.d(TAG, "onAdFailed:errMsg=" + (msg==null ? "" : msg));
        MainActivity.getInstance().callBackInterAd(0);
    }

    @Override
    public void onAdFailed(int code, String msg) {
        Log.d(TAG, "onAdFailed code:" + code + ", msg:" + msg);
        MainActivity.getInstance().callBackInterAd(0);
    }

    @Override
    public void onVideoPlayComplete() {
        Log.d(TAG, "onVideoPlayComplete");
    }

}
