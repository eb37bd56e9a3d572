/*
 * Screen that lists recommended media in a vertical RecyclerView with pull-to-refresh and a state
 * view. initAllDatum sets the state view to state 1 and calls loadRecommends, which asks AdLoader
 * for the list; RecommendSubscriber then stops the refresh spinner and either fills the adapter
 * and sets state 0, or picks an error state. Each row has a catch button that adds or removes the
 * item in DownloadManager2 for logged-in users and opens login for everyone else. Tapping a row
 * opens the detail screen with request code 1125, and when that result comes back every row is
 * rebound so the catch states are read again.
 */
package com.lorderel.ui;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.videos.AdLoader;
import com.app.videos.BaseObserver2;
import com.app.videos.R;
import com.app.videos.util.NetworkUtil;
import com.app.videos.bean.MediaInfo;
import com.a.videos.manager.ActivityNavigator;
import com.a.videos.manager.DownloadManager2;
import com.a.videos.manager.LoginManager;
import com.a.videos.recycler.BaseVideosAdapter;
import com.app.videos.retrofit.exception.VideosEmptyException;
import com.app.videos.retrofit.exception.VideosUnconnectedException;
import com.a.videos.ui.holder.MediaItemHolder;
import com.a.videos.ui.holder.MediaItemHolder.MediaVerticalTrackerItemHolder;
import com.app.videos.widget.VideosStateView;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.util.List;

public class CatchTvRecommendActivity extends BaseActivityVideos {
    @BindView(R.id.rv_recommend_list)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    protected SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.videos_res_id_state_view)
    protected VideosStateView mStateView;

    private RecommendAdapter adapter;

    @Override
    protected void initAllViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(getRecommendAdapter());
        mRecyclerView.setFocusable(false);
        // A swipe calls the same loader as the first load; the subscriber turns the spinner off on
        // both the success path and the error path.
        mRefreshLayout.setOnRefreshListener(this::loadRecommends);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.videos_res_color_accent));

        mStateView.setClickListener(new RetryClickListener());
    }

    @Override
    protected void initAllDatum() {
        // State 1 is set before the request goes out; the subscriber later replaces it with 0, 3
        // or 4.
        mStateView.setState(1);
        loadRecommends();
    }

    private RecommendAdapter getRecommendAdapter() {
        if (adapter == null) {
            adapter = new RecommendAdapter();
        }
        return adapter;
    }

    @OnClick(R.id.tool_bar_arrow)
    public void clickBack(View view) {
        onBackPressed();
    }

    public void loadRecommends() {
        // The converter from bindAutoDispose is passed along so that the request is tied to this
        // activity's lifecycle.
        AdLoader.loadList(this,
                bindAutoDispose(),
                new RecommendSubscriber());
    }

    private class RecommendSubscriber extends BaseObserver2 {

        @Override
        public void onNext(@NonNull Object o) {
            updateList((List<MediaInfo>) o);
        }

        public void updateList(List<MediaInfo> datas) {
            // The null checks cover a result that arrives after unbind has cleared the view
            // fields.
            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
            if (mStateView != null) {
                mStateView.setState(0);
            }
            // Hands the list to the adapter; getItemCount and bindItemHolder then read it back
            // through getHolderSet.
            getRecommendAdapter().setHolderSet(datas);
        }

        @Override
        public void onError(Throwable e) {
            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
            // Connection failures, whether the app's own unconnected exception or a
            // ConnectException, give state 4. Every other error, VideosEmptyException included,
            // gives state 3.
            if (e instanceof VideosUnconnectedException || e instanceof ConnectException) {
                if (mStateView != null) {
                    mStateView.setState(4);
                }
            } else if (e instanceof VideosEmptyException) {
                if (mStateView != null) {
                    mStateView.setState(3);
                }
            } else {
                if (mStateView != null) {
                    mStateView.setState(3);
                }
            }
        }
    }

    private class RetryClickListener implements VideosStateView.OnStateClickListener {
        @Override
        public void onStateClick(int state) {
            // Retry checks connectivity first. With no network it sets state 4 again and sends no
            // request; otherwise it sets state 1 and reloads.
            if (!NetworkUtil.isNetworkAvailable(getContext())) {
                mStateView.setState(4);
            } else {
                mStateView.setState(1);
                loadRecommends();
            }
        }
    }

    private class RecommendAdapter extends BaseVideosAdapter {

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItemHolder((MediaItemHolder) holder, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @NonNull
        public MediaItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
            return new MediaVerticalTrackerItemHolder(parent);
        }

        public void bindItemHolder(@NonNull MediaItemHolder itemHolder, int position) {
            // Listeners are set again on every bind, so a recycled holder's lambdas always capture
            // the item it currently shows.
            final MediaInfo data = (MediaInfo) getHolderSet().get(position);
            itemHolder.bindData(data);
            if (itemHolder instanceof MediaVerticalTrackerItemHolder) {
                final MediaVerticalTrackerItemHolder trackerItemHolder = (MediaVerticalTrackerItemHolder) itemHolder;
                trackerItemHolder.typeText.setVisibility(View.GONE);
                final DownloadManager2 downloadManager = DownloadManager2.getInstance();
                trackerItemHolder.catchButtonLayout.setOnClickListener(v -> {
                    if (LoginManager.getInstance().isLoggedIn()) {
                        // The button toggles: an item that is already downloading is removed, and
                        // any other item is added. The holder's state is flipped at once, and the
                        // HolderUpdateRunnable handed to the manager reads the real state back
                        // from DownloadManager2 when it runs.
                        if (downloadManager.isDownloading(data.getId())) {
                            trackerItemHolder.setCatchState(false);
                            downloadManager.removeDownload(getActivity(), data.getId(), new HolderUpdateRunnable(data.getId(), trackerItemHolder));
                        } else {
                            trackerItemHolder.setCatchState(true);
                            // The item is added with 0 and 0F in the two numeric positions, plus
                            // its maximum and its clarity. The boolean is true only when the
                            // clarity equals the literal shown.
                            downloadManager.addDownload(
                                    getActivity(),
                                    data.getId(),
                                    data.getName(),
                                    data.getPic(),
                                    0,
                                    data.getMaximum(),
                                    data.getClarity(),
                                    "完结".equals(data.getClarity()),
                                    0F,
                                    new HolderUpdateRunnable(data.getId(), trackerItemHolder));
                        }
                    } else {
                        // A logged-out tap is only recorded as an analytics event before login
                        // opens; nothing is added or removed.
                        MobclickAgent.onEvent(getActivity(), "click_zj_btn_nulogin");
                        ActivityNavigator.openLogin(getActivity());
                    }
                });
                // Sets the button from the manager on every bind, because a recycled holder still
                // shows the state of the item it held before.
                trackerItemHolder.setCatchState(downloadManager.isDownloading(data.getId()));
            }
            // A row tap passes 1125 as the request code, the value that onActivityResult checks
            // for.
            itemHolder.itemView.setOnClickListener(
                    v -> ActivityNavigator.openVideoDetail(
                            getActivity(),
                            data.getId(),
                            String.valueOf(data.getIndex()),
                            1125
                    ));
        }

        @Override
        public int getItemCount() {
            return getHolderSet().size();
        }
    }

    /**
     * Callback that looks up the download status of one id and applies it to the holder it was
     * created with.
     */
    private class HolderUpdateRunnable implements Runnable {
        private MediaVerticalTrackerItemHolder holder;
        private String id;

        HolderUpdateRunnable(String id, MediaVerticalTrackerItemHolder holder) {
            this.holder = holder;
            this.id = id;
        }

        @Override
        public void run() {
            boolean downloading = DownloadManager2.getInstance().isDownloading(id);
            holder.setCatchState(downloading);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从详情页返回后刷新列表状态
        if (1125 == requestCode
                && mRecyclerView != null
                && mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catch_tv_recommend;
    }

}
