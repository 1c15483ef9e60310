/*
 * Loads and shows Google interstitial ads, gated by a call count. preLoadFull keeps one loaded ad
 * in the static mInterstitialAd. showFull, reached through the instance from getInstance, either
 * shows that ad or skips it, and each path runs the caller's MyCallback once through
 * interstitialCallBack; when an ad is shown, that happens only after dismissal or a failure to
 * show. While an interstitial is on screen it sets AppOpenManagerNew.adsShow so the app-open ad is
 * not shown on top, and isShow drops to false for one second after dismissal.
 */
package com.dalveria.allinone.androidapp.allappsinone.Utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;

import com.dalveria.allinone.androidapp.allappsinone.SpleshActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdsUtils {
    public static InterstitialAd mInterstitialAd;
    private static final String TAG = "AdsTags";
    private static Activity activity;
    private static AdsUtils mInstance;

    /**
     * Each call replaces the static activity used to show ads, even though the instance itself is
     * created only once.
     */
    public static AdsUtils getInstance(Activity a) {
        activity = a;
        if (mInstance == null) {
            mInstance = new AdsUtils(a);
        }
        return mInstance;

    }

    public static void preLoad(Activity activity) {
        preLoadFull(activity);
    }

    public static boolean isShow = true;
    public static int currentCount = 0;

    static public void preLoadFull(Activity activity) {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(activity, SpleshActivity.g_full, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.d(TAG, "Full : onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG, "Full - Fail : " + loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Example with gCountNo "2": the first two calls raise currentCount to 1 and 2 and only run
     * the callback, and the third finds 2 >= 2, resets to 0 and shows the ad, so an ad appears at
     * most every third call; with "0" each call tries to show, and gCountNo must parse as an int.
     */
    public void showFull(MyCallback myCallback) {

        // Stored statically so the full-screen callbacks, which run later, can reach it; a second
        // showFull before then replaces it.
        AdsUtils.myCallback = myCallback;

        if (currentCount >= Integer.parseInt(SpleshActivity.gCountNo)) {
            currentCount = 0;
            if (mInterstitialAd != null) {
                mInterstitialAd.show(activity);
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d(TAG, "The ad was dismissed.");
                        // Loads the next ad straight away, because the shown one was cleared in
                        // onAdShowedFullScreenContent.
                        preLoadFull(activity);
                        interstitialCallBack();
                        isShow = false;
                        AppOpenManagerNew.adsShow = false;
                        // Starts the one-second timer that sets isShow back to true.
                        handlerSec();

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d(TAG, "The ad failed to show.");
                        preLoadFull(activity);
                        interstitialCallBack();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        AppOpenManagerNew.adsShow = true;
                        Log.d(TAG, "The ad was shown.");
                    }
                });
            } else {
                // No ad is loaded, so the caller continues at once without one.
                interstitialCallBack();
            }
        } else {
            currentCount++;
            interstitialCallBack();
        }

    }

    public AdsUtils(Activity a) {
        activity = a;
    }


    static MyCallback myCallback;

    /**
     * Runs and then clears the stored callback, so it fires at most once per showFull even if
     * several paths reach here.
     */
    public static void interstitialCallBack() {

        if (myCallback != null) {
            myCallback.callbackCall(); //call the method
            myCallback = null;
        }
    }

    public interface MyCallback {
        //create a callback to know when the request is done
        void callbackCall();
    }


    public interface MyCallbackForReward {
        //create a callback to know when the request is done
        void callbackCallLoad();

        void callbackCallFail(String fail);
    }

    /**
     * A single tick of 1000 ms, and only onFinish acts.
     */
    public static void handlerSec() {
        new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                isShow = true;
            }
        }.start();
    }

}
