// Stand-in for com.foox.magic.sdk.Magic, a keep-alive SDK (not served by any registry): keeps the named service
// running by starting it now and again every intervalMs.
package com.foox.magic.sdk;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class Magic {

    public static void init(Context context, String serviceClassName, String action, int intervalMs) {
        Intent intent = new Intent(action).setClassName(context, serviceClassName);
        context.startService(intent);
        PendingIntent restart = PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + intervalMs, intervalMs, restart);
    }
}
