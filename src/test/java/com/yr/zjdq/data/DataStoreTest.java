/*
 * Exercises the app's greenDAO-backed helpers on Robolectric's SQLite. Each test writes through a
 * HELP singleton or PursueManager and reads back through the DaoSession held by AppContext. Most
 * tests call session().clear() before reading, which drops greenDAO's identity scope, so values
 * come from the stored rows and not from cached entities. Ordering by time comes from moving the
 * main looper's clock between inserts. The upgrade test builds an older schema on a raw in-memory
 * database, runs DevOpenHelper.onUpgrade and opens a fresh DaoMaster on the same database to check
 * the migrated rows.
 */
package com.yr.zjdq.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.google.gson.Gson;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.AppTestBase;
import com.yr.zjdq.bean.MovieResult;
import com.yr.zjdq.bean.SubVBean;
import com.yr.zjdq.db.DevOpenHelper;
import com.yr.zjdq.db.bean.CardInfo;
import com.yr.zjdq.db.bean.DownloadVideoInfo;
import com.yr.zjdq.db.bean.H5GameInfo;
import com.yr.zjdq.db.bean.HVideoBean;
import com.yr.zjdq.db.bean.PursueVideoBean;
import com.yr.zjdq.db.bean.SearchKey;
import com.yr.zjdq.db.bean.StaticHVideoBean;
import com.yr.zjdq.db.dao.DaoMaster;
import com.yr.zjdq.db.dao.DaoSession;
import com.yr.zjdq.db.help.AlreadyShareInfoHelp;
import com.yr.zjdq.db.help.CardHelp;
import com.yr.zjdq.db.help.DownLoadHelp;
import com.yr.zjdq.db.help.H5GameHelp;
import com.yr.zjdq.db.help.HVideoHelp;
import com.yr.zjdq.db.help.SearchHelp;
import com.yr.zjdq.db.help.StaticHVideoHelp;
import com.yr.zjdq.download.m3u8downloader.server.M3u8Server;
import com.yr.zjdq.download.m3u8downloader.utils.MUtils;
import com.yr.zjdq.manager.PursueManager;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The data layer the jobs rest on: each db/help family stores and reads back through the app's
 * DaoSession on Robolectric's SQLite; DevOpenHelper upgrades a schema and keeps the rows.
 */
public class DataStoreTest extends AppTestBase {

    /**
     * Turns the JSON literals below into the app's beans, with fields matched by their JSON names.
     */
    private static final Gson GSON = new Gson();

    /** Moves the app's clock on, so that rows stored one after the other get different times. */
    private static void idle(int seconds, int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds).plusMillis(millis));
    }

    /**
     * Returns the app's one session, so the helpers' writes and the reads here share its identity
     * scope until clear() is called.
     */
    private static DaoSession session() {
        return AppContext.getInstance().getDaoSession();
    }

    private static List<String> keys(List<SearchKey> keys) {
        List<String> out = new ArrayList<>();
        for (SearchKey key : keys) {
            out.add(key.getKey());
        }
        return out;
    }

    @Test
    public void searchKeysAreNewestFirstDistinctAndAtMostTen() {
        // Adds k1 to k11, then k5 again. k5 moves to the front and k1, the oldest, drops out to
        // keep ten: k5, k11, k10, k9, k8, k7, k6, k4, k3, k2.
        for (int i = 1; i <= 11; i++) {
            SearchHelp.HELP.add("k" + i);
        }
        SearchHelp.HELP.add("k5");
        List<String> keys = keys(SearchHelp.HELP.loadAll());
        assertEquals(Arrays.asList("k5", "k11", "k10", "k9", "k8", "k7", "k6", "k4", "k3", "k2"), keys);
        SearchHelp.HELP.deleteAll();
        assertTrue(SearchHelp.HELP.loadAll().isEmpty());
    }

    @Test
    public void watchHistoryKeepsOneRowPerEpisodeAndFollowsProgress() {
        // Episodes 3 and 4 share video id 12 with video_type "2". The film has id 30 and
        // video_type "1". Only ep3 has a clarity and a picture.
        MovieResult.MsgInfo ep3 = GSON.fromJson("{\"id\":\"12\",\"index\":\"3\",\"title\":\"剧\",\"pic\":\"p\","
                + "\"video_type\":\"2\",\"maximum\":20,\"clarity\":\"HD\"}", MovieResult.MsgInfo.class);
        MovieResult.MsgInfo ep4 = GSON.fromJson("{\"id\":\"12\",\"index\":\"4\",\"title\":\"剧\",\"video_type\":\"2\","
                + "\"maximum\":20}", MovieResult.MsgInfo.class);
        MovieResult.MsgInfo film = GSON.fromJson("{\"id\":\"30\",\"index\":\"1\",\"title\":\"片\",\"video_type\":\"1\"}",
                MovieResult.MsgInfo.class);
        // Follows video 12 at episode 1 of 20 before any history exists, so the inserts below can
        // move the follow on.
        PursueManager.getInstance().addDB("12", "剧", "p", 1, 20, "SD", false, 0f);

        // Inserting ep3 twice keeps one row, keyed 12&3, holding the later 600. ep4 adds a second
        // row for video 12 and the film a third, hence the count of 3.
        HVideoHelp.HELP.insert(ep3, 1200, 300);
        // Each 10 ms step gives the next row a later time, which the newest-first order below
        // depends on.
        idle(0, 10);
        HVideoHelp.HELP.insert(ep3, 1200, 600);
        idle(0, 10);
        HVideoHelp.HELP.insert(film, 0, 0);
        idle(0, 10);
        HVideoHelp.HELP.insert(ep4, 1000, 500);
        session().clear();

        assertEquals(3, session().getHVideoBeanDao().count());
        HVideoBean row = HVideoHelp.HELP.loadOne("12&3");
        assertEquals(600, row.getP_index());
        // The type is derived from video_type: "2" reads back as 电视剧, and "1" as 电影 below.
        assertEquals("电视剧", row.getType());
        // loadOneId returns the video's newest episode, which is ep4, inserted last.
        assertEquals("4", HVideoHelp.HELP.loadOneId("12").getIndex());
        List<HVideoBean> newest = HVideoHelp.HELP.loadAll();
        // loadAll lists one entry per video, newest first: 12, whose ep4 came last, then 30.
        assertEquals(Arrays.asList("12", "30"), Arrays.asList(newest.get(0).getVideo_id(), newest.get(1).getVideo_id()));
        assertEquals("电影", newest.get(1).getType());

        // the followed show took the newest episode and its progress
        PursueVideoBean followed = PursueManager.getInstance().findAll().get(0);
        // The follow now carries episode 4 and 500 of 1000 = 0.5 from ep4. It keeps HD from ep3,
        // since ep4 sent no clarity.
        assertEquals(4, followed.getIndex());
        assertEquals(0.5f, followed.getProgress(), 0.001f);
        assertEquals("HD", followed.getClarity());

        // deleting a video from the history removes all its episodes; the static mirror keeps them
        HVideoHelp.HELP.delete(Collections.singletonList(newest.get(0)));
        assertNull(HVideoHelp.HELP.loadOneId("12"));
        List<StaticHVideoBean> mirror = StaticHVideoHelp.HELP.loadAll();
        assertEquals(2, mirror.size());
        // The first mirror row carries ep4's progress of 500.
        assertEquals(500, mirror.get(0).getP_index());

        // subscriptions: one row per video, updated in place
        SubVBean sub = new SubVBean();
        sub.setV_id("12");
        sub.setV_title("a");
        sub.setTime(1);
        HVideoHelp.HELP.addSjVidoe(sub);
        SubVBean again = new SubVBean();
        again.setV_id("12");
        again.setV_title("b");
        again.setTime(2);
        // The second add has the same v_id, so it overwrites the title with "b" instead of adding
        // a row.
        HVideoHelp.HELP.addSjVidoe(again);
        assertTrue(HVideoHelp.HELP.isExist("12"));
        assertEquals("b", HVideoHelp.HELP.loadSJOneID("12").getV_title());
        assertEquals(1, HVideoHelp.HELP.loadAllSjVidoe().size());
        HVideoHelp.HELP.deleteSjVidoe("12");
        assertFalse(HVideoHelp.HELP.isExist("12"));
    }

    @Test
    public void followedShowsSplitIntoWatchingAndWatched() {
        PursueManager pursue = PursueManager.getInstance();
        // Show 2 is stored as played, and shows 1 and 3 are not. Show 3 is at episode 10 of 10 yet
        // still counts as playing, so the split follows the played flag, not the episode.
        pursue.addDB("1", "a", "p", 3, 10, "HD", false, 0.5f);
        pursue.addDB("2", "b", "p", 10, 10, "HD", true, 0.99f);
        pursue.addDB("3", "c", "p", 10, 10, "HD", false, 0.2f);
        // a lower episode never lowers the stored one, and "played" stays once set
        pursue.addDB("2", "b", "p", 4, 10, "", false, 0.99f);
        session().clear();

        PursueVideoBean two = session().getPursueVideoBeanDao().queryBuilder().where(
                com.yr.zjdq.db.dao.PursueVideoBeanDao.Properties.Video_id.eq("2")).unique();
        assertEquals(10, two.getIndex());
        assertTrue(two.isIspast());
        // The empty clarity passed later must not replace the stored HD.
        assertEquals("HD", two.getClarity());
        assertEquals(Collections.singletonList("2"), ids(pursue.findAllHistory()));
        List<String> playing = ids(pursue.findAllPlaying());
        Collections.sort(playing);
        assertEquals(Arrays.asList("1", "3"), playing);
        assertTrue(pursue.hasNotify());
        assertTrue(pursue.isAlready("3"));
        // hasNotify is true before show 1 is deleted and false after, with shows 2 and 3
        // unchanged.
        pursue.deleteDB("1");
        assertFalse(pursue.isAlready("1"));
        assertFalse(pursue.hasNotify());
        // findTopThree returns only the two follows that remain.
        assertEquals(2, pursue.findTopThree().size());
    }

    private static List<String> ids(List<PursueVideoBean> beans) {
        List<String> out = new ArrayList<>();
        for (PursueVideoBean bean : beans) {
            out.add(bean.getVideo_id());
        }
        return out;
    }

    /**
     * Every record gets channels [2, 5], so the read-back below can check that the list
     * round-trips.
     */
    private static DownloadVideoInfo download(String id, String episode, String url, int state, long date) {
        DownloadVideoInfo info = new DownloadVideoInfo();
        info.setVideoId(id);
        info.setEpisode(episode);
        info.setTitle("t" + id);
        info.setFileUrl(url);
        info.setDownloadState(state);
        info.setDownloadDate(date);
        info.setChannels(Arrays.asList(2, 5));
        return info;
    }

    @Test
    public void downloadRecordsMoveThroughTheirStates() throws Exception {
        DownLoadHelp help = DownLoadHelp.HELP;
        // All three records start in state 5. Video 7 has episodes 1 and 2, and video 8 has
        // episode 1.
        help.add(download("7", "1", "http://m/7/1", 5, 1));
        help.add(download("7", "2", "http://m/7/2", 5, 2));
        help.add(download("8", "1", "http://m/8/1", 5, 3));
        // the same episode again replaces its record
        help.add(download("7", "1", "http://m/7/1b", 5, 4));
        // The repeated 7/1 replaces its record, so three remain, and only the new URL is known.
        assertEquals(3, help.findAll().size());
        assertTrue(help.isExitInfo("http://m/7/1b"));
        assertFalse(help.isExitInfo("http://m/7/1"));

        // These updates are checked after the clear: progress 40 of 100 puts 7/2 in state 0, the
        // file path puts 7/1 in state 3, and updateState puts 8/1 in state 1.
        help.updateProgress("http://m/7/2", 40, 100);
        help.updateFilePath("http://m/7/1b", "/sd/7/1.mp4");
        help.updateState("8", "1", 1);
        session().clear();

        DownloadVideoInfo done = help.unique("7", "1");
        assertEquals(3, done.getDownloadState());
        assertEquals("/sd/7/1.mp4", done.getFilePath());
        assertEquals(Arrays.asList(2, 5), done.getChannels());
        DownloadVideoInfo running = help.unique("http://m/7/2");
        assertEquals(0, running.getDownloadState());
        assertEquals(40, running.getCurrent());
        // Video 7 has two records but count gives 1, with one finished and the other at state 0.
        // loadLoadingAll gives 2, the records in states 0 and 1.
        assertEquals(1, help.count("7"));
        assertEquals(2, help.loadLoadingAll().size());

        // the cache list: the summary of unfinished downloads first, then one entry per finished video
        List<DownloadVideoInfo> cache = help.loadCache(false);
        assertEquals(2, cache.size());
        // The summary entry uses "暂停" as its video id, counts the two unfinished records and names
        // t7 in its title. After pauseToWait its title changes.
        assertEquals("暂停", cache.get(0).getVideo_id());
        assertEquals(2, cache.get(0).getCount());
        assertEquals("正在缓存: t7", cache.get(0).getTitle());
        assertEquals("7", cache.get(1).getVideo_id());
        help.pauseToWait();
        assertEquals("已暂停", help.loadCache(false).get(0).getTitle());

        // Deleting by the summary's id removes the unfinished records, leaving the finished 7/1,
        // which deleteDataAndFile then removes.
        help.deleteAllById(RuntimeEnvironment.getApplication(), "暂停");
        assertEquals(1, help.findAll().size());
        help.deleteDataAndFile(RuntimeEnvironment.getApplication(), help.unique("7", "1"));
        assertTrue(help.findAll().isEmpty());

        // a finished HLS episode is played from the local server; deleting the video removes its folder
        File episode = new File(MUtils.getSaveFileDir("t9", "1"));
        // Creates the episode folder and an empty playlist where MUtils places them. The record's
        // path is the local-server URL, not the file, yet deleting video 9 must remove the folder.
        assertTrue(episode.mkdirs());
        File playlist = MUtils.getM3u8File(episode.getPath());
        assertTrue(playlist.createNewFile());
        DownloadVideoInfo hls = download("9", "1", "http://m/9/1.m3u8", 3, 6);
        hls.setHls(true);
        hls.setFilePath(M3u8Server.createLocalUrl(playlist.getPath()));
        help.add(hls);
        help.deleteAllById(RuntimeEnvironment.getApplication(), "9");
        assertFalse(episode.exists());
        assertEquals(0, help.count("9"));
    }

    @Test
    public void sharedVideosAndPlayedGamesAreKeptOncePerKey() {
        AlreadyShareInfoHelp.HELP.add("v1");
        // Adding v1 twice keeps one row. An empty key is never reported as shared.
        AlreadyShareInfoHelp.HELP.add("v1");
        assertTrue(AlreadyShareInfoHelp.HELP.isAlready("v1"));
        assertFalse(AlreadyShareInfoHelp.HELP.isAlready("v2"));
        assertFalse(AlreadyShareInfoHelp.HELP.isAlready(""));
        assertEquals(1, session().getAlreadyShareInfoDao().count());

        H5GameInfo game = new H5GameInfo(null, "g", "p1", "d1", 1);
        H5GameHelp.HELP.add(game);
        H5GameHelp.HELP.add(new H5GameInfo(null, "h", "p", "d", 2));
        // A second game named g keeps one row for the name and takes the new picture p2. Read
        // back, the order is g, h.
        H5GameHelp.HELP.add(new H5GameInfo(null, "g", "p2", "d2", 3));
        session().clear();
        List<H5GameInfo> games = H5GameHelp.HELP.loadAll();
        assertEquals(Arrays.asList("g", "h"), Arrays.asList(games.get(0).getName(), games.get(1).getName()));
        assertEquals("p2", games.get(0).getPicUri());
        H5GameHelp.HELP.delete(games);
        assertTrue(H5GameHelp.HELP.loadAll().isEmpty());
    }

    @Test
    public void channelCardsReadBackWithTheirDepotFilters() {
        // Three cards: cid 12 at tabindex 2 with a depot key, depot defaults and depot lists; cid
        // 3 at tabindex 1 with genres only; and cid 0 at tabindex 0 with no depot.
        String json = "[{\"cid\":12,\"oldCid\":2,\"tabindex\":2,\"title\":\"电视剧\",\"depot_key\":[{\"title\":\"古装\","
                + "\"key\":{\"genres\":\"1\",\"area\":\"全部\",\"time\":\"全部\"}}],"
                + "\"depotpar\":{\"genres\":\"0\",\"area\":\"全部\",\"time\":\"全部\"},\"depot\":{\"genres\":[{\"id\":\"1\",\"title\":\"古装\"},"
                + "{\"id\":\"2\",\"title\":\"都市\"}],\"area\":[{\"id\":\"0\",\"title\":\"全部\"}],\"time\":[{\"id\":\"0\",\"title\":\"全部\"}]}},"
                + "{\"cid\":3,\"tabindex\":1,\"title\":\"电影\",\"depot\":{\"genres\":[{\"id\":\"1\",\"title\":\"古装\"}]}},"
                + "{\"cid\":0,\"tabindex\":0,\"title\":\"推荐\"}]";
        List<CardInfo> cards = new ArrayList<>(Arrays.asList(GSON.fromJson(json, CardInfo[].class)));
        CardHelp.HELP.add(cards);
        // Adding the first card again must not add a row, so the count stays 3.
        CardHelp.HELP.add(cards.subList(0, 1));
        session().clear();

        assertEquals(3, CardHelp.HELP.count());
        List<CardInfo> loaded = CardHelp.HELP.loadAll();
        // Cards read back in tabindex order: 0 推荐, 1 电影, 2 电视剧.
        assertEquals(Arrays.asList("推荐", "电影", "电视剧"),
                Arrays.asList(loaded.get(0).getTitle(), loaded.get(1).getTitle(), loaded.get(2).getTitle()));
        CardInfo tv = CardHelp.HELP.loadCid(12);
        assertEquals(2, tv.getOldCid());
        assertEquals("1", tv.getDepot_key().get(0).getKey().getGenres());
        assertEquals("全部", tv.getDepotpar().getArea());
        assertEquals(2, tv.getDepot().getGenres().size());
        assertEquals("都市", tv.getDepot().getGenres().get(1).getTitle());
        assertEquals("全部", tv.getDepot().getArea().get(0).getTitle());
        assertEquals(1, CardHelp.HELP.loadCid(3).getDepot().getGenres().size());
        // Cid 3 sent no time list and reads back an empty one. Cid 0 sent no depot at all and
        // reads back null.
        assertTrue(CardHelp.HELP.loadCid(3).getDepot().getTime().isEmpty());
        assertNull(CardHelp.HELP.loadCid(0).getDepot());
        CardHelp.HELP.deleteAll();
        assertEquals(0, CardHelp.HELP.count());
    }

    @Test
    public void refreshedChannelCardsKeepOnlyTheFiltersTheServerStillSends() {
        String genres = "{\"id\":\"1\",\"title\":\"古装\"},{\"id\":\"2\",\"title\":\"都市\"}";
        String json = "[{\"cid\":12,\"tabindex\":0,\"title\":\"电视剧\",\"depot\":{\"genres\":[" + genres + "]}}]";
        CardHelp.HELP.add(Arrays.asList(GSON.fromJson(json, CardInfo[].class)));
        // the next refresh, stored as the channel list stores it: cleared, then the new cards added
        CardHelp.HELP.deleteAll();
        CardHelp.HELP.add(Arrays.asList(GSON.fromJson(json.replace(genres, "{\"id\":\"1\",\"title\":\"古装\"}"), CardInfo[].class)));
        session().clear();

        // Only genre 1 was stored the second time, so the 都市 entry from the first store must not
        // come back.
        assertEquals(1, CardHelp.HELP.loadCid(12).getDepot().getGenres().size());
    }

    @Test
    public void upgradeKeepsTheRowsOfAnOlderSchema() {
        // create(null) gives an in-memory database, closed at the end of the test.
        SQLiteDatabase raw = SQLiteDatabase.create(null);
        // an older DOWNLOAD_VIDEO_INFO without the header and super-download columns, and the search keys
        raw.execSQL("CREATE TABLE \"DOWNLOAD_VIDEO_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"VIDEO_ID\" TEXT,"
                + "\"EPISODE\" TEXT,\"TITLE\" TEXT,\"PIC_URL\" TEXT,\"FILE_URL\" TEXT,\"FILE_PATH\" TEXT,"
                + "\"DOWNLOAD_STATE\" INTEGER NOT NULL,\"COUNT\" INTEGER NOT NULL,\"CURRENT\" INTEGER NOT NULL,"
                + "\"DOWNLOAD_DATE\" INTEGER NOT NULL,\"CURRENT_CHANNEL_IDX\" INTEGER NOT NULL,\"CHANNELS\" TEXT,"
                + "\"TYPE\" TEXT,\"VIDEO_TYPE\" TEXT,\"QKID\" TEXT,\"HLS\" INTEGER NOT NULL)");
        // CHANNELS is stored as the text "4,", which must read back as the list [4].
        raw.execSQL("INSERT INTO DOWNLOAD_VIDEO_INFO (VIDEO_ID, EPISODE, FILE_URL, DOWNLOAD_STATE, COUNT, CURRENT,"
                + " DOWNLOAD_DATE, CURRENT_CHANNEL_IDX, CHANNELS, HLS) VALUES (?, ?, ?, 3, 9, 9, 5, 1, ?, 1)",
                new Object[]{"7", "2", "http://m/7/2", "4,"});
        raw.execSQL("CREATE TABLE \"SEARCH_KEY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"KEY\" TEXT UNIQUE)");
        raw.execSQL("INSERT INTO SEARCH_KEY (KEY) VALUES (?)", new Object[]{"旧词"});

        // Upgrades from version 1 to one past the current schema version, on the raw tables built
        // above.
        new DevOpenHelper(RuntimeEnvironment.getApplication(), "upgrade_db")
                .onUpgrade(new StandardDatabase(raw), 1, DaoMaster.SCHEMA_VERSION + 1);

        // A fresh DaoMaster on the same database reads the upgraded tables through the current
        // DAOs.
        DaoSession upgraded = new DaoMaster(raw).newSession();
        DownloadVideoInfo kept = upgraded.getDownloadVideoInfoDao().loadAll().get(0);
        assertEquals("http://m/7/2", kept.getFileUrl());
        assertEquals(3, kept.getDownloadState());
        assertEquals(Collections.singletonList(4), kept.getChannels());
        assertTrue(kept.isHls());
        // The super-download column did not exist in the old table, and the kept row reads false
        // for it.
        assertFalse(kept.isLoadSupeDown());
        assertEquals("旧词", upgraded.getSearchKeyDao().loadAll().get(0).getKey());
        // the tables the old schema did not have are there now
        assertEquals(0, upgraded.getPursueVideoBeanDao().count());
        raw.close();
    }
}
