/*
 * Declares three Context-taking search calls: two return SResult, and the keymap variant returns
 * SKeys.
 */
package com.yr.zjdq.engines;

import android.content.Context;

import com.yr.zjdq.bean.search.SKeys;
import com.yr.zjdq.bean.search.SResult;

import io.reactivex.Observable;

public interface SearchEngine {

    Observable<SResult> fetchSearch(Context context);

    Observable<SResult> fetchSearchKey(Context context, String key);

    Observable<SKeys> fetchSearchKeyList(Context context, String keymap);

}
