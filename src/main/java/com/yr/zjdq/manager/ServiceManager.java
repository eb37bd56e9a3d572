/*
 * Starts and stops VideoPasteADCountDownService from an activity. Each call builds a new explicit
 * intent; stopping matches the service by its component, so it needs nothing kept from the start
 * call.
 */
package com.yr.zjdq.manager;

import android.app.Activity;
import android.content.Intent;

import com.yr.zjdq.service.VideoPasteADCountDownService;

public class ServiceManager {

    private static Intent intent;

    public static void startVideoPasteADCountDownService(Activity activity) {
        intent = new Intent(activity, VideoPasteADCountDownService.class);
        activity.startService(intent);
    }

    public static void stopVideoPasteADCountDownService(Activity activity) {
        intent = new Intent(activity, VideoPasteADCountDownService.class);
        activity.stopService(intent);
    }


}
