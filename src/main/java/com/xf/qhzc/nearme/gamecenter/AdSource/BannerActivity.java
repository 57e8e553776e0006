/*
 * Loads a banner ad on BANNER_POS_ID and pins it to the bottom of the MainActivity window, above
 * the existing content. init builds the BannerAd, registers this object as its listener, queues
 * the attaching of the ad view and starts the first load. PlayAd loads again through the same
 * BannerAd. Failures report 0 and closing reports 1 to MainActivity.callBackBannerAd.
 */
package com.xf.qhzc.nearme.gamecenter.AdSource;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.xf.qhzc.nearme.gamecenter.AdManager.AppConfig;
import com.xf.qhzc.nearme.gamecenter.MainActivity;

public class BannerActivity implements IBannerAdListener {
    private static final String TAG = "Banner广告";
    private BannerAd mBannerAd;

    /**
     * Wrapper layout for the banner; it stays null until the runnable posted in init has run.
     */
    private RelativeLayout mAdContainer;
    public void onDestroy(){
        if(mBannerAd != null){
            mBannerAd.destroyAd();
        }
    }

    public void init() {
        mBannerAd = new BannerAd(MainActivity.getInstance(), AppConfig.BANNER_POS_ID);
        mBannerAd.setAdListener(this);
        // The view is fetched and attached before loadAd; if the SDK returns none, the ad still
        // loads but nothing is added to the window.
        final View adView = mBannerAd.getAdView();
        if (adView != null) {
            ViewGroup decorView = (ViewGroup) MainActivity.getInstance().getWindow().getDecorView().getRootView();
            // Posting runs the view changes later on the UI thread, so init returns before the
            // container exists.
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    // 广告View大小
                    RelativeLayout.LayoutParams adLayoutParams =
                            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
                    // 设置底部
                    adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    // 添加布局
                    mAdContainer = new RelativeLayout(MainActivity.getInstance());
                    // Full width with a fixed height of 200; RelativeLayout params take raw
                    // pixels, not dp.
                    mAdContainer.addView(adView, adLayoutParams);
                    // 广告层级最高
                    ViewGroup decorView = (ViewGroup) MainActivity.getInstance().getWindow().getDecorView().getRootView();
                    decorView.addView(mAdContainer);
                    mAdContainer.bringToFront();
                }
            });
        }

        Log.e("播放banner广告", "初始化banner");
        mBannerAd.loadAd();
    }

    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
    }

    @Override
    public void onAdFailed(String msg) {
        Log.d(TAG, "onAdFailed:errMsg=" + (msg==null ? "" : msg));
        MainActivity.getInstance().callBackBannerAd(0);
    }

    @Override
    public void onAdReady() {
        Log.d(TAG, "onAdReady");
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick");
    }

    @Override
    public void onAdClose() {
        Log.d(TAG, "onAdClose");
        // Closing reports 1, which sets it apart from the 0 sent on failure.
        MainActivity.getInstance().callBackBannerAd(1);
    }

    /**
     * The overload the SDK calls: it reports 0 to MainActivity, as onAdFailed(String) does.
     */
    @Override
    public void onAdFailed(int code, String msg) {
        Log.d(TAG, "onAdFailed:code=" + code + ", msg:" + msg);
        MainActivity.getInstance().callBackBannerAd(0);
    }

    public void PlayAd() {
        // Relies on init having run; before that mBannerAd is null and this call throws a
        // NullPointerException.
        mBannerAd.loadAd();
    }
}
