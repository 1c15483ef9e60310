package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, which no registry serves with this API: a plain ad service for
 * the app to run against. It shows no ads and calls no server. Here, an error's message.
 */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
