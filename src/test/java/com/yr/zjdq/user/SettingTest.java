/*
 * Robolectric tests of the settings screen opened from the mine tab: the cache size and cache
 * clearing, the update check, the quality and jump settings and how they affect downloads and
 * playback, and the mobile-data, push and path switches. settings creates MainActivity once per
 * test, keeps it in main and opens the settings from it each time. start and leave build and
 * destroy screens through the controllers recorded per activity. Before each test, storage points
 * the external storage at the parent of the app's default cache path.
 */
package com.yr.zjdq.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import com.yr.zjdq.AppConfig;
import com.yr.zjdq.AppTestBase;
import com.yr.zjdq.R;
import com.yr.zjdq.manager.UIManager;
import com.yr.zjdq.media.QyVideoView;
import com.yr.zjdq.ui.MainActivity;
import com.yr.zjdq.ui.PathSelectActivity;
import com.yr.zjdq.ui.QltActivity;
import com.yr.zjdq.ui.SettingActivity;
import com.yr.zjdq.ui.VideoCacheActivity;
import com.yr.zjdq.ui.VideoDesActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class SettingTest extends AppTestBase {

    private MainActivity main;
    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    @Before
    public void storage() {
        // The app keeps the storage path it saw first (AppConfig); the storage stays there, as on a phone.
        ShadowEnvironment.setExternalStorageDirectory(new File(AppConfig.DEFAULT_CACHE_PATH).getParentFile().toPath());
    }

    /**
     * Works like a plain start-and-check, but also idles a second after setup so the new screen
     * can load.
     */
    private <T extends Activity> T start(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, started).setup();
        controllers.put(controller.get(), controller);
        idle(1);
        return controller.get();
    }

    private void leave(Activity activity) {
        activity.finish();
        controllers.get(activity).pause().stop().destroy();
        idle(1);
    }

    /** The settings, opened from the mine tab. */
    private SettingActivity settings() {
        // Only the first call builds the main screen and scrolls its list; later calls open
        // settings again from the same screen.
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            idle(2);
            UserTest.click(main, R.id.nav_tab_layout_05);
            // the settings are at the foot of the list
            RecyclerView list = main.findViewById(R.id.recycler_view);
            // Scrolling to the last position puts 设置 on screen so that clickText can find it.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            idle(1);
        }
        UserTest.clickText(main, "设置");
        return start(main, SettingActivity.class);
    }

    /**
     * The latest popup shown anywhere in the application, used for the confirmation popups the
     * settings open.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void cleanCacheAndCheckForUpdates() throws Exception {
        File cached = new File(AppConfig.DEFAULT_CACHE_PATH, "images/old.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 300 * 1024 bytes is exactly 300 KB, so the cache size shown must start with 3
            // followed by two more digits.
            out.write(new byte[300 * 1024]);
        }
        SettingActivity settings = settings();
        idle(1);
        assertEquals("1.0.0", UserTest.text(settings, R.id.app_version));
        // the picture, and the few KB the home screen's images may have put in the cache by now
        assertTrue(UserTest.text(settings, R.id.app_cache_size), UserTest.text(settings, R.id.app_cache_size).matches("3\\d\\d\\.\\d+KB"));
        UserTest.click(settings, R.id.clear_cache_btn);
        popup().getContentView().findViewById(R.id.clean_cache_btn_r).performClick();
        idle(2);
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        assertEquals("0B", UserTest.text(settings, R.id.app_cache_size));
        UserTest.click(settings, R.id.update_app_btn);
        idle(2);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Switches the quality to SD and checks that the settings show 标清 after resuming and that the
     * download screen offers 标清. Then turns off the jump switch, which starts out on, and checks
     * that episode 2 starts below five seconds.
     */
    @Test
    public void qualityGoesToDownloadsAndJumpIsKept() {
        SettingActivity settings = settings();
        assertEquals("高清", UserTest.text(settings, R.id.quality_text));
        UserTest.click(settings, R.id.qity_hde);
        QltActivity quality = start(settings, QltActivity.class);
        UserTest.click(quality, R.id.sd_text);
        leave(quality);
        // Pausing and resuming makes the settings show the quality chosen on the other screen.
        controllers.get(settings).pause().resume();
        assertEquals("标清", UserTest.text(settings, R.id.quality_text));
        leave(settings);
        // downloads take the SD stream now
        UIManager.startVideoDesActivity(main, "201", "1");
        VideoDesActivity video = start(main, VideoDesActivity.class);
        idle(2);
        UserTest.click(video, R.id.video_detail_tools_download);
        idle(1);
        VideoCacheActivity cache = start(video, VideoCacheActivity.class);
        assertTrue(screenText(cache), screenText(cache).contains("标清"));
        leave(cache);
        leave(video);
        // the jump switch is kept
        settings = settings();
        CompoundButton jump = settings.findViewById(R.id.switch_video_jump);
        assertTrue(jump.isChecked());
        UserTest.click(settings, R.id.switch_video_jump);
        leave(settings);
        assertFalse(((CompoundButton) settings().findViewById(R.id.switch_video_jump)).isChecked());
        // an episode after the first now plays its opening
        UIManager.startVideoDesActivity(main, "201", "2");
        video = start(main, VideoDesActivity.class);
        idle(2);
        QyVideoView player = video.findViewById(R.id.vv_player);
        // A position below 5000 ms shows the opening was not skipped.
        assertTrue(String.valueOf(player.getCurrentPositionWhenPlaying()), player.getCurrentPositionWhenPlaying() < 5000);
    }

    /** On mobile data, picks an episode of show 201 (多选) and downloads it; true when the app warns about mobile data. */
    private boolean downloadWarns(int episode) {
        UIManager.startVideoDesActivity(main, "201", "1");
        VideoDesActivity video = start(main, VideoDesActivity.class);
        idle(2);
        UserTest.click(video, R.id.video_detail_tools_download);
        VideoCacheActivity cache = start(video, VideoCacheActivity.class);
        UserTest.click(cache, R.id.iv_edit);
        RecyclerView episodes = cache.findViewById(R.id.video_cache_recycle);
        episodes.getChildAt(episode).findViewById(R.id.video_cache_item_base).performClick();
        idle(1);
        Dialog before = ShadowDialog.getLatestDialog();
        UserTest.click(cache, R.id.video_cache_down_btn);
        boolean warned = ShadowDialog.getLatestDialog() != before;
        leave(cache);
        leave(video);
        return warned;
    }

    /**
     * On a connected mobile network, the first download warns. Turning switch_4G on needs the
     * popup's confirmation, while turning it off does not. The test leaves it on, turns push off
     * and sets the path to sd_text; all three are still set in a fresh settings screen, and the
     * next download goes ahead without a warning.
     */
    @Test
    public void downloadAndPushSwitches() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // TYPE_MOBILE makes the app see mobile data as the active network for the rest of the
        // test.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        SettingActivity settings = settings();
        leave(settings);
        assertTrue(downloadWarns(0));
        settings = settings();
        CompoundButton mobile = settings.findViewById(R.id.switch_4G);
        assertFalse(mobile.isChecked());
        // downloads over mobile data are allowed only after the warning is confirmed
        UserTest.click(settings, R.id.switch_4G);
        // The switch stays off until the popup's right button confirms the change.
        assertFalse(mobile.isChecked());
        popup().getContentView().findViewById(R.id.download_network_btn_r).performClick();
        idle(1);
        assertTrue(mobile.isChecked());
        UserTest.click(settings, R.id.switch_4G);
        assertFalse(mobile.isChecked());
        UserTest.click(settings, R.id.switch_4G);
        popup().getContentView().findViewById(R.id.download_network_btn_r).performClick();
        idle(1);
        // push off
        CompoundButton push = settings.findViewById(R.id.switch_video_push);
        assertTrue(push.isChecked());
        UserTest.click(settings, R.id.switch_video_push);
        // the download path screen
        UserTest.click(settings, R.id.ll_path_bar);
        PathSelectActivity path = start(settings, PathSelectActivity.class);
        // Choosing sd_text here later shows as 手机存储 in the path field.
        UserTest.click(path, R.id.sd_text);
        leave(path);
        leave(settings);
        SettingActivity again = settings();
        assertTrue(((CompoundButton) again.findViewById(R.id.switch_4G)).isChecked());
        leave(again);
        // downloads over mobile data go ahead without the warning
        assertFalse(downloadWarns(1));
        again = settings();
        assertFalse(((CompoundButton) again.findViewById(R.id.switch_video_push)).isChecked());
        assertEquals("手机存储", UserTest.text(again, R.id.tv_path));
    }
}
