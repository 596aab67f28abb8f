/*
 * greenDAO master for schema version 1. It registers UserDao's configuration, and newSession
 * builds a DaoSession from it, using a per-session identity scope unless another scope type is
 * given. OpenHelper creates the USER table the first time the database file is created.
 */
package com.cytaren.logistics.db;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Opens the app's database and creates its tables.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * The same value goes to both the master and the open helper. SQLite compares it with the
     * version stored in the file to decide between create and upgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // This registration puts UserDao's config into daoConfigMap, which DaoSession's
        // constructor reads.
        registerDaoClass(UserDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // ifNotExists is false because onCreate runs only on a new, empty file.
            UserDao.createTable(db, false);
        }
    }
}
