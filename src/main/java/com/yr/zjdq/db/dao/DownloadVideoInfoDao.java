/*
 * Maps DownloadVideoInfo objects to rows of DOWNLOAD_VIDEO_INFO for greenDAO. The key is a
 * nullable Long, so an entity that has not been saved yet carries no id, SQLite assigns one on
 * insert, and updateKeyAfterInsert writes it back. The bindValues overloads and readEntity methods
 * share one positional layout: Properties ordinal n is statement parameter n+1 and cursor column
 * offset+n. Booleans are stored as 0 or 1, and the channel list is stored as text through
 * IntListConverter. The session is only passed to the base class, because this DAO does not
 * override attachEntity.
 */
package com.yr.zjdq.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yr.zjdq.db.IntListConverter;
import com.yr.zjdq.db.bean.DownloadVideoInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOWNLOAD_VIDEO_INFO".
*/
public class DownloadVideoInfoDao extends AbstractDao<DownloadVideoInfo, Long> {

    /**
     * Must match the table name written into the SQL in createTable and dropTable.
     */
    public static final String TABLENAME = "DOWNLOAD_VIDEO_INFO";

    /**
     * Properties of entity DownloadVideoInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property whose column name is "_id"; its Long type lets a new entity have no id
         * until the insert assigns one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Video_id = new Property(1, String.class, "video_id", false, "VIDEO_ID");
        public final static Property Episode = new Property(2, String.class, "episode", false, "EPISODE");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property PicUrl = new Property(4, String.class, "picUrl", false, "PIC_URL");
        public final static Property FileUrl = new Property(5, String.class, "fileUrl", false, "FILE_URL");
        public final static Property FilePath = new Property(6, String.class, "filePath", false, "FILE_PATH");
        /**
         * The int, long and boolean properties map to NOT NULL columns and are always bound, so
         * they never store NULL.
         */
        public final static Property DownloadState = new Property(7, int.class, "downloadState", false, "DOWNLOAD_STATE");
        public final static Property Count = new Property(8, long.class, "count", false, "COUNT");
        public final static Property Current = new Property(9, long.class, "current", false, "CURRENT");
        public final static Property DownloadDate = new Property(10, long.class, "downloadDate", false, "DOWNLOAD_DATE");
        public final static Property CurrentChannelIdx = new Property(11, int.class, "currentChannelIdx", false, "CURRENT_CHANNEL_IDX");
        public final static Property Channels = new Property(12, String.class, "channels", false, "CHANNELS");
        public final static Property Type = new Property(13, String.class, "type", false, "TYPE");
        public final static Property Video_type = new Property(14, String.class, "video_type", false, "VIDEO_TYPE");
        public final static Property Qkid = new Property(15, String.class, "qkid", false, "QKID");
        /**
         * Declared boolean, but stored as INTEGER 1 or 0, as bindValues and readEntity show.
         */
        public final static Property Hls = new Property(16, boolean.class, "hls", false, "HLS");
        public final static Property StrHeader = new Property(17, String.class, "strHeader", false, "STR_HEADER");
        public final static Property IsLoadSupeDown = new Property(18, boolean.class, "isLoadSupeDown", false, "IS_LOAD_SUPE_DOWN");
    }

    /**
     * Used both when binding CHANNELS and when reading it back, so its text format must stay
     * readable for rows already stored.
     */
    private final IntListConverter channelsConverter = new IntListConverter();

    public DownloadVideoInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes only to the base class; this DAO keeps no field for it and does not pass it
     * to entities.
     */
    public DownloadVideoInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this again against an existing table is harmless; with
        // false it fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_VIDEO_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VIDEO_ID\" TEXT," + // 1: video_id
                "\"EPISODE\" TEXT," + // 2: episode
                "\"TITLE\" TEXT," + // 3: title
                "\"PIC_URL\" TEXT," + // 4: picUrl
                "\"FILE_URL\" TEXT," + // 5: fileUrl
                "\"FILE_PATH\" TEXT," + // 6: filePath
                "\"DOWNLOAD_STATE\" INTEGER NOT NULL," + // 7: downloadState
                "\"COUNT\" INTEGER NOT NULL," + // 8: count
                "\"CURRENT\" INTEGER NOT NULL," + // 9: current
                "\"DOWNLOAD_DATE\" INTEGER NOT NULL," + // 10: downloadDate
                "\"CURRENT_CHANNEL_IDX\" INTEGER NOT NULL," + // 11: currentChannelIdx
                "\"CHANNELS\" TEXT," + // 12: channels
                "\"TYPE\" TEXT," + // 13: type
                "\"VIDEO_TYPE\" TEXT," + // 14: video_type
                "\"QKID\" TEXT," + // 15: qkid
                "\"HLS\" INTEGER NOT NULL," + // 16: hls
                "\"STR_HEADER\" TEXT," + // 17: strHeader
                "\"IS_LOAD_SUPE_DOWN\" INTEGER NOT NULL);"); // 18: isLoadSupeDown
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_VIDEO_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadVideoInfo entity) {
        // Clears values from the previous entity so that fields that are null now are stored as
        // NULL instead of as stale values.
        stmt.clearBindings();
 
        // A null id is left unbound, so SQLite picks the next id; a set id is bound, and the row
        // is stored under that id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String video_id = entity.getVideo_id();
        if (video_id != null) {
            stmt.bindString(2, video_id);
        }
 
        String episode = entity.getEpisode();
        if (episode != null) {
            stmt.bindString(3, episode);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(5, picUrl);
        }
 
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(6, fileUrl);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(7, filePath);
        }
 
        // Primitive fields need no null check; the indexes run one above the ordinals, e.g.
        // downloadState ordinal 7 at index 8.
        stmt.bindLong(8, entity.getDownloadState());
 
        stmt.bindLong(9, entity.getCount());
 
        stmt.bindLong(10, entity.getCurrent());
 
        stmt.bindLong(11, entity.getDownloadDate());
 
        stmt.bindLong(12, entity.getCurrentChannelIdx());
 
        // A null list stores NULL and reads back as null; an empty list still goes through the
        // converter.
        List<Integer> channels = entity.getChannels();
        if (channels != null) {
            stmt.bindString(13, channelsConverter.convertToDatabaseValue(channels));
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(14, type);
        }
 
        String video_type = entity.getVideo_type();
        if (video_type != null) {
            stmt.bindString(15, video_type);
        }
 
        String qkid = entity.getQkid();
        if (qkid != null) {
            stmt.bindString(16, qkid);
        }
 
        // true is bound as 1L and false as 0L, matching the INTEGER NOT NULL column.
        stmt.bindLong(17, entity.getHls() ? 1L: 0L);
 
        String strHeader = entity.getStrHeader();
        if (strHeader != null) {
            stmt.bindString(18, strHeader);
        }
 
        // Index 19 is the last one, ordinal 18 plus one; this getter uses the is-prefix, unlike
        // getHls above.
        stmt.bindLong(19, entity.isLoadSupeDown() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadVideoInfo entity) {
        // Repeats the DatabaseStatement overload for a raw Android statement; both must keep the
        // same indexes and null handling.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String video_id = entity.getVideo_id();
        if (video_id != null) {
            stmt.bindString(2, video_id);
        }
 
        String episode = entity.getEpisode();
        if (episode != null) {
            stmt.bindString(3, episode);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(5, picUrl);
        }
 
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(6, fileUrl);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(7, filePath);
        }
 
        stmt.bindLong(8, entity.getDownloadState());
 
        stmt.bindLong(9, entity.getCount());
 
        stmt.bindLong(10, entity.getCurrent());
 
        stmt.bindLong(11, entity.getDownloadDate());
 
        stmt.bindLong(12, entity.getCurrentChannelIdx());
 
        List<Integer> channels = entity.getChannels();
        if (channels != null) {
            stmt.bindString(13, channelsConverter.convertToDatabaseValue(channels));
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(14, type);
        }
 
        String video_type = entity.getVideo_type();
        if (video_type != null) {
            stmt.bindString(15, video_type);
        }
 
        String qkid = entity.getQkid();
        if (qkid != null) {
            stmt.bindString(16, qkid);
        }
 
        stmt.bindLong(17, entity.getHls() ? 1L: 0L);
 
        String strHeader = entity.getStrHeader();
        if (strHeader != null) {
            stmt.bindString(18, strHeader);
        }
 
        stmt.bindLong(19, entity.isLoadSupeDown() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Unlike CardInfoDao, the key column is checked for NULL, since the Long id may be
        // missing.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DownloadVideoInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order; offset lets these columns start partway through a
        // wider cursor row.
        DownloadVideoInfo entity = new DownloadVideoInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // video_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // episode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // picUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fileUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // filePath
            cursor.getInt(offset + 7), // downloadState
            cursor.getLong(offset + 8), // count
            cursor.getLong(offset + 9), // current
            cursor.getLong(offset + 10), // downloadDate
            cursor.getInt(offset + 11), // currentChannelIdx
            cursor.isNull(offset + 12) ? null : channelsConverter.convertToEntityProperty(cursor.getString(offset + 12)), // channels
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // type
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // video_type
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // qkid
            cursor.getShort(offset + 16) != 0, // hls
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // strHeader
            cursor.getShort(offset + 18) != 0 // isLoadSupeDown
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DownloadVideoInfo entity, int offset) {
        // Refreshes an existing instance in place with the same positions and conversions as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideo_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEpisode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPicUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFilePath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDownloadState(cursor.getInt(offset + 7));
        entity.setCount(cursor.getLong(offset + 8));
        entity.setCurrent(cursor.getLong(offset + 9));
        entity.setDownloadDate(cursor.getLong(offset + 10));
        entity.setCurrentChannelIdx(cursor.getInt(offset + 11));
        entity.setChannels(cursor.isNull(offset + 12) ? null : channelsConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setVideo_type(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setQkid(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setHls(cursor.getShort(offset + 16) != 0);
        entity.setStrHeader(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsLoadSupeDown(cursor.getShort(offset + 18) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DownloadVideoInfo entity, long rowId) {
        // Example: an entity inserted with a null id gets the row id SQLite chose, say 7, and
        // getId() returns 7 afterwards, so a later update or delete finds the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DownloadVideoInfo entity) {
        if(entity != null) {
            // Returns the id as stored, which is null both for a null entity and for an entity
            // that has not been inserted.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadVideoInfo entity) {
        // A null id means the entity has not been stored under a key yet; unlike CardInfoDao, this
        // check is possible because the key is a nullable Long.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, reporting to the base DAO that DownloadVideoInfo instances can be changed
        // and written back.
        return true;
    }
    
}
