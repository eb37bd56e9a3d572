package com.yr.zjdq.engines;

import com.yr.zjdq.bean.SampleResult;

import io.reactivex.Observable;

/**
 * Newer reporting calls; several flags are passed as ints whose meanings are listed on each
 * method.
 */
public interface StatisticsProEngine {

    /**
     * 播放
     *
     * @param id
     * @param video_type  视频类型 1:点播 2:直播
     * @param video_title 视频标题
     * @param video_url   视频url
     * @param source
     * @param permalink   固定链接
     * @param catch_tv    是否抓取 0：本地直播 2：抓取直播 3：直播转点播
     * @param event
     * @param has_next    0：无 1：有
     * @param page        分页数 0：无 1：有
     * @return
     */
    Observable<SampleResult> uploadPlay(int id, int video_type, String video_title, String video_url, String source, String permalink, String catch_tv, String event, int has_next, int page);

    /**
     * 点赞
     *
     * @param request_id  请求视频id 发现页的请求id
     * @return
     */
    Observable<SampleResult> uploadLikeShow(int request_id);

    /**
     * Takes request_id as a String, while uploadLikeShow takes it as an int, so callers must
     * convert between the two.
     */
    Observable<SampleResult> uploadLikeClick(String request_id, int response_id, int response_pos);

    /**
     * 搜索
     *
     * @param search_key
     * @param has_result 搜索是否有结果 0：无 1：有
     * @return
     */
    Observable<SampleResult> uploadSearch(String search_key, int has_result);

    /**
     * 搜索点击上报
     *
     * @param search_key
     * @param video_title
     * @param permalink
     * @param video_url
     * @param response_pos
     * @return
     */
    Observable<SampleResult> uploadSearchOnClick(String search_key, String video_title, String permalink, String video_url, int response_pos);

    /**
     * 启动
     * 播放URL有值，拼接开始播放URL
     *
     * @param version_id   版本id
     * @param event
     * @param permalink    固定链接
     * @param media_source 点播来源 0：内容推荐 1：搜索结果 2：点赞猜你喜欢 3：片库 4：栏目
     * @param request_id   请求视频id
     * @param ad_source_id 0：无 1：有
     * @param source
     * @param has_next
     * @param page
     * @return
     */
    Observable<SampleResult> uploadStartPlay(int version_id, String event, String permalink, String media_source, String request_id, String ad_source_id, String source, int has_next, int page);

    /**
     * 返回
     *
     * @param response_id
     * @param progress
     * @param next_action 0 ????  0：存在点击下一集
     * @return
     */
    Observable<SampleResult> uploadReturn(int response_id, int progress, float next_action);

    /**
     * 下载
     *
     * @param video_id
     * @param video_type     0点播 1直播
     * @param defination     0：标清 1：高清 2：超高清 3：全高清 4：4k
     * @param download_event 0  0：开始下载 1：下载中 2：下载完成
     * @param download_url
     * @param download_size  下载已下载大小
     * @param progress       下载进度
     * @param success_flag
     * @return
     */
    Observable<SampleResult> uploadDown(String video_id, String video_type, int defination, int download_event, String download_url, String download_size, String progress, int success_flag);

    /**
     * 下载
     *
     * @param video_id
     * @param video_type     0点播 1直播
     * @param defination     0：标清 1：高清 2：超高清 3：全高清 4：4k
     * @param download_event 0  0：开始下载 1：下载中 2：下载完成
     * @param download_url
     * @param download_size  下载已下载大小
     * @param progress       下载进度
     * @param success_flag
     * @return
     */
    Observable<SampleResult> uploadDownStart(String video_id, String video_type, int defination, int download_event, String download_url, String download_size, String progress, int success_flag);
}
