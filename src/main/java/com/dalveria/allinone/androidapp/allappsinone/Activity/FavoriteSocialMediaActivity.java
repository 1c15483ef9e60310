/*
 * Shows a searchable list of social sites whose favorite state can be toggled, with banner and
 * interstitial ads around it. onCreate builds the list models from three parallel resource arrays
 * and hands them to FavoriteMediaRecyclerAdapter. The search box in the options menu passes each
 * text change to that adapter's filter. Interstitial display is paced by a counter and a cached ad
 * kept in the process-wide Singleton, so the pacing carries across every opening of this screen.
 */
package com.dalveria.allinone.androidapp.allappsinone.Activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveria.allinone.androidapp.allappsinone.Adapter.FavoriteMediaRecyclerAdapter;
import com.dalveria.allinone.androidapp.allappsinone.Adapter.Singleton;
import com.dalveria.allinone.androidapp.allappsinone.Model.FavoriteMediaModel;
import com.dalveria.allinone.androidapp.allappsinone.R;
import com.dalveria.allinone.androidapp.allappsinone.SpleshActivity;
import com.dalveria.allinone.androidapp.allappsinone.Utils.AdsManager;
import com.dalveria.allinone.androidapp.allappsinone.Utils.AdsUtils;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.AdView;

import java.util.ArrayList;

public class FavoriteSocialMediaActivity extends AppCompatActivity {

    LinearLayout banner_container;

    RecyclerView recyclerView;
    ArrayList<FavoriteMediaModel> favoriteMediaModels;
    FavoriteMediaRecyclerAdapter favoriteMediaAdapter;
    AdView adView;
    /**
     * Number of openings counted before an interstitial is tried. Because it is static and public,
     * changing it affects every later opening in the process.
     */
    public static int showCount = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_social_media);

        AdsManager.showBanner(FavoriteSocialMediaActivity.this);
        // The string flag picks the ad path: exactly "true" uses the MAX interstitial path with
        // its counter, and any other value delegates to AdsUtils.
        if (SpleshActivity.isApplovin.equals("true")) {
            loadShowInterstitial();
        } else {
            loadGoogleShowInterstitial();
        }
        Toolbar tool = findViewById(R.id.toolbar);
        setSupportActionBar(tool);

        // getSupportActionBar returns the toolbar installed just above, so these calls depend on
        // that order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        tool.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        recyclerView = findViewById(R.id.list_FavRecycler);


        // The three arrays are read by the same index, so the name and URL arrays need at least as
        // many entries as the logo array, or the loop throws ArrayIndexOutOfBoundsException. A
        // logo slot without a resource id yields 0.
        TypedArray logo_array = getResources().obtainTypedArray(R.array.SocialLogo);
        String[] title_array = getResources().getStringArray(R.array.SolialName);
        String[] url_array = getResources().getStringArray(R.array.SocialUrl);

        favoriteMediaModels = new ArrayList<FavoriteMediaModel>();

        for (int i = 0; i < logo_array.length(); i++) {
            FavoriteMediaModel mediaModel = new FavoriteMediaModel(logo_array.getResourceId(i, 0), title_array[i], url_array[i]);
            favoriteMediaModels.add(mediaModel);
        }
        // A TypedArray must be recycled once read, and the ids have already been copied into the
        // models by this point.
        logo_array.recycle();

        // The adapter keeps this very list as its displayed list and clears and refills it
        // whenever the search filter runs.
        favoriteMediaAdapter = new FavoriteMediaRecyclerAdapter(favoriteMediaModels, FavoriteSocialMediaActivity.this);
        recyclerView.setAdapter(favoriteMediaAdapter);

    }

    /**
     * Counter trace with showCount 2: the first and second openings raise the shared count to 1
     * and then 2. The third sees 2 >= 2, shows the cached ad if it has finished loading, resets
     * the count to 0, and starts loading a fresh ad for next time. If no cached ad is ready, the
     * count stays at 2, so the next opening tries again.
     */
    private void loadShowInterstitial() {
        MaxInterstitialAd maxInterstitialAd = Singleton.getConstant().getInterstitialMax();
        int counts = Singleton.getConstant().getCounts();

        if (counts >= showCount) {
            if (maxInterstitialAd != null && Singleton.getConstant().getInterstitialMax().isReady()) {
                Singleton.getConstant().getInterstitialMax().showAd();

                Singleton.getConstant().setCounts(0);
            }

            // The new ad replaces the cached one only after it finishes loading. Until then the
            // Singleton still holds the previous ad, which is null on the first pass.
            MaxInterstitialAd maxInter = new MaxInterstitialAd(SpleshActivity.a_full, FavoriteSocialMediaActivity.this);
            maxInter.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdExpanded(MaxAd ad) {

                }

                @Override
                public void onAdCollapsed(MaxAd ad) {
                }

                @Override
                public void onAdLoaded(MaxAd ad) {
                    Singleton.getConstant().setInterstitialMax(maxInter);
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {

                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {

                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                }
            });

            maxInter.loadAd();
        } else {
            counts = counts + 1;
            Singleton.getConstant().setCounts(counts);
        }
    }

    /**
     * Delegates entirely to AdsUtils.showFull. The callback is empty, so this screen does nothing
     * when it reports back.
     */
    private void loadGoogleShowInterstitial() {

        AdsUtils.getInstance(FavoriteSocialMediaActivity.this).showFull(new AdsUtils.MyCallback() {
            @Override
            public void callbackCall() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check lets the screen close without error when no view was stored in this
        // field.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        MenuItem item = menu.findItem(R.id.action_search);

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Each text change filters the adapter by title. Returning false from both methods leaves
        // the SearchView's default handling in place as well.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                favoriteMediaAdapter.getFilter().filter(s);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }
}
