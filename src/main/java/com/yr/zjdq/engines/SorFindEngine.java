/*
 * Declares ranking fetches keyed by integer ids, returning Observables of MediaRankResult,
 * RankVideosResult and RankCardResult.
 */
package com.yr.zjdq.engines;

import com.yr.zjdq.bean.MediaRankResult;
import com.yr.zjdq.bean.RankCardResult;
import com.yr.zjdq.bean.RankVideosResult;

import io.reactivex.Observable;

public interface SorFindEngine {

    Observable<MediaRankResult> fetchCatchTvRankList(int catchId);

    Observable<RankVideosResult> fetchRankVideos(int catalog, int vodCatchId, int period);

    Observable<RankCardResult> fetchRankCard(int catchId);

}
