/*
 * Launches SpleshActivity as the launcher would and prints what the screen shows: the toolbar
 * title, either the no-favourites text or how many favourites are shown, and the catalogue's
 * titles. It makes no assertions; it is run to see the screen's output.
 */
package com.dalveria.allinone.androidapp.allappsinone;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: does the host's part, launching SpleshActivity as the launcher would, and prints
 * what the screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class StartExample {

    @Test
    public void start() {
        SpleshActivity screen = Robolectric.setupActivity(SpleshActivity.class);
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        System.out.println("Toolbar: " + toolbar.getTitle());

        TextView noApps = screen.findViewById(R.id.noAppsTxt);
        RecyclerView favourites = screen.findViewById(R.id.recyclerFav);
        // When the no-apps text is visible, that text is printed in place of a favourites count.
        System.out.println("Favourites: " + (noApps.getVisibility() == View.VISIBLE
                ? noApps.getText() : favourites.getAdapter().getItemCount() + " shown"));

        RecyclerView catalogue = screen.findViewById(R.id.recyclerview_menu);
        System.out.println("Catalogue:");
        // Only rows laid out as child views are printed, so the tall screen set on the class lets
        // more of the catalogue show.
        for (int i = 0; i < catalogue.getChildCount(); i++) {
            TextView title = catalogue.getChildAt(i).findViewById(R.id.menu_img_title);
            System.out.println("  " + title.getText());
        }
    }
}
