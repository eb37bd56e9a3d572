/*
 * Started-only service that does no work of its own; onBind returns null, so clients cannot bind
 * to it.
 */
package com.yr.zjdq.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

/**
 * 保活服务：保活SDK（Magic.init）按"azj.service.action.keep"定时拉起，被系统回收后重建
 */
public class AZJKeepService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // On a restart the intent may be null, and this method does not read it.
        return START_STICKY;
    }
}
