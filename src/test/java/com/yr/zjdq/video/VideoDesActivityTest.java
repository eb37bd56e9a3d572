/*
 * Drives the video screens against the app's backend calls. Most tests open VideoDesActivity
 * through openDetail() with id and index extras, or from a home card through tapCard(), and then
 * check the player state, the title and which stream plays by id, episode and quality. Full-screen
 * checks work on the view that player.getCurPlay() returns after the fullscreen tap. Some tests
 * change shared state such as login, preferences, the ad config, the media info provider and the
 * network; the follow test and the ad test undo their own change at the end. Other tests cover
 * caching and quality choice, the history hint that opens FullPlayActivity, and the paste-ad
 * countdown service.
 */
package com.yr.zjdq.video;

import static com.yr.zjdq.video.VideoScreens.plays;
import static com.yr.zjdq.video.VideoScreens.tap;
import static com.yr.zjdq.video.VideoScreens.tapCard;
import static com.yr.zjdq.video.VideoScreens.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.yr.zjdq.AppTestBase;
import com.yr.zjdq.R;
import com.yr.zjdq.advertisement.AZJAdvertisementHelper;
import com.yr.zjdq.bean.MovieResult;
import com.yr.zjdq.bean.SampleResult;
import com.yr.zjdq.bean.UserResult;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementConfig;
import com.yr.zjdq.db.bean.HVideoBean;
import com.yr.zjdq.db.help.HVideoHelp;
import com.yr.zjdq.manager.PursueManager;
import com.yr.zjdq.manager.UserManager;
import com.yr.zjdq.media.QyVideoView;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.service.VideoPasteADCountDownService;
import com.yr.zjdq.ui.FullPlayActivity;
import com.yr.zjdq.ui.MainActivity;
import com.yr.zjdq.ui.QltActivity;
import com.yr.zjdq.ui.VideoCacheActivity;
import com.yr.zjdq.ui.VideoDesActivity;
import com.yr.zjdq.ui.activity.ActivityUserLogin;
import com.yr.zjdq.util.VideoUtil;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The video screens: the detail screen opened from a home card (play, episodes, follow, full screen, share,
 * caching and quality, errors, ads), the full-screen player opened from the home screen's history hint, and the
 * paste-ad countdown service.
 */
@Config(qualifiers = "w360dp-h3000dp")
public class VideoDesActivityTest extends AppTestBase {

    /**
     * Both constants are compared with QyVideoView.getCurrentState().
     */
    private static final int PLAYING = 2;
    private static final int ERROR = 7;

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void phone() {
        VideoScreens.phone();
    }

    /**
     * Both extras are passed as strings; the controller is returned so a test can still drive the
     * screen's lifecycle after the idle.
     */
    private ActivityController<VideoDesActivity> openDetail(String id, String index) {
        ActivityController<VideoDesActivity> controller = Robolectric.buildActivity(VideoDesActivity.class,
                new Intent(app, VideoDesActivity.class).putExtra("id", id).putExtra("index", index)).setup();
        idle(4);
        return controller;
    }

    private static QyVideoView player(VideoDesActivity activity) {
        return activity.findViewById(R.id.vv_player);
    }

    @Test
    public void homeCardOpensTheDetailThatPlaysAndKeepsHistory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(6);
        // tapCard() returns the intent the card started, and the detail screen is built from it
        // just as the app would open it.
        Intent intent = tapCard(main, "长安烟雨");
        VideoDesActivity detail = Robolectric.buildActivity(VideoDesActivity.class, intent).setup().get();
        idle(4);

        String text = screenText(detail);
        // The three pieces are the title line, the update and type lines, and the description,
        // each read from the screen text.
        assertTrue(text, text.contains("长安烟雨\n") && text.contains("更新至24集\n电视剧") && text.contains("长安城里的一桩旧案牵出三代恩怨。"));
        QyVideoView player = player(detail);
        assertEquals(PLAYING, player.getCurrentState());
        assertEquals("长安烟雨第24集", title(player));
        assertTrue(plays("201", 24, "HD"));
        tap(detail.findViewById(R.id.tv_video_des_expand));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.video_description_dialog).getVisibility());

        idle(2);
        detail.finish();
        // History entries are keyed by id and index joined with "&"; finishing the screen is what
        // saves this one.
        HVideoBean history = HVideoHelp.HELP.loadOne("201&24");
        assertEquals("电视剧", history.getType());
        // A p_index above zero shows that the playing position was saved along with the entry.
        assertTrue(history.getP_index() > 0);
    }

    @Test
    public void episodeChoicesPlayTheChosenEpisode() {
        VideoDesActivity detail = openDetail("201", "24").get();
        QyVideoView player = player(detail);

        // the episode strip
        ViewGroup strip = detail.findViewById(R.id.rv_juji);
        // Children of the strip are zero-based, so child 2 is episode 3.
        tap(strip.getChildAt(2).findViewById(R.id.rl_choose_btn));
        idle(3);
        assertTrue(plays("201", 3, "HD"));
        assertEquals("长安烟雨第3集", title(player));
        assertEquals(3, player.index);
        // after the first episode the opening is skipped, the jump setting being on by default
        assertEquals("已为您跳过片头", ShadowToast.getTextOfLatestToast());
        // The position in milliseconds is the failure message; 5000 ms or more shows that the
        // opening was skipped.
        assertTrue(String.valueOf(player.getCurrentPositionWhenPlaying()), player.getCurrentPositionWhenPlaying() >= 5000);

        // the episode dialog: the row tapped is played once the dialog has slid out
        tap(detail.findViewById(R.id.ll_juji_btn));
        idle(1);
        ViewGroup rows = detail.findViewById(R.id.episode_dialog_recycler_view);
        // Row 4 of the dialog is episode 5; that episode plays only after the dialog has gone,
        // hence the check of its visibility.
        tap(rows.getChildAt(4).findViewById(R.id.rl_choose_btn));
        idle(3);
        assertEquals(View.GONE, detail.findViewById(R.id.video_episode_dialog).getVisibility());
        assertTrue(plays("201", 5, "HD"));

        // next in full screen, until there is none
        tap(player.findViewById(R.id.iv_fullscreen));
        idle(1);
        QyVideoView full = player.getCurPlay();
        // Full screen uses a second player view, while the title assertion below still reads the
        // small player, which follows the episode change.
        assertNotEquals(player, full);
        tap(full.findViewById(R.id.next));
        idle(3);
        assertTrue(plays("201", 6, "HD"));
        assertEquals("长安烟雨第6集", title(player));
        tap(full.findViewById(R.id.tv_select));
        idle(1);
        ViewGroup list = full.findViewById(R.id.rv_down_list);
        // Row 7 of the download list is episode 8.
        tap(list.getChildAt(7).findViewById(R.id.fl_playing_down_item_layout));
        idle(3);
        assertTrue(plays("201", 8, "HD"));

        // Episode 24 is the last one, so next shows the no-more toast and the same stream keeps
        // playing.
        VideoDesActivity last = openDetail("201", "24").get();
        tap(player(last).findViewById(R.id.iv_fullscreen));
        idle(1);
        tap(player(last).getCurPlay().findViewById(R.id.next));
        assertEquals("没有更多剧集", ShadowToast.getTextOfLatestToast());
        assertTrue(plays("201", 24, "HD"));
    }

    @Test
    public void followNeedsLoginAndShowsInTheFollowedTab() throws Exception {
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        idle(6);
        VideoDesActivity detail = Robolectric.buildActivity(VideoDesActivity.class, tapCard(main, "长安烟雨")).setup().get();
        idle(4);
        View follow = detail.findViewById(R.id.video_detail_track_layout);
        TextView hint = detail.findViewById(R.id.video_detail_track_hint);

        tap(follow);
        // While logged out, following starts the login screen instead of changing the follow
        // state.
        assertEquals(ActivityUserLogin.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        logIn("13900001111");
        tap(follow);
        idle(2);
        assertEquals("已追剧", hint.getText().toString());
        assertEquals("已加入追剧", ShadowToast.getTextOfLatestToast());
        // Each further tap toggles the state: off after the second tap, on again after the third,
        // as PursueManager reports.
        tap(follow);
        idle(2);
        assertEquals("追剧", hint.getText().toString());
        assertFalse(PursueManager.getInstance().isAlready("201"));
        tap(follow);
        idle(2);
        assertTrue(PursueManager.getInstance().isAlready("201"));

        detail.finish();
        mainController.pause().resume();
        // The main screen resumes after the detail is finished, and the third tab lists the
        // followed shows.
        tap(main.findViewById(R.id.nav_tab_layout_03));
        idle(2);
        View followed = main.findViewById(R.id.rv_my_videos);
        assertTrue(screenText(main), VideoScreens.views(followed, R.id.item_video_title_view).stream()
                .anyMatch(v -> "长安烟雨".contentEquals(((TextView) v).getText())));
        // Logs out so this test leaves no logged-in user behind.
        UserManager.getInstance().clearLoginData(app);
    }

    /** Logs in with the code the backend issued for the number, through the app's own API. */
    private static void logIn(String mobile) throws Exception {
        // The issued code is never read from the screen; the backend keeps it, and the next lines
        // take it from there.
        AZJAPIManager.requestMobileCodeNew(mobile, "1", new BaseObserver<SampleResult>());
        idle(2);
        // Reads the static CODES map of backend.Users by reflection, hence get(null); it maps each
        // mobile number to the code issued for it.
        Field codes = Class.forName("backend.Users").getDeclaredField("CODES");
        codes.setAccessible(true);
        @SuppressWarnings("unchecked")
        String code = ((Map<String, String>) codes.get(null)).get(mobile);
        AZJAPIManager.login(mobile, code, "", new BaseObserver<UserResult>());
        idle(2);
        assertTrue(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void closingCreditsAreSkippedToTheNextEpisode() {
        // show 201's episodes end 3 s before their stream (20 s here) does
        QyVideoView player = player(openDetail("201", "3").get());
        // The stream runs 20 s and the episode ends 3 s earlier, at 17000 ms; from 15000 ms,
        // playback reaches that end within the idle and moves on to episode 4.
        player.seekTo(15000);
        idle(3);
        assertTrue(plays("201", 4, "HD"));
        assertEquals("长安烟雨第4集", title(player));
    }

    @Test
    public void fullScreenShareAnswersThatNoClientIsInstalled() {
        VideoDesActivity detail = openDetail("203", "2").get();
        QyVideoView player = player(detail);
        tap(player.findViewById(R.id.iv_fullscreen));
        idle(1);
        QyVideoView full = player.getCurPlay();
        assertEquals(PLAYING, full.getCurrentState());
        assertEquals(View.VISIBLE, full.findViewById(R.id.iv_projection).getVisibility());

        tap(full.findViewById(R.id.iv_more));
        tap(full.findViewById(R.id.video_more_set_view).findViewById(R.id.tv_share));
        ViewGroup platforms = full.findViewById(R.id.fsv_playing_share);
        // Child 2 of the share row gives the WeChat answer and child 0 the QQ answer, each as a
        // not-installed toast.
        tap(platforms.getChildAt(2));
        idle(1);
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        tap(platforms.getChildAt(0));
        idle(1);
        assertEquals("未安装QQ客户端", ShadowToast.getTextOfLatestToast());

        // Back in full screen only leaves full screen: getCurPlay() is the small player again, the
        // screen stays open and playback goes on.
        detail.onBackPressed();
        idle(1);
        assertSame(player, player.getCurPlay());
        assertFalse(detail.isFinishing());
        assertEquals(PLAYING, player.getCurrentState());
    }

    @Test
    public void reopeningTheMorePanelKeepsTheVolume() {
        QyVideoView player = player(openDetail("203", "2").get());
        tap(player.findViewById(R.id.iv_fullscreen));
        idle(1);
        QyVideoView full = player.getCurPlay();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        tap(full.findViewById(R.id.iv_more));
        // the volume keys change the volume between two openings
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 8, 0);
        tap(full.findViewById(R.id.iv_more));
        assertEquals(8, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void channelChoiceAfterAnEpisodeSwitchKeepsTheEpisode() {
        VideoDesActivity detail = openDetail("203", "1").get();
        QyVideoView player = player(detail);
        tap(player.findViewById(R.id.ll_media_controller_channel));
        // Switching to the second channel, then to episode 2 (child 1 of the strip), then back to
        // the first channel must still play episode 2.
        tapText(player, "通道2");
        idle(3);
        ViewGroup strip = detail.findViewById(R.id.rv_juji);
        tap(strip.getChildAt(1).findViewById(R.id.rl_choose_btn));
        idle(3);
        tap(player.findViewById(R.id.ll_media_controller_channel));
        tapText(player, "通道1");
        idle(3);
        assertEquals("迷雾小镇第2集", title(player));
    }

    @Test
    public void cachingOpensFromTheDetailAndKeepsTheQualityChosen() {
        VideoDesActivity detail = openDetail("203", "1").get();
        tap(detail.findViewById(R.id.video_detail_tools_download));
        idle(2);
        ActivityController<VideoCacheActivity> cache = Robolectric.buildActivity(VideoCacheActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        idle(1);
        String text = screenText(cache.get());
        // The cache screen lists 12 episodes and shows the standard quality as its current choice.
        assertTrue(text, text.contains("\n12\n") && text.contains("标清"));

        tap(cache.get().findViewById(R.id.ll_phone));
        ActivityController<QltActivity> quality = Robolectric.buildActivity(QltActivity.class,
                shadowOf(cache.get()).getNextStartedActivity()).setup();
        tap(quality.get().findViewById(R.id.shd_text));
        // The chosen quality row marks its check box as selected.
        assertTrue(quality.get().findViewById(R.id.shd_check_box).isSelected());
        tap(quality.get().findViewById(R.id.tool_bar_arrow));
        // The quality screen is destroyed before the cache screen resumes, and the cache screen
        // reads the stored choice only on resume.
        quality.pause().stop().destroy();
        cache.pause().resume();
        assertEquals("超清", ((TextView) cache.get().findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void qualityChoicesPickTheirStream() {
        // the player's own clarity picker switches the playing stream
        QyVideoView player = player(openDetail("203", "2").get());
        tap(player.findViewById(R.id.iv_fullscreen));
        idle(1);
        QyVideoView full = player.getCurPlay();
        assertEquals("高清", ((TextView) full.findViewById(R.id.tv_clarity)).getText().toString());
        int position = full.getCurrentPositionWhenPlaying();
        tap(full.findViewById(R.id.tv_clarity));
        // The tv_270 option is the one that switches to the SD stream and shows "标清".
        tap(full.findViewById(R.id.tv_270));
        idle(2);
        assertTrue(plays("203", 2, "SD"));
        assertEquals("标清", ((TextView) full.findViewById(R.id.tv_clarity)).getText().toString());
        // it goes on where it was
        assertTrue(position + " -> " + full.getCurrentPositionWhenPlaying(), full.getCurrentPositionWhenPlaying() >= position);

        // the stored choice (QltActivity) picks the stream of an offline copy, none the SD it shows; an unknown one
        // falls back to HD
        MovieResult.MsgInfo msg = videoInfo("203", "2");
        assertTrue(VideoUtil.checkQuality(msg).getUrl().contains("/SD/"));
        AZJConfigPreferencesHelper.putStringSync("quality", "SD");
        assertTrue(VideoUtil.checkQuality(msg).getUrl().contains("/SD/"));
        AZJConfigPreferencesHelper.putStringSync("quality", "SHD");
        assertTrue(VideoUtil.checkQuality(msg).getUrl().contains("/SHD/"));
        AZJConfigPreferencesHelper.putStringSync("quality", "4K");
        // The stored "quality" preference is left at "4K" when this test ends.
        assertTrue(VideoUtil.checkQuality(msg).getUrl().contains("/HD/"));
    }

    /**
     * Returns the msg part of the fetched result; if onNext does not run during the idle,
     * result[0] is null and getMsg() throws a NullPointerException.
     */
    private static MovieResult.MsgInfo videoInfo(String id, String index) {
        MovieResult[] result = new MovieResult[1];
        AZJAPIManager.getH5VideoInfo(id, index, new BaseObserver<MovieResult>() {
            @Override
            public void onNext(MovieResult movieResult) {
                result[0] = movieResult;
            }
        });
        idle(2);
        return result[0].getMsg();
    }

    @Test
    public void errorsShowTheirViews() {
        // an id the backend does not know
        VideoDesActivity unknown = openDetail("999", "1").get();
        String text = screenText(unknown);
        assertTrue(text, text.contains("数据加载错误，点击重试") && text.contains("在线资源暂时不稳定，建议下载后观看"));
        assertNotEquals(PLAYING, player(unknown).getCurrentState());

        // a stream the player cannot open; the error view offers the download
        ShadowMediaPlayer.setMediaInfoProvider(source -> source.equals(org.robolectric.shadows.util.DataSource.toDataSource(
                "http://media.media-host.example:82/hls/203/3/HD/1/index.m3u8")) ? null : new ShadowMediaPlayer.MediaInfo(20000, 0));
        VideoDesActivity broken = openDetail("203", "3").get();
        assertEquals(ERROR, player(broken).getCurrentState());
        assertTrue(screenText(broken).contains("在线资源暂时不稳定，建议下载后观看"));
        // The right-hand button of the error view starts the cache screen for the download.
        tap(player(broken).findViewById(R.id.video_state_view).findViewById(R.id.rb_right_round_layout));
        idle(2);
        assertEquals(VideoCacheActivity.class.getName(), shadowOf(broken).getNextStartedActivity().getComponent().getClassName());

        // no network
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        VideoDesActivity offline = openDetail("203", "1").get();
        assertTrue(screenText(offline).contains("数据加载错误，点击重试"));
        assertNotEquals(PLAYING, player(offline).getCurrentState());
        tap(offline.findViewById(R.id.ll_loading));
        assertEquals("网络连接不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adViewsAnswerNoAdAndPlaybackGoesOn() {
        // One config string is reused for all three ad slots; every value in it is a JSON string,
        // and trigger_time is the 1 s moment the insert ad is expected at.
        String host = "{\"source\":[{\"type\":\"1\",\"app_id\":\"1101152570\",\"place_id\":\"8863364436303842593\"}],"
                + "\"ad_num\":\"1\",\"show_time\":\"5\",\"skip_time\":\"3\",\"interval_time\":\"0\",\"trigger_time\":\"1\",\"all_display_times\":\"3\"}";
        AZJAdvertisementHelper.getInstance().saveAdvertisementConfig(new Gson().fromJson(
                "{\"video_pro\":" + host + ",\"video_insert\":" + host + ",\"playing\":" + host + "}", AZJAdvertisementConfig.class));
        try {
            // This test builds the screen itself without openDetail(), so the paste ad can be
            // checked after a single idle rather than four.
            ActivityController<VideoDesActivity> controller = Robolectric.buildActivity(VideoDesActivity.class,
                    new Intent(app, VideoDesActivity.class).putExtra("id", "203").putExtra("index", "1")).setup();
            QyVideoView player = player(controller.get());
            // the paste ad, asked for before the video plays, answers no ad and goes
            idle(1);
            assertEquals(View.GONE, player.findViewById(R.id.fl_paste_ad).getVisibility());
            assertEquals(0, ((ViewGroup) player.findViewById(R.id.fl_paste_ad)).getChildCount());
            assertEquals(PLAYING, player.getCurrentState());

            // the insert ad's moment (1 s) passes with no ad
            idle(2);
            assertEquals(PLAYING, player.getCurrentState());
            assertTrue(player.getCurrentPositionWhenPlaying() > 1000);

            // leaving the screen asks for the pause ad, which shows nothing
            controller.pause().stop();
            idle(1);
            ViewGroup breakAds = player.findViewById(R.id.vpbad_breakpoint_ads);
            // Either no break ad view was added, or the first one is not visible.
            assertTrue(breakAds.getChildCount() == 0 || breakAds.getChildAt(0).getVisibility() != View.VISIBLE);
        } finally {
            // The ad config is cleared even when an assertion fails, so later tests run without
            // ads.
            AZJAdvertisementHelper.getInstance().saveAdvertisementConfig(null);
        }
    }

    @Test
    public void historyHintOnTheHomeScreenOpensTheFullScreenPlayer() {
        VideoDesActivity detail = openDetail("203", "4").get();
        // The extra idle lets playback move on, so finishing the screen saves a history entry for
        // episode 4.
        idle(2);
        detail.finish();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1);
        assertTrue(screenText(main).contains("继续观看 迷雾小镇"));
        tap(main.findViewById(R.id.history_toast_layout));
        Intent intent = shadowOf(main).getNextStartedActivity();
        FullPlayActivity full = Robolectric.buildActivity(FullPlayActivity.class, intent).setup().get();
        idle(3);
        QyVideoView player = full.findViewById(R.id.vv_full_player);
        assertEquals(PLAYING, player.getCurrentState());
        assertTrue(plays("203", 4, "HD"));
        assertEquals(View.VISIBLE, player.findViewById(R.id.iv_projection).getVisibility());
        // The full-screen player shows the projection button but hides the fullscreen toggle.
        assertEquals(View.GONE, player.findViewById(R.id.iv_fullscreen).getVisibility());
    }

    @Test
    public void pasteAdCountdownServiceEndsAndLiftsTheBlock() {
        // Sets the no-ad time in preferences to 1 before the service starts; the service then runs
        // its countdown and sets the tail flag.
        AZJConfigPreferencesHelper.putIntSync("sp_key_no_ad_time", 1);
        ServiceController<VideoPasteADCountDownService> service = Robolectric.buildService(VideoPasteADCountDownService.class,
                new Intent(app, VideoPasteADCountDownService.class)).create().startCommand(0, 1);
        assertFalse(AZJConfigPreferencesHelper.getBooleanSync("sp_key_is_play_video_spread_ist_tail", false));
        // Idles one step at a time, at most 10 times, and stops early once the flag is set; the
        // assertion below fails if the countdown has not ended by then.
        for (int i = 0; i < 10 && !AZJConfigPreferencesHelper.getBooleanSync("sp_key_is_play_video_spread_ist_tail", false); i++) {
            idle(1);
        }
        assertTrue(AZJConfigPreferencesHelper.getBooleanSync("sp_key_is_play_video_spread_ist_tail", false));
        // When its countdown ends the service stops itself, which the shadow records.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
