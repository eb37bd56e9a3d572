package com.yr.zjdq;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

/**
 * The app under the host: the push library's services (ACCS channel, agoo reports) are not in the
 * app's manifest, so binding them fails, as on a phone, and the library starts them instead. This
 * must be declared before the app's onCreate starts push.
 */
public class HostApplication extends AppContext {

    @Override
    public void onCreate() {
        for (String service : new String[]{"com.taobao.accs.ChannelService", "com.umeng.message.UmengIntentService"}) {
            // Marked unbindable, so bindService for these components fails instead of connecting.
            shadowOf(this).declareComponentUnbindable(new ComponentName(this, service));
        }
        // Kept last: the declarations must exist before the app's onCreate starts push.
        super.onCreate();
    }
}
