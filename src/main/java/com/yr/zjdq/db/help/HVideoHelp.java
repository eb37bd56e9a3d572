/*
 * Keeps the local watch history and a second list keyed by V_id in the greenDAO database, with one
 * singleton reached through HELP. Each play is saved as an HVideoBean keyed by "videoId&episode",
 * so one video can have a row for each episode it was watched on. insert() writes that row to both
 * this history and StaticHVideoHelp, and for followed videos it also updates PursueManager and the
 * server. It then refreshes the "ts_video_url"/"ts_video_show" preferences that decide whether a
 * playback prompt is shown. The DAOs are fetched again from the AppContext session on every call.
 */
package com.yr.zjdq.db.help;

import android.text.TextUtils;

import com.coder.mario.android.lib.utils.ParseUtil;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.bean.MovieResult;
import com.yr.zjdq.bean.SampleResult;
import com.yr.zjdq.bean.SubVBean;
import com.yr.zjdq.bean.event.VideoTrackNotifyEvent;
import com.yr.zjdq.db.bean.HVideoBean;
import com.yr.zjdq.db.dao.HVideoBeanDao;
import com.yr.zjdq.db.dao.SubVBeanDao;
import com.yr.zjdq.manager.PursueManager;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.rxjava.BaseObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

public enum HVideoHelp {
    HELP;

    /**
     * Upserts by Url. An existing row keeps its own fields except progress and total, and its time
     * is restamped with now, not with node's time. Since lookup uses unique(), more than one row
     * with the same Url makes greenDAO throw.
     */
    public void add(HVideoBean node) {
        HVideoBean videoBean = dao().queryBuilder().where(
                HVideoBeanDao.Properties.Url.eq(node.getUrl())).unique();
        if (videoBean != null) {
            videoBean.setP_index(node.getP_index());
            videoBean.setTotal(node.getTotal());
            videoBean.setTime(System.currentTimeMillis());
            dao().update(videoBean);
        } else {
            dao().insertOrReplace(node);
        }
    }

    public void insert(MovieResult.MsgInfo info, long total, long p_index) {
        // Builds the per-episode key, e.g. id "123" and index "5" give "123&5", the same format
        // used by updateVideoToast and loadOne.
        String url = String.format("%s&%s", info.getId(), info.getIndex());

        HVideoBean bean = new HVideoBean();
        bean.setTime(System.currentTimeMillis());
        bean.setTittle(info.getTitle());
        bean.setVideo_id(info.getId());
        bean.setIndex(info.getIndex());
        bean.setPic(info.getPic());
        bean.setUrl(url);

        // Maps the numeric video_type codes to display labels (movie, TV series, variety, anime).
        // Any other code leaves type unset.
        if ("1".equals(info.getVideo_type())) {
            bean.setType("电影");
        } else if ("2".equals(info.getVideo_type())) {
            bean.setType("电视剧");
        } else if ("3".equals(info.getVideo_type())) {
            bean.setType("综艺");
        } else if ("4".equals(info.getVideo_type())) {
            bean.setType("动漫");
        }

        bean.setTotal(total);
        bean.setP_index(p_index);

        add(bean);
        // Mirrors the same bean into the separate static history table, which deleteAll calls on
        // this class do not touch.
        StaticHVideoHelp.HELP.add(bean);

        //当追剧的时候 更新数据库观看记录
        if (PursueManager.getInstance().isAlready(info.getId())) {
            // An unparsable episode falls back to 1, and episode 0 is also raised to 1 before it
            // is stored in the pursue record.
            int index = ParseUtil.parse2Int(info.getIndex(), 1);
            if (0 == index) {
                index = 1;
            }
            float rate = 0;
            // Both values must be nonzero to avoid dividing by zero, e.g. p_index 300 and total
            // 1200 give a rate of 0.25.
            if (0 != bean.getP_index() && 0 != bean.getTotal()) {
                rate = 1.0f * bean.getP_index() / bean.getTotal();
            }
            PursueManager.getInstance().addDB(
                    info.getId(), info.getTitle(),
                    info.getPic(), index,
                    info.getMaximum(), info.getClarity(),
                    info.isPast(), rate);
            // Sends the same progress to the server. Results and errors are only passed to the
            // BaseObserver defaults.
            AZJAPIManager.updateTrackVideoProgress(info.getId(), info.getIndex(),
                    String.valueOf(p_index), String.valueOf(total), new BaseObserver<SampleResult>() {
                        @Override
                        public void onNext(SampleResult value) {
                            super.onNext(value);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
            // Tells listeners the followed-video data changed, after the local pursue record has
            // been written.
            EventBus.getDefault().post(new VideoTrackNotifyEvent());
        }

        // Runs for every play, followed or not.
        updateVideoToast(info, p_index);
    }

    /**
     * 更新播放提示状态 只有当播放地址改变或者播放进度改变时 显示提示
     */
    private void updateVideoToast(MovieResult.MsgInfo info, long total) {
        // The stored value adds the progress as a third part, e.g. "123&5&300". A value that does
        // not split into exactly three parts is treated like a missing one. The same episode with
        // a different progress turns the prompt on, and with the same progress turns it off. A
        // different episode overwrites the value and turns the prompt on.
        String url = String.format("%s&%s", info.getId(), info.getIndex());
        ///更新"ts_video_url"保存格式: id&剧集&播放进度
        String old_url = AZJConfigPreferencesHelper.getStringSync("ts_video_url",null);
        if (!TextUtils.isEmpty(old_url)){
            String[] old_urls = old_url.split("&");
            if (old_urls.length == 3){
                if (old_urls[0].equals(info.getId()) && old_urls[1].equals(info.getIndex())){
                    if (Integer.parseInt(old_urls[2]) != total){
                        AZJConfigPreferencesHelper.putBooleanSync("ts_video_show",true);
                    }else {
                        AZJConfigPreferencesHelper.putBooleanSync("ts_video_show",false);
                    }
                }else {
                    AZJConfigPreferencesHelper.putStringSync("ts_video_url", url + "&" + total);
                    AZJConfigPreferencesHelper.putBooleanSync("ts_video_show",true);
                }
            }else {
                AZJConfigPreferencesHelper.putStringSync("ts_video_url", url + "&" + total);
                AZJConfigPreferencesHelper.putBooleanSync("ts_video_show",true);
            }
        }else {
            AZJConfigPreferencesHelper.putStringSync("ts_video_url", url + "&" + total);
            AZJConfigPreferencesHelper.putBooleanSync("ts_video_show",true);
        }
    }

    /**
     * greenDAO deletes by the entity's key, so node must carry its database id.
     */
    public void delete(HVideoBean node) {
        dao().delete(node);
    }

    /**
     * Expands each given bean to every row sharing its video_id, so all watched episodes of those
     * videos are removed in one transaction.
     */
    public void delete(List<HVideoBean> nodes) {
        List<HVideoBean> videoBeanList = new ArrayList<>();
        for (int i = 0; i < nodes.size(); i++) {
            List<HVideoBean> videoBean = loadOneID(nodes.get(i).getVideo_id());
            if (videoBean != null) {
                videoBeanList.addAll(videoBean);
            }
        }
        dao().deleteInTx(videoBeanList);
    }

    /**
     * Returns one row per video. Rows are read newest first, so the first row seen for a video_id
     * is its latest episode. Rows with a null video_id are left out.
     */
    public List<HVideoBean> loadAll() {
        ConcurrentHashMap<String, HVideoBean> keys = new ConcurrentHashMap<>();

        List<HVideoBean> nodes = new ArrayList<>();

        List<HVideoBean> list = dao().queryBuilder().orderDesc(HVideoBeanDao.Properties.Time).list();
        for (HVideoBean o : list) {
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

    /**
     * Looks up a single episode row by its "id&episode" key, or returns null.
     */
    public HVideoBean loadOne(String u) {
        return dao().queryBuilder().where(
                HVideoBeanDao.Properties.Url.eq(u)).unique();
    }

    public List<HVideoBean> loadOneID(String u) {
        return dao().queryBuilder().where(
                HVideoBeanDao.Properties.Video_id.eq(u)).list();
    }

    /**
     * Returns the row with the largest time among a video's episodes. On equal times the earlier
     * one in the list wins, and if no time is above 0 the first row is returned.
     */
    public HVideoBean loadOneId(String u) {
        List<HVideoBean> videoBeen = dao().queryBuilder().where(
                HVideoBeanDao.Properties.Video_id.eq(u)).list();
        if (videoBeen.size() <= 0) {
            return null;
        }
        long temp = 0;
        int maxPos = 0;
        for (int i = 0, size = videoBeen.size(); i < size; i++) {
            HVideoBean videoBean = videoBeen.get(i);
            if (videoBean.getTime() > temp) {
                temp = videoBean.getTime();
                maxPos = i;
            }
        }
        return videoBeen.get(maxPos);
    }

    /**
     * Lookups here use unique(), so V_id is expected to match at most one row.
     */
    public SubVBean loadSJOneID(String u) {
        return subDao().queryBuilder().where(
                SubVBeanDao.Properties.V_id.eq(u)).unique();
    }

    public List<SubVBean> loadAllSjVidoe() {
        return subDao().queryBuilder()
                .orderDesc(SubVBeanDao.Properties.Time).list();
    }

    /**
     * Upserts by V_id, copying every shown field including the caller's time.
     */
    public void addSjVidoe(SubVBean bean) {
        SubVBean subBean = subDao().queryBuilder().where(
                SubVBeanDao.Properties.V_id.eq(bean.getV_id())).unique();
        if (subBean != null) {
            subBean.setV_title(bean.getV_title());
            subBean.setType(bean.getType());
            subBean.setV_sbTitle(bean.getV_sbTitle());
            subBean.setV_img(bean.getV_img());
            subBean.setV_id(bean.getV_id());
            subBean.setTime(bean.getTime());
            subDao().update(subBean);
        } else {
            subDao().insert(bean);
        }
    }

    public boolean isExist(String u) {
        return subDao().queryBuilder().where(
                SubVBeanDao.Properties.V_id.eq(u)).unique() != null;
    }

    public void deleteAllSjVidoe(List<SubVBean> nodes) {
        List<SubVBean> subBeans = new ArrayList<>();
        for (int i = 0; i < nodes.size(); i++) {
            SubVBean incomeBeen = loadSJOneID(nodes.get(i).getV_id());
            if (incomeBeen != null) {
                subBeans.add(incomeBeen);
            }
        }
        subDao().deleteInTx(subBeans);
    }

    public void deleteSjVidoe(String u) {
        SubVBean sub = subDao().queryBuilder().where(
                SubVBeanDao.Properties.V_id.eq(u)).unique();
        subDao().delete(sub);
    }

    /**
     * Loads every row and then deletes them in one transaction.
     */
    public void deleteSjAll() {
        subDao().deleteInTx(loadAllSjVidoe());
    }

    protected HVideoBeanDao dao() {
        return AppContext.getInstance().getDaoSession().getHVideoBeanDao();
    }

    protected SubVBeanDao subDao() {
        return AppContext.getInstance().getDaoSession().getSubVBeanDao();
    }

    /**
     * Labels a timestamp relative to today: today, yesterday or the day before, and otherwise
     * "M月D日" with a 1-based month.
     */
    public String getDateTime(long time) {
        Calendar cal = GregorianCalendar.getInstance();
        cal.setTimeInMillis(time);

        int historyYear = cal.get(GregorianCalendar.YEAR);
        int historyMonth = cal.get(GregorianCalendar.MONTH);
        int historyDate = cal.get(GregorianCalendar.DAY_OF_MONTH);
        int historyMaxDate = cal.get(GregorianCalendar.DAY_OF_YEAR);

        // Moves to the last day of the history year to learn its length, 365 or 366.
        cal.set(Calendar.DAY_OF_YEAR, cal.getActualMaximum(Calendar.DAY_OF_YEAR));
        int historyMaxDayInYear = cal.get(Calendar.DAY_OF_YEAR);

        cal.setTimeInMillis(System.currentTimeMillis());
        int year = cal.get(GregorianCalendar.YEAR);
        int maxDate = cal.get(GregorianCalendar.DAY_OF_YEAR);

        String aDate = "";

        if (historyYear == year) {
            int day = maxDate - historyMaxDate;

            if (day == 0) {
                aDate = "今天";
            } else if (day == 1) {
                aDate = "昨天";
            } else if (day == 2) {
                aDate = "前天";
            } else {
                aDate = (historyMonth + 1) + "月" + historyDate + "日";
            }
        } else {
            // Across a year boundary it counts today's day-of-year plus the days left in the
            // history year. For example, history Dec 31 (day 365 of 365) and today Jan 1 give 1 +
            // 0 = 1, which is yesterday.
            int day = (maxDate) + (historyMaxDayInYear - historyMaxDate);

            if (day == 0) {
                aDate = "今天";
            } else if (day == 1) {
                aDate = "昨天";
            } else if (day == 2) {
                aDate = "前天";
            } else {
                aDate = (historyMonth + 1) + "月" + historyDate + "日";
            }
        }
        return aDate;
    }
}
