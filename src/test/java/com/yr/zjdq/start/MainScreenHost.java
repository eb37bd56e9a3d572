package com.yr.zjdq.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.yr.zjdq.AppTestBase;
import com.yr.zjdq.ui.MainActivity;
import com.yr.zjdq.ui.activity.ActivitySplash;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The steps a user takes at the start: launch, the hand-over to the main screen, the back key, popups on top. */
abstract class MainScreenHost extends AppTestBase {

    /** Runs the splash started by the given intent until it hands over, and returns what it started. */
    static Intent runSplash(Intent launch) {
        // Eight idle rounds give the splash time to finish its start-up and hand over.
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, launch).setup().get();
        idle(8);
        // This is null if the splash started nothing.
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Launches the app as the launcher does and returns the main screen the splash hands over to. */
    static MainActivity openMain() {
        Intent next = runSplash(new Intent(RuntimeEnvironment.getApplication(), ActivitySplash.class));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is built from the intent the splash made, so any extras the splash
        // forwards reach it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().windowFocusChanged(true).get();
        idle(8);
        return main;
    }

    static void pressBack(Activity activity) {
        // A full press, down then up, as a key on the device sends it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(1);
    }

    /** The popup window on screen, or null. */
    static PopupWindow shownPopup() {
        // The latest popup may already be dismissed; only one still showing counts.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** Views the activity's window holds besides its content: the masks popups lay over it. */
    static int masks(Activity activity) {
        // The first child of the decor view is the content. Each mask a popup lays over the window
        // adds one child, so 0 means none is left.
        return ((ViewGroup) activity.getWindow().getDecorView()).getChildCount() - 1;
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(3);
    }
}
