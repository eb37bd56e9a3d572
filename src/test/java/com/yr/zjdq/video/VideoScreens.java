package com.yr.zjdq.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.yr.zjdq.R;
import com.yr.zjdq.media.QyVideoView;
import com.yr.zjdq.projection.service.ClingUpnpService;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** What the tests of the video screens share: the phone's state, finding views, and what the player plays. */
final class VideoScreens {

    private VideoScreens() {
    }

    /**
     * The phone as the player finds it: a battery status (a sticky broadcast on every phone, read by the
     * full-screen status bar) and the UPnP service bound as Android binds it (Robolectric runs no service on bind).
     */
    static void phone() {
        Context app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80));
        Intent upnp = new Intent(app, ClingUpnpService.class);
        ClingUpnpService service = Robolectric.buildService(ClingUpnpService.class, upnp).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(upnp,
                new ComponentName(app, ClingUpnpService.class), service.onBind(upnp));
    }

    /** A tap, and the main looper run until it is idle (ButterKnife takes the next tap only then). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects the visible views with that id, depth first. The root counts too.
     */
    static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    private static void collect(View view, int id, List<View> found) {
        // A view that is not VISIBLE is skipped together with all its children, so views inside
        // hidden or gone containers are never found.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** Taps the cover of the video card with that title and returns the screen it opens. */
    static Intent tapCard(Activity activity, String title) {
        for (View cover : views(activity.getWindow().getDecorView(), R.id.item_video_cover_view)) {
            View card = (View) cover.getParent();
            // Climbs from the cover to the first ancestor that holds a title view. findViewById
            // also searches that ancestor's other children, so this finds the card the cover
            // belongs to.
            while (card != null && card.findViewById(R.id.item_video_title_view) == null) {
                card = (View) card.getParent();
            }
            // contentEquals compares the characters of any CharSequence, so a styled title still
            // matches.
            if (card != null && title.contentEquals(((TextView) card.findViewById(R.id.item_video_title_view)).getText())) {
                cover.performClick();
                // Gives null if the tap started no activity.
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        throw new AssertionError("no card " + title);
    }

    static String title(QyVideoView player) {
        return ((TextView) player.getCurPlay().findViewById(R.id.title)).getText().toString();
    }

    /** Whether the media player was given the backend's stream of that episode in that quality (first source). */
    static boolean plays(String id, int episode, String quality) {
        MediaPlayer mediaPlayer = GSYVideoManager.instance().getMediaPlayer();
        // False until the manager has a media player. The "/1/" is the first source. For example,
        // plays("12", 3, "HD") expects exactly ".../hls/12/3/HD/1/index.m3u8" on that host and
        // port.
        return mediaPlayer != null && DataSource.toDataSource("http://media.media-host.example:82/hls/" + id + "/" + episode
                + "/" + quality + "/1/index.m3u8").equals(((ShadowMediaPlayer) Shadow.extract(mediaPlayer)).getDataSource());
    }
}
