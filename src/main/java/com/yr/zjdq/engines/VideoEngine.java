/*
 * Declares video fetches keyed by video id, permalink, channel or resolution, each returning an
 * Observable of a result bean. Several calls share MovieResult as their result type and differ
 * only in the keys they take.
 */
package com.yr.zjdq.engines;

import android.content.Context;

import com.yr.zjdq.bean.ColumnResult;
import com.yr.zjdq.bean.DownResult;
import com.yr.zjdq.bean.LikeResult;
import com.yr.zjdq.bean.MediaRankResult;
import com.yr.zjdq.bean.MediaTimeResult;
import com.yr.zjdq.bean.MovieResult;
import com.yr.zjdq.bean.VPlayResult;
import com.yr.zjdq.bean.VideoDesResult;
import com.yr.zjdq.bean.subject.SjList;

import io.reactivex.Observable;

public interface VideoEngine {

    Observable<MediaRankResult> fetchCatchRecommendList();

    Observable<ColumnResult> fetchColumnList(String videoId);

    Observable<VideoDesResult> fetchVideoPageInfo(String mVideoId, String permalink);

    Observable<LikeResult> fetchGuessVideoList();

    Observable<VPlayResult> fetchDramaInfo(String videoId);

    Observable<MediaTimeResult> fetchMediaTimeList(int video_Id);


    /**
     * Paged: page and pageSize pick the slice, with channel, tag and sort filters passed as
     * strings. It returns SjList, the same type SubjectEngine.fetchTopicList returns.
     */
    Observable<SjList> fetchVideoList(Context context, String channelId, String tagFilter, String sortFilter, int page, int pageSize);

    Observable<DownResult> fetchSuperDown(String videoId, String resolution);


    Observable<MovieResult> fetchVideoInfo(String mVideoId, String permalink);

    Observable<MovieResult> fetchChannelVideoInfo(String id, String resourceFrom, int resolution);

    Observable<MovieResult> fetchH5VideoInfo(String id, String link);

    Observable<MovieResult> fetchDownVideoInfo(String videoId, String resolution);
}
