/*
 * Declares Context-taking fetches that return Observables of CardBean, TabBean or CResult, plus
 * one call with no return value.
 */
package com.yr.zjdq.engines;

import android.content.Context;

import com.yr.zjdq.bean.CardBean;
import com.yr.zjdq.bean.TabBean;
import com.yr.zjdq.bean.channel.CResult;

import io.reactivex.Observable;

public interface HomeEngine {


    Observable<CardBean> fetchCardContent(Context context, int type, long cardId);

    Observable<CardBean> fetchCardMan(Context context, String platform);

    Observable<TabBean> fetchCardInfo(Context context);

    /**
     * Returns void, so callers get no result or error signal from it.
     */
    void fetchCity(Context context);

    Observable<CResult> fetchChannelMenu(Context context);

    Observable<CResult> fetchSubVip(Context context);

}
