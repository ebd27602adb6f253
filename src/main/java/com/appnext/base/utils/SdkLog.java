/*
 * Passes debug messages straight to Log.d with the caller's tag.
 */
package com.appnext.base.utils;

import android.util.Log;

public class SdkLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
