/*
 * Holds the ad app ID and the placement IDs as mutable static strings. OppoAdManager passes APP_ID
 * to the SDK init and hands the interstitial IDs to the helpers it creates. The banner, native and
 * new-interstitial helpers read their IDs from here when they build their ads.
 */
package com.xf.qhzc.nearme.gamecenter.AdManager;

public class AppConfig {
    //正式
    public static String APP_ID = "YOUR_APP_ID";//替换为开发者申请到的广告APPID
    public static String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";//替换为开发者申请到的开屏

    public static String INTERSTITIAL_NEW_POS_ID = "YOUR_INTERSTITIAL_NEW_POS_ID";//替换为开发者申请到的插屏
    public static String INTERSTITIAL_VIDEO_POS_ID = "YOUR_INTERSTITIAL_VIDEO_POS_ID";//替换为开发者申请到的插屏

    public static String NATIVE_POS_ID = "YOUR_NATIVE_POS_ID";

    //通用
    public static String REWARD_VIDEO_POS_ID = "YOUR_REWARD_VIDEO_POS_ID";//替换为开发者申请到的激励视频广告PosID
    public static String INTERSTITIAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";//替换为开发者申请到的插屏广告
    public static String BANNER_POS_ID = "YOUR_BANNER_POS_ID";//替换为开发者申请到的banner广告
}
