/*
 * Declares a single call returning an Observable of TaoBaoActivityResult.
 */
package com.yr.zjdq.engines;

import com.yr.zjdq.bean.TaoBaoActivityResult;

import io.reactivex.Observable;

public interface ConfigEngine {

    Observable<TaoBaoActivityResult> fetchTaobao();

}
