/*
 * Tests the favourites flow end to end: ticking rows in the picker stores or removes sites in the
 * database, and the main screen's grid shows what is stored once it resumes. Each test opens the
 * picker through the main screen's FAB, ticks rows by their laid-out position and goes back to the
 * grid to read its titles. The db field reads the same tables directly to check what a tick wrote.
 * Further tests check that no cursor is left open, and check the personal apps table and the
 * insert and delete rules.
 */
package com.dalveria.allinone.androidapp.allappsinone;

import static com.dalveria.allinone.androidapp.allappsinone.CatalogueTest.settleFilters;
import static com.dalveria.allinone.androidapp.allappsinone.CatalogueTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import dalvik.system.CloseGuard;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveria.allinone.androidapp.allappsinone.Activity.FavoriteSocialMediaActivity;
import com.dalveria.allinone.androidapp.allappsinone.DataBaseManager.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 6, 7 and 8: pick favourites, the favourites grid, and the personal apps table. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class FavouritesTest {

    /**
     * Built on the application context, so it reads the tables that the activities write to.
     */
    private final DatabaseManager db = new DatabaseManager(RuntimeEnvironment.getApplication());
    private final ActivityController<SpleshActivity> main = Robolectric.buildActivity(SpleshActivity.class).setup();

    /** Opens the picker through the main screen's FAB. */
    private FavoriteSocialMediaActivity openPicker() {
        // The FAB only starts an intent; the next line turns that intent into the picker activity,
        // so the picker opens as the main screen asked.
        main.get().findViewById(R.id.fab).performClick();
        return Robolectric.buildActivity(FavoriteSocialMediaActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
    }

    /**
     * The position is an index among laid-out rows, so after a search position 0 is the first row
     * that matched.
     */
    private static CheckBox tick(FavoriteSocialMediaActivity picker, int position) {
        RecyclerView list = picker.findViewById(R.id.list_FavRecycler);
        CheckBox checkBox = list.getChildAt(position).findViewById(R.id.checkbox);
        checkBox.performClick();
        return checkBox;
    }

    /** Comes back to the main screen, which reloads the grid, and lists the grid's titles. */
    private List<String> backToGrid() {
        main.pause().resume();
        RecyclerView grid = main.get().findViewById(R.id.recyclerFav);
        // The reload posts work to the main looper, which must be drained before the grid's rows
        // exist to be read.
        shadowOf(grid.getContext().getMainLooper()).idle();
        return titles(grid, R.id.menu_img_title);
    }

    @Test
    public void tickStoresTheSiteAndTheGridShowsIt() {
        FavoriteSocialMediaActivity picker = openPicker();
        // The picker lists the same titles as the catalogue array, in the same order.
        assertEquals(Arrays.asList(picker.getResources().getStringArray(R.array.SolialName)),
                titles(picker.findViewById(R.id.list_FavRecycler), R.id.title_text));

        assertTrue(tick(picker, 0).isChecked());
        // Position 3 is expected to be LinkedIn, as the grid check below shows.
        tick(picker, 3);
        Cursor stored = db.getDataUnique("https://www.facebook.com");
        assertTrue(stored.moveToFirst());
        // In a favourites row, column 1 holds the title and column 3 the logo's drawable id.
        assertEquals("Facebook", stored.getString(1));
        assertEquals(R.drawable.logo_facebook, stored.getInt(3));

        // The toolbar's back arrow closes the picker.
        Toolbar toolbar = picker.findViewById(R.id.toolbar);
        // The back arrow is the toolbar's navigation button, an ImageButton child, so each such
        // child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(picker.isFinishing());

        // The grid lists the favourites in the order they were ticked: Facebook, then LinkedIn.
        assertEquals(Arrays.asList("Facebook", "LinkedIn"), backToGrid());
        RecyclerView grid = main.get().findViewById(R.id.recyclerFav);
        // The grid is laid out four columns wide.
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, main.get().findViewById(R.id.noAppsTxt).getVisibility());
    }

    @Test
    public void secondTickRemovesTheSite() {
        FavoriteSocialMediaActivity picker = openPicker();
        tick(picker, 0);
        tick(picker, 2);
        // A second tick on the same row unticks it and deletes that site's stored row.
        assertFalse(tick(picker, 0).isChecked());
        assertEquals(0, db.getDataUnique("https://www.facebook.com").getCount());
        // Of the two ticked sites only X, at position 2, is left.
        assertEquals(Arrays.asList("X"), backToGrid());

        // Unticking X leaves no favourites, so the main screen switches to its empty state.
        tick(picker, 2);
        backToGrid();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.noAppsTxt).getVisibility());
        // In the empty state the grid's container is hidden as well.
        assertEquals(View.GONE, main.get().findViewById(R.id.relative_parent).getVisibility());
    }

    @Test
    public void pickerSearchFiltersByTitle() {
        FavoriteSocialMediaActivity picker = openPicker();
        Toolbar toolbar = picker.findViewById(R.id.toolbar);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        RecyclerView list = picker.findViewById(R.id.list_FavRecycler);

        // The query is upper case, yet it matches YouTube, so the filter ignores case.
        searchView.setQuery("TUB", false);
        settleFilters();
        assertEquals(Arrays.asList("YouTube"), titles(list, R.id.title_text));
        tick(picker, 0);
        // YouTube is stored under its mobile URL.
        assertEquals(1, db.getDataUnique("https://m.youtube.com").getCount());

        searchView.setQuery("", false);
        settleFilters();
        // Once the query is cleared, the adapter is back to all twelve rows.
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void pickerAndGridCloseTheirCursors() {
        // Android's CloseGuard reports each cursor and database connection opened and not closed.
        List<Throwable> open = new ArrayList<>();
        CloseGuard.Tracker before = CloseGuard.getTracker();
        // Swaps in a tracker that keeps each allocation site from the time a resource is opened
        // until it is closed, so what is left in open was never closed.
        CloseGuard.setTracker(new CloseGuard.Tracker() {
            @Override
            public void open(Throwable allocationSite) {
                open.add(allocationSite);
            }

            @Override
            public void close(Throwable allocationSite) {
                open.remove(allocationSite);
            }
        });
        try {
            tick(openPicker(), 0);
            backToGrid();
        } finally {
            // Restores the previous tracker even if a step fails, so later tests are not tracked.
            CloseGuard.setTracker(before);
        }
        int cursors = 0;
        int pickerConnections = 0;
        for (Throwable site : open) {
            // Allocation sites whose message mentions Cursor belong to cursors that were left
            // open.
            cursors += site.getMessage().contains("Cursor") ? 1 : 0;
            // A connection is counted only if the picker's adapter appears in the stack where it
            // was opened, so connections that the grid or the test opened are left out.
            boolean fromPicker = Arrays.toString(site.getStackTrace()).contains("FavoriteMediaRecyclerAdapter");
            pickerConnections += fromPicker && site.getMessage().contains("SQLiteConnection.") ? 1 : 0;
        }
        // Every cursor that the picker and the grid opened must have been closed.
        assertEquals(0, cursors);
        // The picker's rows share one database helper, which keeps one connection open.
        assertEquals(1, pickerConnections);
    }

    @Test
    public void personalAppsAreStoredAndListed() {
        // insert_myapps reports a successful insert as true.
        assertTrue(db.insert_myapps("Blog", "https://blog.example.org"));
        Cursor apps = db.getDataPersonal();
        assertTrue(apps.moveToFirst());
        // In a personal apps row, column 1 holds the title and column 2 the URL.
        assertEquals("Blog", apps.getString(1));
        assertEquals("https://blog.example.org", apps.getString(2));
        assertEquals(1, apps.getCount());
    }

    @Test
    public void databaseRules() {
        // The same url may be stored twice, and DeleteData removes and counts every such row.
        db.insert_favourite("Reddit", R.drawable.logo_reddit, "https://www.reddit.com");
        db.insert_favourite("Reddit", R.drawable.logo_reddit, "https://www.reddit.com");
        assertEquals(2, db.getDataUnique("https://www.reddit.com").getCount());
        // DeleteData returns the number of rows it removed: both copies of the URL, so 2.
        assertEquals(Integer.valueOf(2), db.DeleteData("https://www.reddit.com"));
        // The copies are already gone, so a repeat removes nothing and returns 0.
        assertEquals(Integer.valueOf(0), db.DeleteData("https://www.reddit.com"));
        // A title is required.
        assertFalse(db.insert_favourite(null, R.drawable.logo_x, "https://x.com"));
        // A null title is refused by both tables' inserts.
        assertFalse(db.insert_myapps(null, "https://x.com"));
        assertEquals(0, db.getDataUnique("https://unknown.example.org").getCount());
        // Both Reddit rows were deleted and the null-title insert failed, so the favourites table
        // is empty.
        assertEquals(0, db.getData().getCount());
    }
}
