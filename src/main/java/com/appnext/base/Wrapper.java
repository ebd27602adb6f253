package com.appnext.base;

import android.util.Log;

/**
 * this class reports the library's exceptions.
 */
public class Wrapper {

    private static final String TAG = "AppnextMoments";

    public static void logException(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }
}
