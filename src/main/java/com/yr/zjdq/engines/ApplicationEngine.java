/*
 * Declares one call returning an Observable of application configuration results.
 */
package com.yr.zjdq.engines;

import com.yr.zjdq.bean.ApplicationConfigResult;

import io.reactivex.Observable;

public interface ApplicationEngine {
    Observable<ApplicationConfigResult> getApplicationConfig();
}
