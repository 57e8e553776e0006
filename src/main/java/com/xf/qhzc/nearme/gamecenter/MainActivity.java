/*
 * Hosts the ad helpers and is the single point the game talks to. onCreate publishes this activity
 * through getInstance and starts the ad SDK; each play method hands a request to one helper, and
 * the helpers later answer through the callBack methods, which here only write log lines. The
 * banner and mix helpers are created on first use. The other four are read from public fields that
 * this class never assigns, so each must be set before its play method is called. onDestroy
 * releases whichever helpers exist.
 */
package com.xf.qhzc.nearme.gamecenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.xf.qhzc.nearme.gamecenter.AdManager.AppConfig;
import com.xf.qhzc.nearme.gamecenter.AdManager.OppoAdManager;
import com.xf.qhzc.nearme.gamecenter.AdSource.BannerActivity;
import com.xf.qhzc.nearme.gamecenter.AdSource.InterstitialActivity;
import com.xf.qhzc.nearme.gamecenter.AdSource.InterstitialVideoActivity;
import com.xf.qhzc.nearme.gamecenter.AdSource.MixActivity;
import com.xf.qhzc.nearme.gamecenter.AdSource.NativeActivity;
import com.xf.qhzc.nearme.gamecenter.AdSource.RewardVideoActivity;

/**
 * Launcher activity and bridge to the game: the game asks for ads through the play methods, and
 * the ad helpers report back through the callBack methods. The game is not here, so the reports
 * are logged.
 */
public class MainActivity extends Activity {
    private static final String TAG = "MainActivity";
    /**
     * Null until onCreate runs; a later MainActivity replaces it.
     */
    private static MainActivity instance;

    public RewardVideoActivity rewardVideoActivity;
    public InterstitialActivity interstitialActivity;
    public InterstitialVideoActivity interstitialVideoActivity;
    public NativeActivity nativeActivity;
    private BannerActivity bannerActivity;
    private MixActivity mixActivity;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        OppoAdManager.init();
    }

    public void playAdActivity() {
        startActivity(new Intent(this, AdActivity.class));
    }

    public void playBannerAd() {
        // Only the first call creates and initialises the banner; later calls replay the existing
        // one, so two calls give init and then PlayAd.
        if (bannerActivity == null) {
            bannerActivity = new BannerActivity();
            bannerActivity.init();
        } else {
            bannerActivity.PlayAd();
        }
    }

    public void playMixAd() {
        if (mixActivity == null) {
            mixActivity = new MixActivity();
            mixActivity.init();
        } else {
            mixActivity.playAd();
        }
    }

    public void playInterAd() {
        interstitialActivity.init(AppConfig.INTERSTITIAL_POS_ID);
    }

    public void playInterVideoAd() {
        interstitialVideoActivity.init(AppConfig.INTERSTITIAL_VIDEO_POS_ID);
    }

    public void playNativeAd() {
        nativeActivity.loadAd();
    }

    public void playVideoAd() {
        rewardVideoActivity.initVideo();
    }

    /**
     * Each report is one log line under the tag MainActivity, such as callBackBannerAd:1. The
     * tests read the last such line, so changing the format breaks them.
     */
    public void callBackBannerAd(int code) {
        Log.d(TAG, "callBackBannerAd:" + code);
    }

    public void callBackInterAd(int code) {
        Log.d(TAG, "callBackInterAd:" + code);
    }

    public void callBackInterAd(int code, boolean isNative) {
        Log.d(TAG, "callBackInterAd:" + code + ",native:" + isNative);
    }

    public void callBackVideoAd(int code) {
        Log.d(TAG, "callBackVideoAd:" + code);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rewardVideoActivity != null) {
            rewardVideoActivity.onDestroy();
        }
        if (interstitialActivity != null) {
            interstitialActivity.destroy();
        }
        if (interstitialVideoActivity != null) {
            interstitialVideoActivity.onDestroy();
        }
        if (nativeActivity != null) {
            nativeActivity.onDestroy();
        }
        if (bannerActivity != null) {
            bannerActivity.onDestroy();
        }
        if (mixActivity != null) {
            mixActivity.onDestroy();
        }
    }
}
