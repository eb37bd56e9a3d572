/*
 * Opens MainActivity, switches to the soybean feed tab and exercises its RecyclerView against the
 * Backend server: paging, empty and failed loads, row binding, video playback, likes, comments,
 * shares and the config the splash fetches. openTab03() fills the main and list fields that row(),
 * item() and every test read, so it must run before them. row() scrolls a position into layout
 * before returning its view, and item() reads the adapter's data list, which also holds off-screen
 * items. Several tests edit Backend's private static data by reflection before opening the tab, or
 * stop and restart the server. The Config qualifier fixes the screen size, so the number of rows
 * laid out stays the same from run to run.
 */
package com.yr.zjdq.soybean;

import static com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer.CURRENT_STATE_NORMAL;
import static com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer.CURRENT_STATE_PLAYING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yf.soybean.StartupHelper;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.manager.AppConfigManager;
import com.yf.soybean.rxjava.response.LocalResponseS;
import com.yf.soybean.widget.gsyvideo.HomePagerGSYVideo;
import com.yr.zjdq.AppTestBase;
import com.yr.zjdq.R;
import com.yr.zjdq.manager.UIManager;
import com.yr.zjdq.ui.FullPlayActivity;
import com.yr.zjdq.ui.MainActivity;
import com.yr.zjdq.ui.activity.ActivitySplash;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import backend.Backend;

/**
 * Tab 03 of the main screen: the soybean feed of the backend stand-in (8 items a page, 10 in all),
 * its likes, comments, shares and video rows, and the soybean start-up at the splash.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SoybeanTabTest extends AppTestBase {

    /**
     * Null until openTab03() runs; every helper that touches views assumes it has.
     */
    private MainActivity main;
    private RecyclerView list;

    @Test
    public void tab03ShowsTheFeedAndScrollingLoadsTheNextPage() {
        openTab03();
        // The first page holds 8 items.
        assertEquals(8, list.getAdapter().getItemCount());
        // The screen text is also the failure message, so a failing check shows what was on
        // screen.
        assertTrue(screenText(main), screenText(main).contains("早上挤地铁"));
        Set<Integer> viewTypes = new HashSet<>();
        // Only positions 0 to 7 exist before the next page loads.
        for (int i = 0; i < 8; i++) {
            viewTypes.add(list.getAdapter().getItemViewType(i));
        }
        // video, gif, text, one picture, several pictures
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 4, 5, 6)), viewTypes);

        // Scrolling to the last loaded position, 7, loads the next page: the count goes from 8 to
        // 10, so that page holds 2 items and position 9 has id "10".
        list.smoothScrollToPosition(7);
        idle(2);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("10", item(9).getId());
        // the page after the last one is empty: the list ends without a hint
        list.smoothScrollToPosition(9);
        idle(2);
        assertEquals(10, list.getAdapter().getItemCount());
        assertFalse(screenText(main).contains("点击重试"));
    }

    @Test
    public void anEmptyOrFailedFirstPageShowsAHintWhoseRetryLoadsTheFeed() throws Exception {
        // The field is static, hence get(null); replacing soybean.content with an empty array
        // makes the first page come back empty.
        Field data = Backend.class.getDeclaredField("data");
        data.setAccessible(true);
        ((JsonObject) data.get(null)).getAsJsonObject("soybean").add("content", new JsonArray());
        openTab03();
        assertTrue(screenText(main).contains("暂时没有内容"));

        // With the server stopped, tapping the hint's retry gives the load-failed text instead of
        // the empty text.
        Backend.stop();
        main.findViewById(R.id.hint_view).performClick();
        idle(2);
        assertTrue(screenText(main).contains("加载失败"));

        // the server is back (with its data file)
        System.setProperty("http.proxyPort", String.valueOf(Backend.start(0)));
        main.findViewById(R.id.hint_view).performClick();
        idle(2);
        // After the restart the retry loads a full first page of 8, so the emptied array is gone.
        assertEquals(8, list.getAdapter().getItemCount());
        assertFalse(screenText(main).contains("点击重试"));
    }

    @Test
    public void aTextRowTakenOverFromARowWithoutSummaryShowsItsSummary() throws Exception {
        Field data = Backend.class.getDeclaredField("data");
        data.setAccessible(true);
        JsonArray content = ((JsonObject) data.get(null)).getAsJsonObject("soybean").getAsJsonArray("content");
        // Blanking "content" on the first two items gives rows bound to them no summary; once the
        // list has scrolled to page two, the row at position 8 may reuse such a view and must
        // still show its own summary.
        content.get(0).getAsJsonObject().addProperty("content", "");
        content.get(1).getAsJsonObject().addProperty("content", "");
        openTab03();
        list.smoothScrollToPosition(7);
        idle(2);
        View row = row(8);
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_description_view).getVisibility());
        assertEquals(item(8).getJokeSummary(), text(row, R.id.item_description_view));
    }

    @Test
    public void aVideoItemPlaysInItsPlayerUntilTheTabIsLeft() {
        openTab03();
        // Position 6 is a video item, so its row holds the list player.
        HomePagerGSYVideo player = row(6).findViewById(R.id.home_pager_gsy_video);
        player.findViewById(R.id.start).performClick();
        idle(1);
        MediaPlayer media = GSYVideoManager.instance().getMediaPlayer();
        // The shared media player's data source must be the item's content, so the row plays its
        // own video.
        assertEquals(DataSource.toDataSource(item(6).getContent()), shadowOf(media).getDataSource());
        assertTrue(media.isPlaying());
        assertEquals(CURRENT_STATE_PLAYING, player.getCurrentState());

        // Switching to another tab releases the player: no media player is left and the row's
        // state goes back to normal.
        main.findViewById(R.id.nav_tab_layout_02).performClick();
        idle(1);
        assertNull(GSYVideoManager.instance().getMediaPlayer());
        assertEquals(CURRENT_STATE_NORMAL, player.getCurrentState());
    }

    @Test
    public void theFullScreenPlayerReleasesTheListVideo() {
        openTab03();
        HomePagerGSYVideo player = row(6).findViewById(R.id.home_pager_gsy_video);
        player.findViewById(R.id.start).performClick();
        idle(1);
        assertEquals(CURRENT_STATE_PLAYING, player.getCurrentState());

        UIManager.startFullPlayActivity(main, "101", "1");
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Only create and start are run on the full-screen activity, and by then the list player
        // is already reset and the play tag cleared.
        Robolectric.buildActivity(FullPlayActivity.class, intent).create().start();
        assertEquals(CURRENT_STATE_NORMAL, player.getCurrentState());
        assertEquals("", GSYVideoManager.instance().getPlayTag());
    }

    @Test
    public void aLikeIsCountedByTheBackendAndATapAgainTakesItBack() throws Exception {
        openTab03();
        View row = row(1);
        // The first tool button is the like: one tap shows the count "1" and selects the button; a
        // second tap restores the label and the server's count goes back to 0.
        row.findViewById(R.id.item_tools_sub_01).performClick();
        idle(1);
        assertEquals("1", text(row, R.id.item_tools_sub_hint_01));
        assertTrue(row.findViewById(R.id.item_tools_sub_01).isSelected());
        // firstPageOfServer() asks the server again and bypasses the list, so this checks the
        // count the backend stored, not the one on screen.
        assertEquals(1, firstPageOfServer().get(1).getPraiseNumInt());

        row.findViewById(R.id.item_tools_sub_01).performClick();
        idle(1);
        assertEquals("点赞", text(row, R.id.item_tools_sub_hint_01));
        assertEquals(0, firstPageOfServer().get(1).getPraiseNumInt());
    }

    @Test
    public void theCommentsOfAnItemShowInTheDialog() {
        openTab03();
        // Item 0 has one comment and item 1 has none, so the dialog title changes between them.
        row(0).findViewById(R.id.item_tools_sub_02).performClick();
        idle(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1条评论", text(dialog.findViewById(R.id.soybean_comment_title)));
        RecyclerView comments = dialog.findViewById(R.id.soybean_comment_recycler_view);
        assertEquals(1, comments.getAdapter().getItemCount());
        assertEquals("路人甲", text(comments.getChildAt(0), R.id.comment_nickname_view));
        assertEquals("真实", text(comments.getChildAt(0), R.id.comment_content_view));
        // Dismissing first means getLatestDialog() below returns the second item's dialog.
        dialog.dismiss();

        // an item without comments: the first page is empty
        row(1).findViewById(R.id.item_tools_sub_02).performClick();
        idle(1);
        assertEquals("暂无评论", text(ShadowDialog.getLatestDialog().findViewById(R.id.soybean_comment_title)));
    }

    @Test
    public void aShareFailsWithoutTheClientAndCountsWithIt() {
        openTab03();
        View row = row(1);
        // Share-list index 0 fails with no client: a toast starts with the failure text and the
        // share label is unchanged.
        share(row, 0);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("分享失败"));
        assertEquals("分享", text(row, R.id.item_tools_sub_hint_03));

        // Setting QQ platform info lets the share at index 2 succeed, and the count becomes "1";
        // the finally block clears it again even if the share throws.
        UMShareAPI.setPlatformInfo(SHARE_MEDIA.QQ, Collections.singletonMap("uid", "1"));
        try {
            share(row, 2);
        } finally {
            UMShareAPI.setPlatformInfo(SHARE_MEDIA.QQ, null);
        }
        assertEquals("1", text(row, R.id.item_tools_sub_hint_03));
    }

    @Test
    public void theSplashTakesTheSoybeanConfigOfTheServer() {
        // Clearing the cached config makes the splash fetch it; the server's interval of 300 is
        // above the floor, so it is kept as is.
        AppConfigManager.getInstance().setConfig(null);
        Robolectric.buildActivity(ActivitySplash.class).setup();
        idle(2);
        assertEquals("http://h5.media-host.example:82/soybean/content.html?id=",
                AppConfigManager.getInstance().getShareConfig().getContentLink());
        assertEquals(300, AppConfigManager.getInstance().getConfig(null).getAdRequestIntervalInt());
    }

    private void openTab03() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(2);
        // The feed tab is reached through nav_tab_layout_04, and both idles let the screen and the
        // first page load.
        main.findViewById(R.id.nav_tab_layout_04).performClick();
        idle(2);
        list = main.findViewById(R.id.soybean_recycler_view);
    }

    private View row(int position) {
        // findViewByPosition returns only laid-out views, so the position is scrolled into view
        // and laid out first; otherwise it could return null.
        list.scrollToPosition(position);
        idle(1);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @SuppressWarnings("unchecked")
    private SoybeanContentInfoPlus item(int position) {
        // The cast is unchecked; the data list holds every loaded item, including those off
        // screen.
        return ((BaseQuickAdapter<SoybeanContentInfoPlus, ?>) list.getAdapter()).getData().get(position);
    }

    private void share(View row, int platform) {
        row.findViewById(R.id.item_tools_sub_03).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The platform index is passed as both position and id, picking the share target by its
        // place in the dialog's list.
        dialog.getListView().performItemClick(null, platform, platform);
        idle(1);
    }

    private static List<SoybeanContentInfoPlus> firstPageOfServer() throws Exception {
        // blockingFirst() waits for the server's reply, and the body is parsed with the app's own
        // Gson into a LocalResponseS.
        String body = StartupHelper.getInstance().getVideoApi().getContent(0, "", "0", 1).blockingFirst().string();
        LocalResponseS<SoybeanContentInfoPlus> response = StartupHelper.getInstance().getGson().fromJson(body,
                new TypeToken<LocalResponseS<SoybeanContentInfoPlus>>() {
                }.getType());
        return response.getData();
    }

    private static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
