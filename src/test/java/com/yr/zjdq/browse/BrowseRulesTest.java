/*
 * Drives the browse screens as a user would, typing into the search box, tapping rows and
 * scrolling lists to their ends, then checks what each screen shows or stores. Each test opens its
 * activities through the base class helpers and runs the main looper with idle before reading
 * views, toasts or the history kept by SearchHelp.HELP. Some tests stop Backend so that requests
 * fail. One restarts it with Backend.start(0) and points the http.proxyPort system property at the
 * returned port before retrying. The assertions pin exact titles and counts, so they depend on the
 * data the backend serves.
 */
package com.yr.zjdq.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.yr.zjdq.R;
import com.yr.zjdq.bean.depot.Card;
import com.yr.zjdq.db.bean.SearchKey;
import com.yr.zjdq.db.help.SearchHelp;
import com.yr.zjdq.ui.SearchActivity;
import com.yr.zjdq.ui.SortActivity;
import com.yr.zjdq.ui.SubjectActivity;
import com.yr.zjdq.ui.SubjectDetailActivity;
import com.yr.zjdq.ui.VideoDepotActivity;
import com.yr.zjdq.ui.fragment.SearchFragment;
import com.yr.zjdq.ui.fragment.SearchKeyFragment;
import com.yr.zjdq.ui.fragment.SubjectFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** The rules the browse screens rest on: search history, empty queries and results, failures, last pages. */
public class BrowseRulesTest extends BrowseTestBase {

    /**
     * Sets the text, then fires the IME search action on the edit box. It idles after each step so
     * that work posted by the text change and by the search has run before the caller inspects the
     * screen.
     */
    private static void search(SearchActivity activity, String word) {
        EditText edit = activity.findViewById(R.id.title_layout_edit);
        edit.setText(word);
        idle(1);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(1);
    }

    /**
     * Reads the words from the views the keys list currently has as children, in child order. Rows
     * that are not laid out are not children, so only the entries shown are returned.
     */
    private static List<String> history(SearchActivity activity) {
        List<String> words = new ArrayList<>();
        RecyclerView keys = activity.findViewById(R.id.recycle_keys);
        for (int i = 0; i < keys.getChildCount(); i++) {
            words.add(((TextView) keys.getChildAt(i).findViewById(R.id.item_text_view)).getText().toString());
        }
        return words;
    }

    @Test
    public void searchHistoryKeepsEachWordOnceNewestFirstAndAtMostTen() {
        SearchActivity activity = open(SearchActivity.class);
        // "长安" is searched twice. The history must hold it once and move it to the front:
        // searching 长安, 迷雾, 长安, 小镇 gives 小镇, 长安, 迷雾, newest first.
        for (String word : new String[]{"长安", "迷雾", "长安", "小镇"}) {
            search(activity, word);
        }
        ((EditText) activity.findViewById(R.id.title_layout_edit)).setText("");
        idle(1);
        assertEquals(List.of("小镇", "长安", "迷雾"), history(activity));

        // Adds eleven words directly through SearchHelp, without the UI. Only ten are kept, and
        // 词11, the last one added, must come first.
        for (int i = 1; i <= 11; i++) {
            SearchHelp.HELP.add("词" + i);
        }
        List<SearchKey> kept = SearchHelp.HELP.loadAll();
        assertEquals(10, kept.size());
        assertEquals("词11", kept.get(0).getKey());

        // Clearing must hide the whole history block and also delete every stored key.
        tap(activity, "清空");
        assertEquals(View.GONE, activity.findViewById(R.id.search_history_layout).getVisibility());
        assertTrue(SearchHelp.HELP.loadAll().isEmpty());
    }

    @Test
    public void aHistoryTapShowsItsResultsAndTheNextEditSuggestsAgain() {
        SearchActivity activity = open(SearchActivity.class);
        search(activity, "长安");
        ((EditText) activity.findViewById(R.id.title_layout_edit)).setText("");
        idle(1);

        // Tapping a history word must run its search: the suggestion fragment is gone and the
        // result list shows the match.
        tap(activity.findViewById(R.id.recycle_keys), "长安");
        idle(1);
        assertNull(fragment(activity, SearchKeyFragment.class));
        RecyclerView results = activity.findViewById(R.id.fragment_search_result_recycler_view);
        assertTrue(text(results), text(results).contains("长安烟雨"));

        ((EditText) activity.findViewById(R.id.title_layout_edit)).setText("迷雾");
        idle(2);
        SearchKeyFragment suggestions = fragment(activity, SearchKeyFragment.class);
        assertNotNull("typing after a history tap shows no suggestions", suggestions);
        assertTrue(text(suggestions.getView()), text(suggestions.getView()).contains("迷雾小镇"));
    }

    @Test
    public void anEmptyQueryDoesNothingAndNoMatchSaysSo() {
        SearchActivity activity = open(SearchActivity.class);
        // An empty query must start no result fragment and store no history entry.
        search(activity, "");
        assertNull(fragment(activity, SearchFragment.class));
        assertTrue(SearchHelp.HELP.loadAll().isEmpty());

        // A word with no match shows the empty layout and leaves the result list without rows.
        search(activity, "没有这部片");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_search_result_empty_layout).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.fragment_search_result_recycler_view)).getChildCount());

        // This depot combines a genre key and an area key that the test expects to match nothing.
        // The no-result message must appear both as a toast and on the page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDepotActivity.class);
        intent.putExtra("cid", 1);
        intent.putExtra("title", "电影");
        intent.putExtra("genres_key", "12");
        intent.putExtra("area_key", "日本");
        VideoDepotActivity depot = open(VideoDepotActivity.class, intent);
        assertEquals("未筛选到信息，换个条件试试吧", ShadowToast.getTextOfLatestToast());
        assertTrue(text(depot), text(depot).contains("未筛选到信息"));
    }

    @Test
    public void serverFailuresLeaveAnEmptyOrRetryPage() {
        // Cid "99" is expected to fail. The screen must toast the retry message and keep
        // ll_loading visible, since tapping it is how the user retries.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectDetailActivity.class);
        intent.putExtra("cid", "99");
        SubjectDetailActivity detail = open(SubjectDetailActivity.class, intent);
        assertEquals("数据加载错误，点击重试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_loading).getVisibility());

        SearchActivity activity = open(SearchActivity.class);
        // With the backend stopped before the search, the request fails and the result screen must
        // fall back to its empty layout.
        Backend.stop();
        search(activity, "长安");
        idle(1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_search_result_empty_layout).getVisibility());

        // Every filter list holds only a "全部" card. The genre card has id "0" and the area and
        // time cards have null ids.
        Intent depotIntent = new Intent(RuntimeEnvironment.getApplication(), VideoDepotActivity.class);
        depotIntent.putExtra("cid", 2);
        depotIntent.putExtra("genres_map", (java.io.Serializable) List.of(card("0", "全部")));
        depotIntent.putExtra("area_map", (java.io.Serializable) List.of(card(null, "全部")));
        depotIntent.putExtra("time_map", (java.io.Serializable) List.of(card(null, "全部")));
        VideoDepotActivity depot = open(VideoDepotActivity.class, depotIntent);
        // the failed first page ends the loading animation
        assertEquals(View.INVISIBLE, depot.findViewById(R.id.ll_loading).getVisibility());
    }

    @Test
    public void aSubjectOpenedByItsIdRetriesAfterAFailureAndOpensItsRelatedTopic() throws Exception {
        // The backend is stopped before the screen opens, so the first load fails. It is then
        // started again and the proxy port set, so the tap on ll_loading retries against a server
        // that answers.
        Backend.stop();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectDetailActivity.class);
        intent.putExtra("cid", "1");
        SubjectDetailActivity detail = open(SubjectDetailActivity.class, intent);
        System.setProperty("http.proxyPort", String.valueOf(Backend.start(0)));
        tap(detail.findViewById(R.id.ll_loading));
        idle(2);
        assertTrue(text(detail), text(detail).contains("迷雾小镇"));

        RecyclerView list = detail.findViewById(R.id.subject_detail_layout);
        // Scrolls to the last adapter position so that the related-topic row is laid out and can
        // be found by its text.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(1);
        tap(list, "暑期动画");
        idle(1);
        assertTrue(text(detail), text(detail).contains("少年剑心"));
    }

    @Test
    public void listsStopAtTheirLastPage() {
        SubjectActivity subjects = open(SubjectActivity.class);
        RecyclerView topics = subjects.findViewById(R.id.fg_subject_recycle_view);
        // Scrolling to the end asks for the next page. The backend has none, so the topics list
        // must toast and show its end-of-list footer.
        topics.scrollToPosition(topics.getAdapter().getItemCount() - 1);
        idle(2);
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        assertTrue(text(topics), text(topics).contains("没有更多了"));

        SortActivity sort = open(SortActivity.class);
        RecyclerView ranks = sort.findViewById(R.id.rv_subjects);
        ranks.scrollToPosition(ranks.getAdapter().getItemCount() - 1);
        idle(1);
        // After scrolling to the end the ranking adapter must still hold 9 items, so no further
        // page was appended.
        assertEquals(9, ranks.getAdapter().getItemCount());
        assertTrue(text(ranks), text(ranks).contains("没有更多了"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDepotActivity.class);
        intent.putExtra("cid", 2);
        intent.putExtra("title", "电视剧");
        VideoDepotActivity depot = open(VideoDepotActivity.class, intent);
        RecyclerView list = depot.findViewById(R.id.depot_recycle_view);
        // Scrolling to position 2 must reach this depot's last page. The depot then reports that
        // everything is loaded, both in a toast and in its footer.
        list.scrollToPosition(2);
        idle(2);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        assertTrue(text(list), text(list).contains("已经加载全部"));
    }

    @Test
    public void aTapForMoreDuringARefreshListsEachTopicOnce() {
        SubjectFragment subjects = fragment(open(SubjectActivity.class), SubjectFragment.class);
        RecyclerView topics = subjects.getView().findViewById(R.id.fg_subject_recycle_view);
        topics.scrollToPosition(topics.getAdapter().getItemCount() - 1);
        idle(2);
        // Starts a refresh and, before the looper runs it, taps the last row for more. The two
        // responses together must still list each topic once, leaving 3 adapter items.
        subjects.onRefresh();
        tap(topics.getChildAt(topics.getChildCount() - 1));
        idle(2);
        assertEquals(3, topics.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w320dp-h360dp")
    public void theDepotSummaryNamesTheFiltersAndOpensTheFilterPanel() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDepotActivity.class);
        intent.putExtra("cid", 2);
        intent.putExtra("title", "电视剧");
        // Genre cards carry ids "0" and "23". The area and time cards have null ids, so only their
        // titles identify them.
        intent.putExtra("genres_map", (java.io.Serializable) List.of(card("0", "全部"), card("23", "悬疑")));
        intent.putExtra("area_map", (java.io.Serializable) List.of(card(null, "全部"), card(null, "韩国")));
        intent.putExtra("time_map", (java.io.Serializable) List.of(card(null, "全部"), card(null, "2018")));
        VideoDepotActivity depot = open(VideoDepotActivity.class, intent);
        RecyclerView list = depot.findViewById(R.id.depot_recycle_view);
        // Child 0 is the list's head. Tapping "2018" in it filters the list to that year.
        tap(list.getChildAt(0), "2018");
        assertTrue(text(list), text(list).contains("深夜便当") && !text(list).contains("将军令"));

        list.scrollToPosition(2);
        idle(1);
        // unfiltered genre and area are left out of the summary
        assertEquals("2018", ((TextView) depot.findViewById(R.id.menu_info_text)).getText().toString());
        // The filter panel stays INVISIBLE until the summary bar is tapped. It must then open with
        // 2018, the choice made in the head, already selected.
        View panel = depot.findViewById(R.id.depot_tab_menu);
        assertEquals(View.INVISIBLE, panel.getVisibility());
        tap(depot.findViewById(R.id.menu_info_layout));
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTrue(find(panel, "2018").isSelected());
        // Picking a genre in the panel refilters the list: the 悬疑 title appears and the 2018-only
        // title is gone.
        tap(panel, "悬疑");
        assertTrue(text(list), text(list).contains("灯塔疑云") && !text(list).contains("深夜便当"));
        // the head's genre row follows the panel, with one tab selected
        list.scrollToPosition(0);
        idle(1);
        // After scrolling back to position 0, child 0 is the head again, so its genre row can be
        // checked against the panel.
        View genres = list.getChildAt(0).findViewById(R.id.depot_genres_layout);
        assertTrue(find(genres, "悬疑").isSelected() && !find(genres, "全部").isSelected());
    }

    /**
     * Builds a filter entry from an id, which may be null, and a title, as the depot intents above
     * pass them.
     */
    private static Card card(String id, String title) {
        Card card = new Card();
        card.setId(id);
        card.setTitle(title);
        return card;
    }
}
