/*
 * Reads the "limit_ad_tracking" secure setting. It is true only when the stored value is 1, and a
 * missing setting counts as 0, which is false.
 */
package com.appnext.base.moments.utils;

import android.content.Context;
import android.provider.Settings;

public class SdkHelper {

    public static boolean checkLimitAdTrackingEnabled(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), "limit_ad_tracking", 0) == 1;
    }
}
