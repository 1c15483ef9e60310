/*
 * Drives the main screen's catalogue through its views: each test builds a fresh SpleshActivity,
 * reads the catalogue's rows, types into the toolbar's SearchView, and taps a catalogue or
 * favourites row. settleFilters and openedWebView are shared helpers: settleFilters finishes a
 * search's work before the rows are read, and openedWebView builds the activity that a tap
 * started. titles is also reused by the favourites tests. A tap only records an intent, so
 * assertOpensInWebView pops that intent, starts WebViewActivity with it and checks the page it
 * loaded.
 */
package com.dalveria.allinone.androidapp.allappsinone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveria.allinone.androidapp.allappsinone.DataBaseManager.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 2, 3 and 4: browse the catalogue, search it, open a site. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CatalogueTest {

    /** Runs the search filters' worker thread, then publishes its results on the main thread. */
    static void settleFilters() {
        // The filters run off the main thread, so every other looper is drained first, letting the
        // filtering finish and post its results.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) {
                shadowOf(looper).idle();
            }
        }
        // Only after the workers are idle does the main looper hold the posted results, so
        // draining it last is what updates the rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads only the rows the RecyclerView has laid out as child views, not the adapter's full
     * count, which is why the class asks for a tall h1200dp screen.
     */
    static List<String> titles(RecyclerView list, int titleId) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(titleId)).getText().toString());
        }
        return titles;
    }

    /**
     * JUnit makes a new instance for each test, so each test gets its own set-up screen and
     * catalogue.
     */
    private final SpleshActivity screen = Robolectric.setupActivity(SpleshActivity.class);
    private final RecyclerView catalogue = screen.findViewById(R.id.recyclerview_menu);

    private List<String> search(String query) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // The search box is the action view of the toolbar's search item, so the toolbar must
        // already carry the fragment's menu.
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Passing false only changes the text, so just the query-text-change listener runs and
        // nothing is submitted.
        searchView.setQuery(query, false);
        settleFilters();
        return titles(catalogue, R.id.menu_img_title);
    }

    @Test
    public void catalogueShowsEverySiteWithLogoAndTitle() {
        // Expects one row per entry of the SolialName array, in the array's order.
        List<String> names = Arrays.asList(screen.getResources().getStringArray(R.array.SolialName));
        assertEquals(names, titles(catalogue, R.id.menu_img_title));
        for (int i = 0; i < catalogue.getChildCount(); i++) {
            assertNotNull(((ImageView) catalogue.getChildAt(i).findViewById(R.id.menuimg)).getDrawable());
        }
    }

    @Test
    public void searchFiltersByTitle() {
        assertEquals(Arrays.asList("Facebook"), search("face"));
    }

    @Test
    public void searchIgnoresCaseAndAnEmptyQueryRestoresAll() {
        assertEquals(Arrays.asList("YouTube"), search("YOUTU"));
        // A query that matches no title leaves no rows laid out, hence an empty list.
        assertEquals(Arrays.asList(), search("no such site"));
        // Clearing the query brings back as many rows as the array has entries.
        assertEquals(screen.getResources().getStringArray(R.array.SolialName).length, search("").size());
    }

    /** Starts WebViewActivity with the intent that the app started, and returns its WebView. */
    static WebView openedWebView(Intent started) {
        // setup runs create, start and resume, so the WebView has already been handed the extra's
        // URL.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        // WebViewActivity sets the WebView itself as its content, so it is the content frame's
        // first child.
        return (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Follows the tap's intent into WebViewActivity and checks where its WebView went. */
    private void assertOpensInWebView(String url) {
        // Pops the intent that the tap started; it holds the URL as its "URL" extra.
        Intent started = shadowOf(screen.getApplication()).getNextStartedActivity();
        assertEquals(url, started.getStringExtra("URL"));
        WebView webView = openedWebView(started);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // A link tapped in the page stays in this WebView.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url + "/about"));
    }

    @Test
    public void tappingASiteOpensItInTheWebView() {
        // The second row's site is expected to be Instagram.
        catalogue.getChildAt(1).performClick();
        assertOpensInWebView("https://www.instagram.com");
    }

    @Test
    public void tappingAFavouriteOpensItInTheWebView() {
        // The favourite is stored before a second screen is built, since the first screen's grid
        // loaded while the table was still empty.
        new DatabaseManager(screen).insert_favourite("Reddit", R.drawable.logo_reddit, "https://www.reddit.com");
        RecyclerView favourites = Robolectric.setupActivity(SpleshActivity.class).findViewById(R.id.recyclerFav);

        favourites.getChildAt(0).performClick();
        assertOpensInWebView("https://www.reddit.com");
    }
}
