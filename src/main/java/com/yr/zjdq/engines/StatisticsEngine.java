package com.yr.zjdq.engines;

import com.yr.zjdq.bean.SampleResult;

import io.reactivex.Observable;

/**
 * Reporting calls for app events; each returns a SampleResult Observable, so the upload happens
 * only on subscription.
 */
public interface StatisticsEngine {

    /**
     * 统计开启app
     *
     * @param id
     * @param channel
     * @return
     */
    Observable<SampleResult> uploadStart(String id, String channel);

    /**
     * 统计播放
     *
     * @param id
     * @param videos_id
     * @param resolution_id
     * @param videosName
     * @param videosImg
     * @param resourceUrl
     * @param playUrl
     * @param playPosition
     * @return
     */
    Observable<SampleResult> uploadPlay(int id, int videos_id, String resolution_id, String videosName, String videosImg, String resourceUrl, String playUrl, String playPosition);

    /**
     * 统计下载
     *
     * @param id
     * @param videos_id
     * @param resolution_id
     * @param type
     * @param resourceUrl
     * @param playUrl
     * @param playPosition
     * @return
     */
    Observable<SampleResult> uploadDown(String id, String videos_id, int resolution_id, int type, String resourceUrl, String playUrl, String playPosition);

    /**
     * 统计浏览
     *
     * @param id
     * @return
     */
    Observable<SampleResult> uploadView(int id);

    /**
     * 统计收藏
     *
     * @param id
     * @param videos_id
     * @param videosName
     * @param type
     * @return
     */
    Observable<SampleResult> uploadCollect(int id, String videos_id, String videosName, int type);

    /**
     * 统计分享
     *
     * @param id
     * @return
     */
    Observable<SampleResult> uploadShare(int id);


    /**
     * 统计VIP
     *
     * @param id
     * @param userId
     * @param orderId
     * @param amount
     * @param orderTime
     * @param type
     * @return
     */
    Observable<SampleResult> uploadVip(String id, String userId,
                                       String orderId, String amount, long orderTime, String type);

    /**
     * 统计update应用升级
     *
     * @param id
     * @return
     */
    Observable<SampleResult> uploadUpApp(String id);

    /**
     * 统计搜索
     *
     * @param search_key
     * @return
     */
    Observable<SampleResult> uploadSearch(String search_key);
}
