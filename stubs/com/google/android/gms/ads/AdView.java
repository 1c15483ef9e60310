package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads, which no registry serves with this API: a plain ad service for
 * the app to run against. It shows no ads and calls no server. Here, a blank banner view. A load
 * answers on the main thread after loadAd returns, so a listener set after the call still hears it.
 */
public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (adSize.width * density));
        setMinimumHeight((int) (adSize.height * density));
    }

    public void setAdUnitId(String adUnitId) {
        // No account stands behind the stand-in: every unit answers alike.
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        StandInAd.deliver(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
