/*
 * Single SQLiteOpenHelper for the library's database file. It creates the config table the first
 * time the file is opened and hands out the one ConfigDataRepo bound to it. It is built from
 * ContextUtil's context, so ContextUtil.init must run before the first getInstance.
 */
package com.appnext.base.moments.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.appnext.base.utils.ContextUtil;

/**
 * this class opens the library's database and hands out its repositories.
 */
public class DatabaseFactory extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "appnext_moments.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile DatabaseFactory mInstance = null;

    private final ConfigDataRepo mConfigDataRepo;

    private DatabaseFactory(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mConfigDataRepo = new ConfigDataRepo(this);
    }

    public static DatabaseFactory getInstance() {
        if (mInstance == null) {
            synchronized (DatabaseFactory.class) {
                if (mInstance == null) {
                    mInstance = new DatabaseFactory(ContextUtil.getContext());
                }
            }
        }
        return mInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created.
        db.execSQL(ConfigDataRepo.CREATE_TABLE);
    }

    /**
     * Empty, so raising DATABASE_VERSION runs this with the existing table left as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ConfigDataRepo getConfigDataRepo() {
        return mConfigDataRepo;
    }
}
