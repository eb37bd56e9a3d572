/*
 * Keeps the local followed-video table in step with the server and answers queries over it. add
 * and delete call the remote user API first and change the local row only when the reply code is
 * 1, so a failed request leaves local state as it was; the DB methods can also be called directly.
 * Rows are keyed by video id and ordered by last-update time. The watched index compared with the
 * episode total splits them into finished history and still-playing lists.
 */
package com.yr.zjdq.manager;

import com.coder.mario.android.lib.utils.ParseUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.js.movie.u1d4eu2c8;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.umeng.analytics.MobclickAgent;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.bean.SampleResult;
import com.yr.zjdq.db.bean.HVideoBean;
import com.yr.zjdq.db.bean.PursueVideoBean;
import com.yr.zjdq.db.dao.PursueVideoBeanDao;
import com.yr.zjdq.db.help.HVideoHelp;
import com.yr.zjdq.engines.EngineFactory;
import com.yr.zjdq.engines.UserEngine;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.BaseActivity;
import com.yr.zjdq.util.StringUtils;
import com.yr.zjdq.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PursueManager {

    /**
     * Created eagerly, so getInstance returns this instance.
     */
    private static PursueManager sPursueManager = new PursueManager();

    public static synchronized PursueManager getInstance() {
        if (null == sPursueManager) {
            synchronized (PursueManager.class) {
                if (null == sPursueManager) {
                    sPursueManager = new PursueManager();
                }
            }
        }
        return sPursueManager;
    }

    private PursueManager() {

    }

    /**
     * Upserts the row for id; a blank id does nothing. On an existing row clarity changes only for
     * a non-empty value, the played flag stays true once set, and the index only grows: stored 5
     * with group 3 stays 5, with group 7 becomes 7. Progress, total and time are always
     * overwritten, while title and picture are set only when the row is created.
     */
    public void addDB(String id, String title, String img, int group, int total, String quality, boolean play, float percent) {
        if (StringUtils.isEmpty(id)) {
            return;
        }
        // unique() requires at most one row per video id.
        PursueVideoBean pursueVideoBean = dao().queryBuilder()
                .where(PursueVideoBeanDao.Properties.Video_id.eq(id))
                .unique();
        if (pursueVideoBean != null) {
            if (!StringUtils.isEmpty(quality)) {
                pursueVideoBean.setClarity(quality);
            }
            if (!pursueVideoBean.isIspast()) {
                pursueVideoBean.setIspast(play);
            }
            if (pursueVideoBean.getIndex() < group) {
                pursueVideoBean.setIndex(group);
            }
            pursueVideoBean.setProgress(percent);
            pursueVideoBean.setMaximum(total);
            pursueVideoBean.setTime(System.currentTimeMillis());
            dao().update(pursueVideoBean);
        } else {
            pursueVideoBean = new PursueVideoBean();
            pursueVideoBean.setVideo_id(id);
            pursueVideoBean.setClarity(quality);
            pursueVideoBean.setIndex(group);
            pursueVideoBean.setMaximum(total);
            pursueVideoBean.setPic(img);
            pursueVideoBean.setProgress(percent);
            pursueVideoBean.setTittle(title);
            pursueVideoBean.setIspast(play);
            pursueVideoBean.setTime(System.currentTimeMillis());
            dao().insertOrReplace(pursueVideoBean);
        }

    }

    public void update(PursueVideoBean pursueVideoBean) {
        if (pursueVideoBean == null) {
            return;
        }
        dao().update(pursueVideoBean);
    }

    /**
     * Does nothing when no row has this id.
     */
    public void deleteDB(String id) {
        PursueVideoBean pursueVideoBean = dao().queryBuilder()
                .where(PursueVideoBeanDao.Properties.Video_id.eq(id))
                .unique();
        if (pursueVideoBean != null) {
            dao().delete(pursueVideoBean);
        }
    }

    /**
     * The three most recently updated rows, newest first.
     */
    public List<PursueVideoBean> findTopThree() {
        List<PursueVideoBean> list = dao().queryBuilder()
                .orderDesc(PursueVideoBeanDao.Properties.Time)
                .limit(3)
                .list();
        return list;
    }

    public List<PursueVideoBean> findAllHistory() {
        // Finished means the watched index has reached the total and progress is at least 0.98;
        // for example, total 12, index 12 and progress 0.99 is history, while progress 0.5 is not.
        List<PursueVideoBean> list = dao().queryRawCreate("WHERE T.\"MAXIMUM\" <= T.\"INDEX\" AND T.\"PROGRESS\" >= 0.98 ORDER BY T.\"TIME\" DESC").list();
        return list;
    }

    public List<PursueVideoBean> findAllPlaying() {
        // The complement of findAllHistory, newest first: rows with episodes left, or at the last
        // episode with progress under 0.98.
        List<PursueVideoBean> list = dao().queryRawCreate("WHERE T.\"MAXIMUM\" > T.\"INDEX\" OR (T.\"MAXIMUM\" <= T.\"INDEX\" AND T.\"PROGRESS\" < 0.98) ORDER BY T.\"TIME\" DESC").list();
        return list;
    }

    public List<PursueVideoBean> findAll() {
        List<PursueVideoBean> list = dao().queryBuilder()
                .orderDesc(PursueVideoBeanDao.Properties.Time)
                .list();
        return list;
    }

    public boolean hasNotify() {
        // True when any row has more episodes than its watched index.
        List<PursueVideoBean> list = dao().queryRawCreate("WHERE T.\"MAXIMUM\" > T.\"INDEX\"").list();
        return list != null && list.size() > 0;
    }

    /**
     * 删除 远程 本地
     *
     * @param activity
     * @param id
     */
    public void delete(BaseActivity activity, String id,Runnable completed) {
        // A missing activity or blank id does nothing.
        if (activity == null || StringUtils.isEmpty(id)) {
            return;
        }
        MobclickAgent.onEvent(activity,"click_zj_btn_pursue");
        final List<Integer> array = new ArrayList<>();
        // Integer.valueOf needs a numeric id and throws NumberFormatException here, before any
        // request, otherwise.
        array.add(Integer.valueOf(id));
        // The request is subscribed on the io scheduler, results are delivered on the main thread,
        // and the subscription is tied to the activity lifecycle.
        ObservableSubscribeProxy disposable = EngineFactory.createEngine(UserEngine.class)
                .deletePursueVideo(array)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(activity.bindLifecycle());
        disposable.subscribe(new BaseObserver<SampleResult>() {
            @Override
            public void onNext(SampleResult s) {
                // Only code 1 removes the local row; completed runs only on failure, a non-1 code
                // or an error, and never after a success.
                if (s.getCode() == 1) {
                    deleteDB(id);
                    ToastUtil.showToast("已移除追剧");
                }else {
                    ToastUtil.showToast("操作失败");
                    if(completed!=null){
                        completed.run();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                u1d4eu2c8.ʼ(e);
                ToastUtil.showToast("操作失败");
                if(completed!=null){
                    completed.run();
                }
            }
        });
    }

    /**
     * 增加远程本地
     *
     * @param activity
     * @param id
     * @param name
     * @param img
     * @param index
     */
    public void add(BaseActivity activity, String id, String name, String img, int index, int total, String vqua, boolean play, float progress,Runnable completed) {
        // Requires a logged-in user; without one nothing is sent.
        if (activity == null || StringUtils.isEmpty(id) || UserManager.getInstance().getUserInfo() == null) {
            return;
        }
        MobclickAgent.onEvent(activity,"click_zj_btn_login");


        ObservableSubscribeProxy disposable = EngineFactory.createEngine(UserEngine.class)
                .addPursueVideo(id, name, img, index)
                .map((SampleResult t) -> {
                    if (t != null && 1 == t.getCode()) {
                        HVideoBean backBean = HVideoHelp.HELP.loadOneId(id);
                        // Saved playback history overrides the passed values: p_index 6 of total
                        // 12 gives progress 0.5 (the 1.0f keeps 6/12 from becoming 0), and its
                        // index is parsed with 0 as the fallback.
                        if (backBean != null && 0 < backBean.getTotal() && 0 < backBean.getP_index()) {
                            float p = 1.0f * backBean.getP_index() / backBean.getTotal();
                            addDB(id, name, img, ParseUtil.parse2Int(backBean.getIndex(), 0), total, vqua, play, p);
                        } else {
                            addDB(id, name, img, index, total, vqua, play, progress);
                        }
                    }
                    return t;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(activity.bindLifecycle());
        disposable.subscribe(new BaseObserver<SampleResult>() {
            @Override
            public void onNext(SampleResult s) {
                // The row was already written in map, so success only shows a toast.
                if (s.getCode() == 1) {
                    ToastUtil.showToast("已加入追剧");
                } else {
                    ToastUtil.showToast("操作失败");
                    if(completed!=null){
                        completed.run();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                u1d4eu2c8.ʼ(e);
                ToastUtil.showToast("操作失败");
                if(completed!=null){
                    completed.run();
                }
            }
        });

    }

    public void deleteAll() {
        dao().deleteAll();
    }

    /**
     * A null or blank id reports false without a query.
     */
    public boolean isAlready(String id) {
        boolean isAlready = false;
        if (id != null && id.trim().length() > 0) {
            PursueVideoBean pursueVideoBean = dao().queryBuilder()
                    .where(PursueVideoBeanDao.Properties.Video_id.eq(id))
                    .unique();
            isAlready = pursueVideoBean != null;
        }
        return isAlready;
    }

    /**
     * The DAO is fetched from the application's DaoSession on every call.
     */
    protected PursueVideoBeanDao dao() {
        return AppContext.getInstance().getDaoSession().getPursueVideoBeanDao();
    }

}
