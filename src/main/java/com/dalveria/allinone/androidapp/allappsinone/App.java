package com.dalveria.allinone.androidapp.allappsinone;

import android.app.Application;

import com.dalveria.allinone.androidapp.allappsinone.Utils.AppOpenManagerNew;

/**
 * Starts the app-open ads, which follow the app's foreground through ProcessLifecycleOwner.
 */
public class App extends Application {

    AppOpenManagerNew appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManagerNew(this);
    }
}
