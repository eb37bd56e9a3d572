/*
 * Sends analytics events for likes, searches, playback, downloads and load timings to the server
 * through StatisticsProEngine, but only when remote configuration enables them. Every public
 * upload method first checks a master flag and a per-category flag read from
 * AZJConfigPreferencesHelper. It then reads a per-event "used" integer that defaults to 1 when the
 * key is absent, sends it with the event, and writes 0 once it was 1. As a result, the first event
 * of each kind carries 1 and later ones carry 0. Requests run on the io scheduler, and their
 * results are observed on the Android main thread.
 */
package com.yr.zjdq.manager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.yr.zjdq.bean.SampleResult;
import com.yr.zjdq.db.bean.DownloadVideoInfo;
import com.yr.zjdq.db.help.DownLoadHelp;
import com.yr.zjdq.engines.EngineFactory;
import com.yr.zjdq.engines.StatisticsProEngine;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.rxjava.BaseObserver;

public class StatisticsProManager {

    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    private static StatisticsProManager sManager = new StatisticsProManager();

    private StatisticsProEngine mStatisticsProEngine;

    /**
     * Example: when sp_key_like_show_used has never been written, getIntSync returns the default
     * 1, so 1 is uploaded and the key is set to 0. Every later call then uploads 0.
     */
    public void uploadLikeShow() {
        if (!getIsStatistics()) return;
        if (!getIsStatisticsLike()) return;
        int syncIntValue = AZJConfigPreferencesHelper.getIntSync("sp_key_like_show_used",1);
        // The key is cleared right after subscribing, not after a reply, so it is cleared whether
        // or not the asynchronous upload succeeds.
        getStatisticsProEngine().uploadLikeShow(syncIntValue).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<>());
        if (syncIntValue == 1) {
            AZJConfigPreferencesHelper.putIntSync("sp_key_like_show_used",0);
        }
    }

    public void uploadLikeClick(String id, int index) {
        if (!getIsStatistics()) return;
        if (!getIsStatisticsLike()) return;
        int syncIntValue = AZJConfigPreferencesHelper.getIntSync("sp_key_like_click_used",1);
        getStatisticsProEngine().uploadLikeClick(id,index,syncIntValue).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<>());
        if (syncIntValue == 1) {
            AZJConfigPreferencesHelper.putIntSync("sp_key_like_click_used",0);
        }
    }

    public void uploadSearch(String wd) {
        if (!getIsStatistics()) return;
        if (!getIsStatisticsSearch()) return;
        int syncIntValue = AZJConfigPreferencesHelper.getIntSync("sp_key_search_show_used",1);
        // Unlike the other upload methods, this one overrides onError to restore the first-use
        // marker after a failed request.
        getStatisticsProEngine().uploadSearch(wd,syncIntValue).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<SampleResult>(){
            @Override
            public void onError(Throwable e) {
                // When uploadSearch is called on the main thread, onError is delivered on that
                // thread only after this method returns. It therefore runs after the reset below,
                // and a failed first search leaves the key at 1, so the next search reports 1
                // again.
                if (syncIntValue == 1) {
                    AZJConfigPreferencesHelper.putIntSync("sp_key_search_show_used",1);
                }
            }
        });
        if (syncIntValue == 1) {
            AZJConfigPreferencesHelper.putIntSync("sp_key_search_show_used",0);
        }
    }

    public void uploadSearchOnClick(String wd,String vodId,String vodName,String vodUrl) {
        if (!getIsStatistics()) return;
        if (!getIsStatisticsSearch()) return;
        int syncIntValue = AZJConfigPreferencesHelper.getIntSync("sp_key_search_click_used",1);
        getStatisticsProEngine().uploadSearchOnClick(wd,vodId,vodName,vodUrl,syncIntValue).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<>());
        if (syncIntValue == 1) {
            AZJConfigPreferencesHelper.putIntSync("sp_key_search_click_used",0);
        }
    }

    public void uploadStartPlay(int videoId,String qkid,String sourceId,String sourceName,String episode,String status,String vtype,int playtype) {
        if (!getIsStatistics()) return;
        if (!getIsStatisticsPlay()) return;
        int syncIntValue = AZJConfigPreferencesHelper.getIntSync("sp_key_video_play_start_used",1);
        getStatisticsProEngine().uploadStartPlay(videoId,qkid,sourceId,sourceName,episode,status,vtype,playtype,syncIntValue).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<>());
        if (syncIntValue == 1) {
            AZJConfigPreferencesHelper.putIntSync("sp_key_video_play_start_used",0);
        }
    }

    public void uploadPlay(int videoId, int sourceId,String qkid,String sourceName,String episode, String status, String vtype,String useTime,int playType) {
        if (!getIsStatistics()) return;
        if (!getIsStatisticsPlay()) return;
        int syncIntValue = AZJConfigPreferencesHelper.getIntSync("sp_key_video_play_ok_used",1);
        getStatisticsProEngine().uploadPlay(videoId,sourceId,qkid,sourceName,episode,status,vtype,useTime,playType,syncIntValue).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<>());
        if (syncIntValue == 1) {
            AZJConfigPreferencesHelper.putIntSync("sp_key_video_play_ok_used",0);
        }
    }

    /**
     * Differs from uploadDown only in the preference key. Both send the same engine call built
     * from the stored download record.
     */
    public void uploadDownStart(String id,int fromId,int item) {
        if (!getIsStatistics()) return;
        if (!getIsStatisticsDown()) return;
        // The used value is read before the database lookup. If no record exists for id, the
        // method returns before clearing the key, so the next call still reads 1.
        int syncIntValue = AZJConfigPreferencesHelper.getIntSync("sp_key_video_down_start",1);
        // The video id, qkid, title, episode and video type come from the DownloadVideoInfo row
        // stored under id. The numeric fields are turned into strings for the request.
        DownloadVideoInfo downloadVideoInfo = DownLoadHelp.HELP.unique(id);
        if (downloadVideoInfo == null) return;
        getStatisticsProEngine().uploadDown(String.valueOf(downloadVideoInfo.getVideoId()),downloadVideoInfo.getQkid(),fromId,item,downloadVideoInfo.getTitle(),String.valueOf(downloadVideoInfo.getEpisode()),String.valueOf(downloadVideoInfo.getVideo_type()),syncIntValue).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<>());
        if (syncIntValue == 1) {
            AZJConfigPreferencesHelper.putIntSync("sp_key_video_down_start",0);
        }
    }

    public void uploadDown(String id,int fromId,int item) {
        if (!getIsStatistics()) return;
        if (!getIsStatisticsDown()) return;
        int syncIntValue = AZJConfigPreferencesHelper.getIntSync("sp_key_video_down_ok",1);
        DownloadVideoInfo downloadVideoInfo = DownLoadHelp.HELP.unique(id);
        if (downloadVideoInfo == null) return;
        getStatisticsProEngine().uploadDown(String.valueOf(downloadVideoInfo.getVideoId()),downloadVideoInfo.getQkid(),fromId,item,downloadVideoInfo.getTitle(),String.valueOf(downloadVideoInfo.getEpisode()),String.valueOf(downloadVideoInfo.getVideo_type()),syncIntValue).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<>());
        if (syncIntValue == 1) {
            AZJConfigPreferencesHelper.putIntSync("sp_key_video_down_ok",0);
        }
    }

    /**
     * type selects the preference key: 1 home, 2 video details, 3 ad end play, 4 search. Any other
     * type uploads 0 and reads or writes no key.
     */
    public void uploadReturn(int type,float val) {
        if (!getIsStatistics()) return;
        if (!getIsStatisticsTime()) return;
        int syncIntValue = 0;
        switch (type) {
            case 1:
                syncIntValue = AZJConfigPreferencesHelper.getIntSync("sp_key_home_load_data_user",1);
                break;
            case 2:
                syncIntValue = AZJConfigPreferencesHelper.getIntSync("sp_key_video_details_load_data_user",1);
                break;
            case 3:
                syncIntValue = AZJConfigPreferencesHelper.getIntSync("sp_key_ad_end_play_user",1);
                break;
            case 4:
                syncIntValue = AZJConfigPreferencesHelper.getIntSync("sp_key_search_load_data_user",1);
                break;
            default:
                break;
        }
        // Example: the first call with type 3 reads the default 1 for sp_key_ad_end_play_user,
        // uploads (1, 3, val), and the second switch then stores 0.
        getStatisticsProEngine().uploadReturn(syncIntValue,type,val).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<>());
        switch (type) {
            case 1:
                if (syncIntValue == 1) {
                    AZJConfigPreferencesHelper.putIntSync("sp_key_home_load_data_user", 0);
                }
                break;
            case 2:
                if (syncIntValue == 1) {
                    AZJConfigPreferencesHelper.putIntSync("sp_key_video_details_load_data_user", 0);
                }
                break;
            case 3:
                if (syncIntValue == 1) {
                    AZJConfigPreferencesHelper.putIntSync("sp_key_ad_end_play_user", 0);
                }
                break;
            case 4:
                if (syncIntValue == 1) {
                    AZJConfigPreferencesHelper.putIntSync("sp_key_search_load_data_user",0);
                }
                break;
            default:
                break;
        }

    }

    public static StatisticsProManager getInstance() {
        return sManager;
    }

    /**
     * Each call asks EngineFactory for the engine and stores the result in mStatisticsProEngine
     * before returning it.
     */
    private StatisticsProEngine getStatisticsProEngine() {
        mStatisticsProEngine = EngineFactory.createEngine(StatisticsProEngine.class);
        return mStatisticsProEngine;
    }

    private void setStatisticsProEngine(StatisticsProEngine statisticsProEngine) {
        this.mStatisticsProEngine = statisticsProEngine;
    }


    /**
     * Master switch. Every flag here defaults to false, so nothing is uploaded until configuration
     * stores true for both this key and the category key.
     */
    private boolean getIsStatistics() {
        return AZJConfigPreferencesHelper.getBooleanSync("sp_key_is_statistics",false);
    }

    private boolean getIsStatisticsLike() {
        return AZJConfigPreferencesHelper.getBooleanSync("sp_key_is_statistics_record_like",false);
    }

    private boolean getIsStatisticsPlay() {
        return AZJConfigPreferencesHelper.getBooleanSync("sp_key_is_statistics_record_play",false);
    }

    private boolean getIsStatisticsDown() {
        return AZJConfigPreferencesHelper.getBooleanSync("sp_key_is_statistics_record_down",false);
    }

    private boolean getIsStatisticsSearch() {
        return AZJConfigPreferencesHelper.getBooleanSync("sp_key_is_statistics_record_search",false);
    }

    private boolean getIsStatisticsTime() {
        return AZJConfigPreferencesHelper.getBooleanSync("sp_key_is_statistics_record_time",false);
    }

}
