/*
 * Declares one call returning an Observable of advertisement configuration results.
 */
package com.yr.zjdq.engines;

import com.yr.zjdq.bean.AdvertisementConfigResult;

import io.reactivex.Observable;

public interface AdvertisementEngine {
   Observable<AdvertisementConfigResult> getAdvertisementConfig();
}
