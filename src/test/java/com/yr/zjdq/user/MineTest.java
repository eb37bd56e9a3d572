/*
 * Robolectric tests of the mine tab's lists: followed shows, the follow history, the watch history
 * and the collection. mine opens MainActivity on tab 05 and stores it in main, so it must run
 * before video or start are used from main; logIn calls mine itself. start builds each activity
 * from the intent its opener recorded and keeps the activity's controller, and leave uses that
 * controller to finish and destroy the screen. leave therefore only works for screens that start
 * built.
 */
package com.yr.zjdq.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yr.zjdq.AppTestBase;
import com.yr.zjdq.R;
import com.yr.zjdq.manager.UIManager;
import com.yr.zjdq.manager.UserManager;
import com.yr.zjdq.ui.ActivityVideoCollection;
import com.yr.zjdq.ui.FullPlayActivity;
import com.yr.zjdq.ui.MainActivity;
import com.yr.zjdq.ui.VideoDesActivity;
import com.yr.zjdq.ui.VideoHistoryActivity;
import com.yr.zjdq.ui.activity.ActivityMineVideoTrack;
import com.yr.zjdq.ui.activity.ActivityMineVideoTrackHistory;
import com.yr.zjdq.ui.activity.ActivityUserLogin;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MineTest extends AppTestBase {

    private ActivityController<MainActivity> mainController;
    private MainActivity main;

    private MainActivity mine() {
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        idle(2);
        UserTest.click(main, R.id.nav_tab_layout_05);
        return main;
    }

    /**
     * Controllers keyed by activity: start fills the map and leave reads it. leave throws a
     * NullPointerException for an activity that is not in the map.
     */
    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    /**
     * Fails unless the opener's next started intent exists and names the expected class.
     */
    private <T extends Activity> T start(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, started).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Leaves a screen: it finishes and the system destroys it. */
    private void leave(Activity activity) {
        activity.finish();
        controllers.get(activity).pause().stop().destroy();
        idle(1);
    }

    /**
     * Logs in through the login screen: enters the mobile number, asks UserTest.requestCode for a
     * code via the send button, enters it and commits. It ends by asserting that UserManager
     * reports the user as logged in.
     */
    private void logIn(String mobile) {
        mine().findViewById(R.id.item_login_layout).performClick();
        ActivityUserLogin login = start(main, ActivityUserLogin.class);
        ((EditText) login.findViewById(R.id.activity_login_new_mobile)).setText(mobile);
        idle(1);
        ((EditText) login.findViewById(R.id.activity_login_new_code)).setText(
                UserTest.requestCode(login, R.id.activity_login_new_send, mobile));
        idle(1);
        UserTest.click(login, R.id.activity_login_new_commit);
        idle(1);
        assertTrue(UserManager.getInstance().isLoggedIn());
    }

    private VideoDesActivity video(String id) {
        // The detail screen is asked for with episode "1", then built from the recorded intent and
        // given three seconds to load.
        UIManager.startVideoDesActivity(main, id, "1");
        VideoDesActivity video = start(main, VideoDesActivity.class);
        idle(3);
        return video;
    }

    /** Plays the video's first episode for the given seconds (20 s: to its end), then leaves it. */
    private void watch(String id, int seconds) {
        VideoDesActivity video = video(id);
        idle(seconds);
        leave(video);
    }

    /**
     * Follows a show from its detail page and finds it in 我的追剧. Then opens the show from that
     * list, unfollows it there, and checks that the list no longer has it after it resumes.
     */
    @Test
    public void followAndUnfollowAShow() {
        logIn("13700001111");
        VideoDesActivity video = video("101");
        UserTest.click(video, R.id.video_detail_track_layout);
        assertEquals("已加入追剧", ShadowToast.getTextOfLatestToast());
        leave(video);
        UserTest.clickText(main, "我的追剧");
        // This controller is built directly rather than through start, so it can be paused and
        // resumed later to bring the list up to date.
        ActivityController<ActivityMineVideoTrack> trackController = Robolectric.buildActivity(ActivityMineVideoTrack.class,
                shadowOf(main).getNextStartedActivity()).setup();
        ActivityMineVideoTrack track = trackController.get();
        idle(1);
        assertTrue(screenText(track), screenText(track).contains("长河落日"));
        // the show opens from the list and is unfollowed there
        UserTest.click(track, R.id.ll_item);
        VideoDesActivity again = start(track, VideoDesActivity.class);
        idle(2);
        UserTest.click(again, R.id.video_detail_track_layout);
        assertEquals("已移除追剧", ShadowToast.getTextOfLatestToast());
        leave(again);
        trackController.pause().resume();
        idle(1);
        assertFalse(screenText(track), screenText(track).contains("长河落日"));
    }

    @Test
    public void finishedShowGoesToTrackHistory() {
        logIn("13700002222");
        VideoDesActivity video = video("101");
        UserTest.click(video, R.id.video_detail_track_layout);
        // Twenty seconds play the first episode to its end, after which the followed show is
        // listed in the follow history and not in the follow list.
        idle(20);
        leave(video);
        UserTest.clickText(main, "我的追剧");
        ActivityMineVideoTrack track = start(main, ActivityMineVideoTrack.class);
        idle(1);
        assertFalse(screenText(track), screenText(track).contains("长河落日"));
        UserTest.click(track, R.id.title_layout_btn_history);
        ActivityMineVideoTrackHistory history = start(track, ActivityMineVideoTrackHistory.class);
        idle(1);
        assertTrue(screenText(history), screenText(history).contains("长河落日"));
    }

    /**
     * Works without logging in. Both watched videos appear in the watch history, and deleting one
     * in edit mode removes it. When the history is reopened it still has the other video, which
     * starts FullPlayActivity with id 101 in its bundle.
     */
    @Test
    public void historyListsWatchedVideosAndDeletesOne() {
        mine();
        watch("101", 20);
        watch("102", 5);
        UserTest.clickText(main, "观看历史");
        VideoHistoryActivity history = start(main, VideoHistoryActivity.class);
        idle(1);
        assertTrue(screenText(history), screenText(history).contains("长河落日") && screenText(history).contains("城市笑料"));
        // The first tool_bar_menu tap enters edit mode, in which tapping a title selects it; the
        // second tap after the delete leaves edit mode.
        UserTest.click(history, R.id.tool_bar_menu);
        UserTest.clickText(history, "城市笑料");
        UserTest.click(history, R.id.include_video_operate_tool_bar_btn_delete);
        assertFalse(screenText(history), screenText(history).contains("城市笑料"));
        UserTest.click(history, R.id.tool_bar_menu);
        leave(history);
        // reopened, it keeps the other one, which opens for playing
        UserTest.clickText(main, "观看历史");
        VideoHistoryActivity again = start(main, VideoHistoryActivity.class);
        idle(1);
        assertFalse(screenText(again), screenText(again).contains("城市笑料"));
        UserTest.clickText(again, "长河落日");
        Intent play = shadowOf(again).getNextStartedActivity();
        assertEquals(FullPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("101", play.getBundleExtra("bundle").getString("id"));
    }

    @Test
    public void collectionKeepsCollectedVideos() {
        logIn("13700003333");
        VideoDesActivity video = video("103");
        UserTest.click(video, R.id.video_detail_tools_collection);
        idle(1);
        assertEquals("已加入收藏", ShadowToast.getTextOfLatestToast());
        leave(video);
        UserTest.clickText(main, "我的收藏");
        ActivityVideoCollection collection = start(main, ActivityVideoCollection.class);
        idle(1);
        // The item's text lists the title and then an HD tag, each on its own line.
        assertTrue(screenText(collection), screenText(collection).contains("晚风知道\nHD\n"));
        UserTest.click(collection, R.id.tool_bar_menu);
        // The select button marks the item so that delete removes it; the screen then reports
        // 删除成功.
        UserTest.click(collection, R.id.include_video_operate_tool_bar_btn_select);
        UserTest.click(collection, R.id.include_video_operate_tool_bar_btn_delete);
        idle(1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        leave(collection);
        UserTest.clickText(main, "我的收藏");
        ActivityVideoCollection again = start(main, ActivityVideoCollection.class);
        idle(1);
        assertTrue(screenText(again), screenText(again).contains("没有收藏的视频"));
    }
}
