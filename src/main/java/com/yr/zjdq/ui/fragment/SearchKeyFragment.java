/*
 * Shows keyword suggestions for a search key. The key comes from the "key" argument or a later
 * reload call, and onViewCreated sets up the list and sends the first request. SearchKeysObserver
 * turns the returned strings into SearchKey rows, and KeyItemClickListener records a tapped key
 * and hands it to the hosting SearchActivity. mKey and mAdapter are the shared state, and a null
 * mAdapter marks that the view is not built yet.
 */
package com.yr.zjdq.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.search.SKeys;
import com.yr.zjdq.db.bean.SearchKey;
import com.yr.zjdq.db.help.SearchHelp;
import com.yr.zjdq.recycler.adapter.AZJSearchAdapterHistory;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.SearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索联想词：输入时按关键字拉取联想词列表，点击一项即记入搜索历史并打开搜索结果
 */
public class SearchKeyFragment extends Fragment {

    private AZJSearchAdapterHistory mAdapter;
    private String mKey;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) mKey = getArguments().getString("key");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.azj_fragment_search_key, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new AZJSearchAdapterHistory();
        mAdapter.setClickListener(new KeyItemClickListener());
        recyclerView.setAdapter(mAdapter);
        // Picks up the argument key or a key passed to reload before the view existed.
        reload(mKey);
    }

    /**
     * 换成新的关键字重新拉取；界面还没建好时只记下关键字，建好后再拉取
     */
    public void reload(String key) {
        mKey = key;
        // A null or empty key sends no request and leaves the current rows on screen.
        if (mAdapter == null || TextUtils.isEmpty(key)) {
            return;
        }
        // The autoDisposable scope ties the subscription to this fragment's lifecycle, so a
        // response arriving after the scope ends is dropped. Each call sends a new request, and
        // the response whose onNext runs last decides the list.
        AZJAPIManager.getSearchRecommendByKey(getContext(), key,
                AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)), new SearchKeysObserver());
    }

    private class SearchKeysObserver extends BaseObserver<SKeys> {

        @Override
        public void onNext(SKeys result) {
            List<SearchKey> keys = new ArrayList<>();
            // Null data still produces an empty list, which clears earlier suggestions.
            if (result.getData() != null) {
                for (String text : result.getData()) {
                    SearchKey searchKey = new SearchKey();
                    searchKey.setKey(text);
                    keys.add(searchKey);
                }
            }
            mAdapter.setHolderSet(keys);
        }
    }

    private class KeyItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (!(tag instanceof SearchKey)) {
                return;
            }
            String key = ((SearchKey) tag).getKey();
            // The key is added to search history before the result page opens. The cast requires
            // the host to be SearchActivity; any other host throws ClassCastException.
            SearchHelp.HELP.add(key);
            ((SearchActivity) getActivity()).openSearchResult(key);
        }
    }
}
