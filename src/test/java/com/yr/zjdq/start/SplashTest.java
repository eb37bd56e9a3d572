/*
 * Robolectric tests of ActivitySplash's branches. A launch from a notification or a browser link
 * ends in MainActivity, which then opens the named video. A denied phone-state permission holds
 * the splash on a dialog until the permission is granted through the settings. An offline start
 * still reaches the main screen, which offers a retry. In the permission tests denyThePhoneState
 * runs right after setup and before openTheSettings, because the dialog that openTheSettings taps
 * appears only after the denial has been answered.
 */
package com.yr.zjdq.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import com.qy.encrypt.CodeTableCreator;
import com.qy.encrypt.RandomGetter;
import com.qy.encrypt.UrlEncrypt;
import com.yanzhenjie.permission.PermissionActivity;
import com.yr.zjdq.R;
import com.yr.zjdq.ui.MainActivity;
import com.yr.zjdq.ui.VideoDesActivity;
import com.yr.zjdq.ui.activity.ActivitySplash;

import java.security.SecureRandom;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;

/** The splash's branches: where it was started from, the permissions it needs, a start without network. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SplashTest extends MainScreenHost {

    /**
     * Both launches carry a video id and an episode index, the notification as plain extras and
     * the link as an encrypted par query parameter. Either way MainActivity must start
     * VideoDesActivity with exactly those values.
     */
    @Test
    public void notificationAndBrowserLinkOpenTheirVideo() {
        Intent notification = new Intent(RuntimeEnvironment.getApplication(), ActivitySplash.class)
                .putExtra("is_notification", true).putExtra("id", "101").putExtra("index", "2");
        assertVideoOpened(runSplash(notification), "101", "2");

        char[] key = new String(new RandomGetter().get64Bytes1()).toCharArray();
        // par is built with the imported encryption classes from a random code table, and the
        // splash must get id 102 and index 3 back out of it.
        String par = new UrlEncrypt(key).encrypt("id=102&index=3",
                new CodeTableCreator(key).getTableByRandom(new SecureRandom(), 32));
        // Uri.encode keeps the encrypted text intact inside the query string.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://h5.media-host.example/open?par=" + Uri.encode(par)))
                .setClass(RuntimeEnvironment.getApplication(), ActivitySplash.class);
        assertVideoOpened(runSplash(link), "102", "3");
    }

    /**
     * Builds the MainActivity that the splash handed over and gives it a second to run. Then
     * checks that the next activity it started is the video detail, with the expected id and index
     * extras.
     */
    private static void assertVideoOpened(Intent main, String id, String index) {
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idle(1);
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDesActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(id, video.getStringExtra("id"));
        assertEquals(index, video.getStringExtra("index"));
    }

    /**
     * After the denial the splash shows the permission dialog and starts nothing. Once the
     * permission is granted in the settings and the user comes back, the splash goes on to
     * MainActivity.
     */
    @Test
    public void deniedPermissionsAreAskedForAgain() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<ActivitySplash> splash = Robolectric.buildActivity(ActivitySplash.class).setup();
        idle(1);
        denyThePhoneState(splash);
        // Eight seconds give the permission library's follow-up and the dialog time to appear.
        idle(8);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(" 请允许打开您的权限", shadowOf(dialog).getTitle().toString());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        // "打开全部权限" opens the app's page in the settings; granted there, back in the app the splash goes on.
        Intent opened = openTheSettings(splash, dialog);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.getAction());
        // Pausing and stopping stand for the settings screen covering the splash; the permission
        // is granted while the splash is away.
        splash.pause().stop();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The result code is RESULT_CANCELED, so going on rests on the permission now being
        // granted, not on the result.
        shadowOf(splash.get()).receiveResult(opened, Activity.RESULT_CANCELED, null);
        splash.restart().start().resume();
        idle(8);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void settingsLeftWithoutGrantingKeepTheSplash() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<ActivitySplash> splash = Robolectric.buildActivity(ActivitySplash.class).setup();
        idle(1);
        denyThePhoneState(splash);
        Intent opened = openTheSettings(splash, ShadowAlertDialog.getLatestAlertDialog());

        // Back from the settings without granting: the splash stays and asks again, no main screen.
        splash.pause().stop();
        shadowOf(splash.get()).receiveResult(opened, Activity.RESULT_CANCELED, null);
        splash.restart().start().resume();
        idle(2);
        // Without the grant the splash is not finishing: it stays on screen instead of handing
        // over.
        assertFalse(splash.get().isFinishing());
    }

    /**
     * Takes the phone offline by stopping the local backend and clearing the active network, so
     * the first loads fail and show the retry text. Then brings the backend back on a new port,
     * restores the network and taps the retry layout.
     */
    @Test
    public void startWithoutNetworkReachesTheMainScreenAndRetries() throws Exception {
        // The phone is offline at the start.
        Backend.stop();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected network info is kept so it can be restored for the retry.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        MainActivity main = openMain();
        assertEquals(0, main.getMainCurrentPage());
        TextView error = main.findViewById(R.id.tv_loading_name);
        assertEquals("网络链接不可用，点击重试", error.getText().toString());

        // Backend.start(0) returns the port it bound; http.proxyPort is set to that port so
        // requests through the HTTP proxy reach the restarted backend.
        System.setProperty("http.proxyPort", String.valueOf(Backend.start(0)));
        shadowOf(connectivity).setActiveNetworkInfo(online);
        main.findViewById(R.id.rl_loading).performClick();
        idle(8);
        String home = screenText(main);
        assertTrue(home, home.contains("推荐") && home.contains("星际信标"));
    }

    /**
     * Answers the permission requests with the phone state denied. The permission library's screen runs twice:
     * once to look for a rationale, then to ask.
     */
    private static void denyThePhoneState(ActivityController<ActivitySplash> splash) {
        Intent request;
        // Takes started intents one by one until none remain, because answering one request can
        // start the next.
        while ((request = shadowOf(splash.get()).getNextStartedActivity()) != null) {
            // An intent without a component is skipped here rather than answered.
            if (request.getComponent() == null) {
                continue; // the system's own permission request, answered below through the library's screen
            }
            assertEquals(PermissionActivity.class.getName(), request.getComponent().getClassName());
            PermissionActivity asking = Robolectric.buildActivity(PermissionActivity.class, request).setup().get();
            // No permission request on this run means there is nothing to answer, and only idle
            // follows.
            ShadowActivity.PermissionsRequest asked = shadowOf(asking).getLastRequestedPermission();
            if (asked != null) {
                int[] answers = new int[asked.requestedPermissions.length];
                for (int i = 0; i < answers.length; i++) {
                    // Only READ_PHONE_STATE is denied; every other requested permission is
                    // granted, index for index with the request.
                    answers[i] = Manifest.permission.READ_PHONE_STATE.equals(asked.requestedPermissions[i])
                            ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
                }
                asking.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
            }
            idle(1);
        }
    }

    /** Taps the dialog's "打开全部权限", which opens the app's page in the settings; returns that request. */
    private static Intent openTheSettings(ActivityController<ActivitySplash> splash, AlertDialog dialog) {
        // Registers an activity that resolves the app-details settings intent before the tap, so
        // the dialog's button finds something to open.
        Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package",
                RuntimeEnvironment.getApplication().getPackageName(), null));
        ResolveInfo settingsApp = new ResolveInfo();
        settingsApp.activityInfo = new ActivityInfo();
        settingsApp.activityInfo.packageName = "com.android.settings";
        settingsApp.activityInfo.name = "com.android.settings.InstalledAppDetails";
        settingsApp.isDefault = true;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(settings, settingsApp);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1);
        // The settings intent is returned so the caller can feed a result for it back to the
        // splash.
        return shadowOf(splash.get()).getNextStartedActivity();
    }
}
