package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, which no registry serves with this API: a plain ad service for
 * the app to run against. It shows no ads and calls no server. Here, an empty request.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
