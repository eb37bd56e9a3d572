/*
 * Declares three Context-taking topic fetches: a paged list by id, the topic types, and one
 * topic's detail by id.
 */
package com.yr.zjdq.engines;

import android.content.Context;

import com.yr.zjdq.bean.subject.SjCard;
import com.yr.zjdq.bean.subject.SjDetail;
import com.yr.zjdq.bean.subject.SjList;

import io.reactivex.Observable;

public interface SubjectEngine {
    Observable<SjList> fetchTopicList(Context context, int id, int page, int pageSize);
    Observable<SjCard> fetchTopicType(Context context);
    Observable<SjDetail> fetchTopicVod(Context context, int id);
}
