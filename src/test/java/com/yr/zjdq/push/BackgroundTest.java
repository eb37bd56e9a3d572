/*
 * Starts the app's background parts the way their callers start them, then checks what Robolectric
 * records: services started or stopped, preference flags, the network type the receiver stores,
 * and the intent and content URI handed to the installer. Service starts are read from the
 * application shadow's queue through nextStarted, which skips services other than the one asked
 * for. Waits go through idleUntil, which pumps the main looper until a condition holds or its
 * rounds run out, after which each test asserts the condition itself. Two tests change
 * process-wide state by reflection: Backend's static configuration JSON and FileProvider's root
 * cache.
 */
package com.yr.zjdq.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;

import com.google.gson.JsonObject;
import com.yr.zjdq.AppConfig;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.AppTestBase;
import com.yr.zjdq.bean.event.ApplicationConfigEvent;
import com.yr.zjdq.broadcast.NetworkChangeReceiver;
import com.yr.zjdq.manager.ServiceManager;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.service.AZJKeepService;
import com.yr.zjdq.service.VideoPasteADCountDownService;
import com.yr.zjdq.ui.MainActivity;
import com.yr.zjdq.util.AppUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipFile;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import backend.Backend;

/** The services, the network receiver and the file provider, each started the way its caller starts it. */
public class BackgroundTest extends AppTestBase {

    /**
     * Preference key the count-down service sets to true when it ends, whether its time runs out
     * or it is stopped.
     */
    private static final String FLAG = "sp_key_is_play_video_spread_ist_tail";

    private final Application app = RuntimeEnvironment.getApplication();

    /** Lets the main looper run until the condition holds, for at most about 10 s of real time. */
    private static void idleUntil(java.util.function.BooleanSupplier condition) {
        // At most 50 rounds of idle(1); running out does not fail, so callers assert the condition
        // again afterwards.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            idle(1);
        }
    }

    /** Counts the application's "configuration arrived" events. */
    public static class ConfigAnswers {
        final AtomicInteger count = new AtomicInteger();

        @Subscribe
        public void onConfig(ApplicationConfigEvent event) {
            count.incrementAndGet();
        }
    }

    /** The next start of the given service; the push library starts its own channel service at any time. */
    private Intent nextStarted(Class<? extends Service> service) {
        Intent started;
        // Each call consumes queue entries up to and including the match and returns null once the
        // queue is empty, so an earlier call also discards every start before it.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (started != null && !service.getName().equals(started.getComponent().getClassName()));
        return started;
    }

    @Test
    public void keepServiceIsStartedThroughMagicWhenTheConfigTurnsItOn() throws Exception {
        ConfigAnswers answers = new ConfigAnswers();
        EventBus.getDefault().register(answers);
        try {
            AppContext.getInstance().initConfig();
            // The first load, with the backend's default configuration, posts one event and starts
            // no keep service; that nextStarted call also drains the queue, so the later lookup
            // sees only newer starts.
            idleUntil(() -> answers.count.get() == 1);
            assertEquals(1, answers.count.get());
            assertNull(nextStarted(AZJKeepService.class));

            // The backend's configuration with the keep-alive switch on.
            Field data = Backend.class.getDeclaredField("data");
            data.setAccessible(true);
            ((JsonObject) data.get(null)).getAsJsonObject("app").getAsJsonObject("switch_info").addProperty("baohuo_sdk", "1");
            AppContext.getInstance().initConfig();
            idleUntil(() -> answers.count.get() == 2);
        } finally {
            // Unregistering in finally keeps the counter out of later tests, even when a wait or
            // assertion fails.
            EventBus.getDefault().unregister(answers);
        }
        Intent started = nextStarted(AZJKeepService.class);
        // The service is started by action azj.service.action.keep, and once built from that
        // intent, its onStartCommand returns START_STICKY.
        assertEquals("azj.service.action.keep", started.getAction());
        AZJKeepService service = Robolectric.buildService(AZJKeepService.class, started).create().get();
        assertEquals(Service.START_STICKY, service.onStartCommand(started, 0, 1));
    }

    @Test
    public void pasteAdCountDownEndsAfterTheNoAdTime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        AZJConfigPreferencesHelper.putIntSync("sp_key_no_ad_time", 1);
        AZJConfigPreferencesHelper.putBooleanSync(FLAG, false);
        // startVideoPasteADCountDownService only records a start, so the service is then built
        // from that intent and its start command is run by hand.
        ServiceManager.startVideoPasteADCountDownService(activity);
        Intent started = nextStarted(VideoPasteADCountDownService.class);
        ServiceController<VideoPasteADCountDownService> countDown =
                Robolectric.buildService(VideoPasteADCountDownService.class, started).create().startCommand(0, 1);
        // Right after the start command the count-down has not ended, so the flag is still false.
        assertFalse(AZJConfigPreferencesHelper.getBooleanSync(FLAG, false));
        idleUntil(() -> shadowOf(countDown.get()).isStoppedBySelf());
        assertTrue(shadowOf(countDown.get()).isStoppedBySelf());
        assertTrue(AZJConfigPreferencesHelper.getBooleanSync(FLAG, false));

        // No-ad time 0: the service ends at once.
        AZJConfigPreferencesHelper.putIntSync("sp_key_no_ad_time", 0);
        AZJConfigPreferencesHelper.putBooleanSync(FLAG, false);
        ServiceController<VideoPasteADCountDownService> atOnce = Robolectric.buildService(VideoPasteADCountDownService.class).create();
        // With a no-ad time of 0, the service stops itself during onCreate, before any start
        // command.
        assertTrue(shadowOf(atOnce.get()).isStoppedBySelf());
        assertTrue(AZJConfigPreferencesHelper.getBooleanSync(FLAG, false));

        // Stopped by its caller before the time is up: the flag is set as well.
        AZJConfigPreferencesHelper.putIntSync("sp_key_no_ad_time", 120);
        AZJConfigPreferencesHelper.putBooleanSync(FLAG, false);
        ServiceController<VideoPasteADCountDownService> stopped = Robolectric.buildService(VideoPasteADCountDownService.class).create();
        ServiceManager.stopVideoPasteADCountDownService(activity);
        // The stop is only recorded against the activity and reaches no running service, so
        // destroy runs onDestroy by hand; with 120 still to go, that alone sets the flag.
        assertEquals(VideoPasteADCountDownService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        stopped.destroy();
        assertTrue(AZJConfigPreferencesHelper.getBooleanSync(FLAG, false));
    }

    private void connect(int type) {
        // Makes the given type the active, connected network, then sends the connectivity
        // broadcast; idle(1) lets the registered receiver run.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(1);
    }

    @Test
    public void networkChangeReceiverTracksTheNetworkType() {
        // Started without a connection, the main screen sets the type to mobile and registers the receiver.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(NetworkChangeReceiver.MOBILE, NetworkChangeReceiver.currentNet);

        connect(ConnectivityManager.TYPE_WIFI);
        assertEquals(NetworkChangeReceiver.WIFI, NetworkChangeReceiver.currentNet);
        // Switching back and forth checks both directions, not just one change away from the
        // start.
        connect(ConnectivityManager.TYPE_MOBILE);
        assertEquals(NetworkChangeReceiver.MOBILE, NetworkChangeReceiver.currentNet);
        connect(ConnectivityManager.TYPE_WIFI);
        assertEquals(NetworkChangeReceiver.WIFI, NetworkChangeReceiver.currentNet);
    }

    @Test
    public void downloadedApkIsHandedToTheInstallerThroughTheProvider() throws Exception {
        // The device's external storage, mounted and with free space: the one directory that AppConfig's
        // paths name (they are fixed when the class loads, in the run's first test; Robolectric gives each
        // test a new directory). FileProvider keeps the roots it first read for the whole run, so it reads them again.
        File storage = new File(AppConfig.DEFAULT_CACHE_PATH).getParentFile();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(storage, 100000, 50000, 50000);
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        Map<?, ?> roots = (Map<?, ?>) cache.get(null);
        // sCache is FileProvider's static map from authority to path roots; clearing it before and
        // after keeps roots built for this storage out of other tests.
        roots.clear();
        try {
            installDownloadedApk();
        } finally {
            roots.clear();
        }
    }

    private void installDownloadedApk() throws Exception {
        // An apk link handled with a null first argument starts the download; the install screen
        // is started once it completes, so the test waits for the next started activity.
        AppUtils.handleAdClick(null, "http://faxian.media-host.example:82/apk/game.apk");
        Intent[] install = new Intent[1];
        // The array lets the lambda keep the intent it found; each poll consumes one started
        // activity.
        idleUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The APK goes out as a content URI of the app's provider with read permission granted, so
        // the installer can open a file it could not reach by path.
        assertEquals("com.yr.zjdq.provider", install[0].getData().getAuthority());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // The provider maps the uri back to the downloaded file: the backend's apk, a zip naming the file.
        try (Cursor cursor = app.getContentResolver().query(install[0].getData(), null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            // The provider's query reports the file's display name and size; the name is resolved
            // in DEFAULT_CACHE_PATH, and the size must equal that file's length.
            File apk = new File(AppConfig.DEFAULT_CACHE_PATH, cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(apk.length(), cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
            try (ZipFile zip = new ZipFile(apk)) {
                // The backend serves a zip whose package.txt holds game.apk, so matching it shows
                // the stored file holds the bytes that URL served.
                assertEquals("game.apk", new String(zip.getInputStream(zip.getEntry("package.txt")).readAllBytes(), StandardCharsets.UTF_8));
            }
        }
    }
}
