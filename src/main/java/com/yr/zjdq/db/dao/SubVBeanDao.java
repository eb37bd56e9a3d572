/*
 * Maps SubVBean objects to the SUB_VBEAN table for greenDAO's AbstractDao. Eight columns, id first
 * and TIME last, are written by the bindValues overloads and read back by readKey and the two
 * readEntity methods, always in Properties ordinal order. Inserts leave a null id unbound, so
 * SQLite assigns one, and updateKeyAfterInsert then stores it in the entity. Changing a column
 * means changing the Properties entry, the CREATE statement, both bind overloads and both readers
 * together.
 */
package com.yr.zjdq.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yr.zjdq.bean.SubVBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SUB_VBEAN".
*/
public class SubVBeanDao extends AbstractDao<SubVBean, Long> {

    public static final String TABLENAME = "SUB_VBEAN";

    /**
     * Properties of entity SubVBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key property; its column "_id" is declared INTEGER PRIMARY KEY
         * AUTOINCREMENT.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property V_id = new Property(1, String.class, "v_id", false, "V_ID");
        public final static Property V_title = new Property(2, String.class, "v_title", false, "V_TITLE");
        /**
         * The field v_sbTitle is stored in column V_SB_TITLE; queries must use this Property or
         * that column name, not the field name.
         */
        public final static Property V_sbTitle = new Property(3, String.class, "v_sbTitle", false, "V_SB_TITLE");
        public final static Property V_img = new Property(4, String.class, "v_img", false, "V_IMG");
        public final static Property V_index = new Property(5, String.class, "v_index", false, "V_INDEX");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        /**
         * Time is the only primitive field, so it is the only column declared NOT NULL.
         */
        public final static Property Time = new Property(7, long.class, "time", false, "TIME");
    }


    public SubVBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SubVBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true, "IF NOT EXISTS " is inserted and an existing table is left as it
        // is; with false, creating a table that already exists fails.
        db.execSQL("CREATE TABLE " + constraint + "\"SUB_VBEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"V_ID\" TEXT," + // 1: v_id
                "\"V_TITLE\" TEXT," + // 2: v_title
                "\"V_SB_TITLE\" TEXT," + // 3: v_sbTitle
                "\"V_IMG\" TEXT," + // 4: v_img
                "\"V_INDEX\" TEXT," + // 5: v_index
                "\"TYPE\" TEXT," + // 6: type
                "\"TIME\" INTEGER NOT NULL);"); // 7: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails in SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUB_VBEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SubVBean entity) {
        // The statement is reused across entities, so bindings are reset before each one; each
        // null text field below is skipped and stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String v_id = entity.getV_id();
        if (v_id != null) {
            stmt.bindString(2, v_id);
        }
 
        String v_title = entity.getV_title();
        if (v_title != null) {
            stmt.bindString(3, v_title);
        }
 
        String v_sbTitle = entity.getV_sbTitle();
        if (v_sbTitle != null) {
            stmt.bindString(4, v_sbTitle);
        }
 
        String v_img = entity.getV_img();
        if (v_img != null) {
            stmt.bindString(5, v_img);
        }
 
        String v_index = entity.getV_index();
        if (v_index != null) {
            stmt.bindString(6, v_index);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
 
        // time is always bound at position 8, one past its ordinal 7, with no null check, because
        // it is a primitive long.
        stmt.bindLong(8, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SubVBean entity) {
        // This must bind exactly what the DatabaseStatement overload binds, at the same indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String v_id = entity.getV_id();
        if (v_id != null) {
            stmt.bindString(2, v_id);
        }
 
        String v_title = entity.getV_title();
        if (v_title != null) {
            stmt.bindString(3, v_title);
        }
 
        String v_sbTitle = entity.getV_sbTitle();
        if (v_sbTitle != null) {
            stmt.bindString(4, v_sbTitle);
        }
 
        String v_img = entity.getV_img();
        if (v_img != null) {
            stmt.bindString(5, v_img);
        }
 
        String v_index = entity.getV_index();
        if (v_index != null) {
            stmt.bindString(6, v_index);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
 
        stmt.bindLong(8, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null if the key column holds NULL, rather than the value getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SubVBean readEntity(Cursor cursor, int offset) {
        // Builds the entity from eight consecutive columns starting at offset. With offset 0,
        // v_index comes from column 5 and time from column 7.
        SubVBean entity = new SubVBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // v_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // v_title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // v_sbTitle
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // v_img
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // v_index
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // type
            cursor.getLong(offset + 7) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SubVBean entity, int offset) {
        // Overwrites every field of the given object, so fields that are NULL in the row become
        // null here too.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setV_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setV_title(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setV_sbTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setV_img(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setV_index(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // time is read without a null check because its column is NOT NULL.
        entity.setTime(cursor.getLong(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SubVBean entity, long rowId) {
        // Stores the assigned row id so the entity now has a key; the same value is returned to
        // AbstractDao.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SubVBean entity) {
        // A null entity yields a null key, not an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SubVBean entity) {
        // The entity must not be null here; true only once an id has been set or read back.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
