/*
 * Wraps one interstitial ad. init creates it for the given position ID, registers this object as
 * its listener and starts loading, and onAdReady then shows it at once. Closing reports 1 and the
 * two-argument failure reports 0 to MainActivity.callBackInterAd.
 */
package com.xf.qhzc.nearme.gamecenter.AdSource;

import android.util.Log;

import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.xf.qhzc.nearme.gamecenter.MainActivity;

public class InterstitialActivity implements IInterstitialAdListener {
    private static final String TAG = "插屏广告";
    private InterstitialAd mInterstitialAd;

    /**
     * Does nothing before init, while the ad is still null.
     */
    public void destroy() {
        if (mInterstitialAd != null) {
            mInterstitialAd.destroyAd();
        }
    }

    public void init(String posId) {
        mInterstitialAd = new InterstitialAd(MainActivity.getInstance(), posId);
        mInterstitialAd.setAdListener(this);
        mInterstitialAd.loadAd();
    }

    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
    }

    @Override
    public void onAdReady() {
        Log.d(TAG, "onAdReady");
        // As in MixActivity, the interstitial is shown as soon as it is ready.
        mInterstitialAd.showAd();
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
    public void onAdFailed(int code, String msg) {
        Log.d(TAG, "onAdFailed:code=" + code +", msg:" + msg);
        MainActivity.getInstance().callBackInterAd(0);
    }

    /**
     * This deprecated overload is empty, so only the two-argument failure reports to MainActivity.
     */
    @Deprecated
    @Override
    public void onAdFailed(String msg) {

    }
}
