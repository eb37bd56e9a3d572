/*
 * Collects app usage statistics and sends them through a StatisticsEngine that is created on first
 * use; each request runs on the io scheduler and its result is observed on the main thread.
 * Activity lifecycle calls drive session tracking: onPause stores a pause time, and onCreate and
 * onResume compare it with the stored start time to buffer session records and, after a long gap,
 * relaunch the splash screen. Session and download-error records sit in preferences as JSON arrays
 * without their closing bracket. uploadStart closes those arrays and sends them, then restores or
 * merges the session data depending on the result.
 */
package com.yr.zjdq.manager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.umeng.analytics.MobclickAgent;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.bean.DownErrorInfo;
import com.yr.zjdq.bean.SampleResult;
import com.yr.zjdq.bean.StartInfo;
import com.yr.zjdq.engines.EngineFactory;
import com.yr.zjdq.engines.StatisticsEngine;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.activity.ActivitySplash;
import com.yr.zjdq.util.AppUtils;
import com.yr.zjdq.util.DeviceUtils;

/**
 * @Description : 上传统计
 */
public class StatisticsManager {

    /**
     * Single shared instance, built eagerly when the class loads and returned by getInstance.
     */
    private static StatisticsManager sManager = new StatisticsManager();
    private StatisticsEngine mStatisticsEngine;

    /**
     * Gap in milliseconds (30 s) between onPause and onResume beyond which onResume closes the
     * previous session and starts a new one.
     */
    private static final int DEFAULT_RESTART_TIME = 30000;
    /**
     * Restart gap in seconds, 300 by default; onResume multiplies it by 1000 and relaunches the
     * splash screen when the pause lasted longer, and a value of 0 or less turns that off.
     */
    private int mRestartTrigger = 5 * 60;

    public static StatisticsManager getInstance() {
        return sManager;
    }

    /**
     * 页面不可见
     * @param activity
     */
    public void onPause(Activity activity) {
        long now = System.currentTimeMillis();
        // The stored time is what onCreate and onResume measure the time away against.
        setOnPauseTime(now);
    }

    /**
     * 页面初始化
     * @param activity
     */
    public void onCreate(Activity activity) {
        long startTime = getStartTime();
        long now = System.currentTimeMillis();
        long onPauseTime = getOnPauseTime();
        // A stored pause time of 0 means onPause has never written one, so a record with a play
        // time of 0 is buffered and the new session's start time is set to now.
        if (0 == onPauseTime) {
            saveStartJson(0, DeviceUtils.timeStamp());
            setStartTime(now);
        } else {
            long value = now - onPauseTime;
            if (value > 0) {
                // Closes the previous session: its length in seconds is the pause time minus the
                // start time, e.g. start 1,000,000 ms and pause 1,090,000 ms give (int) 90,000 /
                // 1000 = 90, and the start time is sent in seconds (1000); the cast applies to the
                // difference before the division.
                saveStartJson((int) (onPauseTime - startTime) / 1000, startTime / 1000);
                setStartTime(now);
            }
        }
    }

    /**
     * 页面恢复
     * @param activity
     */
    public void onResume(Activity activity) {
        long now = System.currentTimeMillis();
        long onPauseTime = getOnPauseTime();
        if (0 == onPauseTime) {
            // Same first-launch case as in onCreate.
            saveStartJson(0, DeviceUtils.timeStamp());
            setStartTime(now);
        } else {
            long value = now - onPauseTime;
            // Only a pause longer than 30 s counts as a new launch; e.g. a 45,000 ms gap buffers
            // the old session and resets the start time, while a 10,000 ms gap leaves the session
            // running.
            if (value > DEFAULT_RESTART_TIME) {
                long startTime = getStartTime();
                saveStartJson((int) (onPauseTime - startTime) / 1000, startTime / 1000);
                //软件重新启动
                setStartTime(now);
            }
            //过多久重启
            if (0 < getRestartTrigger() && 0 < now && 0 < onPauseTime
                    && value > getRestartTrigger() * 1000) {
                // Reached when the trigger is positive and the gap exceeds trigger × 1000 ms, e.g.
                // 400,000 ms > 300 × 1000 with the default; the splash activity starts in a new
                // task with IS_RESTART set and no transition animation.
                Intent intent = new Intent(activity, ActivitySplash.class);
                intent.putExtra("IS_RESTART", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * 上传搜索信息
     * @param keyword
     */
    public void uploadSearch(String keyword) {
        // The request runs on the io scheduler, and only a non-null result with code 0 is acted
        // on, by logging a "statistical_error" event; nothing is retried or stored.
        getStatisticsEngine().uploadSearch(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SampleResult>() {
                    @Override
                    public void onNext(SampleResult sampleResult) {
                        if (sampleResult != null && sampleResult.getCode() == 0) {
                            MobclickAgent.onEvent(AppContext.getInstance(), "statistical_error");
                        }
                    }
                });
    }

    /**
     * 上传浏览信息
     * @param videoType
     */
    public void uploadView(int videoType) {
        // Same result handling as uploadSearch.
        getStatisticsEngine().uploadView(videoType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SampleResult>() {
                    @Override
                    public void onNext(SampleResult sampleResult) {
                        if (sampleResult != null && sampleResult.getCode() == 0) {
                            MobclickAgent.onEvent(AppContext.getInstance(), "statistical_error");
                        }
                    }
                });
    }

    /**
     * 上传启动信息
     */
    public void uploadStart() {
        // The buffered start data is an unclosed JSON array such as [{...},{...}, written by
        // saveStartJson.
        final String startData = AZJConfigPreferencesHelper.getStringSync("sp_key_start_data","");
        String downError = AZJConfigPreferencesHelper.getStringSync("sp_key_down_error_json","");
        // Cleared before sending so that records buffered while the request is in flight start a
        // new array rather than joining the batch being sent; the callbacks below merge startData
        // back when needed.
        AZJConfigPreferencesHelper.putStringSync("sp_key_start_data","");
        // With no start data the method stops here, leaving any buffered download errors for a
        // later call.
        if ("".equals(startData)) {
            return;
        }
        String downJson = "";
        // Download errors get their closing "]" only when present; otherwise an empty string is
        // sent.
        if (!TextUtils.isEmpty(downError) && !"".equals(downError)) {
            downJson = downError + "]";
        }
        getStatisticsEngine().uploadStart(startData + "]", downJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SampleResult>() {
                    @Override
                    public void onNext(SampleResult sampleResult) {
                        if (sampleResult != null && sampleResult.getCode() == 0) {
                            MobclickAgent.onEvent(AppContext.getInstance(), "statistical_error");
                            // Puts the sent records back: if nothing new was buffered, startData
                            // is restored as it was; otherwise it is appended after the new
                            // records with its leading "[" dropped, so a single opening bracket
                            // remains, e.g. [{B} and [{A} become [{B},{A}.
                            String save = AZJConfigPreferencesHelper.getStringSync("sp_key_start_data", "");
                            if ("".equals(save)) {
                                AZJConfigPreferencesHelper.putStringSync("sp_key_start_data", startData);
                            } else {
                                // A startData of 5 characters or fewer is reported to
                                // MobclickAgent instead of being merged.
                                if (startData.length() > 5) {
                                    AZJConfigPreferencesHelper.putStringSync("sp_key_start_data", save + "," + startData.substring(1, startData.length()));
                                } else {
                                    MobclickAgent.reportError(AppContext.getInstance(), "启动数据拼接异常");
                                }
                            }
                        } else {
                            // A null result or a nonzero code clears the buffered download errors,
                            // while the start data stays cleared from before the request.
                            AZJConfigPreferencesHelper.putStringSync("sp_key_down_error_json", "");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed request keeps the start records through the same
                        // restore-or-merge step as above and leaves buffered download errors
                        // untouched.
                        String save = AZJConfigPreferencesHelper.getStringSync("sp_key_start_data", "");
                        if ("".equals(save)) {
                            AZJConfigPreferencesHelper.putStringSync("sp_key_start_data", startData);
                        } else {
                            if (startData.length() > 5) {
                                AZJConfigPreferencesHelper.putStringSync("sp_key_start_data", save + "," + startData.substring(1, startData.length()));
                            } else {
                                MobclickAgent.reportError(AppContext.getInstance(), "启动数据拼接异常");
                            }
                        }
                    }
                });
    }

    /**
     * 上传收藏信息
     * @param videoType
     * @param videoId
     * @param videoName
     * @param collectStatus
     */
    public void uploadCollect(int videoType, String videoId, String videoName, int collectStatus) {
        // Same result handling as uploadSearch.
        getStatisticsEngine().uploadCollect(videoType, videoId, videoName, collectStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SampleResult>() {
                    @Override
                    public void onNext(SampleResult sampleResult) {
                        if (sampleResult != null && sampleResult.getCode() == 0) {
                            MobclickAgent.onEvent(AppContext.getInstance(), "statistical_error");
                        }
                    }
                });
    }

    /**
     * 上传分享信息
     * @param shareType
     */
    public void uploadShare(int shareType) {
        getStatisticsEngine().uploadShare(shareType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SampleResult>() {
                    @Override
                    public void onNext(SampleResult sampleResult) {
                        if (sampleResult != null && sampleResult.getCode() == 0) {
                            MobclickAgent.onEvent(AppContext.getInstance(), "statistical_error");
                        }
                    }
                });
    }

    /**
     * 上传VIP购买信息
     * @param vipOrderId
     * @param vipProductId
     * @param payChannel
     * @param payMethod
     * @param payAmount
     * @param vipOperator
     */
    public void uploadVip(String vipOrderId, String vipProductId, String payChannel, String payMethod, long payAmount, String vipOperator) {
        // Payments below 1 (zero or negative amounts) are not uploaded.
        if (1 > payAmount) {
            return;
        }
        getStatisticsEngine().uploadVip(vipOrderId, vipProductId, payChannel, payMethod, payAmount, vipOperator)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SampleResult>() {
                    @Override
                    public void onNext(SampleResult sampleResult) {
                        if (sampleResult != null && sampleResult.getCode() == 0) {
                            MobclickAgent.onEvent(AppContext.getInstance(), "statistical_error");
                        }
                    }
                });
    }

    public void uploadPlay(int videoType, int playResult, String videoId, String videoName, String videoIndex, String vipUser, String kuaiMin, String source) {
    }

    public void uploadDown(String videoId, int videoType, int downResult) {
    }

    /**
     * 上传应用更新信息
     * @param lastVersionName
     */
    public void uploadUpApp(String lastVersionName) {
        getStatisticsEngine().uploadUpApp(lastVersionName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SampleResult>() {
                    @Override
                    public void onNext(SampleResult sampleResult) {
                        if (sampleResult != null && sampleResult.getCode() == 0) {
                            MobclickAgent.onEvent(AppContext.getInstance(), "statistical_error");
                        } else {
                            // Only a null result or a nonzero code stores the current version name
                            // as the last app version.
                            AZJConfigPreferencesHelper.putStringSync("sp_ket_last_app_version", AppUtils.getVersionName(AppContext.getInstance()));
                        }
                    }
                });
    }

    /**
     * 视频类型转换
     * @param typeName
     * @return
     */
    public static int transformVideoType(String typeName) {
        // Returns 0 for null or empty names, 1 to 4 for the movie, TV series, variety and anime
        // names in that order, and 5 for any other name.
        int videoType = 0;
        if (TextUtils.isEmpty(typeName)) {
            return videoType;
        }
        if ("电影".equals(typeName)) {
            videoType = 1;
        } else if ("电视剧".equals(typeName)) {
            videoType = 2;
        } else if ("综艺".equals(typeName)) {
            videoType = 3;
        } else if ("动漫".equals(typeName)) {
            videoType = 4;
        } else {
            videoType = 5;
        }
        return videoType;
    }

    private void uploadDown(String vipId, String vipUserId, int videoType, int videoIndex, String referer, String episode, String videoIp) {
    }

    /**
     * Appends one download-error record, stamped with channel, version name and current timestamp,
     * to the unclosed JSON array in preferences: the first record opens it with "[", later ones
     * are joined with ",", and uploadStart adds the closing "]"; called from StatisticsManager$9.
     */
    final void saveDownJson(int videoType, int videoIndex, String referer, String vipId, String vipUserId, String episode, String videoIp) {
        String channel = AppUtils.getUmengChannelName(AppContext.getInstance());
        String originalVersion = String.valueOf(AppUtils.getVersionName(AppContext.getInstance()));
        DownErrorInfo downErrorInfo = new DownErrorInfo(channel, originalVersion, videoType, videoIndex, referer,
                vipId, vipUserId, episode, videoIp, String.valueOf(DeviceUtils.timeStamp()));
        Gson gson = new Gson();
        String save = AZJConfigPreferencesHelper.getStringSync("sp_key_down_error_json", "");
        if (TextUtils.isEmpty(save)) {
            AZJConfigPreferencesHelper.putStringSync("sp_key_down_error_json", "[" + gson.toJson(downErrorInfo));
        } else {
            AZJConfigPreferencesHelper.putStringSync("sp_key_down_error_json", save + "," + gson.toJson(downErrorInfo));
        }
    }

    /**
     * Buffers a session record (play time and start time) in the same unclosed-array format as
     * saveDownJson, and logs each call as a "start_count" event.
     */
    private void saveStartJson(int playTime, long now) {
        MobclickAgent.onEvent(AppContext.getInstance(), "start_count");
        String channel = AppUtils.getUmengChannelName(AppContext.getInstance());
        String originalVersion = String.valueOf(AppUtils.getVersionName(AppContext.getInstance()));
        StartInfo startInfo = new StartInfo(channel, originalVersion, playTime, now);
        Gson gson = new Gson();
        String save = AZJConfigPreferencesHelper.getStringSync("sp_key_start_data", "");
        if (TextUtils.isEmpty(save)) {
            AZJConfigPreferencesHelper.putStringSync("sp_key_start_data", "[" + gson.toJson(startInfo));
        } else {
            AZJConfigPreferencesHelper.putStringSync("sp_key_start_data", save + "," + gson.toJson(startInfo));
        }
    }

    private StatisticsEngine getStatisticsEngine() {
        // Created through EngineFactory on first use and reused afterwards.
        if (mStatisticsEngine == null) {
            mStatisticsEngine = EngineFactory.createEngine(StatisticsEngine.class);
        }
        return mStatisticsEngine;
    }

    private long getOnPauseTime() {
        // Returns 0 when no pause has been stored, which onCreate and onResume treat as a first
        // launch.
        return AZJConfigPreferencesHelper.getLongSync("sp_key_on_pause_time", 0);
    }

    private void setOnPauseTime(long now) {
        AZJConfigPreferencesHelper.putLongSync("sp_key_on_pause_time", now);
    }

    private long getStartTime() {
        return AZJConfigPreferencesHelper.getLongSync("sp_key_start_time", 0);
    }

    private void setStartTime(long time) {
        AZJConfigPreferencesHelper.putLongSync("sp_key_start_time", time);
    }

    private int getRestartTrigger() {
        return mRestartTrigger;
    }

    /**
     * Seconds; a value of 0 or below disables the restart in onResume.
     */
    public void setRestartTrigger(int seconds) {
        this.mRestartTrigger = seconds;
    }
}
