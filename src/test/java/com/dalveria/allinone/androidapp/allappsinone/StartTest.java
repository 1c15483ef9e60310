/*
 * Checks the launcher's start-up: SpleshActivity hosts the favourites fragment and the catalogue
 * fragment, and the catalogue's adapter has one item per SolialName entry. It also checks that the
 * App application object has created its app-open ad manager.
 */
package com.dalveria.allinone.androidapp.allappsinone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveria.allinone.androidapp.allappsinone.Fragment.FavoritesFragment;
import com.dalveria.allinone.androidapp.allappsinone.Fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsCatalogueAndFavourites() {
        SpleshActivity screen = Robolectric.setupActivity(SpleshActivity.class);

        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.favorites_fragment) instanceof FavoritesFragment);
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof MainFragment);
        RecyclerView catalogue = screen.findViewById(R.id.recyclerview_menu);
        int sites = screen.getResources().getStringArray(R.array.SolialName).length;
        // Counts adapter items, not laid-out children, so the check holds without the tall screen
        // the other tests ask for.
        assertEquals(sites, catalogue.getAdapter().getItemCount());
        // Robolectric builds the manifest's App and runs its onCreate before the test, so the
        // manager already exists.
        assertNotNull(((App) RuntimeEnvironment.getApplication()).appOpenManager);
    }
}
