package com.dalveria.allinone.androidapp.allappsinone.Adapter;

import android.content.Context;

import com.dalveria.allinone.androidapp.allappsinone.Model.FabMenuModel;
import com.dalveria.allinone.androidapp.allappsinone.Model.MainMenuModel;

import java.util.ArrayList;

/**
 * The favourites grid: the catalogue's items (logo and title; a tap opens the URL in
 * WebViewActivity) for the stored favourites.
 */
public class FabRecyclerAdapter extends MainMenuRecyclerAdapter {

    public FabRecyclerAdapter(ArrayList<FabMenuModel> fabMenuModels, Context context) {
        super(asMenuModels(fabMenuModels), context);
    }

    private static ArrayList<MainMenuModel> asMenuModels(ArrayList<FabMenuModel> fabMenuModels) {
        ArrayList<MainMenuModel> menuModels = new ArrayList<>();
        for (FabMenuModel fab : fabMenuModels) {
            menuModels.add(new MainMenuModel(fab.getSociallogo(), fab.getSocialtitle(), fab.getSocialUrl()));
        }
        return menuModels;
    }
}
