/*
 * Maps DownImageTable to a three-column table. bindValues writes an entity's fields into statement
 * slots 1–3, readKey and readEntity read them back from a cursor at a given column offset, and
 * updateKeyAfterInsert stores the new row id on the entity.
 */
package com.youquanyun.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.by.yuquan.base.greendao.entity.DownImageTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO's access to the DOWN_IMAGE_TABLE table of DownImageTable rows.
 */
public class DownImageTableDao extends AbstractDao<DownImageTable, Long> {
    public static final String TABLENAME = "DOWN_IMAGE_TABLE";

    public static class Properties {
        /**
         * Ordinals 0–2 are the column order that the cursor offsets and statement slots below rely
         * on; Id maps to the "_id" primary key.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property FileName = new Property(1, String.class, "fileName", false, "FILE_NAME");
        public static final Property FileByte = new Property(2, byte[].class, "fileByte", false, "FILE_BYTE");
    }

    public DownImageTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the statement fails if the table exists; DevOpenHelper calls it
        // only from onCreate, on a new file or after a drop.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"DOWN_IMAGE_TABLE\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"FILE_NAME\" TEXT,\"FILE_BYTE\" BLOB);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWN_IMAGE_TABLE\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, DownImageTable entity) {
        // Bindings are cleared first so that a null field stays NULL instead of keeping the
        // previous entity's value; a null id lets AUTOINCREMENT pick the key.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        if (entity.getFileName() != null) {
            stmt.bindString(2, entity.getFileName());
        }
        if (entity.getFileByte() != null) {
            stmt.bindBlob(3, entity.getFileByte());
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DownImageTable entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DownImageTable readEntity(Cursor cursor, int offset) {
        // Columns follow the offset in ordinal order: offset 0 reads _id at 0, FILE_NAME at 1 and
        // FILE_BYTE at 2. NULL columns become null fields.
        return new DownImageTable(readKey(cursor, offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, DownImageTable entity, int offset) {
        // Reading into an existing object is refused, so greenDAO calls that reload a held entity,
        // such as refresh, throw.
        throw new UnsupportedOperationException("rows are read whole");
    }

    @Override
    protected Long updateKeyAfterInsert(DownImageTable entity, long rowId) {
        // The generated row id is written back, so the inserted object holds its key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownImageTable entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    public boolean hasKey(DownImageTable entity) {
        // An entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
