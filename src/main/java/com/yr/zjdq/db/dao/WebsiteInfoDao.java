/*
 * Maps WebsiteInfo entities to rows of the WEBSITE_INFO SQLite table for greenDAO: a Long "_id"
 * autoincrement key plus three text columns. Properties gives each column its index, Java type and
 * column name. createTable lays the columns out in that same order, and the bind and read methods
 * depend on it. The bind methods fill insert or update statements using 1-based parameter indexes,
 * while the read methods take values from a cursor at offset plus the 0-based column index. After
 * an insert, the new row id is written back into the entity so it becomes the entity's key.
 */
package com.yr.zjdq.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yr.zjdq.db.bean.WebsiteInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WEBSITE_INFO".
*/
public class WebsiteInfoDao extends AbstractDao<WebsiteInfo, Long> {

    public static final String TABLENAME = "WEBSITE_INFO";

    /**
     * Properties of entity WebsiteInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Index 0 is the primary key stored in the "_id" column, and it is the cursor position
         * that readKey and readEntity read at offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Icon_url = new Property(1, String.class, "icon_url", false, "ICON_URL");
        public final static Property Nmae = new Property(2, String.class, "nmae", false, "NMAE");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
    }


    public WebsiteInfoDao(DaoConfig config) {
        super(config);
    }
    
    public WebsiteInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running the statement against a table that already exists does
        // not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WEBSITE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ICON_URL\" TEXT," + // 1: icon_url
                "\"NMAE\" TEXT," + // 2: nmae
                "\"URL\" TEXT);"); // 3: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEBSITE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WebsiteInfo entity) {
        // Clearing first matters because a reused statement would otherwise keep the previous
        // entity's value for any field that is null now; skipped nulls stay unbound and so are
        // written as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the next rowid to
            // the INTEGER PRIMARY KEY column.
            stmt.bindLong(1, id);
        }
 
        String icon_url = entity.getIcon_url();
        if (icon_url != null) {
            stmt.bindString(2, icon_url);
        }
 
        String nmae = entity.getNmae();
        if (nmae != null) {
            stmt.bindString(3, nmae);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WebsiteInfo entity) {
        // Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; both must
        // keep the parameter order 1 to 4 in step with the column order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String icon_url = entity.getIcon_url();
        if (icon_url != null) {
            stmt.bindString(2, icon_url);
        }
 
        String nmae = entity.getNmae();
        if (nmae != null) {
            stmt.bindString(3, nmae);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check returns a NULL key as null instead of reading it as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WebsiteInfo readEntity(Cursor cursor, int offset) {
        // Offset lets this entity's columns start partway into a wider cursor, for example a
        // joined query; the four positions must follow the Properties indexes.
        WebsiteInfo entity = new WebsiteInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // icon_url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nmae
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // url
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WebsiteInfo entity, int offset) {
        // Refreshes an existing entity in place from the same column positions instead of creating
        // a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIcon_url(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNmae(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WebsiteInfo entity, long rowId) {
        // Storing rowId in the entity means that, after an insert, hasKey is true and getKey
        // returns the new id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WebsiteInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WebsiteInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO's update calls on this entity type.
        return true;
    }
    
}
