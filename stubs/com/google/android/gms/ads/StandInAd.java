package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads, which no registry serves with this API: a plain ad service for
 * the app to run against. It shows no ads and calls no server. Here, what its ads share. Each
 * answer comes on the main thread after the call returns, as the real service's do, so a callback
 * set right after show() still hears it.
 */
public abstract class StandInAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    public static void deliver(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    /**
     * Reports the blank ad shown, then dismissed, as two answers. An ad shows once: a second show()
     * reports a failure instead.
     */
    public void show(Activity activity) {
        boolean reused = shown;
        shown = true;
        deliver(() -> {
            if (reused) {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown."));
                }
                return;
            }
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdShowedFullScreenContent();
            }
            deliver(() -> {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdDismissedFullScreenContent();
                }
            });
        });
    }
}
