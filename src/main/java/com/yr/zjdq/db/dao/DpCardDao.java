/*
 * Maps DpCard objects to the DP_CARD SQLite table for greenDAO: it creates and drops the table,
 * binds an entity's four fields into prepared statements, rebuilds or refreshes entities from
 * cursor rows, and tracks the Long row key. Four things must stay in step: the Properties
 * ordinals, the CREATE TABLE column order, the bind indexes (ordinal plus one) and the cursor
 * columns (offset plus ordinal).
 */
package com.yr.zjdq.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yr.zjdq.bean.depot.DpCard;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DP_CARD".
*/
public class DpCardDao extends AbstractDao<DpCard, Long> {

    public static final String TABLENAME = "DP_CARD";

    /**
     * Properties of entity DpCard.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Genres_id = new Property(1, String.class, "genres_id", false, "GENRES_ID");
        public final static Property Area_id = new Property(2, String.class, "area_id", false, "AREA_ID");
        public final static Property Time_id = new Property(3, String.class, "time_id", false, "TIME_ID");
    }

    /**
     * Stays null when the one-argument constructor is used, so attachEntity then hands entities a
     * null session.
     */
    private DaoSession daoSession;

    public DpCardDao(DaoConfig config) {
        super(config);
    }
    
    public DpCardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without AUTOINCREMENT, _id aliases SQLite's row id, and a later insert may reuse the id
        // of a deleted highest row.
        db.execSQL("CREATE TABLE " + constraint + "\"DP_CARD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"GENRES_ID\" TEXT," + // 1: genres_id
                "\"AREA_ID\" TEXT," + // 2: area_id
                "\"TIME_ID\" TEXT);"); // 3: time_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DP_CARD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DpCard entity) {
        // The statement is reused, so bindings are cleared first. A null field skips its bind, and
        // its parameter stays NULL rather than keeping the previous entity's value. A null id
        // therefore leaves _id NULL, and SQLite picks the row id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String genres_id = entity.getGenres_id();
        if (genres_id != null) {
            stmt.bindString(2, genres_id);
        }
 
        String area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindString(3, area_id);
        }
 
        String time_id = entity.getTime_id();
        if (time_id != null) {
            stmt.bindString(4, time_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DpCard entity) {
        // Must bind exactly as the DatabaseStatement overload does, or stored rows would differ
        // depending on which statement type greenDAO uses.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String genres_id = entity.getGenres_id();
        if (genres_id != null) {
            stmt.bindString(2, genres_id);
        }
 
        String area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindString(3, area_id);
        }
 
        String time_id = entity.getTime_id();
        if (time_id != null) {
            stmt.bindString(4, time_id);
        }
    }

    @Override
    protected final void attachEntity(DpCard entity) {
        super.attachEntity(entity);
        // Runs after greenDAO's own attach step and gives the entity this DAO's session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin, which lets a joined query put them after
        // other tables' columns. A NULL _id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DpCard readEntity(Cursor cursor, int offset) {
        // Arguments follow the Properties ordinals; with offset 3, time_id comes from cursor
        // column 6.
        DpCard entity = new DpCard( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // genres_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // area_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // time_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DpCard entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGenres_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArea_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DpCard entity, long rowId) {
        // rowId is the id SQLite assigned. An entity inserted with a null id that lands in row 12
        // gets id 12, and 12 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DpCard entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DpCard entity) {
        // Expects a non-null entity, unlike getKey; a null id means the entity has not been
        // inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
