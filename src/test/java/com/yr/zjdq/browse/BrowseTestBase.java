/*
 * Helpers shared by the browse tests. They start activities with Robolectric's full setup, then
 * run the main looper for a few idle steps so that posted loads settle before a test reads the
 * screen. Navigation is followed by taking the next started intent from the shadow activity and
 * opening it as a new activity. Text reading and tapping by text go to AppTestBase's screenText
 * and tapText. fragment searches support fragments through their child managers, and webView digs
 * out the platform WebView so that its last loaded URL can be read from its shadow.
 */
package com.yr.zjdq.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.yr.zjdq.AppTestBase;
import com.yr.zjdq.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the browse tests share: starting screens the way the app does, finding and tapping what the user sees. */
abstract class BrowseTestBase extends AppTestBase {

    static MainActivity main() {
        // Built without an intent and given five idle steps, more than open's three, before it is
        // returned.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(5);
        return main;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible. idle(3) then lets
        // its first posted work run.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(3);
        return activity;
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The activity that {@code from} started last, which must be of the given type, as the system would start it. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return open(type, started(from, type));
    }

    static Intent started(Activity from, Class<?> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call reads a
        // different start. The assertions fail when nothing was started or when the start targets
        // another class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String text(Activity activity) {
        return screenText(activity);
    }

    static String text(View view) {
        return screenText(view);
    }

    static void tap(View root, String text) {
        tapText(root, text);
    }

    static void tap(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    static void tap(View view) {
        // performClick runs the listener at once. idle(1) then runs whatever the listener posted.
        view.performClick();
        idle(1);
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        // Depth-first: each fragment is checked, then its child fragments, before the next
        // sibling. The result is null when no fragment anywhere is of the type.
        for (Fragment each : manager.getFragments()) {
            if (type.isInstance(each)) {
                return type.cast(each);
            }
            T inner = fragment(each.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The platform web view inside a tbssdk WebView (its system-core fallback), where Robolectric records loads. */
    static android.webkit.WebView webView(View root) {
        // Returns the first platform WebView found, checking the root itself before its children
        // in order. The result is null when the tree holds none.
        if (root instanceof android.webkit.WebView) {
            return (android.webkit.WebView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                android.webkit.WebView found = webView(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String loadedUrl(View root) {
        return shadowOf(webView(root)).getLastLoadedUrl();
    }
}
