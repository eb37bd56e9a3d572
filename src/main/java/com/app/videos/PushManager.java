/*
 * Sets up the push SDK and two social platform keys at startup, then controls how pushed messages
 * are shown and handled. init reads keys from string resources and the install channel, configures
 * the SDK, and calls initPush. initPush registers three inner handlers: one builds the
 * notification view, one routes taps to the video screens, and one turns push on or off after
 * registration. The registration callback uses the context saved by init, so init must run first
 * rather than initPush alone.
 */
package com.app.videos;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import com.a.videos.manager.ActivityNavigator;
import com.a.videos.manager.LoginManager;
import com.app.videos.util.StringUtils;
import com.meituan.android.walle.WalleChannelReader;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

public class PushManager {

    private static PushManager instance;
    public static synchronized PushManager getInstance() {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager();
                }
            }
        }
        return instance;
    }

    private PushManager() {
    }

    private Context context;

    public void init(Context context) {
        this.context = context;
        Resources resources = context.getResources();
        // The channel read for this install is passed into the SDK configuration, together with
        // the app key and the push secret taken from resources.
        String channel = WalleChannelReader.getChannel(context);
        UMConfigure.init(context, resources.getString(R.string.videos_res_string_umeng_key), channel, UMConfigure.DEVICE_TYPE_PHONE, resources.getString(R.string.videos_res_string_umeng_push));
        // Each of the two social platforms gets its app key and secret, all taken from string
        // resources.
        PlatformConfig.setQQZone(resources.getString(R.string.videos_res_string_umeng_app_key_qq), resources.getString(R.string.videos_res_string_umeng_secret_qq));
        PlatformConfig.setWeixin(resources.getString(R.string.videos_res_string_umeng_app_key_wx), resources.getString(R.string.videos_res_string_umeng_secret_wx));
        initPush(context);
    }

    public void initPush(Context context) {
        UMConfigure.setLogEnabled(false);
        PushAgent agent = PushAgent.getInstance(context);
        agent.onAppStart();
        // Up to 10 notifications from this agent are shown at once.
        agent.setDisplayNotificationNumber(10);
        agent.setNotificationPlaySound(1);
        agent.setMessageHandler(new NotificationMessageHandler());
        agent.setNotificationClickHandler(new NotificationClickHandler());
        // The registration result arrives later, in NotificationRegisterCallback.
        agent.register(new NotificationRegisterCallback());
    }

    private class NotificationClickHandler extends UmengNotificationClickHandler {
        @Override
        public void openActivity(Context context, UMessage uMessage) {
            // When the app is not running, the tap goes through openVideo with its last argument
            // true; when it is running, the detail screen opens directly. Both receive the id and
            // index extras, and each is null when the message carries no extras.
            if (!AppContext.getInstance().isAppRunning(context)) {
                ActivityNavigator.openVideo(context, uMessage.extra != null ? uMessage.extra.get("id") : null, uMessage.extra != null ? uMessage.extra.get("index") : null, true);
            } else {
                ActivityNavigator.openVideoDetail(context, uMessage.extra != null ? uMessage.extra.get("id") : null, uMessage.extra != null ? uMessage.extra.get("index") : null);
            }
        }
    }

    private class NotificationMessageHandler extends UmengMessageHandler {

        @Override
        public void dealWithCustomMessage(Context context, UMessage uMessage) {
            // The tracking call is posted to the main looper instead of running on the calling
            // thread.
            new Handler(Looper.getMainLooper()).post(() -> UTrack.getInstance(context).trackMsgClick(uMessage)); //统计
        }

        @Override
        public Notification getNotification(Context context, UMessage uMessage) {
            String timeStamp = null;
            // Without a timestamp extra, the time view is given null text.
            if (uMessage.extra != null && uMessage.extra.containsKey("timestamp")) {
                timeStamp = StringUtils.formatTimestamp(uMessage.extra.get("timestamp"));
            }
            Notification notification = null;
            // From Android 8.0 a notification needs a channel; creating a channel again with an
            // existing id does not add a second one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                String nchannelid = "channel_1";
                String nchannelname = "channel_name_1";
                int nimportance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel channel = new NotificationChannel(nchannelid, nchannelname, nimportance);
                manager.createNotificationChannel(channel);
                // This branch uses notification_view_old, while the branch below uses
                // notification_view; both fill the same three text view ids.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_view_old);
                views.setTextViewText(R.id.notification_title, uMessage.title);
                views.setTextViewText(R.id.notification_text, uMessage.text);
                views.setTextViewText(R.id.tv_time_view, timeStamp);
                Notification.Builder builder = new Notification.Builder(context, nchannelid)
                        .setContent(views)
                        .setSmallIcon(getSmallIconId(context, uMessage))
                        .setTicker(uMessage.ticker)
                        .setAutoCancel(true);
                notification = builder.build();
            } else {
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_view);
                views.setTextViewText(R.id.notification_title, uMessage.title);
                views.setTextViewText(R.id.notification_text, uMessage.text);
                views.setTextViewText(R.id.tv_time_view, timeStamp);
                // Below API 26 the builder takes no channel id.
                Notification.Builder builder = new Notification.Builder(context)
                        .setContent(views)
                        .setSmallIcon(getSmallIconId(context, uMessage))
                        .setTicker(uMessage.ticker)
                        .setAutoCancel(true);
                notification = builder.build();
            }
            return notification;
        }
    }

    private class NotificationRegisterCallback implements IUmengRegisterCallback {
        @Override
        public void onSuccess(String s) {
            // Push stays enabled only when the user is logged in and enable_push is true, which it
            // is by default when nothing has been stored; in every other case push is disabled.
            boolean enable = PreferenceHelper.getBoolean("enable_push", true);
            if (LoginManager.getInstance().isLoggedIn() && enable) {
                PushAgent.getInstance(context).enable(new PushCallback());
            } else {
                PushAgent.getInstance(context).disable(new PushCallback());
            }
        }

        @Override
        public void onFailure(String s, String s1) {

        }
    }
}
