/*
 * Maps AlreadyShareInfo objects to the ALREADY_SHARE_INFO table and back. createTable and
 * dropTable manage the table, bindValues writes an entity's fields into an insert or update
 * statement, and readEntity and readKey turn a cursor row into an object or its key. Property
 * ordinals, bind positions and cursor offsets all follow one column order, _id then VIDEO_ID.
 * After an insert the new row id is written back into the entity.
 */
package com.yr.zjdq.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yr.zjdq.db.bean.AlreadyShareInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ALREADY_SHARE_INFO".
*/
public class AlreadyShareInfoDao extends AbstractDao<AlreadyShareInfo, Long> {

    public static final String TABLENAME = "ALREADY_SHARE_INFO";

    /**
     * Properties of entity AlreadyShareInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 binds at position 1 and is read at offset + 0; VideoId shifts by one the same
         * way.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VideoId = new Property(1, String.class, "videoId", false, "VIDEO_ID");
    }


    public AlreadyShareInfoDao(DaoConfig config) {
        super(config);
    }
    
    public AlreadyShareInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // VIDEO_ID is UNIQUE, so a second row with the same non-null videoId fails the insert;
        // SQLite allows many NULLs in such a column.
        db.execSQL("CREATE TABLE " + constraint + "\"ALREADY_SHARE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VIDEO_ID\" TEXT UNIQUE);"); // 1: videoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALREADY_SHARE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AlreadyShareInfo entity) {
        // Cleared first so a null field goes in as SQL NULL, not as the previous entity's value in
        // a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so the INTEGER PRIMARY KEY gets the next autoincrement
            // value.
            stmt.bindLong(1, id);
        }
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(2, videoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AlreadyShareInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(2, videoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AlreadyShareInfo readEntity(Cursor cursor, int offset) {
        // offset lets the columns start later in a row, as when this table is read as part of a
        // wider result.
        AlreadyShareInfo entity = new AlreadyShareInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // videoId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AlreadyShareInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideoId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AlreadyShareInfo entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the SQLite rowid returned by the insert is the id
        // itself.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AlreadyShareInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AlreadyShareInfo entity) {
        // An entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
