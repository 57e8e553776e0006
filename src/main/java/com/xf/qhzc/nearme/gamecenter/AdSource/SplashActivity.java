/*
 * Full-screen host for the splash ad. onCreate prepares a title-less, full-screen window, then
 * creates the SplashAd with this activity as both its container and its listener. Either outcome,
 * dismissed or failed, ends the activity, and onDestroy releases the ad however the activity
 * ended.
 */
package com.xf.qhzc.nearme.gamecenter.AdSource;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.xf.qhzc.nearme.gamecenter.AdManager.AppConfig;

/**
 * Splash screen started once the SDK is up. It finishes, back to MainActivity, when the splash ad
 * is dismissed or fails.
 */
public class SplashActivity extends Activity implements ISplashAdListener {
    private static final String TAG = "开屏广告";
    private SplashAd mSplashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is added to the window, and the ad
        // may add its view while it is being constructed, so this step comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mSplashAd = new SplashAd(this, AppConfig.SPLASH_POS_ID, this);
    }

    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
    }

    @Override
    public void onAdDismissed() {
        Log.d(TAG, "onAdDismissed");
        finish();
    }

    @Override
    public void onAdFailed(int code, String msg) {
        Log.d(TAG, "onAdFailed:code=" + code + ", msg:" + msg);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSplashAd != null) {
            mSplashAd.destroyAd();
        }
    }
}
