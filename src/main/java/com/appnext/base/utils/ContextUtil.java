/*
 * Keeps the application context that init sets, for the library's classes to read. getContext
 * returns null until init is called.
 */
package com.appnext.base.utils;

import android.content.Context;

/**
 * this class keeps the application context.
 */
public class ContextUtil {

    private static Context mContext = null;

    public static void init(Context context) {
        // Stores the application context instead of the one passed in, so the static field does
        // not hold an Activity.
        mContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return mContext;
    }
}
