/*
 * Drives each browse screen through Robolectric, starting from the home screen's own controls
 * where the app has one, and asserts on the text, intent extras and loaded URLs that the backend's
 * catalogue produces. Navigation, tapping, text reading and looper idling come from BrowseTestBase
 * helpers. Web tests reach the page bridge through the object the web view registers under
 * java_qy, and fromPage calls it off the main thread as a page would. UserManager holds a
 * process-wide user, so the one test that logs in clears it again in a finally block.
 */
package com.yr.zjdq.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.yr.zjdq.R;
import com.yr.zjdq.UriConfig;
import com.yr.zjdq.bean.UserInfo;
import com.yr.zjdq.db.bean.CardInfo;
import com.yr.zjdq.db.help.CardHelp;
import com.yr.zjdq.dialog.AZJH5ExitWarningDialog;
import com.yr.zjdq.manager.UserManager;
import com.yr.zjdq.ui.BaseActivity;
import com.yr.zjdq.ui.CatchTvRecommendActivity;
import com.yr.zjdq.ui.MainActivity;
import com.yr.zjdq.ui.ManMovieActivity;
import com.yr.zjdq.ui.RankActivity;
import com.yr.zjdq.ui.ScheduleActivity;
import com.yr.zjdq.ui.SearchActivity;
import com.yr.zjdq.ui.SortActivity;
import com.yr.zjdq.ui.SubjectActivity;
import com.yr.zjdq.ui.SubjectDetailActivity;
import com.yr.zjdq.ui.TestActivity;
import com.yr.zjdq.ui.VideoDepotActivity;
import com.yr.zjdq.ui.VideoDesActivity;
import com.yr.zjdq.ui.VipActivity;
import com.yr.zjdq.ui.WebActivity;
import com.yr.zjdq.ui.fragment.BaiduWebFragment;
import com.yr.zjdq.ui.fragment.ChannelMenuFragment;
import com.yr.zjdq.ui.fragment.HomeDataFragment;
import com.yr.zjdq.ui.fragment.WebFragment;
import com.yr.zjdq.util.Base64Utils;
import com.yr.zjdq.web.QyJsInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** Each browse screen, opened the way the app opens it, shows the backend's data and its controls act. */
public class BrowseJobsTest extends BrowseTestBase {

    @Test
    public void searchFromTheHomeSearchBarFindsACatalogueWordAndOpensTheVideo() {
        MainActivity main = main();
        tap(main.findViewById(R.id.fg_tab_search_layout));
        SearchActivity search = next(main, SearchActivity.class);
        EditText edit = search.findViewById(R.id.title_layout_edit);
        // Before any typing, the hint is a catalogue title and the page already lists other
        // titles, both supplied by the backend.
        assertEquals("长安烟雨", edit.getHint().toString());
        assertTrue(text(search), text(search).contains("检察官日志"));

        // Typing a prefix brings up suggestions; idle(2) lets the looper deliver them before the
        // suggestion list is searched.
        edit.setText("长安");
        idle(2);
        RecyclerView suggestions = search.findViewById(R.id.recycler_view);
        // Tapping the suggestion runs the search, and the result row carries the cast line
        // asserted next.
        tap(suggestions, "长安烟雨");
        RecyclerView results = search.findViewById(R.id.fragment_search_result_recycler_view);
        assertTrue(text(results), text(results).contains("演员：赵云舒,宋青"));
        tap(results, "长安烟雨");
        // This title's result carries id 201, which VideoDesActivity receives as its id extra.
        assertEquals("201", started(search, VideoDesActivity.class).getStringExtra("id"));
    }

    @Test
    public void rankFromTheTrackerTabListsEachRegionsShows() {
        MainActivity main = main();
        tap(main.findViewById(R.id.nav_tab_layout_03));
        tap(main.findViewById(R.id.layout_rank_table));
        RankActivity rank = next(main, RankActivity.class);
        assertTrue(text(rank), text(rank).contains("长安烟雨"));

        ((ViewPager) rank.findViewById(R.id.vp_rank_fragments)).setCurrentItem(2);
        // Page index 2 is the third region; idle lets that page's fragment load before the screen
        // text is read.
        idle(1);
        assertTrue(text(rank), text(rank).contains("首尔的夏天"));
    }

    @Test
    public void rankPagesShowTheirRegionAgainAfterTheScreenIsRecreated() {
        // setup drives RankActivity straight to resumed, without going through the home screen.
        ActivityController<RankActivity> controller = Robolectric.buildActivity(RankActivity.class).setup();
        idle(3);
        ((ViewPager) controller.get().findViewById(R.id.vp_rank_fragments)).setCurrentItem(2);
        idle(1);
        // recreate destroys the screen and builds a new instance from its saved state; the
        // restored page at index 2 must load its region's shows again.
        RankActivity rank = controller.recreate().get();
        idle(3);
        assertTrue(text(rank), text(rank).contains("首尔的夏天"));
    }

    @Test
    public void scheduleFromTheToolIconListsTheWeekAndSwitchesType() {
        MainActivity main = main();
        tap(main, "时间表");
        ScheduleActivity schedule = next(main, ScheduleActivity.class);
        StringBuilder week = new StringBuilder();
        // Days 1, 3, 5 and 7 are tapped in turn and each day's screen text is appended, so the
        // airing and finished checks cover four weekdays at once.
        for (int day : new int[]{R.id.tv_weak_day1, R.id.tv_weak_day3, R.id.tv_weak_day5, R.id.tv_weak_day7}) {
            tap(schedule.findViewById(day));
            week.append(text(schedule));
        }
        // each show that is still airing comes up on its weekdays; finished ones never do
        assertTrue(week.toString(), week.toString().contains("长安烟雨") && week.toString().contains("熊猫小厨"));
        assertFalse(week.toString(), week.toString().contains("迷雾小镇"));

        tap(schedule, "知道了");
        tap(schedule.findViewById(R.id.tool_bar_menu));
        // The type menu is a PopupWindow outside the activity's view tree, so it is fetched as the
        // application shadow's latest popup.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView(), "综艺");
        // Choosing a type relabels the toolbar button and reloads the week without the drama.
        assertEquals("综艺", ((TextView) schedule.findViewById(R.id.tool_bar_menu)).getText().toString());
        assertFalse(text(schedule), text(schedule).contains("长安烟雨"));
    }

    @Test
    public void catchTvRecommendFromTheTrackerTabFollowsAShow() {
        // The tracker flow runs as a logged-in user with uid 10001; UserManager is a singleton, so
        // the finally block clears the user for later tests.
        UserInfo user = new UserInfo();
        user.setUid("10001");
        UserManager.getInstance().setUserInfo(user);
        try {
            MainActivity main = main();
            tap(main.findViewById(R.id.nav_tab_layout_03));
            TextView noData = main.findViewById(R.id.tv_no_data_btn);
            // With nothing followed yet, the tracker tab shows its empty-state button, which leads
            // to the recommendations.
            assertTrue(noData.getText().toString(), noData.isShown());
            tap(noData);
            CatchTvRecommendActivity recommend = next(main, CatchTvRecommendActivity.class);
            RecyclerView list = recommend.findViewById(R.id.rv_recommend_list);
            // getChildAt(0) is the first laid-out row, which is the first recommendation while the
            // list is at its top.
            View first = list.getChildAt(0);
            assertEquals("长安烟雨", ((TextView) first.findViewById(R.id.tv_video_name)).getText().toString());

            tap(first.findViewById(R.id.layout_catch_btn));
            idle(1);
            // After following, the same row's button text changes once the looper has run.
            assertEquals("已追剧", ((TextView) first.findViewById(R.id.tv_catch_btn)).getText().toString());
        } finally {
            UserManager.getInstance().setUserInfo(null);
        }
    }

    @Test
    public void subjectsFromTheToolIconOpenATopicAndItsRelatedTopic() {
        MainActivity main = main();
        tap(main, "专题");
        SubjectActivity subjects = next(main, SubjectActivity.class);
        assertTrue(text(subjects), text(subjects).contains("影单"));

        tap(subjects, "烧脑悬疑季");
        SubjectDetailActivity detail = next(subjects, SubjectDetailActivity.class);
        assertTrue(text(detail), text(detail).contains("迷雾小镇"));
        RecyclerView list = detail.findViewById(R.id.subject_detail_layout);
        // RecyclerView lays out only rows near the visible area, so the last item is scrolled into
        // place before the related topic can be found and tapped.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(1);
        tap(list, "暑期动画");
        idle(1);
        // The related topic opens inside the same SubjectDetailActivity: its title and list change
        // in place, so detail is read again rather than a new screen.
        assertEquals("暑期动画", ((TextView) detail.findViewById(R.id.tv_web_title)).getText().toString());
        assertTrue(text(detail), text(detail).contains("少年剑心"));
    }

    @Test
    public void depotFromTheChannelFilterListsTheChannelAndFilters() {
        MainActivity main = main();
        // The 电影 label is a child view of the channel tab, so its parent is tapped to select the
        // channel.
        tap((View) find(main.getWindow().getDecorView(), "电影").getParent());
        tap(main.findViewById(R.id.fg_tab_filter2));
        VideoDepotActivity depot = next(main, VideoDepotActivity.class);
        assertEquals("电影片库", ((TextView) depot.findViewById(R.id.tv_web_title)).getText().toString());
        RecyclerView list = depot.findViewById(R.id.depot_recycle_view);
        assertTrue(text(list), text(list).contains("樱花书店"));

        // The first row of the depot list holds the filter options; choosing 喜剧 replaces the list
        // with that genre's titles.
        tap(list.getChildAt(0), "喜剧");
        assertTrue(text(list), text(list).contains("城市笑料"));
        assertFalse(text(list), text(list).contains("樱花书店"));
    }

    @Test
    public void theFilterOfCachedChannelsOpensTheChannelShownWhenTheServerSendsOthers() {
        // One cached card, cid 1 titled 电影, is stored before the home screen starts, so that
        // channel is shown even though the server sends a different list; the filter must still
        // open the depot for the shown channel.
        CardHelp.HELP.add(Arrays.asList(new Gson().fromJson(
                "[{\"cid\":1,\"oldCid\":1,\"tabindex\":0,\"title\":\"电影\",\"type\":\"normal_card\"}]", CardInfo[].class)));
        MainActivity main = main();
        tap(main.findViewById(R.id.fg_tab_filter2));
        VideoDepotActivity depot = next(main, VideoDepotActivity.class);
        assertEquals("电影片库", ((TextView) depot.findViewById(R.id.tv_web_title)).getText().toString());
    }

    @Test
    public void sortFromTheRankIconShowsEachRankAndFilters() {
        MainActivity main = main();
        tap(main, "排行");
        SortActivity sort = next(main, SortActivity.class);
        RecyclerView videos = sort.findViewById(R.id.rv_subjects);
        assertEquals("星际信标", ((TextView) videos.getChildAt(0).findViewById(R.id.item_video_title_view)).getText().toString());
        // The list starts below the filter chips.
        View filters = sort.findViewById(R.id.ll_top);
        int[] top = new int[2];
        int[] list = new int[2];
        filters.getLocationInWindow(top);
        videos.getLocationInWindow(list);
        // getLocationInWindow fills x then y, so index 1 is the top edge; for example, filters at
        // y 100 with height 48 require the list at y 148, with no gap and no overlap.
        assertEquals(top[1] + filters.getHeight(), list[1]);

        tap(sort.findViewById(R.id.rv_filters), "喜剧");
        idle(1);
        videos = sort.findViewById(R.id.rv_subjects);
        // After the 喜剧 chip, the list is looked up again and its first row becomes that genre's
        // top title.
        assertEquals("城市笑料", ((TextView) videos.getChildAt(0).findViewById(R.id.item_video_title_view)).getText().toString());
    }

    @Test
    public void manMovieFromTheChannelMenuShowsTheColumn() {
        MainActivity main = main();
        HomeDataFragment home = fragment(main, HomeDataFragment.class);
        // The channel menu is opened through the fragment's own method, and idle(2) lets
        // ChannelMenuFragment attach before it is looked up.
        home.showChannelMenu(home.getView());
        idle(2);
        tap(fragment(main, ChannelMenuFragment.class).getView(), "电视剧");
        // Choosing 电视剧 opens ManMovieActivity with that title, its 热播剧 column and the drama in it.
        ManMovieActivity column = next(main, ManMovieActivity.class);
        assertEquals("电视剧", ((TextView) column.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(text(column), text(column).contains("热播剧") && text(column).contains("长安烟雨"));
    }

    @Test
    public void vipFromTheToolIconShowsItsColumns() {
        MainActivity main = main();
        tap(main, "会员");
        VipActivity vip = next(main, VipActivity.class);
        assertTrue(text(vip), text(vip).contains("高分佳作") && text(vip).contains("少年剑心"));
    }

    @Test
    public void webActivityLoadsTheFilmRequestPageOfAnEmptySearch() {
        SearchActivity search = open(SearchActivity.class);
        EditText edit = search.findViewById(R.id.title_layout_edit);
        edit.setText("没有这部片");
        // The typed title is not in the catalogue; onEditorAction submits the search as the
        // keyboard action would, and the empty result offers 求片.
        edit.onEditorAction(0);
        idle(2);
        tap(search, "求片");
        WebActivity web = next(search, WebActivity.class);
        // The request page loads the fixed UriConfig.SEARCH_VIDEOS_URL, and its 返回 control
        // finishes the screen.
        assertEquals(UriConfig.SEARCH_VIDEOS_URL, loadedUrl(web.findViewById(R.id.qy_web)));
        tap(web, "返回");
        assertTrue(web.isFinishing());
    }

    @Test
    public void h5ExitDialogAsksBeforeLeavingATitlelessPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("url", "http://h5.media-host.example:82/act/index.html");
        intent.putExtra("type", WebActivity.TYPE_NO_TITLE);
        WebActivity web = open(WebActivity.class, intent);
        // A TYPE_NO_TITLE page asks before leaving, so back press shows AZJH5ExitWarningDialog
        // instead of finishing.
        web.onBackPressed();
        idle(1);
        PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(dialog instanceof AZJH5ExitWarningDialog && dialog.isShowing());
        // 再看看 closes the dialog and keeps the page open.
        tap(dialog.getContentView(), "再看看");
        assertFalse(web.isFinishing());

        // dialog is not looked up again, so the second back press is expected to show the same
        // popup instance, whose 离开 then finishes the page.
        web.onBackPressed();
        idle(1);
        tap(dialog.getContentView(), "离开");
        idle(1);
        assertTrue(web.isFinishing());
    }

    @Test
    public void qyJsInterfaceAnswersThePageAndOpensVideos() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("url", "http://h5.media-host.example:82/act/index.html");
        intent.putExtra("type", WebActivity.TYPE_NO_TITLE);
        WebActivity web = open(WebActivity.class, intent);
        QyJsInterface js = bridge(web);
        // The bridge reports no title for a page opened with TYPE_NO_TITLE.
        assertFalse(js.isShowTitle());
        // openVideoDesPage returns 1 and starts VideoDesActivity with the given id 104 as its id
        // extra.
        assertEquals(1, js.openVideoDesPage("104", "1"));
        assertEquals("104", started(web, VideoDesActivity.class).getStringExtra("id"));
        js.close();
        assertTrue(web.isFinishing());
    }

    @Test
    public void onlyTheAppsOwnPagesHaveTheAppRequestForThem() throws Exception {
        main(); // pages open from the running app, whose start has built the network client
        // The request names id 7 and callback got, and reaches the bridge in the form
        // Base64Utils.getStringBase64 produces.
        String ask = Base64Utils.getStringBase64("{\"id\":\"7\",\"callbackJs\":\"got\","
                + "\"url\":\"http://int.dpool.sina.com.cn/iplookup/iplookup.php?format=js\"}");
        WebActivity own = web("http://h5.media-host.example:82/act/index.html");
        // On the app's own page, requestBase returns 1 and later answers by loading
        // javascript:got(7,' into the web view, so both the callback name and the id come from the
        // request.
        assertEquals(1, fromPage(() -> bridge(own).requestBase(ask)));
        idle(1);
        assertTrue(loadedUrl(own.findViewById(R.id.qy_web)).startsWith("javascript:got(7,'"));

        WebActivity partner = web(UriConfig.DEFAULT_HAOWAN);
        // On the UriConfig.DEFAULT_HAOWAN page it returns -1, and nothing else is loaded: the web
        // view's last URL stays the page itself.
        assertEquals(-1, fromPage(() -> bridge(partner).requestBase(ask)));
        idle(1);
        assertEquals(UriConfig.DEFAULT_HAOWAN, loadedUrl(partner.findViewById(R.id.qy_web)));
    }

    /**
     * Opens WebActivity on a URL with no type extra.
     */
    private static WebActivity web(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("url", url);
        return open(WebActivity.class, intent);
    }

    private static QyJsInterface bridge(WebActivity web) {
        // The page bridge is the object the web view registered under the name java_qy, which the
        // shadow web view hands back.
        return (QyJsInterface) shadowOf(webView(web.findViewById(R.id.qy_web))).getJavascriptInterface("java_qy");
    }

    /** Calls the bridge as a page does: on a thread of its own, while the main thread runs. */
    private static int fromPage(Callable<Integer> call) throws Exception {
        // FutureTask keeps the call's result or exception, and get rethrows a failure wrapped in
        // ExecutionException.
        FutureTask<Integer> task = new FutureTask<>(call);
        new Thread(task).start();
        // The main looper is pumped every 5 ms while the call runs, so main-thread work the call
        // waits for can complete; the loop ends only when the call returns or throws.
        while (!task.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return task.get();
    }

    @Test
    public void webFragmentLoadsTheDiscoverTab() {
        MainActivity main = main();
        WebFragment discover = fragment(main, WebFragment.class);
        // The discover tab loads the app's find page with a par query parameter.
        assertTrue(loadedUrl(discover.getView()), loadedUrl(discover.getView())
                .startsWith("http://h5.media-host.example:82/find/index.html?par="));
    }

    @Test
    public void baiduWebFragmentLoadsItsPageWithItsTitle() {
        // Host gives the fragment a BaseActivity to live in; commitNow attaches it synchronously,
        // and idle(1) lets the web view load before it is read.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, BaiduWebFragment.newInstance("http://h5.media-host.example:82/find/", "发现"))
                .commitNow();
        idle(1);
        assertEquals("http://h5.media-host.example:82/find/", loadedUrl(host.findViewById(R.id.x5_webView)));
        assertEquals("发现", ((TextView) host.findViewById(R.id.found_title)).getText().toString());
    }

    @Test
    public void testActivityOpensTheTypedPage() {
        TestActivity test = open(TestActivity.class);
        // The test screen shows the app's package name.
        assertTrue(text(test), text(test).contains("包名：com.yr.zjdq"));
        ((EditText) test.findViewById(R.id.et_url)).setText("http://h5.media-host.example:82/t.html");
        // 打开网页 opens WebActivity on the URL typed into et_url.
        tap(test, "打开网页");
        WebActivity web = next(test, WebActivity.class);
        assertEquals("http://h5.media-host.example:82/t.html", loadedUrl(web.findViewById(R.id.qy_web)));
    }

    /** A plain page of the app to hold a fragment that nothing in the app places. */
    public static class Host extends BaseActivity {
        @Override
        protected int getLayoutId() {
            // Host borrows the sort screen's layout; the fragment is placed into its view with id
            // content, which that layout must contain.
            return R.layout.activity_sort;
        }

        @Override
        protected boolean shouldBindEvent() {
            // false keeps BaseActivity from registering Host on EventBus, which throws for a class
            // without @Subscribe methods.
            return false;
        }

        /**
         * Nothing to set up; BaseActivity's view binding still runs after setContentView.
         */
        @Override
        protected void initView() {
        }
    }
}
