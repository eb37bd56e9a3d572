/*
 * Runs the app's offline-caching screens in Robolectric against the backend, with every proxied
 * HTTP request passing through a GateProxy so a test can hold or fail one segment path and count
 * requests. Before each test storage is mounted with room and the proxy is placed in front of the
 * port in http.proxyPort; after it, the proxy stops. Tests move between screens by building each
 * activity from the intent the previous one started, tap views by their text, and use waitFor to
 * pump the main looper until a condition on files or DownLoadHelp rows holds. Row states are
 * compared as numbers: 1 paused or held, 2 failed, 3 done, matching the labels the screens show.
 */
package com.yr.zjdq.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yr.zjdq.AppConfig;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.AppTestBase;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.VPlayResult;
import com.yr.zjdq.db.bean.DownloadVideoInfo;
import com.yr.zjdq.db.help.DownLoadHelp;
import com.yr.zjdq.manager.UIManager;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.DownloadedVideoActivity;
import com.yr.zjdq.ui.DownloadingVideoActivity;
import com.yr.zjdq.ui.FullPlayActivity;
import com.yr.zjdq.ui.MainActivity;
import com.yr.zjdq.ui.OfflineCacheActivity;
import com.yr.zjdq.ui.PathSelectActivity;
import com.yr.zjdq.ui.QltActivity;
import com.yr.zjdq.ui.SettingActivity;
import com.yr.zjdq.ui.VideoCacheActivity;
import com.yr.zjdq.ui.VideoDesActivity;
import com.yr.zjdq.ui.activity.ActivitySplash;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.zip.ZipFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.shadows.util.DataSource;

import backend.Backend;

/**
 * Offline caching: episodes chosen on the cache screen download from the backend's playlists and segments,
 * show as downloading and then downloaded, play from the local m3u8 server and are deleted with their files;
 * the rules under it (mobile data, pause and resume, a failed segment, the storage path) and the update package.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OfflineTest extends AppTestBase {

    /**
     * Created anew for each test and stopped after it.
     */
    private GateProxy network;

    @Before
    public void startNetwork() throws IOException {
        // A phone whose storage is mounted and has room.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // registerStats(path, blocks, free, available) reports 50000 of 100000 blocks free, so a
        // free-space check passes.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        // http.proxyPort starts out pointing at the backend; the proxy forwards there and then
        // takes its place, so every request made through the default proxy settings passes the
        // gate.
        network = new GateProxy(Integer.parseInt(System.getProperty("http.proxyPort")));
        System.setProperty("http.proxyPort", String.valueOf(network.port()));
    }

    @After
    public void stopNetwork() {
        // Stopping also opens any hold, so no handler thread stays blocked after the test.
        network.stop();
    }

    @Test
    public void twoEpisodesDownloadShowPlayOfflineAndDelete() throws Exception {
        // Wi-Fi, so downloads start without the mobile-data warning.
        onWifi();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle(1);
        // Discards the next started intent, if any, so later calls read only the screens this test
        // opens.
        nextStarted();

        // The detail screen's cache tool opens the cache screen with the episodes.
        VideoDesActivity des = Robolectric.buildActivity(VideoDesActivity.class,
                new Intent(main.get(), VideoDesActivity.class).putExtra("id", "209")).setup().get();
        Intent intent = null;
        // Up to 30 tries, each with a looper second before and after the tap; a tap that starts
        // nothing is simply repeated.
        for (int i = 0; i < 30 && intent == null; i++) {
            idle(1);
            des.findViewById(R.id.video_detail_tools_download).performClick();
            idle(1);
            intent = nextStarted();
        }
        assertNotNull("the cache screen opens", intent);
        ActivityController<VideoCacheActivity> cacheController = Robolectric.buildActivity(VideoCacheActivity.class, intent).setup();
        Activity cache = cacheController.get();
        // Quality: super HD, chosen on the quality screen the cache screen opens.
        clickText(cache, "标清");
        Activity quality = Robolectric.buildActivity(QltActivity.class, nextStarted()).setup().get();
        clickText(quality, "超清");
        // Pausing and resuming the cache screen makes it show the quality chosen on the other
        // screen.
        cacheController.pause().resume();
        assertTrue(screenText(cache), screenText(cache).contains("超清\n手机存储"));
        // Holds episode 1's third segment, so segments 0 and 1 arrive (hence the wait for 1.ts)
        // while episode 1 stays in progress and episode 2 waits behind it.
        network.hold("/hls/209/1/SHD/1/seg2.ts");
        chooseAndConfirm(cache, "1", "2");

        // The first episode downloads while the second waits.
        File dir1 = new File(AppConfig.DEFAULT_SAVE_DOWNLOAD_FILE_PATH, "深夜便当/1");
        waitFor("episode 1 on its way", () -> new File(dir1, "1.ts").isFile());
        cache.findViewById(R.id.video_cache_down_btn).performClick();
        ActivityController<DownloadingVideoActivity> downloading = Robolectric.buildActivity(DownloadingVideoActivity.class, nextStarted()).setup();
        String text = screenText(downloading.get());
        // Each row's text ends with its state line: episode 1 is blocked on the hold, episode 2
        // has not started.
        assertTrue(text, text.contains("深夜便当 第1集\n正在缓存") && text.contains("深夜便当 第2集\n等待缓存..."));
        // Releasing lets the held segment through, so episode 1 finishes and episode 2 then
        // downloads; loadCompletedALl counts this video's finished rows.
        network.release();
        waitFor("both episodes downloaded", () -> DownLoadHelp.HELP.loadCompletedALl("209").size() == 2);
        // The empty layout shows, opaque over the finished rows the list still holds.
        View empty = downloading.get().findViewById(R.id.activity_downloading_video_empty_layout);
        assertTrue(empty.getVisibility() == View.VISIBLE && empty.isOpaque());

        // Offline cache as the mine tab's item opens it (its intent in assets/layout/azj_layout_mine.json): the video;
        // then its episodes.
        UIManager.startActivityByUri(main.get(), "intent:#Intent;component=com.yr.zjdq/.ui.OfflineCacheActivity;end");
        ActivityController<OfflineCacheActivity> offline = Robolectric.buildActivity(OfflineCacheActivity.class, nextStarted()).setup();
        // Video title over its count of finished episodes, 2 at this point.
        assertTrue(screenText(offline.get()), screenText(offline.get()).contains("深夜便当\n2个文件"));
        clickText(offline.get(), "深夜便当");
        Activity downloaded = Robolectric.buildActivity(DownloadedVideoActivity.class, nextStarted()).setup().get();
        // Spaces before line breaks are stripped so layout padding cannot break the order check;
        // episode 2's row sits above episode 1's.
        text = screenText(downloaded).replace(" \n", "\n");
        assertTrue(text, text.contains("缓存更多剧集\n深夜便当 第2集\n深夜便当 第1集\n"));

        // Offline: with the backend gone the player reads the episode and its segments from the local server.
        Backend.stop();
        // A finished episode's stored path is a URL on the local m3u8 server rather than a file
        // path.
        String local = DownLoadHelp.HELP.unique("209", "1").getFilePath();
        assertTrue(local, local.startsWith("http://127.0.0.8:8691/"));
        // Each entry pairs a segment line from the local playlist with characters 4 to 27 of that
        // segment's body, which the expected list shows to be the backend path it was fetched
        // from.
        List<String> served = new ArrayList<>();
        // Acts as the player: for the episode's URL it fetches the playlist and every .ts it
        // lists, directly, and reports 30000 ms of media; any other source gets null.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            if (!source.equals(DataSource.toDataSource(local))) {
                return null;
            }
            try {
                for (String line : fetch(local).split("\n")) {
                    if (line.endsWith(".ts")) {
                        // Segment lines are relative and are resolved against the playlist URL.
                        served.add(line + ":" + fetch(new URL(new URL(local), line).toString()).substring(4, 28));
                    }
                }
            } catch (IOException e) {
                // A failed fetch is recorded rather than thrown, so the wait's failure message
                // shows it.
                served.add(e.toString());
            }
            return new ShadowMediaPlayer.MediaInfo(30000, 0);
        });
        clickText(downloaded, "深夜便当 第1集");
        Intent play = nextStarted();
        assertEquals(FullPlayActivity.class.getName(), play.getComponent().getClassName());
        ActivityController<FullPlayActivity> player = Robolectric.buildActivity(FullPlayActivity.class, play).setup();
        // At least three entries; the assertion then maps 0.ts, 1.ts and 2.ts to seg0, seg1 and
        // seg2 of the super HD line.
        waitFor(() -> "played from the local server: " + served, () -> served.size() >= 3);
        assertEquals("[0.ts:/hls/209/1/SHD/1/seg0.ts, 1.ts:/hls/209/1/SHD/1/seg1.ts, 2.ts:/hls/209/1/SHD/1/seg2.ts]", served.subList(0, 3).toString());
        player.pause().stop().destroy();

        // Deleting episode 1 removes its folder and row; deleting the video on the offline screen removes the rest.
        clickText(downloaded, "编辑");
        clickText(downloaded, "深夜便当 第1集");
        // In edit mode the tap selected the row instead of playing it; the folder's removal is
        // awaited rather than checked at once.
        downloaded.findViewById(R.id.include_video_operate_tool_bar_btn_delete).performClick();
        waitFor("episode 1 deleted", () -> !dir1.exists());
        assertNull(DownLoadHelp.HELP.unique("209", "1"));
        File dir2 = new File(AppConfig.DEFAULT_SAVE_DOWNLOAD_FILE_PATH, "深夜便当/2");
        // Deleting episode 1 leaves episode 2's local playlist in place.
        assertTrue(new File(dir2, "local.m3u8").isFile());
        // Pause and resume make the offline screen recount, now one file.
        offline.pause().resume();
        idle(1);
        assertTrue(screenText(offline.get()), screenText(offline.get()).contains("深夜便当\n1个文件"));
        clickText(offline.get(), "编辑");
        clickText(offline.get(), "深夜便当");
        offline.get().findViewById(R.id.include_video_operate_tool_bar_btn_delete).performClick();
        waitFor("episode 2 deleted", () -> !dir2.exists());
        // findAll is empty: no row of any video remains.
        assertEquals(0, DownLoadHelp.HELP.findAll().size());
        main.pause().stop().destroy();
    }

    @Test
    public void onMobileDataTheChosenEpisodesWaitBehindTheNetworkWarning() {
        // onWifi is not called here, and the app treats the network as non-Wi-Fi, as the warning
        // text shows.
        Activity cache = openCache("202", "写字楼里的我们").get();
        chooseAndConfirm(cache, "3", "4");
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertEquals("当前为非WiFi网络，继续缓存将消耗流量", ((TextView) warning.findViewById(R.id.net_toast_text)).getText().toString());
        // Both rows are created in state 1 while the dialog is up.
        waitFor("both episodes held", () -> DownLoadHelp.HELP.loadLoadingAll().size() == 2
                && DownLoadHelp.HELP.loadLoadingAll().stream().allMatch(info -> info.getDownloadState() == 1));
        // No segment was requested at all; the episodes are held before any download begins.
        assertFalse(network.paths.stream().anyMatch(path -> path.endsWith(".ts")));
        // The settings link closes the dialog and opens the settings screen.
        warning.findViewById(R.id.set_text).performClick();
        assertFalse(warning.isShowing());
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A held row does not start on mobile data either: the row shows the warning again.
        Activity downloading = Robolectric.buildActivity(DownloadingVideoActivity.class).setup().get();
        String text = screenText(downloading);
        assertTrue(text, text.contains("写字楼里的我们 第3集\n已暂停") && text.contains("写字楼里的我们 第4集\n已暂停"));
        // On mobile data, tapping a held row shows a fresh warning dialog instead of resuming, and
        // the row stays in state 1.
        clickText(downloading, "写字楼里的我们 第3集");
        assertTrue(ShadowDialog.getLatestDialog() != warning && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, DownLoadHelp.HELP.unique("202", "3").getDownloadState());
    }

    @Test
    public void pauseKeepsTheSegmentsAndResumeFetchesTheRest() {
        onWifi();
        // Holding segment 1 catches the download between segments 0 and 1 at the moment of the
        // pause.
        network.hold("/hls/210/1/SD/1/seg1.ts");
        Activity cache = openCache("210", "将军令").get();
        // what the screen shows is what downloads
        assertTrue(screenText(cache), screenText(cache).contains("标清\n手机存储"));
        // Without edit mode a single tap starts the episode at once.
        clickText(cache, "1");
        File dir = new File(AppConfig.DEFAULT_SAVE_DOWNLOAD_FILE_PATH, "将军令/1");
        waitFor("segment 0 saved", () -> new File(dir, "0.ts").isFile());
        Activity downloading = Robolectric.buildActivity(DownloadingVideoActivity.class).setup().get();
        assertTrue(screenText(downloading), screenText(downloading).contains("将军令 第1集\n正在缓存"));

        // Tapping a running row pauses it: state 1 and the paused label.
        clickText(downloading, "将军令 第1集");
        assertEquals(1, DownLoadHelp.HELP.unique("210", "1").getDownloadState());
        assertTrue(screenText(downloading), screenText(downloading).contains("将军令 第1集\n已暂停"));
        // The held request is released after the pause; its data is not saved as 1.ts and no local
        // playlist appears, so the segment in flight is dropped.
        network.release();
        idle(1);
        assertFalse(new File(dir, "1.ts").exists());
        assertFalse(new File(dir, "local.m3u8").exists());
        assertEquals(1, DownLoadHelp.HELP.unique("210", "1").getDownloadState());

        // A second tap resumes; state 3 means done, with the playlist and the last segment 3.ts on
        // disk.
        clickText(downloading, "将军令 第1集");
        waitFor("episode 1 downloaded", () -> DownLoadHelp.HELP.unique("210", "1").getDownloadState() == 3);
        assertTrue(new File(dir, "local.m3u8").isFile() && new File(dir, "3.ts").isFile());
        // Resume fetched only what was missing: seg0 once, kept from before the pause, and seg1
        // twice, the dropped request plus the retry.
        assertEquals(1, network.count("/hls/210/1/SD/1/seg0.ts"));
        assertEquals(2, network.count("/hls/210/1/SD/1/seg1.ts"));
    }

    @Test
    public void pauseAllPausesTheDownloadAndTheButtonOffersStartAll() {
        onWifi();
        network.hold("/hls/210/1/SD/1/seg1.ts");
        clickText(openCache("210", "将军令").get(), "1");
        waitFor("segment 0 saved", () -> new File(AppConfig.DEFAULT_SAVE_DOWNLOAD_FILE_PATH, "将军令/1/0.ts").isFile());
        DownloadingVideoActivity downloading = Robolectric.buildActivity(DownloadingVideoActivity.class).setup().windowFocusChanged(true).get();
        idle(1);
        TextView all = downloading.findViewById(R.id.tv_all_down);
        // While the download runs the button offers pause-all.
        assertEquals("全部暂停", all.getText().toString());
        all.performClick();
        // The label switches to start-all once the pause completes, and no loading popup is left
        // showing.
        waitFor(() -> "still " + all.getText(), () -> "全部开始".equals(all.getText().toString()));
        assertFalse(downloading.isLoadingPopShowing());
        assertTrue(screenText(downloading), screenText(downloading).contains("将军令 第1集\n已暂停"));
        // Released at the end so the held proxy thread can finish.
        network.release();
    }

    @Test
    public void anEpisodeChosenBeforeScrollingIsCached() {
        onWifi();
        ActivityController<VideoCacheActivity> cache = openCache("405", "熊猫小厨");
        cache.get().findViewById(R.id.iv_edit).performClick();
        clickText(cache.get(), "1");
        RecyclerView grid = cache.get().findViewById(R.id.video_cache_recycle);
        // Scrolling far past the first rows and back lets their views be rebound; episode 1,
        // selected before the scroll, must still be cached when the button is pressed.
        grid.scrollToPosition(51);
        idle(1);
        grid.scrollToPosition(0);
        idle(1);
        cache.get().findViewById(R.id.video_cache_down_btn).performClick();
        assertNotNull(DownLoadHelp.HELP.unique("405", "1"));
    }

    @Test
    public void mobileDataPausesTheRunningDownloadAndWifiResumesIt() {
        onWifi();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        network.hold("/hls/210/1/SD/1/seg1.ts");
        clickText(openCache("210", "将军令").get(), "1");
        File dir = new File(AppConfig.DEFAULT_SAVE_DOWNLOAD_FILE_PATH, "将军令/1");
        waitFor("segment 0 saved", () -> new File(dir, "0.ts").isFile());

        // The 4G setting is off (the default): mobile data pauses the download.
        connect(ConnectivityManager.TYPE_MOBILE);
        // With the 4G setting off the broadcast pauses the row to state 1, and the released
        // segment is not saved afterwards.
        assertEquals(1, DownLoadHelp.HELP.unique("210", "1").getDownloadState());
        network.release();
        idle(1);
        assertFalse(new File(dir, "1.ts").exists());

        // Back on Wi-Fi the broadcast alone resumes the download to completion, without any tap.
        connect(ConnectivityManager.TYPE_WIFI);
        waitFor("episode 1 downloaded", () -> DownLoadHelp.HELP.unique("210", "1").getDownloadState() == 3);
        assertTrue(new File(dir, "local.m3u8").isFile());
        main.pause().stop().destroy();
    }

    @Test
    public void aFailedSegmentMovesToTheNextLineAndFailsWhenNoLineHasIt() {
        onWifi();
        // Line 1 of 迷雾小镇 (lines 1 and 3) has lost a segment: the download goes on from line 3.
        network.failing = path -> path.startsWith("/hls/203/") && path.contains("/1/seg1.ts")
                || path.startsWith("/hls/207/") && path.endsWith("/seg2.ts");
        Activity cache = openCache("203", "迷雾小镇").get();
        clickText(cache, "2");
        waitFor("episode 2 downloaded", () -> DownLoadHelp.HELP.loadCompletedALl("203").size() == 1);
        DownloadVideoInfo info = DownLoadHelp.HELP.unique("203", "2");
        assertTrue(info.getFileUrl(), info.getFileUrl().endsWith("/hls/203/2/SD/3/index.m3u8"));
        assertTrue(new File(AppConfig.DEFAULT_SAVE_DOWNLOAD_FILE_PATH, "迷雾小镇/2/3.ts").isFile());

        // Every line of 灯塔疑云 has lost it, the super download too: the row shows the episode as invalid.
        cache = openCache("207", "灯塔疑云").get();
        clickText(cache, "1");
        // State 2 is the failed state; the failure message lists every path the proxy saw.
        waitFor(() -> "episode 1 failed: " + network.paths, () -> DownLoadHelp.HELP.unique("207", "1").getDownloadState() == 2);
        // Before giving up the app also requested down.php.
        assertTrue(network.paths.contains("/app/android_v1.0/down.php"));
        ActivityController<DownloadingVideoActivity> downloading = Robolectric.buildActivity(DownloadingVideoActivity.class).setup();
        assertTrue(screenText(downloading.get()), screenText(downloading.get()).contains("灯塔疑云 第1集\n该影片资源已失效，请观看其他影片"));

        // Deleting it on the downloading screen removes its row and its segments.
        File dir = new File(AppConfig.DEFAULT_SAVE_DOWNLOAD_FILE_PATH, "灯塔疑云/1");
        // Segment 1, saved before segment 2 failed, stays on disk until the row is deleted.
        assertTrue(new File(dir, "1.ts").isFile());
        clickText(downloading.get(), "编辑");
        clickText(downloading.get(), "灯塔疑云 第1集");
        downloading.get().findViewById(R.id.include_video_operate_tool_bar_btn_delete).performClick();
        // Both the row and the folder must be gone.
        waitFor("row deleted", () -> DownLoadHelp.HELP.unique("207", "1") == null);
        assertFalse(dir.exists());
    }

    @Test
    public void theStorageChosenFromTheCacheScreenReceivesTheNextEpisode() throws Exception {
        onWifi();
        StorageManager storage = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        // A temporary directory is registered as the removable volume.
        File card = Files.createTempDirectory("sdcard").toFile();
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("internal", Environment.getExternalStorageDirectory(),
                "内部存储", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("card", card,
                "SD卡", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsRemovable(true).build());

        ActivityController<VideoCacheActivity> cache = openCache("301", "一起去旅行");
        clickText(cache.get(), "手机存储");
        Activity path = Robolectric.buildActivity(PathSelectActivity.class, nextStarted()).setup().get();
        // Phone storage starts selected; tapping the card moves the selection from sd_check_box to
        // hd_check_box.
        assertTrue(path.findViewById(R.id.sd_check_box).isSelected());
        clickText(path, "SD卡");
        assertTrue(path.findViewById(R.id.hd_check_box).isSelected() && !path.findViewById(R.id.sd_check_box).isSelected());
        cache.pause().resume();
        assertTrue(screenText(cache.get()), screenText(cache.get()).contains("SD卡存储"));

        // The next episode cached, with no restart, lands on the card.
        clickText(cache.get(), "1");
        // On the card the path is the app's Android/data folder plus video_cache, then title and
        // episode.
        File dir = new File(card, "Android/data/com.yr.zjdq/video_cache/一起去旅行/1");
        waitFor("episode 1 on the card", () -> new File(dir, "local.m3u8").isFile());
        // With the card gone, the next start caches on the phone again.
        shadowOf(storage).resetStorageVolumeList();
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("internal", Environment.getExternalStorageDirectory(),
                "内部存储", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
        AppContext.getInstance().initSD();
        assertEquals(Environment.getExternalStorageDirectory() + "/video_cache/", AppConfig.DEFAULT_SAVE_DOWNLOAD_FILE_PATH);
    }

    @Test
    public void theUpdateDialogDownloadsThePackage() throws Exception {
        // The installed version is older than the one the backend offers.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 0;
        // versionCode 0 makes any version the backend offers newer.
        ActivityController<ActivitySplash> splash = Robolectric.buildActivity(ActivitySplash.class).setup();
        Intent next = null;
        // The splash screen gets up to 15 looper seconds to start its next activity, which
        // MainActivity is then built from.
        for (int i = 0; i < 15 && next == null; i++) {
            idle(1);
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle(2);
        // The update prompt is a PopupWindow, read from the application's shadow.
        PopupWindow update = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the update dialog shows", update);
        View content = update.getContentView();
        assertEquals("版本更新", ((TextView) content.findViewById(R.id.update_btn_commit_hint)).getText().toString());
        // No onWifi in this test, so committing shows the mobile-data warning first; its right
        // button continues.
        content.findViewById(R.id.update_btn_commit_layout).performClick();
        idle(1);
        assertEquals("当前为非WiFi网络，是否继续下载 ？", ((TextView) content.findViewById(R.id.update_warning_hint)).getText().toString());
        content.findViewById(R.id.update_warning_btn_r).performClick();
        // The package is saved as video-install.apk under the update path.
        File apk = new File(AppConfig.DEFAULT_UPDATE_APK_PATH, "video-install.apk");
        // The commit label changing to the install text marks the download finished.
        waitFor("the package downloaded", () -> "立即安装".equals(((TextView) content.findViewById(R.id.update_btn_commit_hint)).getText().toString()));
        assertTrue(network.paths.contains("/apk/zjdq.apk"));
        // Opening the file as a zip and finding package.txt naming the remote file shows the saved
        // file is the one the backend served.
        try (ZipFile zip = new ZipFile(apk)) {
            assertEquals("zjdq.apk", new String(zip.getInputStream(zip.getEntry("package.txt")).readAllBytes(), StandardCharsets.UTF_8));
        }
        main.pause().stop().destroy();
    }

    /**
     * Sets a connected Wi-Fi network without a broadcast, so only code that queries
     * ConnectivityManager afterwards sees it.
     */
    private static void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The phone switches to a network of type: the system tells the app. */
    private static void connect(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Unlike onWifi, the change is broadcast and idle runs the receivers, so the app reacts
        // while a download is running.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(1);
    }

    /** The cache screen as the detail screen opens it: the video's episodes from the backend. */
    private static ActivityController<VideoCacheActivity> openCache(String id, String title) {
        // Fetches the episode set through the API the detail screen uses, waits for the first
        // value, starts the cache screen via UIManager from a plain host activity, then builds it
        // from the started intent.
        List<VPlayResult> result = new ArrayList<>();
        // Only onNext is overridden, so an error goes to BaseObserver's handling and the wait
        // below times out.
        AZJAPIManager.getVideoEpisodeSet(id, null, new BaseObserver<VPlayResult>() {
            @Override
            public void onNext(VPlayResult value) {
                result.add(value);
            }
        });
        waitFor("episodes of " + id, () -> !result.isEmpty());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UIManager.startVideoCacheActivity(host, id, result.get(0), "电视剧", title, null);
        return Robolectric.buildActivity(VideoCacheActivity.class, nextStarted()).setup();
    }

    /** Several episodes: edit, tap each, confirm. */
    private static void chooseAndConfirm(Activity cache, String... episodes) {
        // Edit mode first, so each tap selects an episode instead of starting it, then the
        // download button confirms the whole set.
        cache.findViewById(R.id.iv_edit).performClick();
        idle(1);
        for (String episode : episodes) {
            clickText(cache, episode);
        }
        cache.findViewById(R.id.video_cache_down_btn).performClick();
    }

    private static Intent nextStarted() {
        // Pops the next activity intent the application recorded; null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds. */
    private static void waitFor(String what, BooleanSupplier condition) {
        waitFor(() -> what, condition);
    }

    private static void waitFor(Supplier<String> what, BooleanSupplier condition) {
        // 40-second wall-clock limit with a looper second per turn; the message supplier is called
        // only on failure, so it can show the latest state such as the proxy's paths.
        long end = System.currentTimeMillis() + 40_000;
        while (System.currentTimeMillis() < end) {
            idle(1);
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail(what.get());
    }

    /** Taps the nearest view around the visible text showing text that takes taps. */
    private static void clickText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    /** A GET without the proxy, as the player reaches the local server. */
    private static String fetch(String url) throws IOException {
        URL parts = new URL(url);
        String ascii;
        try {
            // The multi-argument URI constructor percent-encodes non-ASCII characters in the path,
            // such as the title; query and fragment are dropped.
            ascii = new URI(parts.getProtocol(), null, parts.getHost(), parts.getPort(), parts.getPath(), null, null).toASCIIString();
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        // NO_PROXY bypasses GateProxy, reaching the local server directly.
        HttpURLConnection connection = (HttpURLConnection) new URL(ascii).openConnection(Proxy.NO_PROXY);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            // ISO-8859-1 maps each byte to one char, so segment bytes survive as text and
            // substring offsets equal byte offsets.
            return out.toString(StandardCharsets.ISO_8859_1);
        } finally {
            connection.disconnect();
        }
    }
}
