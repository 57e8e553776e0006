/*
 * loadAd reports ready before returning and fails only on an empty pos id, whereas the SDK's load
 * answers after a network request.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.heytap.msp.mobad.api.listener.IBaseAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

/**
 * Stand-in for the ad SDK's interstitial: no network; a loaded ad shows its pos id in a Dialog.
 */
public class InterstitialAd {
    private final Activity activity;
    private final String posId;
    protected IBaseAdListener listener;
    private boolean loaded;
    private Dialog dialog;

    public InterstitialAd(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(posId)) {
            listener.onAdFailed(-1, "empty pos id");
            return;
        }
        loaded = true;
        listener.onAdReady();
    }

    public void showAd() {
        if (!loaded || dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new Dialog(activity);
        dialog.setContentView(BannerAd.adView(activity, posId, "Close", v -> listener.onAdClick(), v -> dialog.dismiss()));
        dialog.setOnDismissListener(d -> {
            loaded = false;
            onClose();
        });
        dialog.show();
        listener.onAdShow();
    }

    /**
     * Reports the close; the video ads first report what comes with it.
     */
    protected void onClose() {
        listener.onAdClose();
    }

    public void destroyAd() {
        loaded = false;
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }
}
