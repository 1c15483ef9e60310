package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

/**
 * Stand-in for AppLovin MAX, whose SDK needs an account key and calls its servers on every
 * load: a plain ad service for the app to run against. It shows no ads and calls no server.
 * Here, a blank banner view, 50 dp high. A load answers on the main thread after loadAd returns.
 */
public class MaxAdView extends FrameLayout {
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxAd blankAd = new MaxAd() {
        };
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(blankAd));
    }
}
