package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX, whose SDK needs an account key and calls its servers on every
 * load: a plain ad service for the app to run against. It shows no ads and calls no server.
 * Here, what a banner or an interstitial reports.
 */
public interface MaxAdViewAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd ad, MaxError error);

    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
