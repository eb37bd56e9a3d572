/*
 * Shows a list of recommended shows that the user can pursue. After the list's first layout pass,
 * a loading view appears and recommendations are requested, and pull-to-refresh repeats the same
 * request. The observer replaces the contents of mediaInfoList, which backs InnerAdapter, and both
 * error and completion hide the loading view and stop the refresh spinner. In each row, the pursue
 * button adds or removes the show through PursueManager when a user is logged in and opens login
 * otherwise. Tapping the row itself opens the show's detail screen.
 */
package com.yr.zjdq.ui;

import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.BindView;
import butterknife.OnClick;

import com.js.movie.u1d4eu2c8;
import com.umeng.analytics.MobclickAgent;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.MediaInfo;
import com.yr.zjdq.bean.MediaRankResult;
import com.yr.zjdq.manager.PursueManager;
import com.yr.zjdq.manager.UIManager;
import com.yr.zjdq.manager.UserManager;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.holder.MediaItemHolder;

import java.util.ArrayList;
import java.util.List;

public class CatchTvRecommendActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    protected SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_recommend_list)
    protected RecyclerView rvRecommendList;

    /**
     * The list object is never replaced, only cleared and refilled, so the adapter always reads
     * the same instance.
     */
    private List<MediaInfo> mediaInfoList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catch_tv_recommend;
    }

    @Override
    protected void initView() {
        rvRecommendList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvRecommendList.setFocusable(false);
        rvRecommendList.setAdapter(new InnerAdapter());
        // A pull to refresh runs the same request as the first load.
        refreshLayout.setOnRefreshListener(this::updateContent);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));

        rvRecommendList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first callback, so the initial load runs
                // exactly once, after the list has been laid out.
                rvRecommendList.getViewTreeObserver().removeOnGlobalLayoutListener(
                        this);
                findViewById(R.id.rl_loading).setVisibility(View.VISIBLE);
                updateContent();
            }
        });
    }

    @OnClick(R.id.tool_bar_arrow)
    public void clickBack(View view) {
        finish();
    }

    public void updateContent() {
        // Each call makes a new observer, so an overlapping refresh delivers into the same shared
        // list.
        AZJAPIManager.getVideoTrackRecommend(bindLifecycle(), new VideoTrackRecommendObserver());
    }


    private class VideoTrackRecommendObserver extends BaseObserver<MediaRankResult> {
        @Override
        public void onNext(MediaRankResult result) {
            try {
                // The data is copied before the list is cleared, so a null result leaves it as it was.
                List<MediaInfo> items = new ArrayList<>(result.getData());
                // Clearing and then adding all keeps the adapter's list reference valid while its
                // contents are swapped.
                mediaInfoList.clear();
                mediaInfoList.addAll(items);
                rvRecommendList.getAdapter().notifyDataSetChanged();
            } catch (NullPointerException e) {
                u1d4eu2c8.ʼ(e);
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            u1d4eu2c8.ʼ(e);
            // Stops the spinner only when a swipe started it; the first load shows the rl_loading
            // view instead.
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            findViewById(R.id.rl_loading).setVisibility(View.GONE);
        }

        @Override
        public void onComplete() {
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            // A stream ends with either onError or onComplete, so both paths hide the loading
            // view.
            findViewById(R.id.rl_loading).setVisibility(View.GONE);
        }
    }


    private class InnerAdapter extends RecyclerView.Adapter<MediaItemHolder> {

        @NonNull
        @Override
        public MediaItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row uses the vertical tracker holder, whatever the view type.
            return new MediaItemHolder.MediaVerticalTrackerItemHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull MediaItemHolder holder, int position) {
            MediaInfo info = mediaInfoList.get(position);
            holder.updateVideoInfo(info);
            if (holder instanceof MediaItemHolder.MediaVerticalTrackerItemHolder) {
                MediaItemHolder.MediaVerticalTrackerItemHolder tvHolder = (MediaItemHolder.MediaVerticalTrackerItemHolder) holder;
                tvHolder.tvType.setVisibility(View.GONE);
                PursueManager pursueManager = PursueManager.getInstance();
                // The click listener is set again on every bind, because holders are recycled and
                // must point at the current info.
                tvHolder.layoutCatchBtn.setOnClickListener(view -> {
                    if (UserManager.getInstance().isLoggedIn()) {
                        if (pursueManager.isAlready(info.getId())) {
                            // The button changes state right after each call, and each callback
                            // sets it back to the previous state whenever PursueManager invokes
                            // it.
                            pursueManager.delete(mActivity, info.getId(), () -> {
                                tvHolder.setCaught(true);
                            });
                            tvHolder.setCaught(false);
                        } else {
                            pursueManager.add(mActivity, info.getId(), info.getName(), info.getPic(), 0, info.getMaximum(), info.getClarity(),
                                    "完结".equals(info.getClarity()), 0.0f, () -> {
                                        tvHolder.setCaught(false);
                                    });
                            tvHolder.setCaught(true);
                        }
                    } else {
                        // A user who is not logged in gets an analytics event and is sent to
                        // login, and the pursue state does not change.
                        MobclickAgent.onEvent(mContext, "click_zj_btn_nulogin");
                        UIManager.startActivityUserLogin(mContext);
                    }
                });

                // The caught state is reset on every bind so that a recycled holder does not show
                // the previous row's state.
                tvHolder.setCaught(pursueManager.isAlready(info.getId()));

            }
            holder.itemView.setOnClickListener(view -> {
                // Concatenating with "" turns the index into text; for example, an index of 3
                // passes "3".
                UIManager.startVideoDesActivity(CatchTvRecommendActivity.this, info.getId(), info.getIndex() + "");
            });
        }

        @Override
        public int getItemCount() {
            return mediaInfoList.size();
        }
    }
}
