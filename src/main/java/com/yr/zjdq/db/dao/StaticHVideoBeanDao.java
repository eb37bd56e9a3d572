/*
 * Maps StaticHVideoBean objects to the STATIC_HVIDEO_BEAN table through greenDAO's AbstractDao.
 * Ten columns are kept in Properties ordinal order: the id, five nullable texts, three NOT NULL
 * longs and two more texts. bindValues writes that order into statements at ordinal plus one, and
 * both readEntity methods read it back from a cursor starting at a given offset. After an insert,
 * updateKeyAfterInsert copies the row id into the entity, and after that getKey and hasKey see it.
 */
package com.yr.zjdq.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yr.zjdq.db.bean.StaticHVideoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STATIC_HVIDEO_BEAN".
*/
public class StaticHVideoBeanDao extends AbstractDao<StaticHVideoBean, Long> {

    public static final String TABLENAME = "STATIC_HVIDEO_BEAN";

    /**
     * Properties of entity StaticHVideoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Every ordinal below equals the column's position in createTable and its offset from the
         * entity's first cursor column; a new field needs matching changes in all four places.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Tittle = new Property(1, String.class, "tittle", false, "TITTLE");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Index = new Property(3, String.class, "index", false, "INDEX");
        public final static Property Pic = new Property(4, String.class, "pic", false, "PIC");
        /**
         * Time, P_index and Total are primitive long, which is why their columns are NOT NULL and
         * they are bound and read without null checks.
         */
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
        public final static Property P_index = new Property(6, long.class, "p_index", false, "P_INDEX");
        public final static Property Total = new Property(7, long.class, "total", false, "TOTAL");
        public final static Property Video_id = new Property(8, String.class, "video_id", false, "VIDEO_ID");
        public final static Property Type = new Property(9, String.class, "type", false, "TYPE");
    }


    public StaticHVideoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public StaticHVideoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column names are quoted, so INDEX works as a column name even though it is an SQL
        // keyword.
        db.execSQL("CREATE TABLE " + constraint + "\"STATIC_HVIDEO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITTLE\" TEXT," + // 1: tittle
                "\"URL\" TEXT," + // 2: url
                "\"INDEX\" TEXT," + // 3: index
                "\"PIC\" TEXT," + // 4: pic
                "\"TIME\" INTEGER NOT NULL," + // 5: time
                "\"P_INDEX\" INTEGER NOT NULL," + // 6: p_index
                "\"TOTAL\" INTEGER NOT NULL," + // 7: total
                "\"VIDEO_ID\" TEXT," + // 8: video_id
                "\"TYPE\" TEXT);"); // 9: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STATIC_HVIDEO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StaticHVideoBean entity) {
        // Clearing first keeps values from the previous entity out of the reused statement. Each
        // nullable text left unbound is stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, and AUTOINCREMENT then assigns a new row id.
            stmt.bindLong(1, id);
        }
 
        String tittle = entity.getTittle();
        if (tittle != null) {
            stmt.bindString(2, tittle);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String index = entity.getIndex();
        if (index != null) {
            stmt.bindString(4, index);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(5, pic);
        }
 
        // The primitive fields are always bound: TIME, P_INDEX and TOTAL go to positions 6 to 8,
        // one past their ordinals 5 to 7.
        stmt.bindLong(6, entity.getTime());
 
        stmt.bindLong(7, entity.getP_index());
 
        stmt.bindLong(8, entity.getTotal());
 
        String video_id = entity.getVideo_id();
        if (video_id != null) {
            stmt.bindString(9, video_id);
        }
 
        String type = entity.getType();
        if (type != null) {
            // type has ordinal 9, so it binds at position 10, the last placeholder.
            stmt.bindString(10, type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StaticHVideoBean entity) {
        // This overload mirrors the DatabaseStatement version for Android's SQLiteStatement, and
        // its indexes must match that version exactly.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String tittle = entity.getTittle();
        if (tittle != null) {
            stmt.bindString(2, tittle);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String index = entity.getIndex();
        if (index != null) {
            stmt.bindString(4, index);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(5, pic);
        }
 
        stmt.bindLong(6, entity.getTime());
 
        stmt.bindLong(7, entity.getP_index());
 
        stmt.bindLong(8, entity.getTotal());
 
        String video_id = entity.getVideo_id();
        if (video_id != null) {
            stmt.bindString(9, video_id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(10, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice of the row, so it is read at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StaticHVideoBean readEntity(Cursor cursor, int offset) {
        // Reads the columns in constructor order. For example, if the entity starts at cursor
        // column 4, time is read from column 9 and type from column 13.
        StaticHVideoBean entity = new StaticHVideoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tittle
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // index
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pic
            cursor.getLong(offset + 5), // time
            cursor.getLong(offset + 6), // p_index
            cursor.getLong(offset + 7), // total
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // video_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StaticHVideoBean entity, int offset) {
        // Refills an existing object in place from the same cursor layout instead of creating a
        // new one, using the same null rules as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTittle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIndex(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPic(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // No isNull check is made here because createTable declares these three columns NOT NULL.
        entity.setTime(cursor.getLong(offset + 5));
        entity.setP_index(cursor.getLong(offset + 6));
        entity.setTotal(cursor.getLong(offset + 7));
        entity.setVideo_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StaticHVideoBean entity, long rowId) {
        // rowId is the id SQLite gave the inserted row; setting it here lets later updates and
        // deletes find the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StaticHVideoBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StaticHVideoBean entity) {
        // Expects a non-null entity. A null id means the object has not been stored yet or its key
        // was never set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
