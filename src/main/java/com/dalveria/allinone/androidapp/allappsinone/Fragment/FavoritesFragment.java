/*
 * Lists the saved favourites from the favorites table in a four-column grid, and shows a no-apps
 * message instead when the table is empty. onCreateView wires the views and the add button, then
 * calls fetchdata, which reads every row through DatabaseManager.getData into fabModel and sets a
 * fresh adapter. onResume runs fetchdata again, so rows added in the opened activity appear on
 * return.
 */
package com.dalveria.allinone.androidapp.allappsinone.Fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveria.allinone.androidapp.allappsinone.Activity.FavoriteSocialMediaActivity;
import com.dalveria.allinone.androidapp.allappsinone.Adapter.FabRecyclerAdapter;
import com.dalveria.allinone.androidapp.allappsinone.DataBaseManager.DatabaseManager;
import com.dalveria.allinone.androidapp.allappsinone.Model.FabMenuModel;
import com.dalveria.allinone.androidapp.allappsinone.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class FavoritesFragment extends Fragment {
    FloatingActionButton fab;
    ArrayList<FabMenuModel> fabModel = new ArrayList<>();
    RecyclerView recyclerView;
    DatabaseManager db;
    RelativeLayout relative_parent;
    TextView txtNoApp;

    public FavoritesFragment() {
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_favorites, viewGroup, false);
        this.fab = inflate.findViewById(R.id.fab);
        this.db = new DatabaseManager(getContext());
        this.recyclerView = inflate.findViewById(R.id.recyclerFav);
        this.txtNoApp = inflate.findViewById(R.id.noAppsTxt);
        this.relative_parent = inflate.findViewById(R.id.relative_parent);
        // The button opens FavoriteSocialMediaActivity; this fragment only sees what that activity
        // changed when onResume reloads the list.
        this.fab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                FavoritesFragment.this.startActivity(new Intent(FavoritesFragment.this.getContext(), FavoriteSocialMediaActivity.class));
            }
        });
        fetchdata();
        return inflate;
    }
    

    /**
     * Rebuilds the grid from the database on each call; it must run after onCreateView has set db
     * and the views, or those fields are still null.
     */
    private void fetchdata() {
        Cursor data = this.db.getData();
        if (data.getCount() > 0) {
            this.relative_parent.setVisibility(View.VISIBLE);
            this.txtNoApp.setVisibility(View.GONE);
            // Clearing first stops the calls from onCreateView and onResume from appending the
            // same rows twice.
            this.fabModel.clear();
            while (data.moveToNext()) {
                // Column indexes follow the table order id, title, url, img, so 1 is the title, 3
                // the image int and 2 the url, matching the FabMenuModel argument order title,
                // logo, url.
                this.fabModel.add(new FabMenuModel(data.getString(1), data.getInt(3), data.getString(2)));
            }
        } else {
            this.relative_parent.setVisibility(View.GONE);
            this.txtNoApp.setVisibility(View.VISIBLE);
        }
        // Closed before the adapter is built, since every row has already been copied into
        // fabModel.
        data.close();
        FabRecyclerAdapter fabRecyclerAdapter = new FabRecyclerAdapter(this.fabModel, getContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.recyclerView.setAdapter(fabRecyclerAdapter);
        fabRecyclerAdapter.notifyDataSetChanged();
    }

    public void onResume() {
        super.onResume();
        fetchdata();
    }
}
