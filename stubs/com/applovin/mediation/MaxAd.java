package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX, whose SDK needs an account key and calls its servers on every
 * load: a plain ad service for the app to run against. It shows no ads and calls no server.
 * Here, an ad that the listeners are handed.
 */
public interface MaxAd {
}
