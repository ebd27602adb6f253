/*
 * Single instance around a private SharedPreferences file. init must run before putBoolean, and
 * any write failure is logged instead of thrown.
 */
package com.appnext.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.appnext.base.Wrapper;

/**
 * this class keeps the library's settings.
 */
public class LibrarySettings {

    private static final String PREFERENCES_NAME = "appnext_moments_settings";

    private static volatile LibrarySettings mInstance = null;

    private SharedPreferences mSharedPreferences = null;

    public static LibrarySettings getInstance() {
        if (mInstance == null) {
            synchronized (LibrarySettings.class) {
                if (mInstance == null) {
                    mInstance = new LibrarySettings();
                }
            }
        }
        return mInstance;
    }

    public void init(Context context) {
        // Only the first init opens the file. Later calls keep it, even when they pass another
        // context.
        if (mSharedPreferences == null) {
            mSharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        }
    }

    public void putBoolean(String key, boolean value) {
        try {
            // Before init the preferences are null, so this throws, the catch logs it and the
            // value is lost. apply writes to disk in the background.
            mSharedPreferences.edit().putBoolean(key, value).apply();
        } catch (Throwable t) {
            Wrapper.logException(t);
        }
    }
}
