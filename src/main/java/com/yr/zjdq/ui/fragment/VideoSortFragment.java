/*
 * Shows one ranked video list for a card passed in the arguments, with an optional horizontal row
 * of filters above a pull-to-refresh list that ends in a paging footer row. initView reads the
 * card, sets up both lists and starts the first request; loadData records the page and filter and
 * issues the request, and RankVideoSetObserver applies each response to the list adapter. The
 * flags isRefresh, isLoadMore and noMore, along with mCurrentPage and mCurrentFilterId, are read
 * and written by the observer, the list adapter and the holders; they decide whether another page
 * may be requested and what the footer says. Whether the full-screen loading view is visible
 * chooses between a first-load path, which attaches the adapter, and an in-list path that appends
 * or replaces rows.
 */
package com.yr.zjdq.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.coder.mario.android.lib.utils.DimensionUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.RankVideosResult;
import com.yr.zjdq.bean.VideoInfo;
import com.yr.zjdq.bean.WebCardInfo;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.VideoDesActivity;
import com.yr.zjdq.util.NetworkUtil;
import com.yr.zjdq.util.ResourcesUtils;
import com.yr.zjdq.util.StringUtils;
import com.yr.zjdq.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * desc :特色分类内容展示fragment
 */
public class VideoSortFragment extends BaseFragment {

    @BindView(R.id.iv_loading)
    protected ImageView mIvLoading;

    @BindView(R.id.ll_top)
    protected View mLLTop;

    @BindView(R.id.tv_loading_name)
    protected TextView mIvLoadingName;

    @BindView(R.id.ll_loading)
    protected View mLLLoading;

    @BindView(R.id.rv_filters)
    protected RecyclerView mRcvFilters;

    @BindView(R.id.srl_refresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.rv_subjects)
    protected RecyclerView mRecyclerView;
    /**
     * Zero-based page of the last request; onMore raises it before a load-more request, and it is
     * lowered again when that request fails.
     */
    private int mCurrentPage = 0;

    /**
     * Card taken from the arguments; it supplies the request id and the filter names and ids, and
     * a null card stops initView after an error text is shown.
     */
    private WebCardInfo mCardInfo;

    private FilterAdapter mFilterAdapter;

    private DiscoverAdapter mAdapter;

    /**
     * Filter id sent with each request and highlighted in the filter row; it starts at the card's
     * first filter id, or stays 0 when the card has none.
     */
    private int mCurrentFilterId = 0;

    /**
     * Adapter position of the footer row at which the last load-more was triggered; -1 means none,
     * so the next footer bind triggers a load.
     */
    private int mCurrentMorePosition = -1;

    //动画
    private AnimationDrawable mIvLoadingDrawable;

    /**
     * True when the last page held fewer than 15 videos or the server answered status 1; it blocks
     * onMore.
     */
    private boolean noMore = false;

    /**
     * True while the in-flight request is for a next page, so a success appends rows rather than
     * replacing them; onComplete and onError clear it.
     */
    private boolean isLoadMore = false;

    /**
     * True from loadData until a response or error arrives; it serves as the in-flight guard for
     * swipe refresh, load-more and the footer text.
     */
    private boolean isRefresh = false;

    /**
     * 获取实例
     */
    public static VideoSortFragment newInstance(WebCardInfo webCardInfo, int position) {
        // The arguments go in a Bundle so the framework can recreate the fragment with them, which
        // requires the card to be Serializable.
        Bundle args = new Bundle();
        args.putSerializable("CARD_INFO", webCardInfo);
        args.putInt("CARD_POSITION", position);
        VideoSortFragment fragment = new VideoSortFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fg_sort_video;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCardInfo = (WebCardInfo) bundle.getSerializable("CARD_INFO");
        }
        // The loading image's background must be an AnimationDrawable or this cast throws; the
        // animation keeps running until a successful response hides the loading view.
        mIvLoadingDrawable = (AnimationDrawable) mIvLoading.getBackground();
        mIvLoadingDrawable.start();
        // Without a card there is no id to request, so only the error text is shown and nothing
        // else is set up.
        if (mCardInfo == null) {
            mIvLoadingName.setText(getString(R.string.data_error_pop));
            return;
        }
        mSwipeRefreshLayout.setColorSchemeColors(ResourcesUtils.getColor(mAppContext, R.color.colorAccent));
        // A swipe made while a request is in flight only stops the spinner; otherwise it reloads
        // page 0 of the current filter.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (!isRefresh) {
                loadData(0, mCurrentFilterId);
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        int[] filterIds = mCardInfo.getFilterIds();
        // The filter row appears only when the card has filter ids, and the first id becomes the
        // initial selection so the first request and the highlighted chip agree.
        if (filterIds != null && filterIds.length > 0) {
            mLLTop.setVisibility(View.VISIBLE);
            mCurrentFilterId = filterIds[0];//初始化过滤参数
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            mRcvFilters.setHasFixedSize(true);
            mRcvFilters.setLayoutManager(linearLayoutManager);
            mFilterAdapter = new FilterAdapter(mCardInfo.getFilterKeys(), mCardInfo.getFilterIds());
            mRcvFilters.setAdapter(mFilterAdapter);
        } else {
            mLLTop.setVisibility(View.GONE);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is created here but attached to the list only in onNext, after the first
        // successful response.
        mAdapter = new DiscoverAdapter();
        loadData(0, mCurrentFilterId);
    }

    /**
     * 点击加载
     *
     * @param view
     */
    @OnClick(R.id.ll_loading)
    public void clickRefresh(View view) {
        // Tapping the loading view retries with the same page and filter as the last request.
        loadData(mCurrentPage, mCurrentFilterId);
    }

    /**
     * 加载页面数据
     */
    private void loadData(int page, int filterId) {
        // The flag is set before the request so that swipes, load-more and footer taps all see a
        // request in flight until the observer clears it.
        isRefresh = true;
        mCurrentFilterId = filterId;
        mCurrentPage = page;
        mIvLoadingName.setText(getString(R.string.per_load_data));
        // Ties the subscription to this fragment's lifecycle, so a response arriving after the
        // fragment is destroyed is dropped.
        AutoDisposeConverter<RankVideosResult> disposeConverter = AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this));
        AZJAPIManager.getRankVideoSet(mCardInfo.getWcId(), mCurrentPage, filterId, disposeConverter, new RankVideoSetObserver());
    }

    /**
     * Requests the next page only when nothing is in flight and the last page was full. For
     * example, after page 0 returned 15 videos, this asks for page 1 with isLoadMore set, so the
     * result is appended.
     */
    private void onMore() {
        if (!isRefresh && !noMore) {
            isLoadMore = true;
            mCurrentPage++;
            loadData(mCurrentPage, mCurrentFilterId);
        }
    }


    /**
     * 排行视频列表适配器，末尾为加载更多项
     */
    public class DiscoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Rows currently shown; the footer row follows them at index infoList.size().
         */
        List<VideoInfo> infoList = new ArrayList<>();

        /**
         * Replaces the rows after a fresh page 0 load and resets paging: 10 videos set noMore to
         * true, while 15 leave it false. It does not notify the list itself, so callers either
         * attach the adapter or call notifyDataSetChanged; a null list leaves everything
         * unchanged.
         */
        public void setInfoList(List<VideoInfo> videoInfoList) {
            if (videoInfoList != null) {
                noMore = videoInfoList.size() < 15;
                mCurrentMorePosition = -1;
                mCurrentPage = 0;
                infoList = videoInfoList;
            }
        }

        /**
         * Appends a next page and redraws the list; fewer than 15 new videos, such as 7, mark the
         * end of the list.
         */
        public void addInfoList(List<VideoInfo> videoInfo) {
            if (videoInfo != null) {
                noMore = videoInfo.size() < 15;
                infoList.addAll(videoInfo);
                notifyDataSetChanged();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            RecyclerView.ViewHolder holder;
            // Any non-zero type, including the -1 that getItemViewType gives the footer slot, gets
            // the footer layout; type 0 gets a video row.
            if (viewType != 0) {
                holder = new MoreHolder(mInflater.inflate(R.layout.item_more_layout, viewGroup, false));
            } else {
                holder = new VideoViewHolder(mInflater.inflate(R.layout.item_sort_video, viewGroup, false));
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MoreHolder) {
                // Binding the footer acts as the scroll-to-end trigger for load-more. Remembering
                // its position stops a rebind at the same place, such as the footer refresh after
                // a response, from asking for the next page again.
                if (mCurrentMorePosition != position) {
                    mCurrentMorePosition = position;
                    onMore();
                }
                ((MoreHolder) holder).update();
            } else if (holder instanceof VideoViewHolder) {
                VideoViewHolder viewHolder = (VideoViewHolder) holder;
                // The first three positions each get their own rank badge, and every later
                // position gets a shared badge.
                switch (position) {
                    case 0:
                        viewHolder.mItemVideoRankView.setBackgroundResource(R.drawable.rank_icon_1);
                        break;
                    case 1:
                        viewHolder.mItemVideoRankView.setBackgroundResource(R.drawable.rank_icon_2);
                        break;
                    case 2:
                        viewHolder.mItemVideoRankView.setBackgroundResource(R.drawable.rank_icon_3);
                        break;
                    default:
                        viewHolder.mItemVideoRankView.setBackgroundResource(R.drawable.rank_icon_more);
                }
                viewHolder.update(getItemInfo(position));
                // Ranks are one-based, so position 0 shows "1" and position 14 shows "15".
                viewHolder.mItemVideoRankView.setText(String.valueOf(position + 1 + 0));
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Positions past the data have no item and return -1; the only such position is the
            // footer slot.
            int viewType = -1;
            if (getItemInfo(position) != null) {
                viewType = getItemInfo(position).getViewType();
            }
            return viewType;
        }

        @Override
        public int getItemCount() {
            // The extra slot holds the footer, so even an empty list has one row.
            return infoList.size() + 1;
        }

        public VideoInfo getItemInfo(int position) {
            // Returns null instead of throwing for the footer index or any index beyond it.
            return infoList.size() > position ? infoList.get(position) : null;
        }
    }

    public class FilterAdapter extends RecyclerView.Adapter<TextViewHolder> {
        String[] filterKeys;

        int[] ids;

        public FilterAdapter(String[] filterKeys, int[] ids) {
            this.filterKeys = filterKeys;
            this.ids = ids;
        }

        @Override
        public TextViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new TextViewHolder(mInflater.inflate(R.layout.item_filter, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(TextViewHolder holder, int position) {
            // Both arrays are checked for the position, and the chip is bound only when each has
            // an entry there.
            if (filterKeys != null && filterKeys.length > position && ids != null && ids.length > position) {
                holder.update(filterKeys[position], ids[position]);
            }
        }

        @Override
        public int getItemCount() {
            // The count follows the key array alone.
            return filterKeys.length;
        }
    }

    /**
     * 加载更多viewholder
     */
    class MoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mMore;
        View mDiv;

        public MoreHolder(View itemView) {
            super(itemView);
            mMore = itemView.findViewById(R.id.item_more_text);
            mDiv = itemView.findViewById(R.id.item_more_div);
            itemView.setOnClickListener(this);
        }

        public void update() {
            // Position 0 means no videos precede the footer, so the footer text is hidden for an
            // empty list. Otherwise the text is chosen in this order: no network, end reached,
            // request in flight, then the tap-to-load prompt; the divider shows only at the end.
            if (getAdapterPosition() > 0) {
                mDiv.setVisibility(View.GONE);
                mMore.setVisibility(View.VISIBLE);
                if (!NetworkUtil.isNetworkConnected(getActivity())) {
                    mMore.setText("网络不可用");
                } else {
                    if (noMore) {
                        mMore.setText("没有更多了");
                        mDiv.setVisibility(View.VISIBLE);
                    } else if (isRefresh) {
                        mMore.setText("数据加载中");
                    } else {
                        mMore.setText("点击加载更多");
                    }
                }
            } else {
                mMore.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // A tap moves to the next page only when the device is online, no request is in flight
            // and the end has not been reached; each other case just reports why.
            if (!NetworkUtil.isNetworkConnected(getActivity())) {
                ToastUtil.showToast(getActivity(), "网络错误");
                mMore.setText("网络不可用");
            } else if (isRefresh) {
                mMore.setText("正在加载");
                ToastUtil.showToast(getActivity(), "正在加载");
            } else if (noMore) {
                ToastUtil.showToast(getActivity(), "数据已全部加载");
            } else {
                onMore();
            }
        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_video_cover_layout)
        FrameLayout mItemVideoCoverLayout;

        @BindView(R.id.item_video_year_view)
        TextView mItemVideoYearView;

        @BindView(R.id.item_video_score_view)
        TextView mItemVideoScoreView;

        @BindView(R.id.item_video_cover_view)
        ImageView mItemVideoCoverView;

        @BindView(R.id.item_video_rank_view)
        TextView mItemVideoRankView;

        @BindView(R.id.item_video_trend_view)
        ImageView mItemVideoTrendView;

        @BindView(R.id.item_video_count_view)
        TextView mItemVideoCountView;

        @BindView(R.id.item_video_actor_view)
        TextView mItemVideoActorView;

        @BindView(R.id.item_video_country_view)
        TextView mItemVideoCountryView;

        @BindView(R.id.item_video_type_view)
        TextView mItemVideoTypeView;

        @BindView(R.id.item_video_title_view)
        TextView mItemVideoTitleView;

        @BindView(R.id.item_video_state_view)
        TextView mItemVideoStateView;

        VideoInfo videoInfo;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Cover width is 64/250 of the screen width, and height keeps a 250:330 ratio; on a
            // 1080-pixel-wide screen that gives 276 by 364 pixels after truncation.
            ViewGroup.LayoutParams layoutParams = mItemVideoCoverLayout.getLayoutParams();
            layoutParams.width = (int) (DimensionUtil.getWidthPixels(itemView.getContext()) * 64f / 250f);
            layoutParams.height = (int) (layoutParams.width * 330f / 250f);
            mItemVideoCoverLayout.setLayoutParams(layoutParams);
            // The listener reads the holder's current videoInfo at click time, so it follows
            // whichever row was bound last.
            itemView.setOnClickListener(new OnItemClickListener());
        }

        public void update(VideoInfo videoInfo) {
            // A null item leaves the row showing whatever it was bound to before.
            if (videoInfo == null) {
                return;
            }
            this.videoInfo = videoInfo;
            RequestOptions options = new RequestOptions().
                    centerCrop().
                    placeholder(R.drawable.default_vertical).
                    error(R.drawable.default_vertical);
            Glide.with(mAppContext).asBitmap().load(videoInfo.getPic()).apply(options).into(mItemVideoCoverView);
            // Trend 1 shows an up arrow, 2 a down arrow, and every other value a level arrow.
            switch (videoInfo.getTrend()) {
                case 1:
                    mItemVideoTrendView.setImageResource(R.drawable.rank_icon_up);
                    break;
                case 2:
                    mItemVideoTrendView.setImageResource(R.drawable.rank_icon_down);
                    break;
                default:
                    mItemVideoTrendView.setImageResource(R.drawable.rank_icon_hor);
                    break;
            }
            mItemVideoActorView.setText(String.format("演员：%s", videoInfo.getActor()));
            mItemVideoCountView.setText(String.valueOf(videoInfo.getViewNum()));
            mItemVideoCountryView.setText(videoInfo.getCountry());
            mItemVideoYearView.setText(videoInfo.getYear());
            mItemVideoTypeView.setText(videoInfo.getType());
            mItemVideoTitleView.setText(videoInfo.getTitle());
            mItemVideoScoreView.setText(videoInfo.getGrade());
            mItemVideoStateView.setText(videoInfo.getClarity());
        }


        private class OnItemClickListener implements View.OnClickListener {

            @Override
            public void onClick(View view) {
                if (videoInfo != null) {
                    Intent intent = new Intent(mAppContext, VideoDesActivity.class);
                    // Both extras are passed as strings built from the item's values.
                    intent.putExtra("index", "" + videoInfo.getIndex());
                    intent.putExtra("id", "" + videoInfo.getId());
                    startActivity(intent);
                }
            }
        }
    }

    public class TextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvFilter;

        View rlBg;

        int id;

        String title;

        TextViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            rlBg = itemView.findViewById(R.id.rl_bg);
            tvFilter = itemView.findViewById(R.id.tv_filter);
        }

        /**
         * 更新数据
         *
         * @param title
         * @param id
         */
        public void update(String title, int id) {
            // Empty titles are skipped, so such a chip keeps its previous text, id and highlight.
            if (StringUtils.isEmpty(title)) {
                return;
            }
            this.title = title;
            this.id = id;
            tvFilter.setText(title);
            // The chip matching the current filter gets the background and the accent color, and
            // the other chips are plain.
            if (mCurrentFilterId == id) {
                rlBg.setVisibility(View.VISIBLE);
                tvFilter.setTextColor(ResourcesUtils.getColor(mAppContext, R.color.colorAccent));
            } else {
                rlBg.setVisibility(View.GONE);
                tvFilter.setTextColor(ResourcesUtils.getColor(mAppContext, R.color.color_66));
            }
        }

        @Override
        public void onClick(View view) {
            // Tapping the chip that is already selected does nothing. The filter row is redrawn on
            // the next layout pass, by which time loadData below has already set mCurrentFilterId,
            // so the highlight moves to this chip. Showing the loading view routes the response
            // through the first-load branch in onNext, which replaces the list and reattaches the
            // adapter.
            if (mCurrentFilterId != id) {
                mFilterAdapter.notifyDataSetChanged();
                mSwipeRefreshLayout.setVisibility(View.INVISIBLE);
                mLLLoading.setVisibility(View.VISIBLE);
                mIvLoadingDrawable.start();
                loadData(0, id);
            }
        }
    }

    /**
     * 页面数据订阅实现类
     */
    private class RankVideoSetObserver extends BaseObserver<RankVideosResult> {

        @Override
        public void onNext(RankVideosResult rankVideosResult) {
            // The in-flight flag is cleared first so the footer text and later swipes see the
            // request as finished. isLoadMore stays set until onComplete, so the branches below
            // can still read it.
            isRefresh = false;
            mSwipeRefreshLayout.setRefreshing(false);

            // Status 0 carries data; status 1 is treated as empty and any other value as an error.
            if (rankVideosResult.getStatus() == 0) {
                // A visible loading view means a first load or a filter switch, so the loading
                // view gives way to the list and the adapter is attached with the new rows.
                if (mLLLoading.getVisibility() == View.VISIBLE) {
                    mIvLoadingDrawable.stop();
                    mLLLoading.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mAdapter.setInfoList(rankVideosResult.getVideos());
                    mRecyclerView.setAdapter(mAdapter);
                } else {
                    // Otherwise a next page is appended, while a swipe refresh replaces the rows
                    // and scrolls back to the top.
                    if (isLoadMore) {
                        mAdapter.addInfoList(rankVideosResult.getVideos());
                    } else {
                        mAdapter.setInfoList(rankVideosResult.getVideos());
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.scrollToPosition(0);
                    }
                }
            } else {
                // On a first load the message stays on the loading view, which becomes tappable so
                // clickRefresh can retry.
                if (mLLLoading.getVisibility() == View.VISIBLE) {
                    if (rankVideosResult.getStatus() == 1) {
                        mIvLoadingName.setText(getString(R.string.data_empty_pop));
                        ToastUtil.showToast(getString(R.string.data_empty_pop));
                    } else {
                        mIvLoadingName.setText(getString(R.string.data_error_pop));
                        ToastUtil.showToast(getString(R.string.data_error_pop));
                    }
                    mLLLoading.setClickable(true);
                } else {
                    // A failed next page rolls the page back, for example from 2 to 1, so the next
                    // attempt asks for page 2 again; status 1 also marks the end of the list.
                    if (isLoadMore) {
                        mCurrentPage--;
                    }
                    if (rankVideosResult.getStatus() == 1) {
                        noMore = true;
                        ToastUtil.showToast("没有更多了");
                    } else {
                        ToastUtil.showToast(getString(R.string.data_error_pop));
                    }
                    // Redraws only the footer so its text reflects the updated flags.
                    mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Flags are cleared and a failed next page is rolled back before the isAdded check, so
            // the paging state stays consistent even when the views are gone.
            isRefresh = false;
            if (isLoadMore) {
                mCurrentPage--;
            }
            isLoadMore = false;
            // A fragment that is no longer attached has no views to update, and getString would
            // throw without a context.
            if (!isAdded()) {
                return;
            }
            mSwipeRefreshLayout.setRefreshing(false);
            if (mLLLoading.getVisibility() == View.VISIBLE) {
                mIvLoadingName.setText(getString(R.string.network_error_pop));
                mLLLoading.setClickable(true);
            } else {
                mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
                ToastUtil.showToast(getString(R.string.network_error_pop));
            }
        }

        @Override
        public void onComplete() {
            // This runs after onNext, so onNext can read the load-more flag before it is cleared
            // here.
            isLoadMore = false;
        }
    }
}
