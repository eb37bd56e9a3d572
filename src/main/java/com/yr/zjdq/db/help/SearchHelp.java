/*
 * Stores search keywords through greenDAO and returns the ten newest by id.
 */
package com.yr.zjdq.db.help;

import com.yr.zjdq.AppContext;
import com.yr.zjdq.db.bean.SearchKey;
import com.yr.zjdq.db.dao.SearchKeyDao;

import java.util.List;

public enum SearchHelp {
    HELP;

    public void deleteAll() {
        dao().deleteAll();
    }

    public void add(String key) {
        SearchKey searchKey = new SearchKey();
        searchKey.setKey(key);

        dao().insertOrReplace(searchKey);
    }

    public List<SearchKey> loadAll() {
        // Descending id with limit 10 yields the ten most recently inserted keys.
        return dao().queryBuilder()
                .orderDesc(SearchKeyDao.Properties.Id).limit(10).list();
    }

    private SearchKeyDao dao() {
        return AppContext.getInstance().getDaoSession().getSearchKeyDao();
    }

}
