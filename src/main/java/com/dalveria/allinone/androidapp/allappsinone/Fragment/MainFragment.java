/*
 * Shows a searchable grid of social entries built from three parallel resource arrays.
 * onCreateView inflates the layout, fills the list through checkData and asks for an options menu.
 * onCreateOptionsMenu then adds a search field whose text is passed to the adapter's filter on
 * each change, so checkData must have created menuRecyclerAdapter before any text arrives.
 */
package com.dalveria.allinone.androidapp.allappsinone.Fragment;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveria.allinone.androidapp.allappsinone.Adapter.MainMenuRecyclerAdapter;
import com.dalveria.allinone.androidapp.allappsinone.Model.MainMenuModel;
import com.dalveria.allinone.androidapp.allappsinone.R;

import java.util.ArrayList;

public class MainFragment extends Fragment {

    RecyclerView recyclerView;
    ArrayList<MainMenuModel> mainMenuModels;
    MainMenuRecyclerAdapter menuRecyclerAdapter;

    public MainFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_main, container, false);
        recyclerView = inflate.findViewById(R.id.recyclerview_menu);

        checkData();
        // Without this the fragment's onCreateOptionsMenu is never called and the search field
        // never appears.
        setHasOptionsMenu(true);

        return inflate;
    }

    /**
     * Entry i takes logo i, name i and url i, and the loop runs over the logo array's length, so
     * the name and url arrays need at least as many items or indexing throws; a logo item with no
     * resource id yields 0.
     */
    private void checkData() {
        TypedArray socialLogos = getResources().obtainTypedArray(R.array.SocialLogo);
        String[] stringArray = getResources().getStringArray(R.array.SolialName);
        String[] socialUrl = getResources().getStringArray(R.array.SocialUrl);
        mainMenuModels = new ArrayList<>();


        for (int i = 0; i < socialLogos.length(); i++) {
            MainMenuModel mainMenuModel = new MainMenuModel(socialLogos.getResourceId(i, 0), stringArray[i], socialUrl[i]);
            mainMenuModels.add(mainMenuModel);
        }
        // Returns the TypedArray to the system once all ids have been read out.
        socialLogos.recycle();
        menuRecyclerAdapter = new MainMenuRecyclerAdapter(mainMenuModels, getContext());
        recyclerView.setAdapter(menuRecyclerAdapter);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.search, menu);

        SearchView searchView = (SearchView) MenuItemCompat
                .getActionView(menu.findItem(R.id.action_search));
        // Shows a done action on the keyboard.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every keystroke, including when the text is cleared to empty.
                menuRecyclerAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

}
