package com.yr.zjdq;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yr.zjdq.download.m3u8downloader.server.M3u8Server;
import com.yr.zjdq.manager.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.disposables.Disposable;

/**
 * The host's part of a run: the backend stand-in on loopback behind the JVM's http proxy setting,
 * the permissions a user grants, media that the shadow player can prepare, and the native key library.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, shadows = {ShadowNDKUtils.class, ShadowHostInstrumentation.class})
public abstract class AppTestBase {

    @Before
    public void startHost() throws Exception {
        int port = Backend.start(0);
        // These JVM properties send plain http connections through the loopback backend, so the
        // app's own host names reach it. https is not covered by them.
        System.setProperty("http.proxyHost", "127.0.0.1");
        // The proxy port is the one start returned, not the argument passed to it.
        System.setProperty("http.proxyPort", String.valueOf(port));
        // Granted before any activity starts, so runtime permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Every data source reports a 20000 ms (20 s) duration and prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20000, 0));
        RxAndroidPlugins.setMainThreadSchedulerHandler(main -> new FrameLater(main));
    }

    /**
     * A phone's network answers after a screen's first frame; the host's loopback may answer while Robolectric
     * is still creating the screen, with the clock standing still. What reaches the main thread comes a few
     * frames later, as it would on a phone.
     */
    private static final class FrameLater extends Scheduler {
        private final Scheduler main;

        FrameLater(Scheduler main) {
            this.main = main;
        }

        @Override
        public Worker createWorker() {
            Worker worker = main.createWorker();
            return new Worker() {
                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    // Each main-thread task runs 50 ms later than asked: a plain post at 50 ms, a
                    // 100 ms delay at 150 ms. Sub-millisecond delays truncate to 0 first.
                    return worker.schedule(run, unit.toMillis(delay) + 50, TimeUnit.MILLISECONDS);
                }

                @Override
                public void dispose() {
                    // Disposing is passed to the real worker, so cancelled tasks do not run.
                    worker.dispose();
                }

                @Override
                public boolean isDisposed() {
                    return worker.isDisposed();
                }
            };
        }
    }

    @After
    public void stopHost() {
        // Restores the plain main-thread scheduler before the next test sets its own.
        RxAndroidPlugins.reset();
        // The process-wide player outlives a test's application: it is released as the app's screens release it.
        shadowOf(Looper.getMainLooper()).idle();
        GSYVideoManager.releaseAllVideos();
        // Cleared so the player kept for the next test does not call back into this test's
        // screens.
        GSYVideoManager.instance().setListener(null);
        GSYVideoManager.instance().setLastListener(null);
        // The next test is a phone of its own: nobody logged in, no share client installed.
        UserManager.getInstance().setUserInfo(null);
        for (SHARE_MEDIA platform : SHARE_MEDIA.values()) {
            // Resets every platform, not only the ones a test used.
            UMShareAPI.setPlatformInfo(platform, null);
        }
        Backend.stop();
        // MainActivity starts the local m3u8 server on a fixed loopback port; free it for the next test.
        M3u8Server.stop();
    }

    /** Lets the main looper run for the given time while background work (network, database) finishes. */
    protected static void idle(int seconds) {
        // Each round sleeps 20 ms of real time for background threads, then advances the looper by
        // 100 ms. idle(8) is 80 rounds: about 1.6 s real and 8 s of looper time.
        for (int i = 0; i < seconds * 10; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the loop keeps going.
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The texts of the visible text views of an activity, in layout order. */
    protected static String screenText(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }

    /** The texts of the visible text views under a view, in layout order. */
    protected static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // INVISIBLE and GONE both end here, so nothing under a hidden view is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped so blank views add no empty lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first shown text view under root that reads {@code text}, spaces around it aside. */
    protected static TextView find(View root, String text) {
        // Exact match after trimming. isShown also requires every ancestor to be visible. The
        // search is depth-first, so the first match in child order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps what shows {@code text}: the nearest view from it upwards that handles clicks. */
    protected static void tapText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" on the screen", view);
        // If no ancestor has a click listener, the walk ends at the root view and that view is
        // clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Gives the screen one second of looper time to react to the tap.
        idle(1);
    }
}
