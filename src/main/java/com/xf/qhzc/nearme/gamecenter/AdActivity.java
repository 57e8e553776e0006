/*
 * Shows a full-screen, untitled screen that loads a banner ad into a frame container and reports
 * the result to MainActivity. onCreate sets the window flags before setContentView, then initView
 * finds the container and init builds the ad, attaches its listener, adds the ad view and starts
 * loading. When the ad closes, 1 is reported and the activity finishes; onDestroy releases the ad.
 */
package com.xf.qhzc.nearme.gamecenter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.xf.qhzc.nearme.gamecenter.AdManager.AppConfig;

public class AdActivity extends Activity {
    private static final String TAG = "GameAd";
    private Activity activity;
    private FrameLayout flAd;
    BannerAd mBannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Kept so the anonymous listener can finish this activity and pass it to the BannerAd.
        activity = this;
        setContentView(R.layout.activity_ad);

        initView();
    }

    private void initView() {
        flAd = findViewById(R.id.fl_ad);
        init();
    }

    public void init() {
        // The placement comes from AdManager.AppConfig.BANNER_POS_ID.
        mBannerAd = new BannerAd(activity, AppConfig.BANNER_POS_ID);
        mBannerAd.setAdListener(new IBannerAdListener() {
                                    @Override
                                    public void onAdReady() {
                                        Log.d(TAG, "onAdReady");
                                        //单位默认像素,可转换成dp
                                        if (mBannerAd != null) {
                                            Log.d(TAG, "height:" + mBannerAd.getAdView().getMeasuredHeight());
                                        }
                                    }

                                    @Override
                                    public void onAdClick() {
                                        Log.d(TAG, "onAdClick");
                                    }

                                    @Override
                                    public void onAdClose() {
                                        // A close is reported as 1, and the screen is finished
                                        // right after.
                                        MainActivity.getInstance().callBackBannerAd(1);
                                        activity.finish();
                                        Log.d(TAG, "onAdClose");
                                    }

                                    @Override
                                    public void onAdShow() {
                                        Log.d(TAG, "onAdShow");
                                    }

                                    @Override
                                    public void onAdFailed(int code, String msg) {
                                        // A failure with a code is reported to MainActivity as 0;
                                        // unlike onAdClose, this path leaves the activity open.
                                        MainActivity.getInstance().callBackBannerAd(0);
                                        Log.d(TAG, "onAdFailed-i="+code+",s="+msg);
                                    }

                                    @Override
                                    public void onAdFailed(String message) {
                                        // The message-only failure overload is only logged and
                                        // reports nothing to MainActivity.
                                        Log.d(TAG, "onAdFailed:"+message);
                                    }
                                }
        );
        // The ad view is attached before loadAd, at full width and 300 pixels high; if the SDK
        // returns no view, nothing is added.
        View adView = mBannerAd.getAdView();
        if (adView != null) {
            flAd.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        }
        Log.e("播放banner广告2","初始化banner");
        // Loading is asynchronous; its outcome arrives through the listener set above.
        mBannerAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad once the screen is gone.
        if(mBannerAd!=null){
            mBannerAd.destroyAd();
        }
    }
}
