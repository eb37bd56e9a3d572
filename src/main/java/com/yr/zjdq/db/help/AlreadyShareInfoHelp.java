/*
 * Records video ids in the AlreadyShareInfo table and answers whether an id has a row; the DAO is
 * fetched from the application's DaoSession on each call.
 */
package com.yr.zjdq.db.help;

import android.text.TextUtils;

import com.yr.zjdq.AppContext;
import com.yr.zjdq.db.bean.AlreadyShareInfo;
import com.yr.zjdq.db.dao.AlreadyShareInfoDao;

public enum AlreadyShareInfoHelp {

    HELP;

    public void add(String videoId){
        AlreadyShareInfo info = new AlreadyShareInfo();
        info.setVideoId(videoId);
        dao().insertOrReplace(info);
    }

    public boolean isAlready(String videoId){
        // A null or empty id is answered false without a query.
        if(TextUtils.isEmpty(videoId)){
            return false;
        }
        // unique() throws when several rows share the id.
        return dao().queryBuilder().where(AlreadyShareInfoDao.Properties.VideoId.eq(videoId)).unique()!=null;
    }
    protected AlreadyShareInfoDao dao() {
        return AppContext.getInstance().getDaoSession().getAlreadyShareInfoDao();
    }

}
