package com.dalveria.allinone.androidapp.allappsinone;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.dalveria.allinone.androidapp.allappsinone.Utils.AppOpenManagerNew;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Job 11: an app-open ad when the app comes to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdsTest {

    @Test
    public void foregroundFetchesAnAdThenShowsIt() {
        // The host's part: Android starts lifecycle-process through its provider.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);

        // First foreground: no ad is held, so one is fetched.
        ActivityController<SpleshActivity> main = Robolectric.buildActivity(SpleshActivity.class).setup();
        AppOpenAd held = AppOpenManagerNew.openAds;
        assertNotNull(held);

        // To the background and back: the held ad is shown, and once dismissed the next is fetched.
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AppOpenManagerNew.openAds);
        assertNotSame(held, AppOpenManagerNew.openAds);
        assertFalse(AppOpenManagerNew.adsShow);
    }
}
