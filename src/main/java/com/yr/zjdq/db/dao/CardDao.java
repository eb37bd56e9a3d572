/*
 * Maps Card objects to the CARD table, keyed by a String KEY column that the caller must supply,
 * and loads the Card rows that belong to a given cid. bindValues and both readEntity methods keep
 * one column order: KEY, ID, TITLE, CID, TYPE. Each bind position is one above its property
 * ordinal. The cid lookup builds its query once, then gives each thread its own copy with the cid
 * bound as the only parameter.
 */
package com.yr.zjdq.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yr.zjdq.bean.depot.Card;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "CARD".
*/
public class CardDao extends AbstractDao<Card, String> {

    public static final String TABLENAME = "CARD";

    /**
     * Properties of entity Card.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is a String chosen by the caller, not a number assigned by the database.
         */
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Cid = new Property(3, String.class, "cid", false, "CID");
        /**
         * TYPE is a primitive int and NOT NULL, so it is always bound and is read without a null
         * check.
         */
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
    }


    public CardDao(DaoConfig config) {
        super(config);
    }
    
    public CardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // KEY is TEXT PRIMARY KEY NOT NULL, so inserting a Card with a null key fails, and a
        // repeated key conflicts with the existing row.
        db.execSQL("CREATE TABLE " + constraint + "\"CARD\" (" + //
                "\"KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: key
                "\"ID\" TEXT," + // 1: id
                "\"TITLE\" TEXT," + // 2: title
                "\"CID\" TEXT," + // 3: cid
                "\"TYPE\" INTEGER NOT NULL);"); // 4: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CARD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Card entity) {
        // Clearing bindings first makes every skipped null field go in as SQL NULL rather than a
        // leftover value.
        stmt.clearBindings();
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(4, cid);
        }
 
        // Bound unconditionally, so an unset type is written as 0.
        stmt.bindLong(5, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Card entity) {
        stmt.clearBindings();
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(4, cid);
        }
 
        stmt.bindLong(5, entity.getType());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Card readEntity(Cursor cursor, int offset) {
        // Column 4 is read with getInt and no isNull check, since the table forbids NULL there.
        Card entity = new Card( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cid
            cursor.getInt(offset + 4) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Card entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final String updateKeyAfterInsert(Card entity, long rowId) {
        // Nothing to copy back: the key came from the entity, and the rowId from the insert is
        // ignored.
        return entity.getKey();
    }
    
    @Override
    public String getKey(Card entity) {
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Card entity) {
        // A Card with a null key counts as not stored.
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Built lazily by _queryDpCard_Cards and shared by all threads; parameters are bound only on
     * per-thread copies.
     */
    private Query<Card> dpCard_CardsQuery;

    /** Internal query to resolve the "genres", "area" and "time" to-many relationships of DpCard. */
    public List<Card> _queryDpCard_Cards(String cid) {
        // Locked so that two threads calling at once build the query only once.
        synchronized (this) {
            if (dpCard_CardsQuery == null) {
                QueryBuilder<Card> queryBuilder = queryBuilder();
                // eq(null) only creates the CID placeholder; the real cid is bound as parameter 0
                // on each call.
                queryBuilder.where(Properties.Cid.eq(null));
                dpCard_CardsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance, so setParameter here cannot change
        // the value another thread is using.
        Query<Card> query = dpCard_CardsQuery.forCurrentThread();
        query.setParameter(0, cid);
        // Example: with rows whose CID values are "3", "3" and "5", passing "3" returns the two
        // matching Card objects.
        return query.list();
    }
}
