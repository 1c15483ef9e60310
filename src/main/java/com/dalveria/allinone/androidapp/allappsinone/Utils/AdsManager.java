/*
 * Puts one banner ad into the activity's banner_container, using AppLovin MAX when
 * SpleshActivity.isApplovin is the string "true" and a Google Mobile Ads banner otherwise. The
 * container is hidden first and only made visible from the chosen library's onAdLoaded callback,
 * so a banner that never loads leaves no empty space. The activity's layout must contain
 * banner_container, or the first call on it throws.
 */
package com.dalveria.allinone.androidapp.allappsinone.Utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalveria.allinone.androidapp.allappsinone.R;
import com.dalveria.allinone.androidapp.allappsinone.SpleshActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AdsManager {

    public static void showBanner(Activity activity) {
        final LinearLayout adContainer = activity.findViewById(R.id.banner_container);
        adContainer.setVisibility(View.GONE);

        // The flag is a string compared exactly, so any other value, such as "True", takes the
        // Google branch, and a null value throws here.
        if (SpleshActivity.isApplovin.equals("true")) {
            final MaxAdView adView = new MaxAdView(SpleshActivity.a_banner, activity);

            adView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdDisplayed(MaxAd maxAd) {

                }

                @Override
                public void onAdHidden(MaxAd maxAd) {

                }

                @Override
                public void onAdClicked(MaxAd maxAd) {

                }

                @Override
                public void onAdLoadFailed(String s, MaxError maxError) {

                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

                }

                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    adContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdExpanded(MaxAd maxAd) {

                }

                @Override
                public void onAdCollapsed(MaxAd maxAd) {

                }
            });

            // The MAX view joins the container right away while the container is hidden; only the
            // container's visibility changes when the ad arrives.
            adContainer.addView(adView);
            adView.loadAd();

        } else {

            final AdView adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(SpleshActivity.g_banner);


            AdRequest adRequest = new AdRequest.Builder().build();

            // Unlike the MAX branch, this view is attached to the container only in onAdLoaded.
            adView.loadAd(adRequest);


            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer.setVisibility(View.VISIBLE);

                    // Detaches the view from any earlier parent before adding it, because adding a
                    // view that already has a parent throws.
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }

                    adContainer.addView(adView);
                }
            });


        }

    }

}
