package com.dalveria.allinone.androidapp.allappsinone;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dalveria.allinone.androidapp.allappsinone.Utils.AdsUtils;

/**
 * The launcher: shows the main screen (favourites grid and catalogue) and holds the ad settings
 * that the rest of the app reads.
 */
public class SpleshActivity extends AppCompatActivity {

    // Only the exact string "true" selects AppLovin; any other value selects Google's ads.
    public static String isApplovin = "false";
    // AppLovin MAX ad unit ids of the app's account.
    public static String a_banner = "max_banner_unit";
    public static String a_full = "max_interstitial_unit";
    // Google's published test ad unit ids.
    public static String g_banner = "ca-app-pub-3940256099942544/6300978111";
    public static String g_full = "ca-app-pub-3940256099942544/1033173712";
    public static String g_open_ads = "ca-app-pub-3940256099942544/9257395921";
    // AdsUtils shows an interstitial on every (gCountNo + 1)th call.
    public static String gCountNo = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splesh);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // MainFragment's search item shows only in a support action bar.
        setSupportActionBar(toolbar);
        AdsUtils.preLoad(this);
    }
}
