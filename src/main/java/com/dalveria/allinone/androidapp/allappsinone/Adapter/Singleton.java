/*
 * Holds one eagerly created, process-wide instance with an opening counter and the most recently
 * loaded interstitial ad, so activities share ad-pacing state between openings.
 */
package com.dalveria.allinone.androidapp.allappsinone.Adapter;

import com.applovin.mediation.ads.MaxInterstitialAd;

public class Singleton {
    int counts = 0;
    private static final Singleton sin = new Singleton();
    MaxInterstitialAd interstitialAd;

    public static Singleton getConstant() {
        return sin;
    }

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public MaxInterstitialAd getInterstitialMax() {
        return interstitialAd;
    }

    public void setInterstitialMax(MaxInterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }
}
