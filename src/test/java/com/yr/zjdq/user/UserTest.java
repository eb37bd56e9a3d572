/*
 * Drives the app's user flows end to end under Robolectric: code login, profile edits, the avatar,
 * QQ login and binding, changing the mobile number, logout and the login error cases. Every test
 * begins at the main screen's mine tab through mine(), directly or by way of loginScreen() or
 * logIn(), and follows each screen it opens with start(). start() stores the opening intent in the
 * field started, and returnResult() answers with that same intent, so the two calls pair up and
 * nested screens must put started back. Verification codes are never fixed: requestCode() reads
 * each one from what the backend prints to System.out when send is tapped. Assertions check
 * toasts, view text, UserManager state and stored preferences.
 */
package com.yr.zjdq.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yr.zjdq.AppConfig;
import com.yr.zjdq.AppTestBase;
import com.yr.zjdq.R;
import com.yr.zjdq.dialog.AZJUserHomeBindMobileDialog;
import com.yr.zjdq.dialog.PopupWindowCallbackAZJ;
import com.yr.zjdq.manager.UserManager;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.ui.MainActivity;
import com.yr.zjdq.ui.activity.AZJActivityModifyMobile01;
import com.yr.zjdq.ui.activity.AZJActivityModifyMobile02;
import com.yr.zjdq.ui.activity.ActivityUserBind;
import com.yr.zjdq.ui.activity.ActivityUserBindLogin;
import com.yr.zjdq.ui.activity.ActivityUserHome;
import com.yr.zjdq.ui.activity.ActivityUserHomeGender;
import com.yr.zjdq.ui.activity.ActivityUserHomeNickname;
import com.yr.zjdq.ui.activity.ActivityUserLogin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class UserTest extends AppTestBase {

    /**
     * Kept so a test can pause and resume the main screen, which re-runs its resume path and
     * redraws the mine tab's header after a login or logout.
     */
    private ActivityController<MainActivity> mainController;
    /**
     * Built by mine(); home() and loginRules tap on it, so mine() must have run before either of
     * them.
     */
    private MainActivity main;
    /** The intent of the last activity that start() brought up. */
    private Intent started;

    @Before
    public void storage() {
        // The app keeps the storage path it saw first (AppConfig); the storage stays there, as on a phone.
        File storage = new File(AppConfig.DEFAULT_CACHE_PATH).getParentFile();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        // Makes the images folder that avatarThroughPhotoSelector writes avatar.jpg into;
        // FileOutputStream cannot create a file whose parent folder is missing.
        new File(AppConfig.DEFAULT_CACHE_PATH, "images").mkdirs();
    }

    /** The main screen on its "mine" tab. */
    private MainActivity mine() {
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        // The screen is built and left to idle before the tab tap, so the tab bar exists when
        // click() looks up nav_tab_layout_05.
        idle(2);
        click(main, R.id.nav_tab_layout_05);
        idle(1);
        return main;
    }

    /**
     * Takes the next intent the shadow of from recorded, checks that it targets type by class
     * name, keeps it in started, and builds and sets up a new activity from it so the extras reach
     * the screen. Robolectric removes an intent from its queue when it is read, so each started
     * screen can be taken only once, and the assertion fails when nothing was started.
     */
    private <T extends Activity> T start(Activity from, Class<T> type) {
        started = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    private void returnResult(Activity from, Activity to) {
        // The latest toast goes into the failure message, because a screen that rejected its input
        // stays open and usually says why in a toast.
        assertTrue("not finished; toast: " + ShadowToast.getTextOfLatestToast(), from.isFinishing());
        // started has to be the intent that opened from; after any later start() call it points at
        // another screen, which is why mobileIsChangedInTwoSteps restores it.
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle(1);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle(1);
    }

    /** A tap; the next tap lands after ButterKnife's debouncing has let go. */
    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick calls the listener even on a disabled view, so this check keeps the test to
        // taps a user could actually make; the message names the view by its resource entry name.
        assertTrue(activity.getResources().getResourceEntryName(id) + " disabled", view.isEnabled());
        view.performClick();
        idle(1);
    }

    /** Taps the view that shows the text (or the nearest parent that takes taps). */
    static void clickText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks send on a screen and returns the code the backend logged for the mobile number. */
    static String requestCode(Activity activity, int send, String mobile) {
        // System.out is swapped for a buffer only while send is tapped, and the finally block
        // restores it even when click() fails its assertion.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            click(activity, send);
            idle(1);
        } finally {
            System.setOut(out);
        }
        // The number is built into the pattern as it stands, so only a code logged for this exact
        // number matches: a logged line "verification code 4821 for 13800001111" makes
        // requestCode(activity, send, "13800001111") return "4821". When nothing matches, the
        // whole captured log becomes the failure message.
        Matcher code = Pattern.compile("verification code (\\d+) for " + mobile).matcher(log.toString());
        assertTrue(log.toString(), code.find());
        return code.group(1);
    }

    /** The login screen, opened from the mine tab's header. */
    private ActivityUserLogin loginScreen() {
        // mine() builds a fresh main screen first, so this opens the login screen from a
        // logged-out header.
        mine().findViewById(R.id.item_login_layout).performClick();
        return start(main, ActivityUserLogin.class);
    }

    /** The profile screen, opened from the mine tab's header. */
    private ActivityUserHome home() {
        // Unlike loginScreen(), this does not rebuild the main screen; it relies on main from an
        // earlier mine() and expects the header to open the profile once a user is logged in.
        click(main, R.id.item_login_layout);
        ActivityUserHome home = start(main, ActivityUserHome.class);
        idle(1);
        return home;
    }

    /** Logs in from the mine tab's header with a code the backend issues. */
    private void logIn(String mobile) {
        // Each call builds a new main screen through loginScreen(), requests a real code for the
        // number, types it, and commits.
        ActivityUserLogin login = loginScreen();
        type(login, R.id.activity_login_new_mobile, mobile);
        type(login, R.id.activity_login_new_code, requestCode(login, R.id.activity_login_new_send, mobile));
        click(login, R.id.activity_login_new_commit);
        idle(1);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // A successful login closes the login screen; the test checks that it is finishing rather
        // than waiting for it to be destroyed.
        assertTrue(login.isFinishing());
    }

    @Test
    public void newUserLogsInWithCode() {
        logIn("13800001111");
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertEquals("13800001111", UserManager.getInstance().getUserInfo().getMobile());
        // the mine tab's header shows the user when the main screen comes back
        String nickname = UserManager.getInstance().getUserInfo().getNickname();
        // The header reads the user only when the main screen resumes, so pausing and resuming it
        // is what brings the nickname onto the screen.
        mainController.pause().resume();
        idle(1);
        assertTrue(screenText(main), screenText(main).contains(nickname));
    }

    @Test
    public void profileEditsNicknameAndGender() {
        logIn("13800002222");
        ActivityUserHome home = home();

        click(home, R.id.nickname_layout);
        ActivityUserHomeNickname nickname = start(home, ActivityUserHomeNickname.class);
        // Committing while the field is empty must show the empty-input toast and leave the screen
        // open; returnResult() later depends on the second commit finishing it.
        click(nickname, R.id.title_layout_commit);
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        type(nickname, R.id.item_edit_layout, "追剧小王");
        click(nickname, R.id.title_layout_commit);
        idle(1);
        returnResult(nickname, home);
        assertEquals("追剧小王", text(home, R.id.item_nickname_view));

        click(home, R.id.gender_layout);
        ActivityUserHomeGender gender = start(home, ActivityUserHomeGender.class);
        // The second gender row is the one that makes the profile show "女".
        click(gender, R.id.item_gender_layout_02);
        click(gender, R.id.title_layout_commit);
        idle(1);
        returnResult(gender, home);
        assertEquals("女", text(home, R.id.item_gender_view));

        // A profile screen built with no intent must read the edited values back from the saved
        // user rather than from any result passed to it.
        ActivityUserHome again = Robolectric.buildActivity(ActivityUserHome.class).setup().get();
        idle(2);
        assertEquals("追剧小王", text(again, R.id.item_nickname_view));
        assertEquals("女", text(again, R.id.item_gender_view));
        // kept for the next start of the app
        String kept = AZJConfigPreferencesHelper.getStringSync("sp_key_user_info", "");
        assertTrue(kept, kept.contains("追剧小王"));
    }

    @Test
    public void avatarThroughPhotoSelector() throws Exception {
        logIn("13800003333");
        ActivityUserHome home = home();
        click(home, R.id.avatar_layout);
        // Tapping the avatar row shows a popup window, and the app-wide shadow returns the latest
        // one shown.
        PopupWindow selector = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(selector.isShowing());
        // The first selector row leads to the gallery pick that the next lines answer.
        selector.getContentView().findViewById(R.id.dialog_selector_01).performClick();
        idle(1);
        // the gallery answers a picture, the crop app writes the avatar file
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The pick is answered with a media content URI; the screen is then expected to start a
        // crop intent for it.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        File avatar = new File(AppConfig.DEFAULT_CACHE_PATH, "images/avatar.jpg");
        // The crop result below carries no data, so the test writes a four-byte file to the cache
        // path itself before answering, and the upload works from that file.
        try (FileOutputStream out = new FileOutputStream(avatar)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(home).receiveResult(crop.intent, Activity.RESULT_OK, null);
        idle(2);
        assertEquals("头像上传成功", ShadowToast.getTextOfLatestToast());
        String uid = UserManager.getInstance().getUserInfo().getUid();
        // The backend's avatar URL contains the user's uid, so the assertion ties the upload to
        // the logged-in account; the current value is the failure message.
        assertTrue(UserManager.getInstance().getUserInfo().getAvatar(), UserManager.getInstance().getUserInfo().getAvatar().contains("/avatar/" + uid + ".jpg"));
    }

    @Test
    public void qqLoginWithoutMobileBindsOne() {
        // The QQ login in this test receives the map from qqProfile() as the user's platform data.
        UMShareAPI.setPlatformInfo(SHARE_MEDIA.QQ, qqProfile());
        ActivityUserLogin login = loginScreen();
        click(login, R.id.activity_login_new_qq);
        idle(2);
        // A QQ account that has no mobile number yet leads to the bind-login screen instead of
        // straight into the app.
        ActivityUserBindLogin bind = start(login, ActivityUserBindLogin.class);
        type(bind, R.id.activity_user_bind_mobile, "13800004444");
        type(bind, R.id.activity_user_bind_code, requestCode(bind, R.id.activity_user_bind_send, "13800004444"));
        click(bind, R.id.activity_user_bind_commit);
        idle(2);
        assertEquals("账号绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isFinishing());
        assertEquals("13800004444", UserManager.getInstance().getUserInfo().getMobile());
        // The nickname comes from the "name" entry of qqProfile().
        assertEquals("QQ用户", UserManager.getInstance().getUserInfo().getNickname());
    }

    @Test
    public void qqUserBindsMobileFromProfile() {
        UMShareAPI.setPlatformInfo(SHARE_MEDIA.QQ, qqProfile());
        ActivityUserLogin login = loginScreen();
        click(login, R.id.activity_login_new_qq);
        idle(2);
        ActivityUserBindLogin skip = start(login, ActivityUserBindLogin.class);
        // Cancelling the bind still leaves the QQ user logged in, which the next assertion checks.
        click(skip, R.id.activity_user_bind_cancel);
        idle(2);
        assertTrue(UserManager.getInstance().isLoggedIn());
        ActivityUserHome home = home();
        assertEquals("未绑定", text(home, R.id.item_mobile_view));
        assertEquals("已绑定", text(home, R.id.item_qq_view));
        // the bind-mobile dialog (nothing in the app opens it) answers which button was taken
        AZJUserHomeBindMobileDialog ask = new AZJUserHomeBindMobileDialog(home);
        // A one-slot array lets the anonymous callback hand the bundle back; answer[0] stays null
        // until the dialog's hide animation completes.
        Bundle[] answer = new Bundle[1];
        ask.addWindowCallback(new PopupWindowCallbackAZJ() {
            @Override
            public void onHideAnimatorCompleted(Bundle bundle) {
                answer[0] = bundle;
            }
        });
        ask.setHint("请先绑定手机号");
        ask.show(null);
        idle(1);
        ask.getContentView().findViewById(R.id.mobile_bind_commit_view).performClick();
        idle(1);
        // Committing the dialog reports type 1 in the bundle it hands to its window callback.
        assertEquals(1, answer[0].getInt("type"));
        click(home, R.id.mobile_layout);
        ActivityUserBind bind = start(home, ActivityUserBind.class);
        type(bind, R.id.activity_user_bind_mobile, "13800005555");
        type(bind, R.id.activity_user_bind_code, requestCode(bind, R.id.activity_user_bind_send, "13800005555"));
        click(bind, R.id.activity_user_bind_commit);
        idle(2);
        returnResult(bind, home);
        // The bound number is shown masked: 13800005555 keeps its first three and last four digits
        // and becomes "138****5555".
        assertEquals("138****5555", text(home, R.id.item_mobile_view));
    }

    @Test
    public void mobileIsChangedInTwoSteps() {
        logIn("13800006666");
        ActivityUserHome home = home();
        click(home, R.id.mobile_layout);
        AZJActivityModifyMobile01 check = start(home, AZJActivityModifyMobile01.class);
        // start(check, ...) below overwrites started, so the intent that opened the first step is
        // kept for answering the profile screen later.
        Intent checkIntent = started;
        // The first step only confirms the current number, which it shows masked and does not let
        // the user type.
        assertEquals("138****6666", text(check, R.id.activity_user_bind_mobile));
        type(check, R.id.activity_user_bind_code, requestCode(check, R.id.activity_user_bind_send, "13800006666"));
        click(check, R.id.activity_user_bind_commit);
        idle(2);
        AZJActivityModifyMobile02 change = start(check, AZJActivityModifyMobile02.class);
        type(change, R.id.activity_user_bind_mobile, "13800007777");
        type(change, R.id.activity_user_bind_code, requestCode(change, R.id.activity_user_bind_send, "13800007777"));
        click(change, R.id.activity_user_bind_commit);
        idle(2);
        // The second step answers the first, and only then can the first answer the profile
        // screen.
        returnResult(change, check);
        // Puts back the intent that opened the first step so that returnResult() answers the
        // profile with the right request.
        started = checkIntent;
        returnResult(check, home);
        assertEquals("138****7777", text(home, R.id.item_mobile_view));
    }

    @Test
    public void logoutForgetsTheUser() {
        logIn("13800008888");
        ActivityUserHome home = home();
        // binding QQ or WeChat answers as a phone without their clients
        click(home, R.id.item_qq_layout);
        idle(1);
        assertEquals("未安装QQ客户端", ShadowToast.getTextOfLatestToast());
        click(home, R.id.item_wx_layout);
        idle(1);
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertEquals("未绑定", text(home, R.id.item_qq_view));
        click(home, R.id.logout_button);
        // Logout closes the profile screen at once, without any idle in between.
        assertTrue(home.isFinishing());
        assertFalse(UserManager.getInstance().isLoggedIn());
        mainController.pause().resume();
        idle(1);
        // Once the main screen resumes, the header shows the logged-out prompt again.
        assertTrue(screenText(main), screenText(main).contains("点击登录"));
    }

    @Test
    public void loginRules() {
        ActivityUserLogin login = loginScreen();
        // without a network no code is sent and nobody is logged in
        ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so it can be restored below; setting it to null makes the
        // app see no connection.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        type(login, R.id.activity_login_new_mobile, "13800009999");
        click(login, R.id.activity_login_new_send);
        idle(1);
        assertEquals("网络连接错误，请重试", ShadowToast.getTextOfLatestToast());
        type(login, R.id.activity_login_new_code, "123456");
        click(login, R.id.activity_login_new_commit);
        idle(1);
        // The commit is refused before any code check, with the same network toast the send button
        // showed.
        assertEquals("网络连接错误，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLoggedIn());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // a wrong code logs nobody in
        String code = requestCode(login, R.id.activity_login_new_send, "13800009999");
        // The code typed always differs from the real one: if the backend issued 123456, 654321 is
        // typed, and otherwise 123456.
        type(login, R.id.activity_login_new_code, code.equals("123456") ? "654321" : "123456");
        click(login, R.id.activity_login_new_commit);
        idle(1);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLoggedIn());
        // A wrong code keeps the login screen open for another try.
        assertFalse(login.isFinishing());
        // QQ and WeChat answer as a phone without their clients
        click(login, R.id.activity_login_new_qq);
        idle(1);
        assertEquals("未安装QQ客户端", ShadowToast.getTextOfLatestToast());
        click(login, R.id.activity_login_new_wechat);
        idle(1);
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // logged out, the user's own lists lead to the login screen
        for (String item : new String[]{"我的收藏", "我的追剧"}) {
            clickText(main, item);
            // The item's text is the failure message, so a failing assertion names the list that
            // did not lead to the login screen.
            assertEquals(item, ActivityUserLogin.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Its entries feed the QQ tests: "name" becomes the nickname the app stores and shows.
     */
    private static Map<String, String> qqProfile() {
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", "7001");
        profile.put("name", "QQ用户");
        profile.put("iconurl", "http://img.example/qq.png");
        profile.put("gender", "男");
        return profile;
    }
}
