/*
 * Maps CardInfo objects to rows of the CARD_INFO table and back for greenDAO. The static
 * createTable and dropTable methods manage the table. The two bindValues overloads write an
 * entity's fields into a prepared statement, and the readEntity methods rebuild or refresh an
 * entity from a cursor row. Every path uses the same column order: Properties ordinal n is cursor
 * column offset+n and statement parameter n+1. Two converter fields turn the depot key list and
 * the Depotpar object into TEXT and back, and the session given to the constructor is handed to
 * each entity the DAO attaches.
 */
package com.yr.zjdq.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yr.zjdq.bean.channel.Depotpar;
import com.yr.zjdq.bean.depot.DpKey;
import com.yr.zjdq.db.DepotparConverter;
import com.yr.zjdq.db.DpKeyListConverter;
import com.yr.zjdq.db.bean.CardInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CARD_INFO".
*/
public class CardInfoDao extends AbstractDao<CardInfo, Long> {

    /**
     * Must match the quoted table name written into the SQL in createTable and dropTable.
     */
    public static final String TABLENAME = "CARD_INFO";

    /**
     * Properties of entity CardInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks cid as the primary key, and it is a primitive long, so every
         * entity carries some key value; this is why hasKey refuses to answer and
         * updateKeyAfterInsert copies the row id back into cid.
         */
        public final static Property Cid = new Property(0, long.class, "cid", true, "CID");
        public final static Property OldCid = new Property(1, long.class, "oldCid", false, "OLD_CID");
        public final static Property Tabindex = new Property(2, int.class, "tabindex", false, "TABINDEX");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Search_key = new Property(5, String.class, "search_key", false, "SEARCH_KEY");
        public final static Property Botton_title = new Property(6, String.class, "botton_title", false, "BOTTON_TITLE");
        public final static Property Jump_url = new Property(7, String.class, "jump_url", false, "JUMP_URL");
        public final static Property Vodid = new Property(8, String.class, "vodid", false, "VODID");
        /**
         * Depot_key and Depotpar are declared as String because that is their stored form, the
         * converters' TEXT output, even though the entity holds a List<DpKey> and a Depotpar
         * object.
         */
        public final static Property Depot_key = new Property(9, String.class, "depot_key", false, "DEPOT_KEY");
        public final static Property Depotpar = new Property(10, String.class, "depotpar", false, "DEPOTPAR");
    }

    /**
     * Each converter is used on both the write path (bindValues) and the read path (readEntity),
     * so a change to the text format has to be made in both directions together, or rows written
     * earlier will no longer read back.
     */
    private final DpKeyListConverter depot_keyConverter = new DpKeyListConverter();
    private final DepotparConverter depotparConverter = new DepotparConverter();
    /**
     * This stays null when the one-argument constructor is used, and attachEntity then passes null
     * to each entity.
     */
    private DaoSession daoSession;

    public CardInfoDao(DaoConfig config) {
        super(config);
    }
    
    public CardInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "CARD_INFO" (...), so
        // running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here has to match the Properties ordinals, because reads go by position
        // (offset + ordinal) and not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"CARD_INFO\" (" + //
                "\"CID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: cid
                "\"OLD_CID\" INTEGER NOT NULL," + // 1: oldCid
                "\"TABINDEX\" INTEGER NOT NULL," + // 2: tabindex
                "\"TYPE\" TEXT," + // 3: type
                "\"TITLE\" TEXT," + // 4: title
                "\"SEARCH_KEY\" TEXT," + // 5: search_key
                "\"BOTTON_TITLE\" TEXT," + // 6: botton_title
                "\"JUMP_URL\" TEXT," + // 7: jump_url
                "\"VODID\" TEXT," + // 8: vodid
                "\"DEPOT_KEY\" TEXT," + // 9: depot_key
                "\"DEPOTPAR\" TEXT);"); // 10: depotpar
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CARD_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CardInfo entity) {
        // Statements are reused across entities, so without this a field that is null now would
        // keep the value bound for the previous entity instead of being stored as NULL.
        stmt.clearBindings();
 
        // Parameter indexes start at 1, one above the Properties ordinal; for example, TITLE has
        // ordinal 4 and is bound at index 5.
        stmt.bindLong(1, entity.getCid());
 
        stmt.bindLong(2, entity.getOldCid());
 
        stmt.bindLong(3, entity.getTabindex());
 
        // A null string is simply left unbound, so after clearBindings the column receives NULL,
        // and readEntity maps that NULL back to null.
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String search_key = entity.getSearch_key();
        if (search_key != null) {
            stmt.bindString(6, search_key);
        }
 
        String botton_title = entity.getBotton_title();
        if (botton_title != null) {
            stmt.bindString(7, botton_title);
        }
 
        String jump_url = entity.getJump_url();
        if (jump_url != null) {
            stmt.bindString(8, jump_url);
        }
 
        String vodid = entity.getVodid();
        if (vodid != null) {
            stmt.bindString(9, vodid);
        }
 
        // The list is stored as the converter's text. A null list stores NULL and reads back as
        // null, while an empty list still goes through the converter.
        List<DpKey> depot_key = entity.getDepot_key();
        if (depot_key != null) {
            stmt.bindString(10, depot_keyConverter.convertToDatabaseValue(depot_key));
        }
 
        Depotpar depotpar = entity.getDepotpar();
        if (depotpar != null) {
            stmt.bindString(11, depotparConverter.convertToDatabaseValue(depotpar));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CardInfo entity) {
        // This repeats the DatabaseStatement overload for a raw Android statement; both must bind
        // the same indexes in the same way or rows will differ depending on which path wrote them.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getCid());
 
        stmt.bindLong(2, entity.getOldCid());
 
        stmt.bindLong(3, entity.getTabindex());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String search_key = entity.getSearch_key();
        if (search_key != null) {
            stmt.bindString(6, search_key);
        }
 
        String botton_title = entity.getBotton_title();
        if (botton_title != null) {
            stmt.bindString(7, botton_title);
        }
 
        String jump_url = entity.getJump_url();
        if (jump_url != null) {
            stmt.bindString(8, jump_url);
        }
 
        String vodid = entity.getVodid();
        if (vodid != null) {
            stmt.bindString(9, vodid);
        }
 
        List<DpKey> depot_key = entity.getDepot_key();
        if (depot_key != null) {
            stmt.bindString(10, depot_keyConverter.convertToDatabaseValue(depot_key));
        }
 
        Depotpar depotpar = entity.getDepotpar();
        if (depotpar != null) {
            stmt.bindString(11, depotparConverter.convertToDatabaseValue(depotpar));
        }
    }

    @Override
    protected final void attachEntity(CardInfo entity) {
        super.attachEntity(entity);
        // Hands the entity the session it was loaded or inserted through; this runs after the base
        // class has done its own attach handling.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Read without a null check because CID is declared NOT NULL.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public CardInfo readEntity(Cursor cursor, int offset) {
        // The offset lets this DAO's columns start partway through a wider cursor row, so column 0
        // of the entity sits at cursor column offset + 0.
        CardInfo entity = new CardInfo( //
            cursor.getLong(offset + 0), // cid
            cursor.getLong(offset + 1), // oldCid
            cursor.getInt(offset + 2), // tabindex
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // search_key
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // botton_title
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // jump_url
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // vodid
            cursor.isNull(offset + 9) ? null : depot_keyConverter.convertToEntityProperty(cursor.getString(offset + 9)), // depot_key
            cursor.isNull(offset + 10) ? null : depotparConverter.convertToEntityProperty(cursor.getString(offset + 10)) // depotpar
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CardInfo entity, int offset) {
        // Refreshes an existing instance in place, using the same column positions and null
        // handling as the constructor path above.
        entity.setCid(cursor.getLong(offset + 0));
        entity.setOldCid(cursor.getLong(offset + 1));
        entity.setTabindex(cursor.getInt(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSearch_key(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBotton_title(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setJump_url(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVodid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDepot_key(cursor.isNull(offset + 9) ? null : depot_keyConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setDepotpar(cursor.isNull(offset + 10) ? null : depotparConverter.convertToEntityProperty(cursor.getString(offset + 10)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CardInfo entity, long rowId) {
        // CID is an INTEGER PRIMARY KEY, which SQLite treats as the row id, so the rowId returned
        // by the insert equals the stored cid.
        entity.setCid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CardInfo entity) {
        if(entity != null) {
            // The long from getCid is boxed into a Long here; only a null entity gives a null key.
            return entity.getCid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CardInfo entity) {
        // A primitive cid cannot show whether a key was ever set, so any caller that relies on
        // hasKey fails with this exception for CardInfo.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, reporting to the base DAO that CardInfo instances can be changed and
        // written back.
        return true;
    }
    
}
