/*
 * Maps PursueVideoBean objects to the PURSUE_VIDEO_BEAN SQLite table for greenDAO: it creates and
 * drops the table, binds ten fields into prepared statements, and builds or refreshes entities
 * from cursor rows under a Long _id key. Besides nullable strings, it stores two ints, a float and
 * a boolean, each converted to an SQLite INTEGER or REAL and back. The Properties ordinals, CREATE
 * TABLE order, bind indexes (ordinal plus one) and cursor columns (offset plus ordinal) must
 * change together.
 */
package com.yr.zjdq.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yr.zjdq.db.bean.PursueVideoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PURSUE_VIDEO_BEAN".
*/
public class PursueVideoBeanDao extends AbstractDao<PursueVideoBean, Long> {

    public static final String TABLENAME = "PURSUE_VIDEO_BEAN";

    /**
     * Properties of entity PursueVideoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Video_id = new Property(1, String.class, "video_id", false, "VIDEO_ID");
        public final static Property Tittle = new Property(2, String.class, "tittle", false, "TITTLE");
        public final static Property Pic = new Property(3, String.class, "pic", false, "PIC");
        public final static Property Clarity = new Property(4, String.class, "clarity", false, "CLARITY");
        /**
         * INDEX is an SQL keyword, usable as a column name here because createTable double-quotes
         * it; other SQL naming it must quote it too.
         */
        public final static Property Index = new Property(5, int.class, "index", false, "INDEX");
        public final static Property Maximum = new Property(6, int.class, "maximum", false, "MAXIMUM");
        /**
         * Declared float.class but stored in a REAL column; bindValues widens it to double and
         * readEntity narrows it back with getFloat.
         */
        public final static Property Progress = new Property(7, float.class, "progress", false, "PROGRESS");
        /**
         * Stored as INTEGER 1 or 0, since SQLite has no boolean type.
         */
        public final static Property Ispast = new Property(8, boolean.class, "ispast", false, "ISPAST");
        public final static Property Time = new Property(9, long.class, "time", false, "TIME");
    }


    public PursueVideoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PursueVideoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT prevents reuse of deleted ids, and each of the five primitive fields gets
        // a NOT NULL column.
        db.execSQL("CREATE TABLE " + constraint + "\"PURSUE_VIDEO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VIDEO_ID\" TEXT," + // 1: video_id
                "\"TITTLE\" TEXT," + // 2: tittle
                "\"PIC\" TEXT," + // 3: pic
                "\"CLARITY\" TEXT," + // 4: clarity
                "\"INDEX\" INTEGER NOT NULL," + // 5: index
                "\"MAXIMUM\" INTEGER NOT NULL," + // 6: maximum
                "\"PROGRESS\" REAL NOT NULL," + // 7: progress
                "\"ISPAST\" INTEGER NOT NULL," + // 8: ispast
                "\"TIME\" INTEGER NOT NULL);"); // 9: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PURSUE_VIDEO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PursueVideoBean entity) {
        // Clearing makes a skipped null string or null id bind as NULL instead of keeping values
        // from the previous entity; a NULL _id lets SQLite assign the id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String video_id = entity.getVideo_id();
        if (video_id != null) {
            stmt.bindString(2, video_id);
        }
 
        String tittle = entity.getTittle();
        if (tittle != null) {
            stmt.bindString(3, tittle);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(4, pic);
        }
 
        String clarity = entity.getClarity();
        if (clarity != null) {
            stmt.bindString(5, clarity);
        }
 
        // The int fields go through bindLong, and the widening keeps every int value exact.
        stmt.bindLong(6, entity.getIndex());
 
        stmt.bindLong(7, entity.getMaximum());
 
        // The float is widened to double; for example, 0.5f is stored as 0.5 and reads back as
        // 0.5f.
        stmt.bindDouble(8, entity.getProgress());
 
        // true becomes 1 and false becomes 0.
        stmt.bindLong(9, entity.isIspast() ? 1L: 0L);
 
        stmt.bindLong(10, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PursueVideoBean entity) {
        // Same bindings as above for Android's SQLiteStatement; keep both overloads in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String video_id = entity.getVideo_id();
        if (video_id != null) {
            stmt.bindString(2, video_id);
        }
 
        String tittle = entity.getTittle();
        if (tittle != null) {
            stmt.bindString(3, tittle);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(4, pic);
        }
 
        String clarity = entity.getClarity();
        if (clarity != null) {
            stmt.bindString(5, clarity);
        }
 
        stmt.bindLong(6, entity.getIndex());
 
        stmt.bindLong(7, entity.getMaximum());
 
        stmt.bindDouble(8, entity.getProgress());
 
        stmt.bindLong(9, entity.isIspast() ? 1L: 0L);
 
        stmt.bindLong(10, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PursueVideoBean readEntity(Cursor cursor, int offset) {
        // Arguments follow Properties order from column offset. ispast is true for any non-zero
        // stored value, so a row holding 2 also reads as true. With offset 0, progress comes from
        // column 7 and time from column 9.
        PursueVideoBean entity = new PursueVideoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // video_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tittle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pic
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // clarity
            cursor.getInt(offset + 5), // index
            cursor.getInt(offset + 6), // maximum
            cursor.getFloat(offset + 7), // progress
            cursor.getShort(offset + 8) != 0, // ispast
            cursor.getLong(offset + 9) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PursueVideoBean entity, int offset) {
        // Refreshes an existing instance field by field, using the same conversions.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideo_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTittle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClarity(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIndex(cursor.getInt(offset + 5));
        entity.setMaximum(cursor.getInt(offset + 6));
        entity.setProgress(cursor.getFloat(offset + 7));
        entity.setIspast(cursor.getShort(offset + 8) != 0);
        entity.setTime(cursor.getLong(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PursueVideoBean entity, long rowId) {
        // Stores the SQLite-assigned row id on the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PursueVideoBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PursueVideoBean entity) {
        // Needs a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO refresh an existing instance through the setter-based readEntity.
        return true;
    }
    
}
