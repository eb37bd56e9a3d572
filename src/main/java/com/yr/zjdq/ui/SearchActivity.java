/*
 * Runs the search screen. Typing shows a suggestion fragment, and submitting a query or tapping a
 * history entry shows a result fragment. Emptying the box falls back to the history and
 * hot-recommendation lists. initAllViews sets up two two-column grids and the text listeners, then
 * initAllDatum fills history from SearchHelp.HELP and recommendations from a network call. The
 * text watcher and the history click listener share mKey, isDelete and isSearch. Both fragment
 * kinds use the R.id.content container and are found again by their class-name tags.
 */
package com.yr.zjdq.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.yr.zjdq.R;
import com.yr.zjdq.bean.search.SResult;
import com.yr.zjdq.db.bean.SearchKey;
import com.yr.zjdq.db.help.SearchHelp;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.recycler.adapter.AZJSearchAdapterHistory;
import com.yr.zjdq.recycler.adapter.AZJSearchAdapterRecommend;
import com.yr.zjdq.recycler.decoration.SimpleGridLayoutItemDecorationV;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.fragment.SearchFragment;
import com.yr.zjdq.ui.fragment.SearchKeyFragment;

import java.util.List;

public class SearchActivity extends BaseActivityAZJ {
    @BindView(R.id.title_layout_edit)
    protected EditText mTitleLayoutEdit;
    @BindView(R.id.search_history_layout)
    protected LinearLayout mHistoryLayout;
    @BindView(R.id.recycle_view)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.recycle_keys)
    protected RecyclerView mHistoryKeys;

    @BindView(R.id.search_bar_extra)
    protected ImageView mSearchBarExtra;

    @BindView(R.id.rl_ads_tencent)
    protected RelativeLayout mRlAdsTencent;

    @BindView(R.id.iv_ads_tencent)
    protected ImageView mIvAdsTencent;


    /**
     * The getters create these adapters lazily, so the view setup, the history reload and the
     * network callback all work on one instance of each.
     */
    private AZJSearchAdapterRecommend mAdapterRecommend;
    private AZJSearchAdapterHistory mAdapterHistory;

    /**
     * Holds the last non-empty text the watcher saw.
     */
    String mKey;
    /**
     * While false, an emptied box makes the watcher remove the open fragment; the watcher resets
     * it to false on every non-empty change.
     */
    boolean isDelete = false;
    boolean isSearch = false;

    @Override
    protected void initAllViews() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(getAdapterRecommend());
        mHistoryKeys.setHasFixedSize(true);
        mHistoryKeys.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        mHistoryKeys.addItemDecoration(new SimpleGridLayoutItemDecorationV(this));
        mHistoryKeys.setAdapter(getAdapterHistory());
        // Any editor action with non-empty text saves the query to the database, appends it to a
        // dash-joined history string in preferences ("a" then "b" stores "a-b") and opens the
        // result fragment; returning false leaves the default action handling in place.
        mTitleLayoutEdit.setOnEditorActionListener((v, actionId, event) -> {
            CharSequence text = v.getText();
            if (!TextUtils.isEmpty(text)) {
                SearchHelp.HELP.add(text.toString());
                String history = AZJConfigPreferencesHelper.getStringSync("sp_key_search_video_history", "");
                if (!TextUtils.isEmpty(history)) {
                    // The dash goes only between entries, so the first stored query has no leading
                    // separator.
                    history += "-";
                }
                AZJConfigPreferencesHelper.putStringSync("sp_key_search_video_history", history + text.toString());
                openSearchResult(v.getText().toString());
            }
            return false;
        });
        mTitleLayoutEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text opens or updates the suggestion fragment; empty text removes
                // whichever fragment is shown and reloads history.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    isDelete = false;
                    mKey = s.toString();
                    // isSearch is set by a history tap just before it puts its key in the box;
                    // that change only clears the flag, so no suggestion fragment opens for it.
                    if (!isSearch) {
                        openKeyFragment(mKey);
                    } else {
                        isSearch = false;
                    }
                } else if (!isDelete) {
                    deleteFragment();
                }
                // The clear icon is selected while the box holds text and unselected once it is
                // emptied, for example by onSearchBarExtraClicked.
                mSearchBarExtra.setSelected(s.length() > 0);
            }
        });
    }

    @Override
    protected void initAllDatum() {
        // History comes from the local store right away, while recommendations arrive later
        // through the observer.
        loadHistory();
        loadData();
    }

    @OnClick(R.id.delete_history)
    void onDeleteHistory(View view) {
        // Empties both the store and the adapter, then hides the section; a later loadHistory
        // shows it again only once the store has entries.
        SearchHelp.HELP.deleteAll();
        getAdapterHistory().clearHolderSet();
        mHistoryLayout.setVisibility(View.GONE);
        mHistoryKeys.setVisibility(View.GONE);
    }

    private void loadHistory() {
        List<SearchKey> list = SearchHelp.HELP.loadAll();
        // The list and its header are shown only when the store returns at least one key; a null
        // or empty result hides both, and the adapter still receives the list as returned.
        if (list != null && list.size() > 0) {
            mHistoryKeys.setVisibility(View.VISIBLE);
            mHistoryLayout.setVisibility(View.VISIBLE);
        } else {
            mHistoryKeys.setVisibility(View.GONE);
            mHistoryLayout.setVisibility(View.GONE);
        }
        getAdapterHistory().setHolderSet(list);
    }


    @OnClick(R.id.title_layout_back)
    public void onTitleLayoutBackClicked(View view) {
        onBackPressed();
    }

    @OnClick(R.id.search_bar_extra)
    public void onSearchBarExtraClicked(View view) {
        // Clearing the text fires the watcher's empty branch, which removes the open fragment and
        // reloads history.
        mTitleLayoutEdit.setText("");
    }

    private void loadData() {
        AZJAPIManager.getHotSearchRecommend(this, new HotSearchRecommendObserver());
    }


    private class HotSearchRecommendObserver extends BaseObserver<SResult> {
        @Override
        public void onNext(SResult v) {
            // The bound field is null after unbind, so a late response skips the hint; otherwise
            // the hint shows the returned key and the data fills the recommendation grid.
            if (mTitleLayoutEdit != null) {
                mTitleLayoutEdit.setHint(v.getKey());
            }
            getAdapterRecommend().setHolderSet(v.getData());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }

    /**
     * Reuses a suggestion fragment found by its class-name tag and reloads it with the new key;
     * otherwise it creates one with the key under "key" and replaces whatever occupies
     * R.id.content. The transaction is committed only on the create path.
     */
    final void openKeyFragment(String key) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(SearchKeyFragment.class.getName());
        if (fragment != null) {
            SearchKeyFragment searchFragment = (SearchKeyFragment) fragment;
            searchFragment.reload(key);
        } else {
            fragment = new SearchKeyFragment();
            Bundle bundle = new Bundle();
            bundle.putString("key", key);
            fragment.setArguments(bundle);
            ft.replace(R.id.content, fragment, SearchKeyFragment.class.getName());
            // commitAllowingStateLoss lets the replace run even after state has been saved, at the
            // cost of it not being restored.
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Follows the same reuse-or-create pattern for the result fragment; the keyboard is hidden
     * only when a new fragment is created, not when an existing one reloads.
     */
    public void openSearchResult(String key) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(SearchFragment.class.getName());
        if (fragment != null) {
            SearchFragment searchFragment = (SearchFragment) fragment;
            searchFragment.setKey(key);
            searchFragment.reload();
        } else {
            fragment = new SearchFragment();
            Bundle bundle = new Bundle();
            bundle.putString("key", key);
            fragment.setArguments(bundle);
            // Replacing the container removes a suggestion fragment shown there, so only one of
            // the two occupies it at a time.
            ft.replace(R.id.content, fragment, SearchFragment.class.getName());
            ft.commitAllowingStateLoss();
            closeKeyboard();
        }
    }

    /**
     * The result fragment is looked up first, so it is the one removed when both tags are found;
     * one fragment at most goes per call, then history reloads to pick up keys added by searches.
     */
    final void deleteFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(SearchFragment.class.getName());
        if (fragment == null) {
            fragment = fragmentManager.findFragmentByTag(SearchKeyFragment.class.getName());
        }
        if (fragment != null) {
            ft.remove(fragment);
            ft.commit();
        }
        loadHistory();
    }

    private void closeKeyboard() {
        // peekDecorView returns null when the window has no decor yet, and then there is no
        // keyboard to hide.
        View view = getWindow().peekDecorView();

        if (view != null) {

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        }
    }

    public AZJSearchAdapterRecommend getAdapterRecommend() {
        if (mAdapterRecommend == null) {
            mAdapterRecommend = new AZJSearchAdapterRecommend();
        }
        return mAdapterRecommend;
    }

    public AZJSearchAdapterHistory getAdapterHistory() {
        if (mAdapterHistory == null) {
            mAdapterHistory = new AZJSearchAdapterHistory();
            mAdapterHistory.setClickListener(new HistoryItemClickListener());
        }
        return mAdapterHistory;
    }

    /**
     * Handles taps on history items, whose view tag must carry a SearchKey; any other tag is
     * ignored.
     */
    private class HistoryItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (!(tag instanceof SearchKey)) {
                return;
            }
            SearchKey searchKey = (SearchKey) tag;
            // isSearch is set before setText, so the change setText fires opens no suggestion
            // fragment and only clears the flag.
            isSearch = true;
            mTitleLayoutEdit.setText(searchKey.getKey());
            // Puts the cursor after the inserted key.
            mTitleLayoutEdit.setSelection(mTitleLayoutEdit.getText().length());
            // A history tap opens results directly and adds nothing to the store or the preference
            // string.
            openSearchResult(searchKey.getKey());
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Uses no enter animation for the screen revealed underneath and slides this one out to
        // the left.
        overridePendingTransition(0, R.anim.slide_out_left);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_layout;
    }
}
