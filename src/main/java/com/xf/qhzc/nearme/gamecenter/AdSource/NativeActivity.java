/*
 * Loads a template native ad on NATIVE_POS_ID and shows it in a container laid over the
 * MainActivity window. init only records the position ID, so it must run before loadAd. loadAd
 * builds the NativeTempletAd on first use with a 600 by 600 dp size, swaps in a fresh container
 * and starts the load. onAdSuccess puts the first returned view into that container and renders
 * it, and onAdClose empties and hides it. Failure reports 0 and closing reports 1 to
 * MainActivity.callBackInterAd, with true as a second argument.
 */
package com.xf.qhzc.nearme.gamecenter.AdSource;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.heytap.msp.mobad.api.ad.NativeTempletAd;
import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.NativeAdSize;
import com.xf.qhzc.nearme.gamecenter.AdManager.AppConfig;
import com.xf.qhzc.nearme.gamecenter.MainActivity;

import java.util.List;

public class NativeActivity implements INativeTempletAdListener {
    private static final String TAG = "NTempletNormalActivity";
    /**
     * Null until init. loadAd reads it only when it first builds the ad object, so a later change
     * has no effect on an existing ad.
     */
    private String mPosId;
    /**
     * Replaced on every loadAd; onAdSuccess and onAdClose act on the container attached most
     * recently.
     */
    private ViewGroup mAdContainer;
    private NativeTempletAd mNativeTempletAd;
    /**
     * The view currently shown; it is destroyed before a new one takes its place, and in
     * destroyAd.
     */
    private INativeTempletAdView mINativeTempletAdView;
    /**
     * Requested size in dp, read only when the ad object is first built.
     */
    private int mWidth = 600;
    private int mHeight = 600;

    public void init() {
        initView();
        initData();
    }

    public void onDestroy(){
        destroyAd();
    }

    private void initData() {
        mPosId = AppConfig.NATIVE_POS_ID;
    }

    public void loadAd() {
        if(mNativeTempletAd==null) {
            // Built only on the first call; later calls reuse the same ad object and size.
            NativeAdSize adSize = new NativeAdSize.Builder().setWidthInDp(mWidth).setHeightInDp(mHeight).build();
            mNativeTempletAd = new NativeTempletAd(MainActivity.getInstance(), mPosId, adSize, this);
        }
        // Each call replaces the previous container with a fresh, empty one on the decor view.
        // onAdSuccess fills whichever container was attached last.
        if (mAdContainer != null && mAdContainer.getParent() != null) {
            ((ViewGroup) mAdContainer.getParent()).removeView(mAdContainer);
        }
        mAdContainer = new RelativeLayout(MainActivity.getInstance());
        ViewGroup decorView = (ViewGroup) MainActivity.getInstance().getWindow().getDecorView().getRootView();
        decorView.addView(mAdContainer);
        // The result arrives through onAdSuccess or onAdFailed on this object.
        mNativeTempletAd.loadAd();
    }

    private void initView() {
    }

    /**
     * Destroys the shown view and the ad object; the container stays attached to the window and
     * both fields keep their references.
     */
    private void destroyAd() {
        if (mINativeTempletAdView != null) {
            mINativeTempletAdView.destroy();
        }
        if (mNativeTempletAd != null) {
            mNativeTempletAd.destroyAd();
        }
    }

    @Override
    public void onAdSuccess(List<INativeTempletAdView> list) {
        Log.d(TAG, "onAdSuccess size=" + (list==null ? "null" : list.size()));
        // A null or empty list changes nothing, and any view already shown stays in place.
        if (list != null && list.size() > 0) {
            if (mINativeTempletAdView != null) {
                mINativeTempletAdView.destroy();
            }
            // Makes the container visible again in case onAdClose hid it.
            if (mAdContainer.getVisibility() != View.VISIBLE) {
                mAdContainer.setVisibility(View.VISIBLE);
            }
            if (mAdContainer.getChildCount() > 0) {
                mAdContainer.removeAllViews();
            }
            // Only the first view in the list is shown.
            mINativeTempletAdView = list.get(0);
            final View adView = mINativeTempletAdView.getAdView();
            // When getAdView returns null the container stays empty, but the view is still kept in
            // mINativeTempletAdView so it can be destroyed later.
            if (adView != null) {
                RelativeLayout.LayoutParams adLayoutParams =
                        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Fills the container and centers the ad view in it.
                adLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                mAdContainer.addView(adView, adLayoutParams);
                mAdContainer.bringToFront();
                // render is called only after the view is attached; its outcome arrives in
                // onRenderSuccess or onRenderFailed, and both only log.
                mINativeTempletAdView.render();
            }
        }
    }

    @Override
    public void onAdFailed(NativeAdError nativeAdError) {
        Log.d(TAG, "onAdFailed nativeAdError=" + (nativeAdError==null ? "null" : nativeAdError.toString()));
        // This class uses the two-argument form with true, while the interstitial classes call the
        // one-argument form.
        MainActivity.getInstance().callBackInterAd(0,true);
    }

    @Override
    public void onAdClick(INativeTempletAdView iNativeTempletAdView) {
        Log.d(TAG, "onAdClick iNativeTempletAdView=" + (iNativeTempletAdView==null ? "null" : iNativeTempletAdView));
    }

    @Override
    public void onAdShow(INativeTempletAdView iNativeTempletAdView) {
        Log.d(TAG, "onAdShow iNativeTempletAdView=" + (iNativeTempletAdView==null ? "null" : iNativeTempletAdView));
    }

    @Override
    public void onAdClose(INativeTempletAdView iNativeTempletAdView) {
        Log.d(TAG, "onAdClose iNativeTempletAdView=" + (iNativeTempletAdView==null ? "null" : iNativeTempletAdView));
        // The container is hidden only if it held a view, so an empty one keeps its visibility;
        // the callback below fires either way.
        if(mAdContainer!=null) {
            if(mAdContainer.getChildCount()>0) {
                mAdContainer.removeAllViews();
                mAdContainer.setVisibility(View.GONE);
            }
        }
        MainActivity.getInstance().callBackInterAd(1,true);
    }

    @Override
    public void onRenderSuccess(INativeTempletAdView iNativeTempletAdView) {
        Log.d(TAG, "onRenderSuccess iNativeTempletAdView=" + (iNativeTempletAdView==null ? "null" : iNativeTempletAdView));
    }

    @Override
    public void onRenderFailed(NativeAdError nativeAdError, INativeTempletAdView iNativeTempletAdView) {
        Log.d(TAG, "onRenderFailed nativeAdError=" + (nativeAdError==null ? "null" : nativeAdError.toString()) + ",iNativeTempletAdView=" + (iNativeTempletAdView==null ? "null" : iNativeTempletAdView));
    }
}
