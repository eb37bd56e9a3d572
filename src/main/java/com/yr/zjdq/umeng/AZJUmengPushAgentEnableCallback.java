/*
 * Push-enable callback whose success and failure handlers both do nothing, so any outcome is
 * ignored.
 */
package com.yr.zjdq.umeng;

import com.umeng.message.IUmengCallback;

/**
 * 友盟推送注册回调
 */

public class AZJUmengPushAgentEnableCallback implements IUmengCallback {

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure(String s, String s1) {
    }

}
