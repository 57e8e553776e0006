/*
 * Starts the ad SDK after a runtime permission check, then creates the ad helpers. init runs the
 * permission check on API 23 and above, and on older devices goes straight to initSdk. initSdk
 * hands APP_ID to MobAdManager. On success it opens SplashActivity and creates the reward video,
 * interstitial, interstitial video and native helpers, storing each in a field of the MainActivity
 * instance. Each helper is created only while its field is still null, so a second successful init
 * keeps the existing ones. Every step goes through MainActivity.getInstance(), so that instance
 * must exist before init is called.
 */
package com.xf.qhzc.nearme.gamecenter.AdManager;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IInitListener;
import com.xf.qhzc.nearme.gamecenter.AdSource.InterstitialActivity;
import com.xf.qhzc.nearme.gamecenter.AdSource.InterstitialVideoActivity;
import com.xf.qhzc.nearme.gamecenter.AdSource.NativeActivity;
import com.xf.qhzc.nearme.gamecenter.AdSource.RewardVideoActivity;
import com.xf.qhzc.nearme.gamecenter.AdSource.SplashActivity;
import com.xf.qhzc.nearme.gamecenter.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class OppoAdManager {
    /**
     * Request code attached to the permission request, so a result handler can tell this request
     * apart from others.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 100;
    /**
     * Shared list of permissions still missing; each checkAndRequestPermissions call clears it
     * first, so entries from an earlier run never carry over.
     */
    private static List<String> mNeedRequestPMSList = new ArrayList<>();

    public static void init(){
        Log.d("初始化广告", "init");
        // API 22 and below grant manifest permissions at install time, so only API 23 and above
        // needs the runtime check.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            checkAndRequestPermissions();
        } else {
            initSdk();
        }
    }
    public static void initSdk(){
        Log.d("初始化广告", "initSdk");
        InitParams params = new InitParams.Builder()
                .setDebug(false)
                .build();

        MobAdManager.getInstance().init(MainActivity.getInstance(), AppConfig.APP_ID, params, new IInitListener() {
            @Override
            public void onSuccess() {
                // The splash screen is launched first, and the helpers below start their own loads
                // in the same callback right after it.
                Intent intent = new Intent(MainActivity.getInstance(), SplashActivity.class);
                MainActivity.getInstance().startActivity(intent);

                //初始化激励视频
                if(MainActivity.getInstance().rewardVideoActivity == null){
                    MainActivity.getInstance().rewardVideoActivity = new RewardVideoActivity();
                    MainActivity.getInstance().rewardVideoActivity.initVideo();
                }
                //初始化插屏
                if(MainActivity.getInstance().interstitialActivity == null){
                    MainActivity.getInstance().interstitialActivity = new InterstitialActivity();
                    // This is the generic interstitial ID; MixActivity uses
                    // INTERSTITIAL_NEW_POS_ID instead.
                    MainActivity.getInstance().interstitialActivity.init(AppConfig.INTERSTITIAL_POS_ID);
                }
                //初始化插屏视频
                if(MainActivity.getInstance().interstitialVideoActivity == null){
                    MainActivity.getInstance().interstitialVideoActivity = new InterstitialVideoActivity();
                    MainActivity.getInstance().interstitialVideoActivity.init(AppConfig.INTERSTITIAL_VIDEO_POS_ID);
                }

                //初始化原生
                if(MainActivity.getInstance().nativeActivity == null){
                    MainActivity.getInstance().nativeActivity = new NativeActivity();
                    // NativeActivity.init only records the position ID, so no native ad loads
                    // until its loadAd is called.
                    MainActivity.getInstance().nativeActivity.init();
                }
            }

            @Override
            public void onFailed(String msg) {
                // Failure is only logged, so the MainActivity helper fields stay as they were
                // (null on a first run).
                Log.d("MobAdDemoApp", "IInitListener onFailed");
            }
        });
    }


//检查权限
    public static void checkAndRequestPermissions() {
        Log.d("初始化广告", "checkAndRequestPermissions");
        mNeedRequestPMSList.clear();
        // READ_PHONE_STATE is requested only below API 29 (Q).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ActivityCompat.checkSelfPermission(MainActivity.getInstance(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }

        // Storage and fine location are checked on every API level, unlike READ_PHONE_STATE above.
        if (ActivityCompat.checkSelfPermission(MainActivity.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (ActivityCompat.checkSelfPermission(MainActivity.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (mNeedRequestPMSList.size() == 0) {
            initSdk();
        } else {
            // Copies the list into an array of exact size for requestPermissions; for example, two
            // missing permissions give an array of length 2.
            String[] array = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(array);
            ActivityCompat.requestPermissions(MainActivity.getInstance(), array, REQUEST_PERMISSIONS_CODE);
            // initSdk runs right after the request is issued rather than from the permission
            // result, so the SDK starts whether or not the user grants anything.
            initSdk();
        }
    }

    /**
     * True on API 29 and above, where READ_PHONE_STATE is never requested, or when that permission
     * is granted; storage and location play no part in the result.
     */
    private boolean hasNecessaryPMSGranted() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ActivityCompat.checkSelfPermission(MainActivity.getInstance(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }
}
