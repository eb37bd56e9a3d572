/*
 * Observer for a statistics upload result: when the result is non-null and its code is 0, it logs
 * a "statistical_error" event through MobclickAgent, and any other result does nothing here.
 */
package com.yr.zjdq.manager;

import com.umeng.analytics.MobclickAgent;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.bean.SampleResult;
import com.yr.zjdq.rxjava.BaseObserver;

class StatisticsManager$5 extends BaseObserver<SampleResult> {

    final StatisticsManager manager;

    StatisticsManager$5(StatisticsManager statisticsmanager) {
        super();
        manager = statisticsmanager;
    }

    @Override
    public void onNext(SampleResult sampleResult) {
        if (sampleResult != null && sampleResult.getCode() == 0)
        {
            MobclickAgent.onEvent(AppContext.getInstance(), "statistical_error");
        }
    }
}
