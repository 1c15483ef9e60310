package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, which no registry serves with this API: a plain ad service for
 * the app to run against. It shows no ads and calls no server. Here, a banner's size in dp.
 */
public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
