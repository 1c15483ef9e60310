package com.dalveria.allinone.androidapp.allappsinone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.dalveria.allinone.androidapp.allappsinone.Activity.FavoriteSocialMediaActivity;
import com.dalveria.allinone.androidapp.allappsinone.Adapter.Singleton;
import com.dalveria.allinone.androidapp.allappsinone.Utils.AdsUtils;
import com.dalveria.allinone.androidapp.allappsinone.Utils.AppOpenManagerNew;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/** Jobs 9 and 10, banner and interstitial ads, and the app-open ads' expiry (job 11). */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void resetProcessWideAdState() {
        SpleshActivity.isApplovin = "false";
        AdsUtils.currentCount = 0;
        AdsUtils.mInterstitialAd = null;
        Singleton.getConstant().setCounts(0);
        Singleton.getConstant().setInterstitialMax(null);
        AppOpenManagerNew.openAds = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the favourites picker, whose onCreate requests the banner and the interstitial. */
    private static FavoriteSocialMediaActivity visitPicker() {
        return Robolectric.buildActivity(FavoriteSocialMediaActivity.class).create().get();
    }

    private static View loadedBanner() {
        LinearLayout banner = visitPicker().findViewById(R.id.banner_container);
        assertEquals(View.GONE, banner.getVisibility());
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        return banner.getChildAt(0);
    }

    @Test
    public void bannerShowsOnceLoadedOnEitherNetwork() {
        assertTrue(loadedBanner() instanceof AdView);
        SpleshActivity.isApplovin = "true";
        assertTrue(loadedBanner() instanceof MaxAdView);
    }

    @Test
    public void googleInterstitialShowsOnEveryThirdVisit() {
        Robolectric.setupActivity(SpleshActivity.class);
        InterstitialAd preloaded = AdsUtils.mInterstitialAd;
        assertNotNull(preloaded);

        visitPicker();
        visitPicker();
        idle();
        assertEquals(2, AdsUtils.currentCount);
        assertSame(preloaded, AdsUtils.mInterstitialAd);

        // The third visit shows the ad; its dismissal preloads the next one.
        visitPicker();
        idle();
        assertEquals(0, AdsUtils.currentCount);
        assertNotNull(AdsUtils.mInterstitialAd);
        assertNotSame(preloaded, AdsUtils.mInterstitialAd);
    }

    @Test
    public void appLovinInterstitialCountsThenShowsTheCachedAd() {
        SpleshActivity.isApplovin = "true";
        visitPicker();
        visitPicker();
        assertEquals(2, Singleton.getConstant().getCounts());

        // At showCount an ad is loaded, and cached only once it has loaded.
        visitPicker();
        assertNull(Singleton.getConstant().getInterstitialMax());
        idle();
        MaxInterstitialAd cached = Singleton.getConstant().getInterstitialMax();
        assertTrue(cached.isReady());

        // The next visit shows the cached ad and caches a fresh one.
        visitPicker();
        idle();
        assertFalse(cached.isReady());
        assertNotSame(cached, Singleton.getConstant().getInterstitialMax());
    }

    @Test
    public void adsUtilsCountsResetsAndHoldsOneCallback() {
        AdsUtils ads = AdsUtils.getInstance(Robolectric.setupActivity(SpleshActivity.class));
        InterstitialAd first = AdsUtils.mInterstitialAd;
        int[] runs = new int[2];

        // Below gCountNo the callback runs at once; at it, after the shown ad is dismissed.
        ads.showFull(() -> runs[0]++);
        ads.showFull(() -> runs[0]++);
        ads.showFull(() -> runs[0]++);
        assertEquals(2, runs[0]);
        idle();
        assertEquals(3, runs[0]);

        // A later call replaces a callback that has not run yet.
        AdsUtils.currentCount = 2;
        ads.showFull(() -> runs[0]++);
        ads.showFull(() -> runs[1]++);
        idle();
        assertEquals(3, runs[0]);
        assertEquals(1, runs[1]);

        // With no ad loaded, the counter resets and the callback runs at once.
        AdsUtils.currentCount = 2;
        AdsUtils.mInterstitialAd = null;
        ads.showFull(() -> runs[1]++);
        assertEquals(2, runs[1]);
        assertEquals(0, AdsUtils.currentCount);

        // An ad that fails to show (this one was shown above) still lets the caller go on, and
        // the next ad is loaded.
        AdsUtils.currentCount = 2;
        AdsUtils.mInterstitialAd = first;
        ads.showFull(() -> runs[1]++);
        idle();
        assertEquals(3, runs[1]);
        assertNotNull(AdsUtils.mInterstitialAd);
        assertNotSame(first, AdsUtils.mInterstitialAd);
    }

    @Test
    public void appOpenAdExpiresAfterFourHours() {
        AppOpenManagerNew manager = ((App) RuntimeEnvironment.getApplication()).appOpenManager;
        manager.fetchAd();
        idle();
        AppOpenAd held = AppOpenManagerNew.openAds;
        long hour = 3600000;

        manager.adsLoadTime = new Date().getTime() - 4 * hour + 60000;
        assertTrue(manager.isAdAvailable());
        manager.adsLoadTime = new Date().getTime() - 4 * hour;
        assertFalse(manager.isAdAvailable());

        // An expired ad is not shown: a new one is fetched instead.
        manager.showAdIfAvailable();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(AppOpenManagerNew.adsShow);
        assertNotSame(held, AppOpenManagerNew.openAds);
    }
}
