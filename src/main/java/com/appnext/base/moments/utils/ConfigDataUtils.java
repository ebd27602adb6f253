/*
 * Converts a config to and from a PersistableBundle, using the same eight names as the table
 * columns, so the config can travel in a job's extras. Reading a config back requires a key.
 */
package com.appnext.base.moments.utils;

import android.os.PersistableBundle;

import com.appnext.base.moments.database.models.ConfigDataModel;

/**
 * this class carries a config in a job's extras.
 */
public class ConfigDataUtils {

    /**
     * Every field is put, including null ones.
     */
    public static PersistableBundle createPersistableBundleFromConfigDataModel(ConfigDataModel config) {
        PersistableBundle bundle = new PersistableBundle();
        bundle.putString("status", config.getStatus());
        bundle.putString("sample", config.getSample());
        bundle.putString("sample_type", config.getSampleType());
        bundle.putString("cycle", config.getCycle());
        bundle.putString("cycle_type", config.getCycleType());
        bundle.putString("key", config.getKey());
        bundle.putString("service_key", config.getServiceKey());
        bundle.putString("data", config.getData());
        return bundle;
    }

    public static ConfigDataModel createConfigDataModelFromPersistableBundle(PersistableBundle bundle) {
        // A null bundle, or one without a key, gives null instead of a model. Any other missing
        // field comes back as a null string.
        if (bundle == null || bundle.getString("key") == null) {
            return null;
        }
        return new ConfigDataModel(bundle.getString("status"), bundle.getString("sample"), bundle.getString("sample_type"),
                bundle.getString("cycle"), bundle.getString("cycle_type"), bundle.getString("key"),
                bundle.getString("service_key"), bundle.getString("data"));
    }
}
