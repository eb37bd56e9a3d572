/*
 * Handler tied to the creating thread's Looper through the no-argument constructor. Its
 * handleMessage only calls the base method.
 */
package com.yr.zjdq.ui;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
