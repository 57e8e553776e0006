package com.heytap.msp.mobad.api;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.msp.mobad.api.listener.IInitListener;

/**
 * Stand-in for the ad SDK's entry point: no network; any app id that is not empty starts it.
 */
public class MobAdManager {
    private static final MobAdManager INSTANCE = new MobAdManager();

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitParams params, IInitListener listener) {
        if (TextUtils.isEmpty(appId)) {
            listener.onFailed("empty app id");
        } else {
            listener.onSuccess();
        }
    }
}
