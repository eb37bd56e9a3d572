/*
 * Extends greenDAO's generated DevOpenHelper so that a schema version change goes through
 * MigrationHelper.migrate. The override does not call super.onUpgrade, so the default
 * drop-and-recreate upgrade of the generated helper is not run. It passes a listener whose
 * callbacks forward to DaoMaster.createAllTables and DaoMaster.dropAllTables, with the flag values
 * coming from MigrationHelper.
 */
package com.yr.zjdq.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.yr.zjdq.db.dao.AlreadyShareInfoDao;
import com.yr.zjdq.db.dao.CardDao;
import com.yr.zjdq.db.dao.CardInfoDao;
import com.yr.zjdq.db.dao.DaoMaster;
import com.yr.zjdq.db.dao.DownloadVideoInfoDao;
import com.yr.zjdq.db.dao.DpCardDao;
import com.yr.zjdq.db.dao.H5GameInfoDao;
import com.yr.zjdq.db.dao.HVideoBeanDao;
import com.yr.zjdq.db.dao.SearchKeyDao;
import com.yr.zjdq.db.dao.SubVBeanDao;
import com.yr.zjdq.db.dao.VideoInfoDao;
import com.yr.zjdq.db.dao.WebsiteInfoDao;
import com.yr.zjdq.db.help.MigrationHelper;

import org.greenrobot.greendao.database.Database;

public class DevOpenHelper extends DaoMaster.DevOpenHelper {
    public DevOpenHelper(Context context, String name) {
        super(context, name);
    }

    public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    // 升级时迁移所有表的数据
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Only the DAO classes listed in this call are handed to the migration; a new entity's DAO
        // must be added here for the migration to include it.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, CardDao.class, CardInfoDao.class, DownloadVideoInfoDao.class, DpCardDao.class, HVideoBeanDao.class, SearchKeyDao.class, SubVBeanDao.class, VideoInfoDao.class, WebsiteInfoDao.class,
                H5GameInfoDao.class, AlreadyShareInfoDao.class);
    }
}
