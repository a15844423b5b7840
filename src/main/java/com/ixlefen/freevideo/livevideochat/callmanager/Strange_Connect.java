package com.ixlefen.freevideo.livevideochat.callmanager;

import android.app.Application;
import android.util.Log;

import com.pixplicity.easyprefs.library.Prefs;

/**
 * The Application: keeps itself in instance for AppOpenManager and readies the preferences store
 * behind Prefs before any screen reads it.
 */
public class Strange_Connect extends Application {
    public static Strange_Connect instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Prefs.init(this);
        Log.d("Strange_Connect", "onCreate");
    }
}
