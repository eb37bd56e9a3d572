/*
 * Cycles through a host's private advertisements on the Android message loop. Each message loads
 * the entry at the current index, records a display statistic and passes the entry to the
 * subclass's showAdvertisement. For rotating hosts it then advances the index and schedules the
 * next message. A host must be set before startPlayback, because handleMessage calls into it.
 */
package com.a.videos.widget.advertisment;

import android.os.Handler;
import android.os.Message;

import com.a.videos.bean.advertisement.VideosPrivateAdvertisementHost;
import com.a.videos.bean.advertisement.VideosPrivateAdvertisementInfo;
import com.a.videos.statistics.PrivateAdvertisementStatisticsManager;

import java.util.List;

public abstract class PrivateAdvertisementPlayer extends Handler {
    private long showDuration;
    private VideosPrivateAdvertisementInfo currentAdvertisement;
    private List<VideosPrivateAdvertisementInfo> advertisementList;
    private int currentIndex;
    private VideosPrivateAdvertisementHost advertisementHost;

    /**
     * A non-null host reloads the list and duration and restarts at the first entry. Null only
     * cancels pending rotation messages and keeps the old list.
     */
    public void setAdvertisementHost(VideosPrivateAdvertisementHost advertisementHost) {
        this.advertisementHost = advertisementHost;
        if (this.advertisementHost != null) {
            reset();
        } else {
            this.removeCallbacksAndMessages(null);
        }
    }

    public VideosPrivateAdvertisementInfo getCurrentAdvertisement() {
        return currentAdvertisement;
    }

    public VideosPrivateAdvertisementHost getAdvertisementHost() {
        return advertisementHost;
    }

    private void reset() {
        this.removeCallbacksAndMessages(null);
        advertisementList = this.advertisementHost.getAdvertisementSource();
        showDuration = this.advertisementHost.getShowDurationLong();
        currentIndex = 0;
        currentAdvertisement = null;
        if (advertisementList != null && currentIndex < advertisementList.size()) {
            currentAdvertisement = advertisementList.get(currentIndex);
        }
    }

    public void startPlayback() {
        this.sendEmptyMessage(1075);
    }

    /**
     * Cancels the pending rotation and steps the index back one, wrapping from 0 to the last
     * entry. Nothing is shown here; the next message displays the entry at the new index.
     */
    public void showPrevious() {
        this.removeCallbacksAndMessages(null);
        currentIndex--;
        if (currentIndex < 0 && advertisementList != null) {
            currentIndex = advertisementList.size() - 1;
        }
    }

    @Override
    public final void handleMessage(Message message) {
        // 加载当前广告
        if (advertisementList != null && currentIndex < advertisementList.size()) {
            currentAdvertisement = advertisementList.get(currentIndex);
        }
        // 展示当前广告
        recordAndShow(currentAdvertisement);
        // 检查广告展示类型
        if (1 != advertisementHost.getShowTypeInt()) {
            return;
        }
        // Rotation continues only for show type 1, at least two entries and a positive duration.
        // Otherwise the shown advertisement stays and no further message is queued.
        if (advertisementList == null || 1 >= advertisementList.size()) {
            return;
        }
        if (showDuration > 0) {
            // 更新广告索引
            currentIndex++;
            if (currentIndex >= advertisementList.size()) {
                currentIndex = 0;
            }
            // The duration is in seconds, so 5 gives a 5000 ms delay. The index was advanced
            // first, so the next message shows the following entry and wraps to 0 after the last.
            this.sendEmptyMessageDelayed(1075, showDuration * 1000);
        }
    }

    private void recordAndShow(VideosPrivateAdvertisementInfo advertisementInfo) {
        if (advertisementInfo == null) {
            return;
        }
        // Logs a display event with operation code 1 for the entry's id against the host, then
        // hands the current advertisement to the subclass.
        VideosPrivateAdvertisementInfo record = advertisementInfo;
        // 添加广告统计任务
        PrivateAdvertisementStatisticsManager.getInstance().statisticsOperate(advertisementHost, record.getIdInt(), 1);
        // 展示当前广告
        showAdvertisement(currentAdvertisement);
    }

    public abstract void showAdvertisement(VideosPrivateAdvertisementInfo advertisementInfo);

}
