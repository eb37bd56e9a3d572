/*
 * Robolectric tests that drive the main screen and check what it shows through its views, its
 * popups and the intents it starts: the bottom tabs, the channel menu, the order in which back
 * presses are handled, the 猜你喜欢 popup, the update and old-to-new package flows, and the
 * insert-advertisement check. Most tests open their own screen with the inherited openMain and
 * move time forward with idle before they assert anything. The tests that need an older installed
 * version call olderVersionInstalled before openMain, because the update popup comes up while the
 * screen is starting.
 */
package com.yr.zjdq.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yr.zjdq.AppConfig;
import com.yr.zjdq.R;
import com.yr.zjdq.advertisement.AZJAdvertisementHelper;
import com.yr.zjdq.advertisement.AZJApplicationConfigHelper;
import com.yr.zjdq.bean.config.AZJParamConfig;
import com.yr.zjdq.dialog.VideosRecommendPopupWindow;
import com.yr.zjdq.ui.MainActivity;
import com.yr.zjdq.ui.ManMovieActivity;
import com.yr.zjdq.ui.VideoDesActivity;
import com.yr.zjdq.ui.activity.ActivitySplash;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** The main screen the start hands over to: its bottom tabs, the channel menu and the popups it shows. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainScreenTest extends MainScreenHost {

    /**
     * Walks the bottom tabs in the order 03, 04, 05, 01, 02, after closing the first-start popup,
     * and checks each page by its text or by which fragment is visible.
     */
    @Test
    public void eachBottomTabShowsItsPage() {
        MainActivity main = openMain();
        // The backend names the installed version: no update popup; back closes the 猜你喜欢 the first start offers.
        pressBack(main);
        // Because the backend names the installed version, back leaves no popup at all: neither an
        // update popup nor the recommendation popup.
        assertNull(shownPopup());
        assertEquals(0, masks(main));
        String home = screenText(main);
        assertTrue(home, home.contains("推荐") && home.contains("星际信标") && home.contains("历史"));
        assertTrue(main.findViewById(R.id.fg_tab_search_layout).getWidth() > 0);
        RecyclerView homeBanner = main.findViewById(R.id.banner_recycler_view);
        // The banner's first child is as tall as the banner itself, so each banner page fills the
        // whole banner.
        assertEquals(homeBanner.getHeight(), homeBanner.getChildAt(0).getHeight());
        // The start fetched the ad config (with no ad in it); the cards show the covers the backend serves, cropped
        // to the card, not the default picture.
        assertNotNull(AZJAdvertisementHelper.getInstance().getAdvertisementConfig());
        ImageView cover = main.findViewById(R.id.item_video_cover_view);
        // If the card still held the default picture, the cast to BitmapDrawable or the width
        // check would fail.
        assertEquals(cover.getWidth(), ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth());

        // Page indexes do not follow the tab ids: tab 03 fills fragment 1's banner, tab 04 gives
        // page 3, tab 01 shows fragment 1 and tab 02 gives page 0.
        tap(main, R.id.nav_tab_layout_03);
        String tracker = screenText(main);
        assertTrue(tracker, tracker.contains("正在热播") && tracker.contains("长安烟雨"));
        RecyclerView banner = main.getHomepageFragment(1).getView().findViewById(R.id.banner_recycler_view);
        // The adapter has items only once the banner data for this page has loaded.
        assertTrue(banner.getAdapter().getItemCount() > 0);

        tap(main, R.id.nav_tab_layout_04);
        assertEquals(3, main.getMainCurrentPage());
        assertTrue(main.getHomepageFragment(3).isVisible());

        tap(main, R.id.nav_tab_layout_05);
        String mine = screenText(main);
        assertTrue(mine, mine.contains("观看历史") && mine.contains("更多功能") && mine.contains("设置"));

        // The tab the configuration adds ("third": 频道) opens the followed-shows page.
        tap(main, R.id.nav_tab_layout_01);
        assertTrue(main.getHomepageFragment(1).isVisible());

        tap(main, R.id.nav_tab_layout_02);
        assertEquals(0, main.getMainCurrentPage());
        assertTrue(screenText(main).contains("星际信标"));
    }

    @Test
    public void channelMenuListsTheChannelsAndOpensOne() {
        MainActivity main = openMain();
        tap(main, R.id.iv_all_channel);
        RecyclerView menu = main.findViewById(R.id.menu_recycle);
        // The menu's adapter must hold exactly five channel entries.
        assertEquals(5, menu.getAdapter().getItemCount());
        assertTrue(screenText(main).contains("全部频道"));
        // The menu covers the home page: its white stays opaque while the home's filter bar is faded out.
        assertEquals(255, ((ColorDrawable) ((View) menu.getParent()).getBackground()).getAlpha());

        // The first entry is the movie channel: ManMovieActivity is started with col "movie" and
        // title 电影, and the menu view is then gone from the screen.
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(2);
        // Robolectric records started activities instead of launching them, so the intent is read
        // back from the activity's shadow.
        Intent column = shadowOf(main).getNextStartedActivity();
        assertEquals(ManMovieActivity.class.getName(), column.getComponent().getClassName());
        assertEquals("movie", column.getStringExtra("col"));
        assertEquals("电影", column.getStringExtra("title"));
        assertNull(main.findViewById(R.id.menu_recycle));
    }

    /**
     * Back presses are handled in a fixed order: first a showing loading popup is closed, then the
     * exit popup opens. While the exit popup is up, back does nothing, and only its right button
     * finishes the activity.
     */
    @Test
    public void backAsksBeforeExiting() {
        MainActivity main = openMain();
        pressBack(main); // the first start's 猜你喜欢
        // A loading popup goes first.
        main.showLoadingPop("加载中");
        assertTrue(main.isLoadingPopShowing());
        pressBack(main);
        assertFalse(main.isLoadingPopShowing());
        assertNull(shownPopup());

        pressBack(main);
        PopupWindow exit = shownPopup();
        assertNotNull(exit);
        assertEquals("确定要退出吗？", text(exit, R.id.application_exit_warning_title));
        // Back while the exit popup is up neither closes it nor finishes the activity.
        pressBack(main);
        assertTrue(exit.isShowing());
        assertFalse(main.isFinishing());

        assertEquals("再看看", text(exit, R.id.application_exit_warning_btn_l));
        exit.getContentView().findViewById(R.id.application_exit_warning_btn_l).performClick();
        idle(1);
        assertFalse(exit.isShowing());
        assertEquals(0, masks(main));
        assertFalse(main.isFinishing());

        // The same popup instance comes up again, so exit's buttons can be read and tapped without
        // fetching it anew.
        pressBack(main);
        assertEquals("退出", text(exit, R.id.application_exit_warning_btn_r));
        exit.getContentView().findViewById(R.id.application_exit_warning_btn_r).performClick();
        idle(1);
        assertTrue(main.isFinishing());
    }

    /**
     * Checks that the popup can be reopened from the 猜你喜欢 text and that its list has six videos.
     * Tapping one closes the popup and opens the detail page, which must show the tapped item's
     * title.
     */
    @Test
    public void guessYouLikeListsTheBackendsVideosAndOpensOne() {
        MainActivity main = openMain();
        // The first start offers it by itself; its close button closes it.
        PopupWindow guess = shownPopup();
        assertTrue(guess instanceof VideosRecommendPopupWindow);
        guess.getContentView().findViewById(R.id.videos_recommend_btn_close).performClick();
        idle(1);
        assertFalse(guess.isShowing());

        tapText(main.getWindow().getDecorView(), "猜你喜欢");
        assertTrue(guess.isShowing());
        RecyclerView list = guess.getContentView().findViewById(R.id.videos_recommend_recycler_view);
        assertEquals(6, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The trimmed visible text of the first item is the title looked for later on the detail
        // page.
        String title = screenText(first).trim();
        first.performClick();
        idle(1);
        assertFalse(guess.isShowing());
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoDesActivity.class.getName(), started.getComponent().getClassName());
        // The started intent is only recorded, so the detail activity is built from it by hand and
        // given four seconds to load.
        VideoDesActivity detail = Robolectric.buildActivity(VideoDesActivity.class, started).setup().get();
        idle(4);
        assertTrue(title, screenText(detail).contains(title));
    }

    /**
     * With version code 0 the update popup appears at the start. Back closes it, and back later
     * closes the share popup opened from the mine tab, without finishing the activity.
     */
    @Test
    public void backClosesTheUpdateAndTheSharePopups() {
        olderVersionInstalled();
        MainActivity main = openMain();
        PopupWindow update = shownPopup();
        pressBack(main);
        assertFalse(update.isShowing());
        assertEquals(0, masks(main));

        tap(main, R.id.nav_tab_layout_05);
        tapText(main.getWindow().getDecorView(), "分享好友");
        PopupWindow share = shownPopup();
        assertNotNull(share);
        pressBack(main);
        assertFalse(share.isShowing());
        assertNull(shownPopup());
        assertFalse(main.isFinishing());
    }

    /**
     * Sets the installed package's versionCode to 0 in the shadow package manager, so the version
     * the backend names is newer. It must run before the main screen is created to have any effect
     * on the start.
     */
    private static void olderVersionInstalled() {
        PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        installed.versionCode = 0;
    }

    /**
     * Sets up storage before the start because the package is downloaded to the shared storage.
     * registerStats gives the directory 100000 blocks in total, with all of them free and
     * available.
     */
    @Test
    public void updateIsOfferedForANewerVersionAndInstalled() {
        olderVersionInstalled();
        // The phone's shared storage: mounted, with room, where the app's paths (fixed once per run) point.
        File storage = new File(AppConfig.DEFAULT_CACHE_PATH).getParentFile();
        storage.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(storage, 100000, 100000, 100000);

        MainActivity main = openMain();
        PopupWindow update = shownPopup();
        assertNotNull(update);
        assertEquals("v1.0.0.0", text(update, R.id.update_version));
        assertEquals("版本更新", text(update, R.id.update_btn_commit_hint));
        // Not on Wi-Fi: the download is confirmed first, then the package comes from the backend.
        update.getContentView().findViewById(R.id.update_btn_commit_layout).performClick();
        idle(1);
        assertEquals("继续下载", text(update, R.id.update_warning_btn_r));
        update.getContentView().findViewById(R.id.update_warning_btn_r).performClick();
        // Six seconds give the download from the backend time to finish before the button reads
        // 立即安装.
        idle(6);
        assertEquals("立即安装", text(update, R.id.update_btn_commit_hint));

        update.getContentView().findViewById(R.id.update_btn_commit_layout).performClick();
        idle(2);
        assertFalse(update.isShowing());
        assertEquals(0, masks(main));
        // The install intent is read from the application's shadow rather than the activity's,
        // which is where it shows up as started.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /**
     * The old-to-new status is switched on in the already loaded config after the splash ran and
     * before MainActivity is built. It is set back to "0" in finally so later tests start with the
     * switch off.
     */
    @Test
    public void anOldVersionIsHandedTheNewPackage() {
        Intent next = runSplash(new Intent(RuntimeEnvironment.getApplication(), ActivitySplash.class));
        AZJParamConfig param = AZJApplicationConfigHelper.getInstance().getApplicationConfig().getParamConfig();
        param.setOldToNewStatus("1");
        param.setOldToNewUrl("http://faxian.media-host.example:82/apk/zjdq.apk");
        try {
            // Window focus is given after setup, and idle(2) lets the warning dialog come up.
            Robolectric.buildActivity(MainActivity.class, next).setup().windowFocusChanged(true);
            idle(2);
        } finally {
            param.setOldToNewStatus("0");
        }
        // Not on Wi-Fi: the download is confirmed first.
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("温馨提示:当前版本过低，请点击安装新版本准备下载,请确认当前网络环境,以免流量超额",
                ((TextView) warning.findViewById(R.id.net_toast_text)).getText().toString());
        // Tapping wifi_text confirms the download, which is queued with the system
        // DownloadManager; its first request must carry the configured URL.
        warning.findViewById(R.id.wifi_text).performClick();
        DownloadManager downloads = RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class);
        assertEquals(Uri.parse(param.getOldToNewUrl()), shadowOf(shadowOf(downloads).getRequest(0)).getUri());
    }

    /**
     * shouldShowInsertAdvertisement holds on the home tab only: it is false on the mine tab, true
     * again on home, and false once back has opened the exit popup.
     */
    @Test
    public void insertAdvertisementOnlyOverTheHomeTab() {
        MainActivity main = openMain();
        pressBack(main); // the first start's 猜你喜欢
        // Six seconds take the clock past the five-second check while the home tab stays in front.
        idle(6);
        // The check after five seconds on the home tab found no advertisement to show.
        assertNull(shownPopup());
        assertTrue(main.shouldShowInsertAdvertisement());
        tap(main, R.id.nav_tab_layout_05);
        assertFalse(main.shouldShowInsertAdvertisement());
        tap(main, R.id.nav_tab_layout_02);
        pressBack(main);
        assertNotNull(shownPopup());
        assertFalse(main.shouldShowInsertAdvertisement());
    }

    /**
     * Reads the text of a view inside the popup's content; the cast fails if the id names
     * something other than a TextView.
     */
    private static String text(PopupWindow popup, int id) {
        View view = popup.getContentView().findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
