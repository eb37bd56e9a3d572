/*
 * Observer for a statistics upload that also buffers a download-error record. The constructor
 * captures the manager and seven values. A non-null result with code 0, or any error, passes these
 * values in constructor order to the manager's saveDownJson. A code-0 result also logs a
 * "statistical_error" event, while a null result or any other code stores nothing.
 */
package com.yr.zjdq.manager;

import com.umeng.analytics.MobclickAgent;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.bean.SampleResult;
import com.yr.zjdq.rxjava.BaseObserver;

class StatisticsManager$9 extends BaseObserver<SampleResult> {

    final StatisticsManager manager;
    final int isM3u8;
    final int isSuccess;
    final String tableId;
    final String videoId;
    final String videoIndex;
    final String videoName;
    final String videoType;

    @Override
    public void onNext(SampleResult sampleResult) {
        if (sampleResult != null && sampleResult.getCode() == 0)
        {
            MobclickAgent.onEvent(AppContext.getInstance(), "statistical_error");
            manager.saveDownJson(isSuccess, isM3u8, videoId, tableId, videoName, videoIndex, videoType);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // A failed request still queues the record in the buffered download-error JSON, so a later
        // uploadStart can send it.
        manager.saveDownJson(isSuccess, isM3u8, videoId, tableId, videoName, videoIndex, videoType);
    }

    StatisticsManager$9(StatisticsManager statisticsmanager, int isSuccess, int isM3u8, String videoId, String tableId, String videoName, String videoIndex, String videoType) {
        super();
        this.manager = statisticsmanager;
        this.isSuccess = isSuccess;
        this.isM3u8 = isM3u8;
        this.videoId = videoId;
        this.tableId = tableId;
        this.videoName = videoName;
        this.videoIndex = videoIndex;
        this.videoType = videoType;
    }
}
