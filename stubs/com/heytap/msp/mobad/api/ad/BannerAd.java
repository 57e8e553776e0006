/*
 * loadAd reports ready and shown before it returns, and fails only on an empty pos id. The SDK's
 * own load answers later, after a network request, and can fail for other reasons.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

/**
 * Stand-in for the ad SDK's banner: no network; its view shows the pos id and a close control.
 */
public class BannerAd {
    private final String posId;
    private View adView;
    private IBannerAdListener listener;

    public BannerAd(Activity activity, String posId) {
        this.posId = posId;
        adView = adView(activity, posId, "Close", v -> listener.onAdClick(), v -> {
            adView.setVisibility(View.GONE);
            listener.onAdClose();
        });
    }

    /**
     * The look of every ad here: the pos id in white on blue and a control beside it, centred.
     */
    static View adView(Context context, String posId, String control,
                       View.OnClickListener onTap, View.OnClickListener onControl) {
        LinearLayout view = new LinearLayout(context);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(30, 60, 140));
        view.setOnClickListener(onTap);
        TextView label = new TextView(context);
        label.setText(posId);
        label.setTextColor(Color.WHITE);
        view.addView(label);
        Button button = new Button(context);
        button.setText(control);
        button.setOnClickListener(onControl);
        view.addView(button);
        return view;
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(posId)) {
            listener.onAdFailed(-1, "empty pos id");
            return;
        }
        listener.onAdReady();
        adView.setVisibility(View.VISIBLE);
        listener.onAdShow();
    }

    public void destroyAd() {
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
