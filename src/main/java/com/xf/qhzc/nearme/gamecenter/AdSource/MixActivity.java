/*
 * Runs a banner on BANNER_POS_ID at the top of the window next to an interstitial on
 * INTERSTITIAL_NEW_POS_ID. init sets up the banner first and then the interstitial; each starts
 * loading at once, and the interstitial shows itself from onAdReady. playAd loads again whichever
 * of the two has been created. The banner has its own anonymous listener while this object listens
 * to the interstitial, so the two sets of callbacks stay separate.
 */
package com.xf.qhzc.nearme.gamecenter.AdSource;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.xf.qhzc.nearme.gamecenter.AdManager.AppConfig;
import com.xf.qhzc.nearme.gamecenter.MainActivity;

/**
 * A banner pinned to the top plus an interstitial on INTERSTITIAL_NEW_POS_ID. Nothing here calls
 * back into MainActivity; all events are only logged.
 */
public class MixActivity implements IInterstitialAdListener {
    private static final String TAG = "新插屏";
    /**
     * The banner and the interstitial are independent; onDestroy and playAd check each one for
     * null on its own.
     */
    private BannerAd mBannerAd;
    private InterstitialAd mInterstitialAd;

    /**
     * Holds the banner view; it is set only once the posted runnable runs.
     */
    private RelativeLayout mAdContainer;

    public void onDestroy(){
        if(mBannerAd != null){
            mBannerAd.destroyAd();
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.destroyAd();
        }
    }

    public void init() {
        initBannerAd();
        initInterstitialAd();
    }

    /**
     * Same steps as BannerActivity.init, except the container is aligned to the top of the window
     * and failures are not reported anywhere.
     */
    private void initBannerAd() {
        mBannerAd = new BannerAd(MainActivity.getInstance(), AppConfig.BANNER_POS_ID);
        mBannerAd.setAdListener(new IBannerAdListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
            }

            // Empty, so a failure delivered through this overload leaves no log line.
            @Deprecated
            @Override
            public void onAdFailed(String msg) {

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
            }

            @Override
            public void onAdFailed(int code, String msg) {
                Log.d(TAG, "onAdFailed:code:" + code + ",msg:" + msg);
            }
        });
        // The view is attached only when the SDK returns one; loadAd below runs either way.
        final View adView = mBannerAd.getAdView();
        if (adView != null) {
            ViewGroup decorView = (ViewGroup) MainActivity.getInstance().getWindow().getDecorView().getRootView();
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    // 广告View大小
                    RelativeLayout.LayoutParams adLayoutParams =
                            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
                    // 设置顶部
                    adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    // 添加布局
                    mAdContainer = new RelativeLayout(MainActivity.getInstance());
                    // Full width with a fixed height of 200 pixels.
                    mAdContainer.addView(adView, adLayoutParams);
                    // 广告层级最高
                    ViewGroup decorView = (ViewGroup) MainActivity.getInstance().getWindow().getDecorView().getRootView();
                    decorView.addView(mAdContainer);
                    mAdContainer.bringToFront();
                }
            });
        }
        mBannerAd.loadAd();
    }

    private void initInterstitialAd() {
        // INTERSTITIAL_NEW_POS_ID is a different placement from the INTERSTITIAL_POS_ID that
        // OppoAdManager gives InterstitialActivity.
        mInterstitialAd = new InterstitialAd(MainActivity.getInstance(), AppConfig.INTERSTITIAL_NEW_POS_ID);
        mInterstitialAd.setAdListener(this);
        mInterstitialAd.loadAd();
    }

    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
    }

    @Deprecated
    @Override
    public void onAdFailed(String msg) {

    }

    @Override
    public void onAdReady() {
        Log.d(TAG, "onAdReady");
        // The ad is shown as soon as it is ready, so every playAd whose load succeeds puts the
        // interstitial on screen.
        mInterstitialAd.showAd();
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick");
    }

    @Override
    public void onAdClose() {
        Log.d(TAG, "onAdClose");
    }

    @Override
    public void onAdFailed(int code, String msg) {
        Log.d(TAG, "onAdFailed:code:" + code + ",msg:" + msg);
    }

//播放广告
    public void playAd() {
        // Before init both fields are null and this method does nothing.
        if(mBannerAd !=null) {
            mBannerAd.loadAd();
        }
        if(mInterstitialAd !=null) {
            mInterstitialAd.loadAd();
        }
    }
}
