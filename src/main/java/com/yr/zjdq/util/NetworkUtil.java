/*
 * Connectivity checks over ConnectivityManager's active network, plus a lookup of a local IPv4
 * address by walking the network interfaces.
 */
package com.yr.zjdq.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class NetworkUtil {

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // With no active network the result is false.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkUnderWifi(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Only TYPE_WIFI counts; a connected mobile or other network returns false.
        return info != null && info.isConnected() && ConnectivityManager.TYPE_WIFI == info.getType();
    }

    /**
     * The device's first non-loopback IPv4 address, or null when there is none.
     */
    public static String getNetIp() {
        try {
            // Interfaces and addresses are taken in enumeration order, so the address may belong
            // to any active interface. A null enumeration makes Collections.list throw, and the
            // catch turns that into null.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
