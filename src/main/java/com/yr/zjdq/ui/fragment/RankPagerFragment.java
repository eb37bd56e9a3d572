/*
 * Shows a ranked media list for the rank type given to setType and lets a logged-in user add or
 * remove each item from the pursue list. updateContent shows the loading view and fetches the
 * ranking with a subscription tied to the fragment's lifecycle. The inner observer replaces the
 * shared mediaInfoList and redraws; onError and onComplete hide the loading views and clear
 * isLoading. The adapter shows one row per item plus a footer row, with badges on the first three.
 */
package com.yr.zjdq.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.js.movie.u1d4eu2c8;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.uber.autodispose.AutoDisposeConverter;
import com.umeng.analytics.MobclickAgent;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.MediaInfo;
import com.yr.zjdq.bean.MediaRankResult;
import com.yr.zjdq.manager.PursueManager;
import com.yr.zjdq.manager.UIManager;
import com.yr.zjdq.manager.UserManager;
import com.yr.zjdq.recycler.holder.AZJRecyclerViewFootViewHolder;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.BaseActivity;
import com.yr.zjdq.ui.holder.MediaItemHolder;

import java.util.ArrayList;
import java.util.List;

public class RankPagerFragment extends BaseFragment {
    @BindView(R.id.refresh_layout)
    protected SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_video_list)
    protected RecyclerView rvVideoList;
    @BindView(R.id.rl_loading)
    protected View loadingView;

    private List<MediaInfo> mediaInfoList = new ArrayList<>();
    /**
     * Set by updateContent and cleared by the observer; initView reads it, so a view created while
     * a request is running shows the loading view.
     */
    private volatile boolean isLoading = false; //是否在加载数据
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void initView() {
        // Pull-to-refresh runs the same request; the spinner is stopped in onError or onComplete.
        refreshLayout.setOnRefreshListener(this::updateContent);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));

        rvVideoList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvVideoList.setAdapter(new InnerAdapter());

        loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_pager;
    }

    public void updateContent() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }

        isLoading = true;
        // AutoDispose ends the subscription at the matching lifecycle end event, so no callback
        // arrives after that.
        AutoDisposeConverter<MediaRankResult> scopeProvider = com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this));
        // type is sent as is and stays 0 unless setType is called first.
        AZJAPIManager.getTrackRankVideoSet(type, scopeProvider, new TrackRankVideoSetObserver());
    }

    /**
     * Redraws all rows so each one re-reads the pursue state in onBindViewHolder; does nothing
     * when the list view is not bound.
     */
    public void notifyList() {
        if (rvVideoList != null && rvVideoList.getAdapter() != null) {
            rvVideoList.getAdapter().notifyDataSetChanged();
        }
    }

    private class TrackRankVideoSetObserver extends BaseObserver<MediaRankResult> {

        @Override
        public void onNext(MediaRankResult mediaRankResult) {
            try {
                // The data is copied before the list is cleared, so a null result leaves it as it
                // was; the exception is caught and passed to the handler.
                List<MediaInfo> items = new ArrayList<>(mediaRankResult.getData());
                mediaInfoList.clear();
                mediaInfoList.addAll(items);

                // The adapter reads mediaInfoList directly, so the new rows appear after this
                // notify.
                if (rvVideoList != null && rvVideoList.getAdapter() != null) {
                    rvVideoList.getAdapter().notifyDataSetChanged();
                }
            } catch (NullPointerException e) {
                u1d4eu2c8.ʼ(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            u1d4eu2c8.ʼ(e);

            // The spinner is stopped only if it is running, and isLoading is cleared so a view
            // created later starts without the loading view.
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }

            isLoading = false;
        }

        @Override
        public void onComplete() {
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }

            isLoading = false;
        }
    }

    private class InnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Type 1 is a media row and type 2 is the footer, matching getItemViewType.
            if (1 == viewType) {
                return new MediaItemHolder.MediaVerticalTrackerItemHolder(parent);
            } else if (2 == viewType) {
                return new AZJRecyclerViewFootViewHolder(parent);
            }

            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The footer holder is not a MediaItemHolder, so the last position never reads
            // mediaInfoList, which holds one entry fewer than the row count.
            if (holder instanceof MediaItemHolder) {
                MediaItemHolder mediaItemHolder = (MediaItemHolder) holder;

                MediaInfo info = mediaInfoList.get(position);
                mediaItemHolder.updateVideoInfo(info);

                if (mediaItemHolder instanceof MediaItemHolder.MediaVerticalTrackerItemHolder) {
                    MediaItemHolder.MediaVerticalTrackerItemHolder trackerItemHolder = (MediaItemHolder.MediaVerticalTrackerItemHolder) mediaItemHolder;

                    // 前三名显示排名角标
                    if (position < 3) {
                        // Ranks 1 to 3 show their number over backgrounds RANK_BG_RES[0] to [2];
                        // for example, position 2 shows "3".
                        trackerItemHolder.tvRankNum.setVisibility(View.VISIBLE);
                        trackerItemHolder.tvRankNum.setText(String.valueOf(position + 1));
                        trackerItemHolder.tvRankNum.setBackgroundResource(MediaItemHolder.MediaVerticalTrackerItemHolder.RANK_BG_RES[position]);
                    } else {
                        // Hiding the badge is needed because holders from the top three rows are
                        // reused further down.
                        trackerItemHolder.tvRankNum.setVisibility(View.GONE);
                    }

                    trackerItemHolder.tvType.setVisibility(View.VISIBLE);

                    PursueManager pursueManager = PursueManager.getInstance();
                    // The pursue state is checked at tap time, not bind time, and the button is
                    // updated at once, before the request returns.
                    trackerItemHolder.layoutCatchBtn.setOnClickListener(v -> {
                        boolean isLoggedIn = UserManager.getInstance().isLoggedIn();
                        if (isLoggedIn) {
                            if (pursueManager.isAlready(info.getId())) {
                                Runnable successEvent = () -> trackerItemHolder.setCaught(true);

                                pursueManager.delete((BaseActivity) getActivity(), info.getId(), successEvent);
                                trackerItemHolder.setCaught(false);
                            } else {
                                // The clarity string is passed both as clarity and, compared with
                                // "完结", as the finished flag.
                                String isFinish = info.getClarity();
                                pursueManager.add((BaseActivity) getActivity(), info.getId(), info.getName(),
                                        info.getPic(), 0,
                                        info.getMaximum(), info.getClarity(), "完结".equals(isFinish),
                                        0.0f, () -> trackerItemHolder.setCaught(false));

                                trackerItemHolder.setCaught(true);
                            }
                        } else {
                            // A tap while logged out sends an analytics event and opens login
                            // instead of changing the list.
                            MobclickAgent.onEvent(getContext(), "click_zj_btn_nulogin");
                            UIManager.startActivityUserLogin(getContext());
                        }
                    });


                    // Every bind sets the button from the current pursue state, so a reused holder
                    // does not keep another item's state.
                    trackerItemHolder.setCaught(pursueManager.isAlready(info.getId()));
                }

                // Opens the detail screen with the item id and its index as a string.
                mediaItemHolder.itemView.setOnClickListener(v ->
                        UIManager.startVideoDesActivity(getContext(), info.getId(), "" + info.getIndex()));

            }
        }

        @Override
        public int getItemViewType(int position) {
            // 最后一项为底部视图
            if (getItemCount() - 1 == position) {
                return 2;
            } else {
                return 1;
            }
        }

        @Override
        public int getItemCount() {
            // One more than the data size to make room for the footer, so an empty list still
            // shows one footer row.
            return mediaInfoList.size() + 1;
        }
    }
}
