/*
 * Drives the push handlers that the push SDK's PushAgent holds with UMessage objects built from
 * JSON, then checks which activities start and which notifications are posted. message() builds
 * the payload, click() passes it to the click handler, and the message-handler tests call
 * getMessageHandler() directly. setAppAlive() fills the shadow ActivityManager with one running
 * task based on MainActivity, and the handlers then see the app as running. With no task, a click
 * goes through the splash and then the main screen before it reaches the detail screen; with the
 * task set, it opens the detail screen at once.
 */
package com.yr.zjdq.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.yr.zjdq.AppTestBase;
import com.yr.zjdq.R;
import com.yr.zjdq.ui.MainActivity;
import com.yr.zjdq.ui.VideoDesActivity;
import com.yr.zjdq.ui.activity.ActivitySplash;

import java.io.FileReader;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The push handlers that UmengHelper registers with the umeng push SDK at the application's start, called
 * the way the SDK calls them: with a UMessage built from the pushed JSON.
 */
public class PushTest extends AppTestBase {

    /**
     * One application instance shared by every helper and test, so handlers, shadows and system
     * services all act on the same context.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The id of the first video of the backend stand-in's catalogue. */
    private static String catalogueVideoId() throws Exception {
        // The path is relative to the working directory of the test run; the id is read from the
        // first element of the "videos" array, so tests stay in step with whatever catalogue the
        // server serves.
        try (FileReader reader = new FileReader("stubs/backend/catalogue.json")) {
            return JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("videos")
                    .get(0).getAsJsonObject().get("id").getAsString();
        }
    }

    /** A pushed message as the SDK parses it; a click on its notification sets clickOrDismiss. */
    private static UMessage message(String displayType, String extra) throws Exception {
        // The body always asks to open VideoDesActivity; when extra is null the "extra" key is
        // left out entirely, which is the no-extras case tested below.
        UMessage msg = new UMessage(new JSONObject("{\"msg_id\":\"uu12345678901234567890\",\"display_type\":\""
                + displayType + "\",\"body\":{\"ticker\":\"新剧上线\",\"title\":\"长河落日\",\"text\":\"边关守将守住最后一座城\","
                + "\"after_open\":\"go_activity\",\"activity\":\"com.yr.zjdq.ui.VideoDesActivity\"}"
                + (extra == null ? "" : ",\"extra\":" + extra) + "}"));
        msg.clickOrDismiss = true;
        return msg;
    }

    private void click(UMessage msg) {
        // Goes through the PushAgent singleton, so the handler under test is whichever one was
        // registered on it at application start.
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, msg);
    }

    private void setAppAlive() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, MainActivity.class);
        // A single task whose base activity is MainActivity is what the handler sees when it
        // checks whether the app is already running.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    @Test
    public void notificationClickOpensTheVideoThroughTheSplash() throws Exception {
        String id = catalogueVideoId();
        click(message("notification", "{\"id\":\"" + id + "\",\"index\":\"2\"}"));

        // With no running task set, the click's first started intent is the splash, not the detail
        // screen.
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivitySplash.class.getName(), splash.getComponent().getClassName());
        ActivitySplash splashActivity = Robolectric.buildActivity(ActivitySplash.class, splash).setup().get();
        // The next started intent is read only after idling, since the splash hands over
        // asynchronously.
        idle(8);
        Intent main = shadowOf(splashActivity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Setting up MainActivity with the splash's intent makes it start the detail screen
        // itself, so id and index must survive two hand-overs; here index "2" arrives as a string.
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent detail = shadowOf(mainActivity).getNextStartedActivity();
        assertEquals(VideoDesActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("id"));
        assertEquals("2", detail.getStringExtra("index"));
    }

    @Test
    public void clickWhileTheAppIsAliveOrWithoutAVideoId() throws Exception {
        String id = catalogueVideoId();
        setAppAlive();
        click(message("notification", "{\"id\":\"" + id + "\",\"index\":\"0\"}"));
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoDesActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("id"));
        // On the path where the app is already running, the detail intent carries no
        // is_notification extra.
        assertFalse(detail.hasExtra("is_notification"));

        // Without extras the detail screen opens too, with no id.
        click(message("notification", null));
        // getNextStartedActivity takes one intent off the queue per call, so each click is checked
        // against its own intent.
        detail = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoDesActivity.class.getName(), detail.getComponent().getClassName());
        assertNull(detail.getStringExtra("id"));

        // Extras without an id still open the detail screen, with no id.
        click(message("notification", "{\"index\":\"0\"}"));
        detail = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoDesActivity.class.getName(), detail.getComponent().getClassName());
        assertNull(detail.getStringExtra("id"));
    }

    @Test
    public void tappingTheShownNotificationOpensItsVideo() throws Exception {
        String id = catalogueVideoId();
        setAppAlive();
        // The message handler, not the click handler, receives the message here; it posts a
        // notification instead of starting a screen.
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, message("notification", "{\"id\":\"" + id + "\",\"index\":\"1\"}"));
        idle(1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Sending the first notification's contentIntent plays the user's tap, which must end at
        // the same detail screen as a direct click.
        shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();
        idle(1);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoDesActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("id"));
    }

    @Test
    public void messagesAreHandledAsTheMessageHandlerSays() throws Exception {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Draining the main looper first means the isIdle check below sees only work posted by the
        // custom message.
        idle(1);

        // A custom message only posts its tracking call to the main thread: no notification, no screen.
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, message("custom", "{\"id\":\"101\"}"));
        // The custom message leaves a pending main-thread task, while the next checks show it
        // posts no notification and starts no screen.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        idle(1);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());

        // A notification message is shown with the app's own layout, its title, text and the time of its timestamp.
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app,
                message("notification", "{\"id\":\"101\",\"timestamp\":\"1500000000\"}"));
        idle(1);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("channel_1", shown.get(0).getChannelId());
        // contentView is a RemoteViews; applying it into a FrameLayout parent inflates the app's
        // layout so its text views can be read.
        View view = shown.get(0).contentView.apply(app, new FrameLayout(app));
        assertEquals("长河落日", ((TextView) view.findViewById(R.id.notification_title)).getText().toString());
        assertEquals("边关守将守住最后一座城", ((TextView) view.findViewById(R.id.notification_text)).getText().toString());
        // The expected time is formatted in the system's default zone, so the check holds in any
        // zone; the timestamp extra is in epoch seconds.
        assertEquals(DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault()).format(Instant.ofEpochSecond(1500000000L)),
                ((TextView) view.findViewById(R.id.tv_time_view)).getText().toString());
    }
}
