/*
 * Declares one lookup returning an Observable of IPInfo for a given IP string.
 */
package com.yr.zjdq.engines;

import com.yr.zjdq.bean.IPInfo;

import io.reactivex.Observable;

public interface OtherEngine {

    Observable<IPInfo> fetchIPInfo(String ip);

}
