/*
 * Keeps a second copy of the watch history in its own table, filled by HVideoHelp.insert. Clearing
 * this table does not affect HVideoHelp's table, and the reverse holds too.
 */
package com.yr.zjdq.db.help;

import com.yr.zjdq.AppContext;
import com.yr.zjdq.db.bean.HVideoBean;
import com.yr.zjdq.db.bean.StaticHVideoBean;
import com.yr.zjdq.db.dao.StaticHVideoBeanDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public enum StaticHVideoHelp {
    HELP;

    /**
     * Upserts by Url. An existing row only gets new progress, total and the current time.
     * Otherwise the HVideoBean's fields, including its id, are copied into a new StaticHVideoBean.
     */
    public void add(HVideoBean node) {
        StaticHVideoBean videoBean = dao().queryBuilder().where(
                StaticHVideoBeanDao.Properties.Url.eq(node.getUrl())).unique();
        if (videoBean != null) {
            videoBean.setP_index(node.getP_index());
            videoBean.setTotal(node.getTotal());
            videoBean.setTime(System.currentTimeMillis());
            dao().update(videoBean);
        } else {
            StaticHVideoBean staticHVideoBean = new StaticHVideoBean(
                    node.getId(),
                    node.getTittle(),
                    node.getUrl(),
                    node.getIndex(),
                    node.getPic(),
                    node.getTime(),
                    node.getP_index(),
                    node.getTotal(),
                    node.getVideo_id(),
                    node.getType());

            dao().insertOrReplace(staticHVideoBean);
        }
    }

    /**
     * Same dedup as HVideoHelp.loadAll: newest first, one row per non-null video_id.
     */
    public List<StaticHVideoBean> loadAll() {
        ConcurrentHashMap<String, StaticHVideoBean> keys = new ConcurrentHashMap<>();
        List<StaticHVideoBean> nodes = new ArrayList<>();

        List<StaticHVideoBean> list = dao().queryBuilder().orderDesc(StaticHVideoBeanDao.Properties.Time).list();
        for (StaticHVideoBean o : list) {
            if (o.getVideo_id() != null) {
                if (!keys.containsKey(o.getVideo_id())) {
                    keys.put(o.getVideo_id(), o);
                    nodes.add(o);
                }
            }
        }

        keys.clear();

        return nodes;
    }

    public void deleteAll() {
        dao().deleteAll();
    }

    protected StaticHVideoBeanDao dao() {
        return AppContext.getInstance().getDaoSession().getStaticHVideoBeanDao();
    }
}
