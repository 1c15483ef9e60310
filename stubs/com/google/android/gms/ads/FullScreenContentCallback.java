package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, which no registry serves with this API: a plain ad service for
 * the app to run against. It shows no ads and calls no server. Here, what a full-screen ad reports.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
