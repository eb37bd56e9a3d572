/*
 * Handles connectivity broadcasts by sorting the network into WIFI or MOBILE, and does nothing
 * unless that class differs from the static currentNet. On a change it loads the in-progress
 * downloads from DownLoadHelp. On WiFi it starts each one through VideoDownLoadManager; on mobile
 * it pauses each one, except when the NO_WIFI_DOWN preference is true. Any state where
 * NetworkUtil.isNetworkUnderWifi is false counts as MOBILE.
 */
package com.yr.zjdq.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yr.zjdq.db.bean.DownloadVideoInfo;
import com.yr.zjdq.db.help.DownLoadHelp;
import com.yr.zjdq.download.VideoDownLoadManager;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.util.NetworkUtil;

import java.util.List;

/**
 * 网络状态监听
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * 默认值为 WIFI
     */
    public static int currentNet = 821;

    public static final int WIFI = 821;

    public static final int MOBILE = 769;

    @Override
    public void onReceive(Context context, Intent intent) {
        int net = WIFI;
        if (NetworkUtil.isNetworkUnderWifi(context)) {//是否是wifi
            net = WIFI;
        } else {
            net = MOBILE;
        }

        // currentNet starts at WIFI, so a first broadcast received while on WiFi returns here
        // without starting any download.
        if (net == currentNet) {
            return;
        }
        currentNet = net;

        List<DownloadVideoInfo> list = DownLoadHelp.HELP.loadLoadingAll();
        if (list == null || list.size() < 1) return;
        boolean noWifiDown = AZJConfigPreferencesHelper.getBooleanSync("NO_WIFI_DOWN", false);
        for (DownloadVideoInfo info : list) {
            if (net == WIFI) {
                dowLoad(info, context);
            } else if (!noWifiDown) {
                pauseDow(info, context);
            }
        }
    }

    private void dowLoad(DownloadVideoInfo info, Context context) {
        VideoDownLoadManager.getInstance().startDown(info);
    }

    private void pauseDow(DownloadVideoInfo info, Context context) {
        VideoDownLoadManager.getInstance().pauseDownUri(info);
    }
}
