/*
 * Maps H5GameInfo objects to the H5_GAME_INFO SQLite table for greenDAO: it creates and drops the
 * table, binds five fields into prepared statements, and builds or refreshes entities from cursor
 * rows around a Long _id key. Unlike the string fields, time is a long stored in a NOT NULL
 * column, so it is always bound and read without a NULL check. This DAO keeps no DaoSession field
 * and passes no session to entities.
 */
package com.yr.zjdq.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yr.zjdq.db.bean.H5GameInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "H5_GAME_INFO".
*/
public class H5GameInfoDao extends AbstractDao<H5GameInfo, Long> {

    public static final String TABLENAME = "H5_GAME_INFO";

    /**
     * Properties of entity H5GameInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Key property on _id. Each Properties ordinal must equal the CREATE TABLE position, the
         * bind index minus one and the cursor column minus offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property PicUri = new Property(2, String.class, "picUri", false, "PIC_URI");
        public final static Property DownUri = new Property(3, String.class, "downUri", false, "DOWN_URI");
        /**
         * Declared as long.class rather than Long.class, matching the NOT NULL TIME column.
         */
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
    }


    public H5GameInfoDao(DaoConfig config) {
        super(config);
    }
    
    public H5GameInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids larger than any ever used in the table, so ids
        // of deleted rows are not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"H5_GAME_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PIC_URI\" TEXT," + // 2: picUri
                "\"DOWN_URI\" TEXT," + // 3: downUri
                "\"TIME\" INTEGER NOT NULL);"); // 4: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"H5_GAME_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, H5GameInfo entity) {
        // Clearing is needed because a skipped null bind must leave its parameter NULL instead of
        // the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String picUri = entity.getPicUri();
        if (picUri != null) {
            stmt.bindString(3, picUri);
        }
 
        String downUri = entity.getDownUri();
        if (downUri != null) {
            stmt.bindString(4, downUri);
        }
 
        // Bound unconditionally to satisfy the NOT NULL constraint on TIME.
        stmt.bindLong(5, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, H5GameInfo entity) {
        // Mirror of the DatabaseStatement overload; any column change must be applied to both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String picUri = entity.getPicUri();
        if (picUri != null) {
            stmt.bindString(3, picUri);
        }
 
        String downUri = entity.getDownUri();
        if (downUri != null) {
            stmt.bindString(4, downUri);
        }
 
        stmt.bindLong(5, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only column offset + 0, the _id key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public H5GameInfo readEntity(Cursor cursor, int offset) {
        // Each value is read from column offset + ordinal. With offset 0, time comes from column 4
        // and is read without an isNull check, because the column cannot hold NULL.
        H5GameInfo entity = new H5GameInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // picUri
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // downUri
            cursor.getLong(offset + 4) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, H5GameInfo entity, int offset) {
        // Refreshes an existing instance in place from the same columns as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPicUri(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDownUri(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(H5GameInfo entity, long rowId) {
        // Writes the SQLite-assigned row id back so the in-memory object matches its stored row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(H5GameInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(H5GameInfo entity) {
        // Needs a non-null entity; getKey above tolerates null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO the entity can be modified in place, which the setter-based readEntity
        // needs.
        return true;
    }
    
}
