/*
 * Tests casting to a TV. The first test opens the detail screen, goes full screen and taps
 * projection: the search view shows, then the device list, and tapping a device closes the detail
 * and starts ProjectionActivity with the video and device. The second test builds
 * ProjectionActivity directly from video info and an episode list fetched through AZJAPIManager,
 * then drives play and pause, next episode, back and close. icon() reports which drawable resource
 * the play button shows, and the tests read that as the transport state. The two fetch helpers
 * store API results through observers and idle before returning them.
 */
package com.yr.zjdq.video;

import static com.yr.zjdq.video.VideoScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;
import com.yr.zjdq.AppTestBase;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.EpisodeInfo;
import com.yr.zjdq.bean.MovieResult;
import com.yr.zjdq.bean.VPlayResult;
import com.yr.zjdq.media.QyVideoView;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.ProjectionActivity;
import com.yr.zjdq.ui.VideoDesActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Casting: the player finds the stand-in TV, the projection screen plays on it and follows its transport state. */
@Config(qualifiers = "w360dp-h640dp")
public class ProjectionTest extends AppTestBase {

    /**
     * The application context is used for building intents; it does not depend on an activity.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void phone() {
        VideoScreens.phone();
    }

    private static int icon(ProjectionActivity projection) {
        // Returns the resource id the play button's drawable was created from, which the tests
        // compare with player_icon_stop or player_icon_play.
        return shadowOf(((ImageView) projection.findViewById(R.id.iv_video_start)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void castFromThePlayerFindsTheTvAndPlaysOnIt() {
        VideoDesActivity detail = Robolectric.buildActivity(VideoDesActivity.class,
                new Intent(app, VideoDesActivity.class).putExtra("id", "203").putExtra("index", "2")).setup().get();
        idle(4);
        QyVideoView player = detail.findViewById(R.id.vv_player);
        tap(player.findViewById(R.id.iv_fullscreen));
        // After the fullscreen tap the controls live on the view that getCurPlay() returns, not on
        // the small player.
        QyVideoView full = player.getCurPlay();
        // The search state is checked after the tap's first message only: the search, begun once the service
        // connects, may find the device by the time the looper is idle.
        full.findViewById(R.id.iv_projection).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(View.VISIBLE, full.findViewById(R.id.ll_search_device).getVisibility());
        idle(2);
        ViewGroup devices = full.findViewById(R.id.rv_device_list);
        assertEquals(View.VISIBLE, full.findViewById(R.id.ll_device_list).getVisibility());
        assertEquals(View.GONE, full.findViewById(R.id.ll_search_device).getVisibility());
        // The first row of the device list holds the only device the search finds here.
        TextView tv = devices.getChildAt(0).findViewById(R.id.tv_device_name);
        assertEquals("客厅的电视", tv.getText().toString());

        tap(tv);
        // Choosing a device finishes the detail screen and starts the projection screen with an
        // intent that already carries everything it needs.
        assertTrue(detail.isFinishing());
        Intent intent = shadowOf(detail).getNextStartedActivity();
        ProjectionActivity projection = Robolectric.buildActivity(ProjectionActivity.class, intent).setup().get();
        idle(2);
        assertEquals("客厅的电视", ((TextView) projection.findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals("迷雾小镇", ((TextView) projection.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("投屏成功，请用电视遥控器控制播放", ShadowToast.getTextOfLatestToast());
        // Right after casting starts, the button shows the stop drawable; in the second test each
        // tap toggles it between the stop and play drawables.
        assertEquals(R.drawable.player_icon_stop, icon(projection));
    }

    @Test
    public void projectionFollowsTheTvState() {
        Intent intent = new Intent(app, ProjectionActivity.class)
                .putExtra(ProjectionActivity.VIDEO_RESULT, videoInfo("203", "11"))
                .putParcelableArrayListExtra(ProjectionActivity.EPISODE_LIST, episodes("203"));
        ProjectionActivity projection = Robolectric.buildActivity(ProjectionActivity.class, intent).setup().get();
        idle(2);
        assertEquals(R.drawable.player_icon_stop, icon(projection));

        // while casting, back does not leave
        projection.onBackPressed();
        assertFalse(projection.isFinishing());
        assertEquals("请先结束投屏后再退出", ShadowToast.getTextOfLatestToast());

        tap(projection.findViewById(R.id.iv_video_start));
        idle(1);
        // The first tap pauses the TV, so the button switches to the play drawable; the second tap
        // resumes it and shows the play toast.
        assertEquals(R.drawable.player_icon_play, icon(projection));
        tap(projection.findViewById(R.id.iv_video_start));
        idle(1);
        assertEquals(R.drawable.player_icon_stop, icon(projection));
        assertEquals("开始播放", ShadowToast.getTextOfLatestToast());

        // next plays episode 12, the last; then there is none
        tap(projection.findViewById(R.id.iv_video_next));
        idle(2);
        assertEquals("开始播放", ShadowToast.getTextOfLatestToast());
        tap(projection.findViewById(R.id.iv_video_next));
        // The second next runs without an idle, and the toast text keeps the trailing space the
        // app adds.
        assertEquals("没有下一集了 ", ShadowToast.getTextOfLatestToast());

        // closing stops the TV, then the screen goes
        tap(projection.findViewById(R.id.iv_close_icon));
        idle(2);
        // Close first tells the TV to stop and finishes only after that, which is why the
        // finishing check comes after an idle.
        assertTrue(projection.isFinishing());
    }

    private static MovieResult videoInfo(String id, String index) {
        // A one-slot array lets the anonymous observer pass the result out; if onNext never runs
        // during the idle, null is returned.
        MovieResult[] result = new MovieResult[1];
        AZJAPIManager.getH5VideoInfo(id, index, new BaseObserver<MovieResult>() {
            @Override
            public void onNext(MovieResult movieResult) {
                result[0] = movieResult;
            }
        });
        idle(2);
        return result[0];
    }

    private static ArrayList<EpisodeInfo> episodes(String id) {
        ArrayList<EpisodeInfo> episodes = new ArrayList<>();
        // ScopeProvider.UNBOUND ties the request to no lifecycle, so AutoDispose never cuts it
        // off; the episodes from every onNext are collected into the list that is returned.
        AZJAPIManager.getVideoEpisodeSet(id, AutoDispose.autoDisposable(ScopeProvider.UNBOUND), new BaseObserver<VPlayResult>() {
            @Override
            public void onNext(VPlayResult result) {
                episodes.addAll(result.getMoves());
            }
        });
        idle(2);
        return episodes;
    }
}
