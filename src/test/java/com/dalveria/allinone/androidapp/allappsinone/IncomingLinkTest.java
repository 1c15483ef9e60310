/*
 * Checks how outside links reach the app: Android's resolver must route a browsable VIEW link to
 * HolderActivity, which hands http and https links to WebViewActivity and then closes. open first
 * resolves the link the way Android would, then builds the activity it resolved to. With any other
 * scheme HolderActivity closes without starting anything. An intent with no data neither starts an
 * activity nor closes the holder.
 */
package com.dalveria.allinone.androidapp.allappsinone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.dalveria.allinone.androidapp.allappsinone.Activity.HolderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5: a web link that another app sends opens in the app's WebView. */
@RunWith(RobolectricTestRunner.class)
public class IncomingLinkTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Resolves the link as Android would, then starts what it resolved to. */
    private HolderActivity open(Intent link) {
        // Resolves through the manifest's intent filters, so this fails if HolderActivity does not
        // accept the link.
        ResolveInfo handler = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(HolderActivity.class.getName(), handler.activityInfo.name);
        return Robolectric.buildActivity(HolderActivity.class, link).setup().get();
    }

    private static Intent link(String uri) {
        // Links sent from a browser or another app carry the BROWSABLE category, so the filter
        // must match it too.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
    }

    @Test
    public void httpsLinkOpensInTheWebView() {
        HolderActivity holder = open(link("https://www.reddit.com/r/android"));

        // HolderActivity closes itself once it has handed the link on.
        assertTrue(holder.isFinishing());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        // Builds the started WebViewActivity to confirm that it loads the link unchanged.
        assertEquals("https://www.reddit.com/r/android", shadowOf(CatalogueTest.openedWebView(started)).getLastLoadedUrl());
    }

    @Test
    public void otherLinksAreForwardedOnlyWhenHttp() {
        // Plain http is forwarded just like https.
        open(link("http://example.org/page"));
        assertEquals("http://example.org/page", shadowOf(app).getNextStartedActivity().getStringExtra("URL"));

        // Another scheme: HolderActivity closes and opens nothing.
        HolderActivity mail = Robolectric.buildActivity(HolderActivity.class, link("mailto:someone@example.org")).setup().get();
        assertTrue(mail.isFinishing());
        // A mailto link closes the holder, but no activity is queued.
        assertNull(shadowOf(app).getNextStartedActivity());

        // No data: the exception is caught, nothing opens and the app goes on.
        HolderActivity empty = Robolectric.buildActivity(HolderActivity.class, new Intent(Intent.ACTION_VIEW)).setup().get();
        // With no data the holder stays open, and the next line shows nothing was started either.
        assertFalse(empty.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
