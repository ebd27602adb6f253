/*
 * Stores scheduling configs in one SQLite table and reads them back as ConfigDataModel objects. A
 * write replaces any row with the same key, so each key has at most one row. Both reads go through
 * one query helper that maps cursor columns by position. The database comes from the
 * SQLiteOpenHelper passed in, which creates the table from CREATE_TABLE.
 */
package com.appnext.base.moments.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.appnext.base.moments.database.models.ConfigDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * this class stores the scheduling configs, one row per key.
 */
public class ConfigDataRepo {

    private static final String TABLE = "config_data";
    /**
     * fetch reads the cursor by index in this order: column 0 is status, 5 is key and 7 is data.
     * It must match the ConfigDataModel constructor's parameter order.
     */
    private static final String[] COLUMNS = {"status", "sample", "sample_type", "cycle", "cycle_type", "key", "service_key", "data"};

    /**
     * The primary key on key is what lets CONFLICT_REPLACE in insertOrUpdate overwrite a row
     * instead of adding one.
     */
    static final String CREATE_TABLE = "CREATE TABLE " + TABLE + " (status TEXT, sample TEXT, sample_type TEXT, cycle TEXT, "
            + "cycle_type TEXT, key TEXT PRIMARY KEY, service_key TEXT, data TEXT)";

    private final SQLiteOpenHelper mHelper;

    ConfigDataRepo(SQLiteOpenHelper helper) {
        mHelper = helper;
    }

    public void insertOrUpdate(ConfigDataModel config) {
        ContentValues values = new ContentValues();
        values.put("status", config.getStatus());
        values.put("sample", config.getSample());
        values.put("sample_type", config.getSampleType());
        values.put("cycle", config.getCycle());
        values.put("cycle_type", config.getCycleType());
        values.put("key", config.getKey());
        values.put("service_key", config.getServiceKey());
        values.put("data", config.getData());
        // With CONFLICT_REPLACE, saving key "x" twice leaves one row, which holds the second
        // config.
        mHelper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public ConfigDataModel fetchByConfigKey(String key) {
        List<ConfigDataModel> configs = fetch("key = ?", new String[]{key});
        // Returns null when no row matches. Because key is the primary key, at most one row can
        // match.
        return configs.isEmpty() ? null : configs.get(0);
    }

    public List<ConfigDataModel> fetchAll() {
        // A null selection and null args read every row, and an empty table gives an empty list.
        return fetch(null, null);
    }

    private List<ConfigDataModel> fetch(String selection, String[] selectionArgs) {
        List<ConfigDataModel> configs = new ArrayList<>();
        Cursor cursor = mHelper.getReadableDatabase().query(TABLE, COLUMNS, selection, selectionArgs, null, null, null);
        try {
            while (cursor.moveToNext()) {
                configs.add(new ConfigDataModel(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7)));
            }
        } finally {
            // Runs in finally, so the cursor is closed even when building a row throws.
            cursor.close();
        }
        return configs;
    }
}
