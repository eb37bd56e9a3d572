/*
 * Shows a paged list of topic videos for a card id taken from the fragment's arguments. The first
 * load starts once the fragment is both resumed and visible to the user; pull-to-refresh reloads
 * page 0, and the list's load-more callback or a tap on the footer row fetches the next page.
 * Every request goes through loadSubjectList and one observer class, which resets the shared flags
 * isLoading, isRefresh and isLoadMore and sets noMore. The adapter's footer reads those flags to
 * pick its label. A loading overlay shows progress, no network or failure, and a tap on it
 * retries.
 */
package com.yr.zjdq.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.coder.mario.android.lib.utils.DimensionUtil;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.uber.autodispose.AutoDisposeConverter;
import com.umeng.analytics.MobclickAgent;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.subject.SjList;
import com.yr.zjdq.bean.subject.SjVideo;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.SubjectDetailActivity;
import com.yr.zjdq.util.DeviceUtils;
import com.yr.zjdq.util.NetworkUtil;
import com.yr.zjdq.util.ToastUtil;
import com.yr.zjdq.widget.XRecycleView;

import java.util.ArrayList;
import java.util.List;

public class SubjectFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, XRecycleView.OnLoadMoreListener {

    @BindView(R.id.fg_subject_swipe_layout)
    protected SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.fg_subject_recycle_view)
    protected XRecycleView recyclerView;

    @BindView(R.id.ll_loading)
    protected LinearLayout mLoadingView;
    @BindView(R.id.tv_loading_name)
    protected TextView mLoadText;
    @BindView(R.id.iv_loading)
    protected ImageView mLoadImg;


    private SubjectAdapter subjectAdapter;
    /**
     * Holds -1 when the argument is missing, and loadSubjectList then sends no request.
     */
    private int mCardId;
    /**
     * Last successful response; onMore reads its current page number to request the following one.
     */
    private SjList mSjList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCardId = getArguments().getInt("card_id", -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_subject_layout, container, false);
        // Fields must be bound here, before onViewCreated and showLoadView use them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        swipeRefreshLayout.setOnRefreshListener(this);
        // 设置动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        recyclerView.setLoadMoreListener(this);
        subjectAdapter = new SubjectAdapter();
        recyclerView.setAdapter(subjectAdapter);
        // Shows the animated loading overlay at once; the request itself waits for onVisible.
        showLoadView(0);
    }

    /**
     * 设置加载页显示
     */
    private void showLoadView(int state) {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            switch (state) {
                case 0:
                    // 加载中
                    Drawable drawable = mLoadImg.getBackground();

                    // Only an AnimationDrawable background is started; a static image left by
                    // state 1 or 2 stays as it is.
                    if (drawable instanceof AnimationDrawable) {
                        ((AnimationDrawable) drawable).start();
                    }

                    mLoadText.setText("数据加载中...");
                    break;
                case 1:
                    // 失败，无网络
                    mLoadImg.setBackgroundResource(R.drawable.img_empty_no_network);
                    // The existing layout params are changed in place, so requestLayout below is
                    // needed for the 48dp square to apply.
                    mLoadImg.getLayoutParams().width = DeviceUtils.dp2px(getActivity(), 48f);
                    mLoadImg.getLayoutParams().height = DeviceUtils.dp2px(getActivity(), 48f);
                    mLoadImg.requestLayout();
                    mLoadText.setText("网络链接不可用...");
                    break;
                case 2:
                    // 失败，无数据
                    mLoadImg.setBackgroundResource(R.drawable.img_empty_no_video);
                    mLoadImg.getLayoutParams().width = DeviceUtils.dp2px(getActivity(), 48f);
                    mLoadImg.getLayoutParams().height = DeviceUtils.dp2px(getActivity(), 48f);
                    mLoadImg.requestLayout();
                    mLoadText.setText("数据加载失败,点击重试...");
                    break;
            }
        }
    }

    /**
     * 关闭加载页显示
     */
    private void hideLoadView() {
        if (mLoadingView != null) {
            // INVISIBLE keeps the overlay's layout space, unlike GONE.
            mLoadingView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Mode for setSjVideos: DATA_REFRESH replaces the list, and DATA_MORE inserts before the
     * footer.
     */
    private final int DATA_REFRESH = 1;
    private final int DATA_MORE = 2;
    /**
     * isRefresh and isLoadMore record which kind of request is pending, isLoading blocks
     * overlapping requests, and noMore stops paging after a failed load-more. The observer's
     * onComplete resets all but noMore, and only onRefresh clears noMore.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private boolean noMore = false;
    private boolean isLoading = false;
    /**
     * Makes the first load happen once, whichever of onResume and setUserVisibleHint first sees
     * the fragment both visible and resumed.
     */
    private boolean hasUserVisible = false;

    @Override
    public void onResume() {
        super.onResume();
        // Covers a visibility hint that was set before the fragment resumed, as in a pager.
        if (getUserVisibleHint() && !hasUserVisible) {
            hasUserVisible = true;
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed() && !hasUserVisible) {
            hasUserVisible = true;
            onVisible();
        }
    }

    private void onVisible() {
        // With no network, the overlay switches to state 1; tapping it calls reLoad, which runs
        // this check again.
        if (NetworkUtil.isNetworkConnected(getActivity())) {
            loadSubjectList(0);
        } else {
            ToastUtil.showToast(getActivity(), "网络连接不可用");
            showLoadView(1);
        }
    }

    /**
     * 重试
     */
    @OnClick(R.id.ll_loading)
    void reLoad() {
        onVisible();
    }

    /**
     * Requests 8 items of the given page for mCardId. The converter disposes the subscription with
     * the fragment's lifecycle, so the observer stops receiving results when the fragment goes
     * away.
     */
    private void loadSubjectList(int pager) {
        if (mCardId < 0 || isLoading) {
            return;
        }

        isLoading = true;

        AutoDisposeConverter<SjList> converter = com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this));
        AZJAPIManager.getTopicVideoSet(getContext(), pager, mCardId, 8, converter, new TopicVideoSetObserver());
    }

    @Override
    public void onRefresh() {
        if (NetworkUtil.isNetworkConnected(getActivity())) {
            if (isRefresh) {
                return;
            }
            // Clearing noMore lets paging resume once the list has been replaced.
            noMore = false;
            isRefresh = true;
            loadSubjectList(0);
        } else {
            // No request will end the spinner, so it is stopped here.
            swipeRefreshLayout.setRefreshing(false);
            ToastUtil.showToast(getActivity(), "网络连接不可用");
            showLoadView(1);
        }
    }

    @Override
    public void onMore() {
        if (NetworkUtil.isNetworkConnected(getActivity())) {
            if (isLoadMore || noMore || isLoading) {
                return;
            }
            isLoadMore = true;
            // Redraws only the last row, the footer, with a non-empty payload, so the adapter's
            // payload path updates the footer text to its loading label.
            recyclerView.setLoadMore(true);
            if (subjectAdapter != null) {
                subjectAdapter.notifyItemChanged(subjectAdapter.getItemCount() - 1, 1);
            }
            // For example, if the last response reported current page 3, page 4 is requested.
            loadSubjectList(mSjList.getCurrent_page() + 1);
        } else {
            ToastUtil.showToast(getActivity(), "网络连接不可用");
        }
    }

    /**
     * Treats a non-empty subject list as success; an empty or null list and any error go to
     * dispatchFailure. Both paths end in onComplete, which releases the flags.
     */
    private class TopicVideoSetObserver extends BaseObserver<SjList> {

        @Override
        public void onNext(SjList sjList) {
            List<SjVideo> videos = sjList.getSubjects();

            if (videos != null && videos.size() > 0) {
                if (subjectAdapter != null) {
                    hideLoadView();
                    mSjList = sjList;
                    // isLoadMore still holds the request kind here, because onComplete has not
                    // reset it yet.
                    subjectAdapter.setSjVideos(videos, isLoadMore ? DATA_MORE : DATA_REFRESH);
                    if (!isLoadMore) {
                        // The analytics event is sent only for a first load or a refresh, not for
                        // extra pages.
                        MobclickAgent.onEvent(getContext(), "subject_visible");
                    }
                }
                onComplete();
            } else {
                dispatchFailure();
            }
        }

        @Override
        public void onError(Throwable e) {
            dispatchFailure();
        }

        @Override
        public void onComplete() {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            isLoadMore = false;
            isRefresh = false;
            isLoading = false;

            recyclerView.setLoadMore(false);
        }

        /**
         * A failed load-more, whether empty or an error, sets noMore and redraws the footer so it
         * reads that there is no more. A failed refresh shows a toast and overlay state 2, and a
         * failed first load shows state 2 only, which makes the overlay a retry button.
         */
        private void dispatchFailure() {
            if (isLoadMore) {
                noMore = true;
                ToastUtil.showToast(getActivity(), "没有更多数据");
                if (subjectAdapter != null) {
                    subjectAdapter.notifyItemChanged(subjectAdapter.getItemCount() - 1, 1);
                }
            } else if (isRefresh) {
                ToastUtil.showToast(getActivity(), "获取数据错误");
                showLoadView(2);
            } else {
                showLoadView(2);
                showLoadView(2);
            }
            onComplete();
        }
    }

    /**
     * Rows are told apart by each SjVideo's getType: 0 builds a VideoHolder and 1 builds a
     * MoreHolder. The footer item added by setSjVideos is always last.
     */
    class SubjectAdapter extends RecyclerView.Adapter {

        private List<SjVideo> sjVideos = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            switch (viewType) {
                case 0:
                    View view = LayoutInflater.from(parent.getContext()).
                            inflate(R.layout.fg_item_subject_layout, parent, false);
                    viewHolder = new VideoHolder(view);
                    break;

                case 1:
                    View view1 = LayoutInflater.from(parent.getContext()).
                            inflate(R.layout.fg_rec_item_video_more, parent, false);
                    viewHolder = new MoreHolder(view1);
                    break;
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof VideoHolder) {
                ((VideoHolder) holder).setSjVideo(sjVideos.get(position));
            }

            if (holder instanceof MoreHolder) {
                ((MoreHolder) holder).update();
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
            // An empty payload falls back to a full bind. The payload 1 sent by onMore and
            // dispatchFailure only refreshes the footer text.
            if (payloads == null || payloads.size() == 0) {
                super.onBindViewHolder(holder, position, payloads);
            } else {
                if (holder instanceof MoreHolder) {
                    ((MoreHolder) holder).update();
                }
            }
        }

        @Override
        public int getItemCount() {
            return sjVideos.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Positions past the list get the default type, 0.
            if (sjVideos.size() <= position) {
                return super.getItemViewType(position);
            }
            SjVideo sjVideo = sjVideos.get(position);

            if (sjVideos == null) {
                return super.getItemViewType(position);
            }
            return sjVideo.getType();
        }


        class VideoHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.fg_subject_item_view)
            ImageView imageView;
            @BindView(R.id.fg_subject_item_text)
            TextView textView;

            SjVideo sjVideo;

            public VideoHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

                // Keeps the cover at a 670:400 shape across the screen width minus 16dp. For
                // example, on a 1080px screen where 16dp is 48px, (1080 - 48) * 400 / 670 gives
                // 616px.
                int width = (int) ((DimensionUtil.getWidthPixels(getContext()) - DimensionUtil.dp2valueInt(getContext(), 16F)) * 400 / 670f);
                layoutParams.height = width;
                imageView.setLayoutParams(layoutParams);
                // The listener reads sjVideo when tapped, so a recycled holder opens whichever
                // item it was bound to most recently.
                itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), SubjectDetailActivity.class);
                    intent.putExtra("video", sjVideo);
                    getActivity().startActivity(intent);
                });
            }

            public void setSjVideo(SjVideo sjVideo) {
                this.sjVideo = sjVideo;
                if (sjVideo != null) {
                    RequestOptions options = new RequestOptions().
                            error(R.drawable.azj_drawable_main_child_banner_cover_default).
                            placeholder(R.drawable.azj_drawable_main_child_banner_cover_default);

                    // The same default cover is used both while the image loads and when it fails.
                    Glide.with(getActivity()).asBitmap().load(sjVideo.getImg_url()).apply(options).into(imageView);
                    textView.setText(sjVideo.getTitle());
                }
            }
        }


        /**
         * Refresh mode replaces the contents and appends the footer; more mode inserts before the
         * footer, so it needs a refresh to have added the footer first. For example, 8 videos plus
         * the footer make 9 items, and the next page of 8 is inserted at index 8, giving 17 items
         * with the footer still last.
         */
        public void setSjVideos(List<SjVideo> videos, int type) {
            if (type == DATA_REFRESH) {
                sjVideos.clear();
                sjVideos.addAll(videos);
                // 加一个更多
                sjVideos.add(new SjVideo(1));
            } else {
                sjVideos.addAll(sjVideos.size() - 1, videos);
            }
            // The whole list is redrawn, which also rebinds the footer with the current flags.
            notifyDataSetChanged();
        }


        class MoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            @BindView(R.id.item_more_text)
            protected TextView mMore;
            @BindView(R.id.item_more_div)
            protected View mDiv;

            public MoreHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                view.setOnClickListener(this);
            }

            /**
             * The label is chosen in order: no more data, then loading, then tap to load more. No
             * network overrides that text. The divider shows only at the end of the data, and the
             * label is hidden when the footer sits at position 0, meaning no video rows come
             * before it.
             */
            public void update() {
                mDiv.setVisibility(View.GONE);
                if (noMore) {
                    mDiv.setVisibility(View.VISIBLE);
                    mMore.setText("没有更多了");
                } else if (isLoadMore) {
                    mMore.setText("数据加载中");
                } else {
                    mMore.setText("点击加载更多");
                }
                if (mMore == null) return;
                if (!NetworkUtil.isNetworkConnected(getActivity())) {
                    mMore.setText("网络不可用");
                }
                if (getAdapterPosition() > 0) {
                    mMore.setVisibility(View.VISIBLE);
                } else {
                    mMore.setVisibility(View.GONE);
                }
            }

            /**
             * A tap starts a page load only when there is a network, no load is running and more
             * data may exist; otherwise it shows a toast explaining why.
             */
            @Override
            public void onClick(View v) {
                // 判断当前网咯信息
                if (!NetworkUtil.isNetworkConnected(getActivity())) {
                    ToastUtil.showToast(getActivity(), "网络错误");
                    mMore.setText("网络不可用");
                } else if (isLoadMore) {
                    ToastUtil.showToast(getActivity(), "正在加载");
                } else if (noMore) {
                    ToastUtil.showToast(getActivity(), "没有更多了");
                } else {
                    onMore();
                }
            }
        }
    }
}
