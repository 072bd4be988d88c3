/*
 * Holds one greenDAO session over "yuquan.db", opened through DaoMaster.DevOpenHelper, which
 * creates the tables the first time the file is opened.
 */
package com.by.yuquan.base.greendao.entity;

import android.content.Context;

import com.youquanyun.app.greendao.DaoMaster;
import com.youquanyun.app.greendao.DaoSession;

/**
 * The app's greenDAO database, opened once for the application.
 */
public class DbManager {
    private static final String DB_NAME = "yuquan.db";
    private static DbManager instance;
    private final Context context;
    private final DaoSession daoSession;

    private DbManager(Context context) {
        this.context = context;
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized DbManager getInstance(Context context) {
        // The instance is tied to the application context and is rebuilt whenever a different one
        // asks; synchronized, so two first calls at once open only one.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DbManager(context.getApplicationContext());
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
