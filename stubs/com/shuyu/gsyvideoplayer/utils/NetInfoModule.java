// Stand-in for GSYVideoPlayer 6.x com.shuyu.gsyvideoplayer.utils.NetInfoModule (com.shuyu:gsyVideoPlayer-java:
// not served by any registry).
package com.shuyu.gsyvideoplayer.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches connectivity while resumed and reports each change of the connection type: "NONE", "WIFI", "MOBILE",
 * "ETHERNET", "BLUETOOTH", "WIMAX" or "UNKNOWN".
 */
public class NetInfoModule {

    private final Context mContext;
    private final NetChangeListener mNetChangeListener;
    private final ConnectivityManager mConnectivityManager;
    private String mConnectivity = "";
    private boolean mRegistered;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String connectionType = getCurrentConnectionType();
            if (!connectionType.equalsIgnoreCase(mConnectivity)) {
                mConnectivity = connectionType;
                mNetChangeListener.changed(connectionType);
            }
        }
    };

    public NetInfoModule(Context context, NetChangeListener netChangeListener) {
        mContext = context;
        mNetChangeListener = netChangeListener;
        mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public void onHostResume() {
        if (!mRegistered) {
            mConnectivity = getCurrentConnectionType();
            mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            mRegistered = true;
        }
    }

    public void onHostPause() {
        if (mRegistered) {
            mContext.unregisterReceiver(mReceiver);
            mRegistered = false;
        }
    }

    public String getCurrentConnectionType() {
        try {
            NetworkInfo networkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnected()) {
                return "NONE";
            }
            switch (networkInfo.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    return "WIFI";
                case ConnectivityManager.TYPE_MOBILE:
                    return "MOBILE";
                case ConnectivityManager.TYPE_ETHERNET:
                    return "ETHERNET";
                case ConnectivityManager.TYPE_BLUETOOTH:
                    return "BLUETOOTH";
                case ConnectivityManager.TYPE_WIMAX:
                    return "WIMAX";
                default:
                    return "UNKNOWN";
            }
        } catch (SecurityException e) {
            return "UNKNOWN";
        }
    }

    public interface NetChangeListener {
        void changed(String state);
    }
}
