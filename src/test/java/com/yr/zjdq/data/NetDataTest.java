/*
 * Drives the app's request layer end to end against the local Backend server, and the m3u8
 * utilities against a media host. Each request goes through an AZJAPIManager call with a Recorder.
 * Its await pumps the Robolectric main looper until one of the observer callbacks runs, so
 * anything the request posts to the main looper has run before the assertions read values or
 * error. The failure test runs its cases in a fixed order: it stops the backend and then removes
 * the network, so the last requests see both conditions at once. The playlist test writes an
 * episode folder as the downloader would, starts M3u8Server and reads the same playlist back
 * through it.
 */
package com.yr.zjdq.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.yr.zjdq.AppTestBase;
import com.yr.zjdq.bean.AZJUmengBindResult;
import com.yr.zjdq.bean.SampleResult;
import com.yr.zjdq.bean.UserInfo;
import com.yr.zjdq.bean.UserResult;
import com.yr.zjdq.download.m3u8downloader.bean.M3U8;
import com.yr.zjdq.download.m3u8downloader.server.M3u8Server;
import com.yr.zjdq.download.m3u8downloader.utils.MUtils;
import com.yr.zjdq.manager.UserManager;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.retrofit.exception.AZJEngineCreateException;
import com.yr.zjdq.retrofit.exception.AZJIllegalCodeException;
import com.yr.zjdq.retrofit.exception.AZJSpecialException;
import com.yr.zjdq.retrofit.exception.AZJUnconnectNetworkException;
import com.yr.zjdq.rxjava.BaseObserver;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The engines against the backend stand-in: requests encoded with com.qy.encrypt reach it and its
 * sealed answers come back decoded; its refusals, a missing network, a missing user and a server
 * that is down reach the app's BaseObserver subclasses as the exceptions the screens branch on.
 * Then the m3u8 side of offline viewing: a playlist parsed from the media host, written locally and
 * served back by the local M3u8Server.
 */
public class NetDataTest extends AppTestBase {

    /**
     * Remote index used by the playlist test, which asserts six segments totalling 60 seconds,
     * each segment URL resolved against this playlist's directory.
     */
    private static final String PLAYLIST = "http://media.media-host.example:82/hls/101/1/HD/0/index.m3u8";

    /** An observer as the app writes them: its own onNext/onError over BaseObserver's. */
    static class Recorder<T> extends BaseObserver<T> {
        /**
         * Every value onNext received, in arrival order; the tests read index 0 only after
         * checking that error is null.
         */
        final List<T> values = new ArrayList<>();
        /**
         * The error given to onError; it stays null on success, and tests cast it to the exact
         * exception type they expect.
         */
        Throwable error;
        /**
         * Set by any of the three callbacks; await stops polling as soon as it is true.
         */
        boolean done;

        @Override
        public void onNext(T value) {
            // BaseObserver's own handling runs before the value is recorded, so the app's shared
            // behaviour is part of what the test exercises.
            super.onNext(value);
            values.add(value);
            // the third-party sign-in never completes: the app acts on onNext
            done = true;
        }

        @Override
        public void onError(Throwable e) {
            // The base handling runs first, then the throwable is kept as it arrived, unwrapped,
            // for the assertions.
            super.onError(e);
            error = e;
            done = true;
        }

        @Override
        public void onComplete() {
            super.onComplete();
            done = true;
        }

        /**
         * Polls up to 300 times, each turn a 20 ms real sleep plus 100 ms of looper time, so a
         * request gets about 6 seconds of wall time and 30 seconds of virtual time; it returns
         * this so a test can chain .error or .values.
         */
        Recorder<T> await() throws InterruptedException {
            for (int i = 0; i < 300 && !done; i++) {
                Thread.sleep(20);
                // Advances the paused main looper so posted and delayed callbacks run while the
                // test thread waits.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // Fails with "no answer" when no callback arrived within the budget.
            assertTrue("no answer", done);
            return this;
        }
    }

    @Test
    public void encodedRequestsReachTheBackendAndItsAnswersComeBackDecoded() throws Exception {
        Recorder<SampleResult> code = new Recorder<>();
        // A well-formed number, so the backend answers with success; the null-error check comes
        // first because values.get(0) would throw on an empty list.
        AZJAPIManager.requestMobileCodeNew("13800138000", "1", code);
        assertNull(code.await().error);
        assertEquals("验证码已发送", code.values.get(0).getMsg());

        // modifyUserInfo needs a signed-in user; without one, as the failure test shows for
        // another request, the call fails with AZJEngineCreateException.
        UserManager.getInstance().setUserInfo(new UserInfo("10001", "追剧达人", null));
        Recorder<UserResult> profile = new Recorder<>();
        // The nickname holds a space and non-ASCII text, so any mangling in the encoded round trip
        // breaks the equality below; gender goes in as the int 2 and is read back as the string
        // "2".
        AZJAPIManager.modifyUserInfo("夜航 船", null, 2, profile);
        assertNull(profile.await().error);
        assertEquals("夜航 船", profile.values.get(0).getData().getNickname());
        // A successful edit also updates the stored UserInfo, not only the value handed to the
        // observer.
        assertEquals("夜航 船", UserManager.getInstance().getUserInfo().getNickname());
        assertEquals("2", UserManager.getInstance().getUserInfo().getGender());
    }

    /**
     * The cases build on each other: the user set before bind stays, the backend stays stopped,
     * and the last two requests face both a stopped backend and no network, so the no-network
     * check must be what reports them.
     */
    @Test
    public void failuresReachTheObserverAsTheExceptionsTheScreensBranchOn() throws Exception {
        // a code the app treats as illegal, with the backend's message
        Recorder<SampleResult> refused = new Recorder<>();
        // A short number the backend refuses; the cast fails the test with ClassCastException if
        // any other type arrives, and the code 0 and message are passed through from the backend.
        AZJAPIManager.requestMobileCodeNew("12345", "1", refused);
        AZJIllegalCodeException illegal = (AZJIllegalCodeException) refused.await().error;
        assertEquals(0, illegal.getAZJCode());
        assertEquals("手机号格式不正确", illegal.getAZJMessage());

        // a request that needs a user while nobody is signed in
        Recorder<SampleResult> noUser = new Recorder<>();
        AZJAPIManager.updateTrackVideoProgress("101", "1", "30", "60", noUser);
        // String.valueOf puts the actual error, or null, into the failure message so a wrong type
        // shows what arrived.
        assertTrue(String.valueOf(noUser.await().error), noUser.error instanceof AZJEngineCreateException);

        // binding a QQ account that another user holds: the special answer carries the server's data
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Account details the sign-in flow will report for the third-party platform.
        Map<String, String> qq = new HashMap<>();
        qq.put("uid", "qq-77");
        qq.put("name", "别人");
        UMShareAPI.setPlatformInfo(SHARE_MEDIA.QQ, qq);
        Recorder<UserResult> other = new Recorder<>();
        // Signing in with an account another user holds still succeeds: code 2 arrives as a value,
        // not as an error.
        AZJAPIManager.login(activity, SHARE_MEDIA.QQ, other);
        assertNull(other.await().error);
        assertEquals(2, other.values.get(0).getCode());
        // Binding needs a signed-in user, so one is set first; unlike login, bind reports code 2
        // as AZJSpecialException, whose bundle carries the whole server result under "data".
        UserManager.getInstance().setUserInfo(new UserInfo("10001", "追剧达人", null));
        Recorder<AZJUmengBindResult> bind = new Recorder<>();
        AZJAPIManager.bind(activity, SHARE_MEDIA.QQ, bind);
        AZJSpecialException special = (AZJSpecialException) bind.await().error;
        assertEquals(2, special.getCode());
        assertEquals(2, ((AZJUmengBindResult) special.getBundle().getSerializable("data")).getCode());

        // the server down
        Backend.stop();
        Recorder<SampleResult> down = new Recorder<>();
        // With the backend stopped the connection is refused, and the raw ConnectException reaches
        // onError unwrapped.
        AZJAPIManager.requestMobileCodeNew("13800138000", "1", down);
        assertTrue(String.valueOf(down.await().error), down.error instanceof ConnectException);

        // no network at all
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // No active network info is left, so the app reports a missing network before anything
        // else fails.
        Recorder<SampleResult> offline = new Recorder<>();
        AZJAPIManager.requestMobileCodeNew("13800138000", "1", offline);
        assertTrue(String.valueOf(offline.await().error), offline.error instanceof AZJUnconnectNetworkException);
        Recorder<UserResult> offlineLogin = new Recorder<>();
        // No await follows: the error is read straight away, so login must already have reported
        // the missing network when it returns.
        AZJAPIManager.login(activity, SHARE_MEDIA.QQ, offlineLogin);
        assertTrue(offlineLogin.error instanceof AZJUnconnectNetworkException);
    }

    /**
     * Plain GET through MUtils.openConnection that reads the whole body; a failed answer surfaces
     * as the IOException from getInputStream, and disconnect still runs in finally.
     */
    private static byte[] get(String url) throws IOException {
        HttpURLConnection conn = MUtils.openConnection(url);
        try (InputStream in = conn.getInputStream()) {
            return in.readAllBytes();
        } finally {
            conn.disconnect();
        }
    }

    @Test
    public void playlistIsParsedWrittenLocallyAndServedByTheLocalServer() throws Exception {
        // parseIndex fetches and parses the playlist; segment file names are the index plus ".ts",
        // so entry 5 is "5.ts" even though its URL ends in seg5.ts.
        M3U8 remote = MUtils.parseIndex(PLAYLIST);
        assertEquals(6, remote.getTsList().size());
        assertEquals(60f, remote.getTotalSeconds(), 0.01f);
        assertEquals("http://media.media-host.example:82/hls/101/1/HD/0/seg5.ts", remote.getTsList().get(5).getUrl());
        assertEquals("5.ts", remote.getTsList().get(5).getFileName());

        // the episode folder (named by title and episode) as the downloader leaves it: the local playlist and a segment
        File dir = new File(MUtils.getSaveFileDir("长河落日", "1"));
        // mkdirs returning true also shows the folder did not exist beforehand.
        assertTrue(dir.mkdirs());
        // getM3u8File yields the file that master.m3u8 names as local.m3u8, since parsing through
        // the master below reaches the same segments.
        MUtils.createLocalM3U8(MUtils.getM3u8File(dir.getPath()), remote);
        // Only segment 0 is fetched and saved as 0.ts, so segment 1 stays missing for the 404
        // check at the end.
        byte[] segment = get(remote.getTsList().get(0).getUrl());
        Files.write(new File(dir, "0.ts").toPath(), segment);
        // a multi-rate list naming the local one
        try (FileWriter writer = new FileWriter(new File(dir, "master.m3u8"))) {
            // A variant list with a single entry; the viaMaster comparison checks that parseIndex
            // follows it down to local.m3u8.
            writer.write("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\nlocal.m3u8\n");
        }

        // Starts the local server; createLocalUrl maps a file path in the save folder to a URL
        // served by it.
        M3u8Server.start(RuntimeEnvironment.getApplication());
        String localUrl = M3u8Server.createLocalUrl(MUtils.getM3u8File(dir.getPath()).getPath());
        assertTrue(localUrl, localUrl.startsWith("http://127.0.0.8:8691/"));
        HttpURLConnection conn = MUtils.openConnection(localUrl);
        // The playlist comes with the HLS media type, checked on a connection that is never read.
        assertEquals("application/vnd.apple.mpegurl", conn.getContentType());
        conn.disconnect();
        // The same count and total as the remote index, so createLocalM3U8 kept every entry and
        // duration.
        M3U8 local = MUtils.parseIndex(localUrl);
        assertEquals(6, local.getTsList().size());
        assertEquals(60f, local.getTotalSeconds(), 0.01f);
        // Segment 0 is served byte for byte as it was downloaded.
        assertArrayEquals(segment, get(local.getTsList().get(0).getUrl()));
        M3U8 viaMaster = MUtils.parseIndex(M3u8Server.createLocalUrl(new File(dir, "master.m3u8").getPath()));
        assertEquals(local.getTsList().get(5).getUrl(), viaMaster.getTsList().get(5).getUrl());
        // Segment 1 was never saved, so the local server must refuse it; the test expects an
        // IOException whose message begins with "HTTP 404".
        try {
            get(local.getTsList().get(1).getUrl());
            fail("a segment not downloaded yet is served");
        } catch (IOException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().startsWith("HTTP 404"));
        }
    }
}
