/*
 * Binds schema version 1 to DownImageTableDao. The constructor registers the DAO so its config
 * lands in daoConfigMap, newSession hands that map to a DaoSession, and DevOpenHelper builds or
 * rebuilds the table when the file is opened.
 */
package com.youquanyun.app.greendao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Opens the app's database and creates its tables.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DownImageTableDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default session uses a Session identity scope, so a row loaded twice in it comes
        // back as the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on first open and starts afresh on a schema change. */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            DownImageTableDao.createTable(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // A version change drops DOWN_IMAGE_TABLE with every stored image and recreates it
            // empty.
            DownImageTableDao.dropTable(db, true);
            onCreate(db);
        }
    }
}
