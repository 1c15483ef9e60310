package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

/**
 * Stand-in for AppLovin MAX, whose SDK needs an account key and calls its servers on every
 * load: a plain ad service for the app to run against. It shows no ads and calls no server.
 * Here, a blank interstitial: ready once loaded, and spent once shown. Each answer comes on the
 * main thread after the call returns.
 */
public class MaxInterstitialAd {
    private final MaxAd blankAd = new MaxAd() {
    };
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MaxAdViewAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        mainHandler.post(() -> {
            ready = true;
            listener.onAdLoaded(blankAd);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Reports the ad displayed, then hidden, as two answers. */
    public void showAd() {
        ready = false;
        mainHandler.post(() -> {
            listener.onAdDisplayed(blankAd);
            mainHandler.post(() -> listener.onAdHidden(blankAd));
        });
    }
}
