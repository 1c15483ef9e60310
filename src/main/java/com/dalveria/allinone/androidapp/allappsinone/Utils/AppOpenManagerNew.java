/*
 * Shows a Google app-open ad each time the whole app comes to the foreground. The constructor
 * registers this object for per-activity callbacks, which keep myActivity pointing at the latest
 * started or resumed activity, and for process lifecycle events, whose ON_START calls
 * showAdIfAvailable. One loaded ad is kept in the static openAds with its load time and counts as
 * usable for four hours; a dismissal, a failure to show or a missing ad triggers fetchAd to load
 * the next. The static adsShow flag, which AdsUtils also sets, blocks this ad while another
 * full-screen ad is showing.
 */
package com.dalveria.allinone.androidapp.allappsinone.Utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dalveria.allinone.androidapp.allappsinone.App;
import com.dalveria.allinone.androidapp.allappsinone.SpleshActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManagerNew implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String logTag = "AppOpenAds";
    public static AppOpenAd openAds;
    private App mainApplication;
    private Activity myActivity;
    private AppOpenAd.AppOpenAdLoadCallback adLoadCallback;
    /**
     * Milliseconds since the epoch when openAds was loaded; it stays 0 until the first load, and
     * openAds is null until then.
     */
    public long adsLoadTime = 0;
    public static boolean adsShow = false;


    public AppOpenManagerNew(App myApplication) {
        Log.d(logTag, "callll");

        this.mainApplication = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed update the target, so the ad is shown over whichever activity
        // reached either state last.
        myActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        myActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, including one that was not the front one.
        myActivity = null;
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public boolean isAdAvailable() {
        return openAds != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /**
     * Example with 4 hours: the limit is 4 × 3,600,000 = 14,400,000 ms, so an ad loaded 14,399,999
     * ms ago is still usable and one loaded 14,400,000 ms ago is not.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.adsLoadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public void fetchAd() {


        // Skips loading while a fresh ad is held; a failed load leaves openAds as it was, and
        // nothing retries until the next call.
        if (!isAdAvailable()) {

            adLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    openAds = ad;
                    adsLoadTime = (new Date()).getTime();

                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                }
            };

            AppOpenAd.load(
                    mainApplication, SpleshActivity.g_open_ads, getAdRequest(),
                    adLoadCallback);
        }
    }

    /**
     * Fires for the whole process rather than per activity: at app launch and on each return from
     * the background, not when moving between activities.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d(logTag, "onStart");
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!adsShow && isAdAvailable()) {
            Log.d(logTag, "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            Log.d(logTag, "onAdDismissedFullScreenContent: ");
                            // Clearing the ad makes isAdAvailable false, so the fetchAd call below
                            // actually loads a new one.
                            openAds = null;
                            adsShow = false;
                            fetchAd();

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.e(logTag, "onAdFailedToShowFullScreenContent: ");
                            // adsShow is left as it was here, since onAdShowedFullScreenContent
                            // did not run.
                            openAds = null;
                            fetchAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d(logTag, "onAdShowedFullScreenContent: ");
                            adsShow = true;

                        }
                    };
            // Shows over the activity most recently recorded by the activity callbacks.
            openAds.show(myActivity);
            openAds.setFullScreenContentCallback(fullScreenContentCallback);

        } else {
            // Reached when an ad is already showing or none is fresh; in both cases a load is
            // requested, and fetchAd skips it if a fresh ad is already held.
            Log.d(logTag, "Can not show ad.");
            fetchAd();
        }
    }


}
