/*
 * greenDAO mapping between User and table USER, whose columns are _id INTEGER PRIMARY KEY, TOKEN
 * and PASSWORD. greenDAO calls bindValues on insert and update, readEntity on queries, and
 * updateKeyAfterInsert once an insert has a row id. The column order is fixed across the whole
 * class: Property ordinals 0 to 2, statement slots 1 to 3, and cursor positions offset to offset +
 * 2 all follow id, token, password. Changing a column therefore means changing all of these places
 * together, along with DaoMaster.SCHEMA_VERSION.
 */
package com.cytaren.logistics.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cytaren.logistics.entity.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER": the phone number as key, the single sign-on token and the password.
 */
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    public static class Properties {
        /**
         * Ordinal 0 marks the primary key, stored in column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
        public final static Property Password = new Property(2, String.class, "password", false, "PASSWORD");
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With true, the SQL reads CREATE TABLE IF NOT EXISTS "USER" ..., so repeated calls do not
        // fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (\"_id\" INTEGER PRIMARY KEY ,\"TOKEN\" TEXT,\"PASSWORD\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Clearing the bindings first means a null field stays SQL NULL rather than keeping a
        // value bound for the previous entity on a reused statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 unbound. Because _id is an INTEGER PRIMARY KEY, SQLite then
        // picks the row id itself on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        if (entity.getToken() != null) {
            stmt.bindString(2, entity.getToken());
        }
        if (entity.getPassword() != null) {
            stmt.bindString(3, entity.getPassword());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Wraps the raw Android statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key column, because the key is a boxed Long.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Reads three columns starting at offset, in the same order as Properties; each NULL
        // column becomes a null field.
        return new User(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(User entity) {
        // Unlike getKey, this does not accept a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update() to rewrite existing rows.
        return true;
    }
}
