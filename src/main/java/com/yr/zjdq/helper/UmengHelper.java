/*
 * Sets up Umeng analytics, social platform keys and push messaging through a lazily created
 * singleton. init(Context) passes the channel read by WalleChannelReader to UMConfigure, registers
 * Weixin and QQ Zone keys with PlatformConfig, and then starts push. Three inner handlers shape
 * push behaviour. The registration callback decides whether push stays enabled, the message
 * handler builds custom-layout notifications, and the click handler opens a video detail screen or
 * routes through the splash screen.
 */
package com.yr.zjdq.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import com.meituan.android.walle.WalleChannelReader;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.R;
import com.yr.zjdq.manager.UserManager;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.ui.VideoDesActivity;
import com.yr.zjdq.ui.activity.ActivitySplash;
import com.yr.zjdq.umeng.AZJUmengPushAgentEnableCallback;
import com.yr.zjdq.util.StringUtils;

/**
 * 友盟 帮助类
 */
public class UmengHelper {

    /**
     * Context from init, used later by the registration callback to reach PushAgent.
     */
    private Context mContext;
    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String UMENG_PUSH_SECRET = "YOUR_UMENG_PUSH_SECRET";

    private static final String UMENG_WEIXIN_APP_KEY = "YOUR_WEIXIN_APP_ID";
    private static final String UMENG_WEIXIN_SECRET = "YOUR_WEIXIN_SECRET";

    private static final String UMENG_QQ_ZONE_APP_KEY = "YOUR_QQ_ZONE_APP_ID";
    private static final String UMENG_QQ_ZONE_SECRET = "YOUR_QQ_ZONE_SECRET";

    private static UmengHelper sUmengHelper;

    /**
     * The synchronized method and the inner null check both guard creation, so only one instance
     * is made across threads.
     */
    public synchronized static UmengHelper getInstance() {
        if (sUmengHelper == null) {
            synchronized (UmengHelper.class) {
                if (sUmengHelper == null) {
                    sUmengHelper = new UmengHelper();
                }
            }
        }
        return sUmengHelper;
    }

    private UmengHelper() {

    }

    /**
     * Must run before the registration callback fires, since that callback reads the mContext set
     * here; calling initUmengPush alone does not set it.
     */
    public void init(Context context) {
        this.mContext = context;
        UMConfigure.init(mContext, UMENG_APP_KEY, WalleChannelReader.getChannel(mContext), UMConfigure.DEVICE_TYPE_PHONE, UMENG_PUSH_SECRET);
        PlatformConfig.setQQZone(UMENG_QQ_ZONE_APP_KEY, UMENG_QQ_ZONE_SECRET);
        PlatformConfig.setWeixin(UMENG_WEIXIN_APP_KEY, UMENG_WEIXIN_SECRET);
        initUmengPush(context);
    }

    /**
     * 友盟推送初始化
     *
     * @param context
     */
    public void initUmengPush(Context context) {
        // 关闭Log日志
        UMConfigure.setLogEnabled(false);
        PushAgent push = PushAgent.getInstance(context);
        // onAppStart runs on every initUmengPush call, before the handlers are attached and
        // registration begins.
        push.onAppStart();
        // setDisplayNotificationNumber caps how many of the app's push notifications are shown
        // together, here 10.
        push.setDisplayNotificationNumber(10);
        push.setNotificationPlaySound(1);
        push.setMessageHandler(new SoybeanPushMessageHandler());
        push.setNotificationClickHandler(new SoybeanPushClickHandler());
        push.register(new SoybeanPushRegisterCallback());
    }

    /**
     * 友盟推送注册回调
     */
    private class SoybeanPushRegisterCallback implements IUmengRegisterCallback {

        @Override
        public void onSuccess(String deviceToken) {
            // Push stays enabled only when a user is logged in and the enable_push preference
            // (default true) holds; otherwise it is disabled. This check repeats on every
            // successful registration.
            boolean enablePush = AZJConfigPreferencesHelper.getBooleanSync("enable_push", true);
            if (UserManager.getInstance().isLoggedIn() && enablePush) {
                PushAgent.getInstance(mContext).enable(new AZJUmengPushAgentEnableCallback());
            } else {
                PushAgent.getInstance(mContext).disable(new AZJUmengPushAgentEnableCallback());
            }
        }

        @Override
        public void onFailure(String s, String s1) {

        }
    }

    /**
     * 友盟推送消息处理
     * UmengMessageHandler 消息的处理工作
     */
    private class SoybeanPushMessageHandler extends UmengMessageHandler {
        @Override
        public void dealWithCustomMessage(Context context, UMessage uMessage) {
            // The tracking call is posted to the main looper. No notification is built for custom
            // messages here; only the click is recorded for statistics.
            new Handler(Looper.getMainLooper())
                    .post(() -> {
                        //友盟统计参数
                        UTrack.getInstance(context).trackMsgClick(uMessage);
                    });
        }

        /**
         * Called for each displayed push; builds the notification from the message title, text and
         * formatted timestamp.
         */
        @Override
        public Notification getNotification(Context context, UMessage uMessage) {
            String strTime = null;
            // strTime stays null when extra is absent or lacks timestamp, so the time view then
            // gets null text.
            if (uMessage.extra != null && uMessage.extra.containsKey("timestamp")) {
                strTime = StringUtils.formatTimeView(uMessage.extra.get("timestamp"));
            }
            // API 26 and above require a notification channel. Repeat calls with the same id
            // "channel_1" do not create a second channel.
            if (Build.VERSION.SDK_INT >= 26) {
                /* 通知渠道的id */
                String id = "channel_1";
                /* 用户可以看到的通知渠道的名字. */
                CharSequence name = "channel_name_1";

                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel channel = new NotificationChannel(id, name, importance);
                NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(channel);

                // The two branches differ only in layout (notification_view_old on API 26 and up,
                // notification_view below) and in whether the builder takes a channel id.
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_view_old);
                remoteViews.setTextViewText(R.id.notification_title, uMessage.title);
                remoteViews.setTextViewText(R.id.notification_text, uMessage.text);
                remoteViews.setTextViewText(R.id.tv_time_view, strTime);

                Notification notification;
                // setContent replaces the default notification layout with remoteViews, and
                // auto-cancel removes the notification once it is tapped.
                Notification.Builder builder = new Notification.Builder(context, id)
                        .setContent(remoteViews)
                        .setSmallIcon(getSmallIconId(context, uMessage))
                        .setTicker(uMessage.ticker)
                        .setAutoCancel(true);
                notification = builder.build();
                return notification;
            } else {
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_view);
                remoteViews.setTextViewText(R.id.notification_title, uMessage.title);
                remoteViews.setTextViewText(R.id.notification_text, uMessage.text);
                remoteViews.setTextViewText(R.id.tv_time_view, strTime);

                Notification notification;
                Notification.Builder builder = new Notification.Builder(context)
                        .setContent(remoteViews)
                        .setSmallIcon(getSmallIconId(context, uMessage))
                        .setTicker(uMessage.ticker)
                        .setAutoCancel(true);
                notification = builder.build();
                return notification;
            }
        }
    }

    // 接到通知后点击后续操作
    private class SoybeanPushClickHandler extends UmengNotificationClickHandler {

        /**
         * A cold start goes through the splash screen with an is_notification flag; a live app
         * opens the detail screen directly. Both pass null id and index when extra is missing.
         */
        @Override
        public void openActivity(Context context, UMessage uMessage) {
            if (!AppContext.getInstance().isAppAlive(context)) {
                Intent intent = new Intent(context, ActivitySplash.class);
                // FLAG_ACTIVITY_NEW_TASK is required because the context passed here need not be
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("is_notification", true);
                intent.putExtra("id", uMessage.extra != null ? uMessage.extra.get("id") : null);
                intent.putExtra("index", uMessage.extra != null ? uMessage.extra.get("index") : null);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, VideoDesActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("id", uMessage.extra != null ? uMessage.extra.get("id") : null);
                intent.putExtra("index", uMessage.extra != null ? uMessage.extra.get("index") : null);
                context.startActivity(intent);
            }
        }
    }


}
