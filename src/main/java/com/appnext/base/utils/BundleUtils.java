/*
 * Copies a Bundle into a PersistableBundle one entry at a time. Only the types listed in the
 * method are kept, and any other value is dropped without an error.
 */
package com.appnext.base.utils;

import android.os.Bundle;
import android.os.PersistableBundle;

public class BundleUtils {

    /**
     * Copies the values that a PersistableBundle can hold.
     */
    public static PersistableBundle convertBundleToPersistableBundle(Bundle bundle) {
        // Null in gives null out.
        if (bundle == null) {
            return null;
        }
        PersistableBundle persistableBundle = new PersistableBundle();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // A null value matches no branch and is skipped. For example, {"a":"x", "b":3.5f,
            // "c":null} becomes {"a":"x"}, because a Float is not a Double.
            if (value instanceof String) {
                persistableBundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                // Integer stays an int and Long stays a long. Short, Byte and Float values fall
                // through every branch.
                persistableBundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                persistableBundle.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                persistableBundle.putDouble(key, (Double) value);
            } else if (value instanceof Boolean) {
                persistableBundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof String[]) {
                persistableBundle.putStringArray(key, (String[]) value);
            } else if (value instanceof int[]) {
                persistableBundle.putIntArray(key, (int[]) value);
            } else if (value instanceof long[]) {
                persistableBundle.putLongArray(key, (long[]) value);
            } else if (value instanceof double[]) {
                persistableBundle.putDoubleArray(key, (double[]) value);
            } else if (value instanceof boolean[]) {
                persistableBundle.putBooleanArray(key, (boolean[]) value);
            }
        }
        return persistableBundle;
    }
}
