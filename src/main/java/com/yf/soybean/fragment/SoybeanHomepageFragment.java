/*
 * Feed screen that loads pages of mixed content, renders each row through a provider chosen by
 * content type, and plays video or MP4 rows automatically when they show the largest share of
 * themselves on screen. Scrolling drives three things: Glide preloads covers ahead, reaching the
 * second-last row loads the next page, and coming to rest recomputes the active row, which is
 * deactivated and activated through providers that implement ListItem. Page 1 replaces the list
 * and resets paging and the active row; later pages append. Praise and share update a row's
 * counters only after the server accepts.
 */
package com.yf.soybean.fragment;

import android.app.AlertDialog;
import android.graphics.Rect;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.util.FixedPreloadSizeProvider;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.yf.soybean.StartupHelper;
import com.yf.soybean.adapter.ProviderAdapter;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.config.SoybeanConfigShare;
import com.yf.soybean.manager.AppConfigManager;
import com.yf.soybean.provider.AdItemProvider;
import com.yf.soybean.provider.CoverRadiusItemProvider;
import com.yf.soybean.provider.CoverUrlProvider;
import com.yf.soybean.provider.GalleryItemProvider;
import com.yf.soybean.provider.GifItemProvider;
import com.yf.soybean.provider.Mp4ItemProvider;
import com.yf.soybean.provider.TextItemProvider;
import com.yf.soybean.provider.VideoItemProvider;
import com.yf.soybean.rxjava.ContextErrorObserver;
import com.yf.soybean.rxjava.JsonConverter;
import com.yf.soybean.rxjava.ListDataObserver;
import com.yf.soybean.rxjava.ListResponsePredicate;
import com.yf.soybean.rxjava.StatusPredicate;
import com.yf.soybean.rxjava.exception.EmptyDataException;
import com.yf.soybean.rxjava.response.LocalResponse;
import com.yf.soybean.rxjava.response.LocalResponseS;
import com.yf.soybean.visibility.items.ListItem;
import com.yf.soybean.widget.VideoDefaultView;
import com.yf.soybean.widget.gsyvideo.HomePageEmptyControlVideo;
import com.yr.zjdq.R;
import com.yr.zjdq.util.ToastUtil;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * Soybean首页: 段子、图片、GIF和视频的列表, 每条内容可以点赞、看评论和分享
 */
public class SoybeanHomepageFragment extends Fragment {

    // Soybean模块没有登录, 以游客身份请求
    public static final int UID = 0;
    public static final String TOKEN = "";
    // 全部类型的内容
    private static final String CONTENT_TYPE = "0";

    /**
     * Each value must equal the viewType of the matching provider registered in registerProviders,
     * since ProviderAdapter finds providers by these numbers.
     */
    private static final int VIEW_TYPE_VIDEO = 1;
    private static final int VIEW_TYPE_GIF = 2;
    private static final int VIEW_TYPE_MP4 = 3;
    private static final int VIEW_TYPE_TEXT = 4;
    private static final int VIEW_TYPE_COVER = 5;
    private static final int VIEW_TYPE_GALLERY = 6;
    private static final int VIEW_TYPE_AD = 7;

    private ViewGroup mRootView;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private ContentAdapter mAdapter;
    private VideoDefaultView mDefaultView;
    private CoverUrlProvider mCoverUrlProvider;
    /**
     * Preloads cover images five rows beyond the visible range, reading URLs from
     * mCoverUrlProvider, whose list must match the adapter's.
     */
    private ListPreloader<Object> mPreloader;
    /**
     * Last page loaded successfully; scroll loads ask for mPage + 1.
     */
    private int mPage;
    /**
     * True while a page request is pending, blocking further scroll-triggered loads.
     */
    private boolean mLoading;
    /**
     * Set by an empty later page; cleared only when page 1 reloads.
     */
    private boolean mNoMore;
    /**
     * Row currently treated as active, or NO_POSITION when none; compared in updateActiveItem to
     * avoid reactivating the same row.
     */
    private int mActivePosition = RecyclerView.NO_POSITION;

    public static SoybeanHomepageFragment newInstance() {
        return new SoybeanHomepageFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.soybean_fragment_homepage, container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout root must be a ViewGroup because the error view is added to it directly.
        mRootView = (ViewGroup) view;
        mRecyclerView = view.findViewById(R.id.soybean_recycler_view);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new ContentAdapter();
        // Providers are registered before setAdapter so every view type resolves when rows first
        // bind.
        registerProviders();
        mRecyclerView.setAdapter(mAdapter);

        mCoverUrlProvider = new CoverUrlProvider(getContext());
        mCoverUrlProvider.setImagePrefix(StartupHelper.HOST);
        int width = getResources().getDisplayMetrics().widthPixels;
        // Preload size is screen width at 16:9, e.g. 1080 px wide gives 1080 by 607 after integer
        // division.
        mPreloader = new ListPreloader<>(Glide.with(this), mCoverUrlProvider, new FixedPreloadSizeProvider<>(width, width * 9 / 16), 5);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The active row is recomputed only when scrolling stops, so playback does not
                // switch rows mid-fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateActiveItem();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int first = mLayoutManager.findFirstVisibleItemPosition();
                int last = mLayoutManager.findLastVisibleItemPosition();
                // ListPreloader is built for list views, so null stands in for the list and the
                // visible count is last - first + 1.
                mPreloader.onScroll(null, first, last - first + 1, mAdapter.getItemCount());
                // 滑到倒数第二条时加载下一页
                if (!mLoading && !mNoMore && last >= mAdapter.getItemCount() - 2) {
                    loadContent(mPage + 1);
                }
            }
        });

        mDefaultView = new VideoDefaultView(getContext(), mRecyclerView);
        // Retry removes the error view and reloads from page 1.
        mDefaultView.setOnHintViewClickListener(() -> {
            mRootView.removeView(mDefaultView.getView());
            loadContent(1);
        });
        loadContent(1);
    }

    private void registerProviders() {
        VideoItemProvider videoProvider = new VideoItemProvider();
        videoProvider.setImageHost(StartupHelper.HOST);
        // Becoming active needs no action here; leaving the active position releases any playing
        // list video.
        videoProvider.setActiveListener(new VideoItemProvider.ActiveListener() {
            @Override
            public void onActive(View view, int position) {
            }

            @Override
            public void onDeactive(View view, int position) {
                releaseListVideos();
            }
        });
        GifItemProvider gifProvider = new GifItemProvider();
        gifProvider.setCoverUrlPrefix(StartupHelper.HOST);
        Mp4ItemProvider mp4Provider = new Mp4ItemProvider();
        mp4Provider.setCoverUrlPrefix(StartupHelper.HOST);
        // MP4动图滑到最显眼的位置时自动循环播放
        mp4Provider.setListener(new Mp4ItemProvider.Mp4VisibilityListener() {
            @Override
            public void onMp4Active(View view, int animationDurationMil) {
                // The MP4 row layout must contain this player view.
                HomePageEmptyControlVideo player = view.findViewById(R.id.home_pager_mp4_gsy_video);
                player.startPlayLogic();
            }

            @Override
            public void onMp4Deactive(View view, int animationDurationMil) {
                releaseListVideos();
            }
        });
        CoverRadiusItemProvider coverProvider = new CoverRadiusItemProvider();
        coverProvider.setImageHost(StartupHelper.HOST);
        GalleryItemProvider galleryProvider = new GalleryItemProvider();
        galleryProvider.setImagePrefix(StartupHelper.HOST);
        // Registration order does not matter because the adapter keys providers by viewType.
        mAdapter.registerProvider(videoProvider);
        mAdapter.registerProvider(gifProvider);
        mAdapter.registerProvider(mp4Provider);
        mAdapter.registerProvider(new TextItemProvider());
        mAdapter.registerProvider(coverProvider);
        mAdapter.registerProvider(galleryProvider);
        mAdapter.registerProvider(new AdItemProvider());
    }

    @SuppressWarnings("unchecked")
    private void loadContent(int page) {
        mLoading = true;
        ContentObserver observer = new ContentObserver(page);
        // Requests all content types for the given page as the guest user.
        StartupHelper.getInstance().getVideoApi().getContent(UID, TOKEN, CONTENT_TYPE, page)
                .subscribeOn(Schedulers.io())
                .map(new JsonConverter<LocalResponseS<SoybeanContentInfoPlus>>(StartupHelper.getInstance().getGson(),
                        new TypeToken<LocalResponseS<SoybeanContentInfoPlus>>() {
                        }.getType()))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new ListResponsePredicate<>(observer))
                .subscribe(observer);
    }

    private void showDefaultView(String title) {
        mDefaultView.setTVErrorTitle(title);
        mDefaultView.setTVHintView("点击重试");
        // The error view is added only once; repeated failures just update its texts.
        if (mDefaultView.getView().getParent() == null) {
            mRootView.addView(mDefaultView.getView());
        }
    }

    /**
     * 找出显示面积最大的一条, 通知它的provider它成为当前条目, 并通知上一条它不再是
     */
    private void updateActiveItem() {
        int first = mLayoutManager.findFirstVisibleItemPosition();
        int last = mLayoutManager.findLastVisibleItemPosition();
        int active = RecyclerView.NO_POSITION;
        int maxPercent = 0;
        Rect rect = new Rect();
        // first is NO_POSITION (-1) on an empty list, so the start is clamped to 0 and the loop
        // then does not run. A row 400 px tall with 300 px visible scores 75; ties keep the
        // earlier row because only a strictly higher percent wins.
        for (int i = Math.max(first, 0); i <= last; i++) {
            View view = mLayoutManager.findViewByPosition(i);
            if (view != null && view.getHeight() > 0 && view.getLocalVisibleRect(rect)) {
                int percent = rect.height() * 100 / view.getHeight();
                if (percent > maxPercent) {
                    maxPercent = percent;
                    active = i;
                }
            }
        }
        // Unchanged position means nothing to do, so a playing row is not restarted.
        if (active == mActivePosition) {
            return;
        }
        // getListItem returns null for NO_POSITION, so the first activation skips the deactivate
        // step.
        ListItem oldItem = getListItem(mActivePosition);
        if (oldItem != null) {
            oldItem.deactivate(mLayoutManager.findViewByPosition(mActivePosition), mActivePosition);
        }
        mActivePosition = active;
        ListItem newItem = getListItem(active);
        if (newItem != null) {
            newItem.setActive(mLayoutManager.findViewByPosition(active), active);
        }
    }

    private ListItem getListItem(int position) {
        if (position < 0 || position >= mAdapter.getItemCount()) {
            return null;
        }
        // Only providers that implement ListItem take part in activation; other rows are ignored.
        BaseItemProvider provider = mAdapter.getProvider(mAdapter.getItemViewType(position));
        return provider instanceof ListItem ? (ListItem) provider : null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 离开这一页时停止播放, 回来时重新选出当前条目
        if (!isVisibleToUser) {
            releaseListVideos();
        }
        // Reset whether leaving or returning, so the next update activates the best row even if
        // its position is unchanged. post delays the update until after layout, and mRecyclerView
        // is null if this runs before onViewCreated.
        mActivePosition = RecyclerView.NO_POSITION;
        if (isVisibleToUser && mRecyclerView != null) {
            mRecyclerView.post(this::updateActiveItem);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseListVideos();
    }

    /**
     * 正在播放的是本列表的视频时才释放, 其他页面的播放不受影响
     */
    private static void releaseListVideos() {
        // Players started by other screens carry other tags and are left playing.
        String tag = GSYVideoManager.instance().getPlayTag();
        if (VideoItemProvider.TAG.equals(tag) || Mp4ItemProvider.TAG.equals(tag)) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    /**
     * Zero or negative shows the label, 9999 shows 9999, and 12345 shows 1.2万.
     */
    private static String formatNum(int num, String label) {
        if (num <= 0) {
            return label;
        }
        if (num >= 10000) {
            return String.format("%.1f万", num / 10000f);
        }
        return String.valueOf(num);
    }

    private void bindTools(BaseViewHolder helper, SoybeanContentInfoPlus item) {
        updateTools(helper, item);
        // The three toolbar buttons: praise, comments, share.
        helper.setOnClickListener(R.id.item_tools_sub_01, v -> praise(helper, item));
        helper.setOnClickListener(R.id.item_tools_sub_02, v -> new SoybeanCommentDialog(this, item).show());
        helper.setOnClickListener(R.id.item_tools_sub_03, v -> showShareDialog(helper, item));
    }

    private void updateTools(BaseViewHolder helper, SoybeanContentInfoPlus item) {
        // 请求返回前这一行可能已经显示别的内容了
        if (helper.getAdapterPosition() < 0 || mAdapter.getData().get(helper.getAdapterPosition()) != item) {
            return;
        }
        helper.getView(R.id.item_tools_sub_01).setSelected(item.getPraiseTag());
        helper.setText(R.id.item_tools_sub_hint_01, formatNum(item.getPraiseNumInt(), "点赞"));
        helper.setText(R.id.item_tools_sub_hint_02, formatNum(item.getCommentNumInt(), "评论"));
        helper.setText(R.id.item_tools_sub_hint_03, formatNum(item.getShareNumInt(), "分享"));
    }

    @SuppressWarnings("unchecked")
    private void request(Observable<ResponseBody> observable, ContextErrorObserver observer) {
        // Status-only calls parse into a plain LocalResponse, and StatusPredicate decides on the
        // main thread whether onNext runs.
        observable.subscribeOn(Schedulers.io())
                .map(new JsonConverter<LocalResponse>(StartupHelper.getInstance().getGson(), LocalResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new StatusPredicate(observer))
                .subscribe(observer);
    }

    /**
     * 已点赞时取消(type 2), 否则点赞(type 1)
     */
    private void praise(BaseViewHolder helper, SoybeanContentInfoPlus item) {
        int type = item.getPraiseTag() ? 2 : 1;
        request(StartupHelper.getInstance().getVideoApi().thumbUpDefault(UID, TOKEN, item.getId(), type),
                new ContextErrorObserver(getActivity()) {
                    @Override
                    public void onNext(LocalResponse response) {
                        // Local state changes only after the server accepts, e.g. a count of 5
                        // becomes 6 on praise or 4 on cancel.
                        item.setPraiseTag(type == 1);
                        item.setPraiseNum(String.valueOf(item.getPraiseNumInt() + (type == 1 ? 1 : -1)));
                        updateTools(helper, item);
                    }
                });
    }

    private void showShareDialog(BaseViewHolder helper, SoybeanContentInfoPlus item) {
        // Order must match the dialog labels below, since which indexes both arrays.
        SHARE_MEDIA[] platforms = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
        new AlertDialog.Builder(getActivity())
                .setItems(new String[]{"微信好友", "微信朋友圈", "QQ好友", "QQ空间"}, (dialog, which) -> {
                    SoybeanConfigShare config = AppConfigManager.getInstance().getShareConfig();
                    // The share link is the configured content link with the content id appended.
                    UMWeb web = new UMWeb(config.getContentLink() + item.getId());
                    // Text posts without a title fall back to the joke summary.
                    web.setTitle(TextUtils.isEmpty(item.getTitle()) ? item.getJokeSummary() : item.getTitle());
                    web.setDescription(config.getContentShare());
                    new ShareAction(getActivity())
                            .setPlatform(platforms[which])
                            .withMedia(web)
                            .setCallback(new ContentShareListener(helper, item))
                            .share();
                })
                .show();
    }

    /**
     * 分享成功后告诉服务器, 分享数加一
     */
    private class ContentShareListener implements UMShareListener {

        private final BaseViewHolder helper;
        private final SoybeanContentInfoPlus item;

        ContentShareListener(BaseViewHolder helper, SoybeanContentInfoPlus item) {
            this.helper = helper;
            this.item = item;
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Reports the completed share, and the counter rises by one only after the server
            // accepts.
            request(StartupHelper.getInstance().getVideoApi().share(UID, TOKEN, item.getIdInt()),
                    new ContextErrorObserver(getActivity()) {
                        @Override
                        public void onNext(LocalResponse response) {
                            item.setShareNum(String.valueOf(item.getShareNumInt() + 1));
                            updateTools(helper, item);
                        }
                    });
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showToast("分享失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }

    private class ContentObserver extends ListDataObserver<SoybeanContentInfoPlus> {

        private final int page;

        ContentObserver(int page) {
            super(SoybeanHomepageFragment.this);
            this.page = page;
        }

        @Override
        public void onNext(LocalResponseS<SoybeanContentInfoPlus> response) {
            mLoading = false;
            // mPage advances only on success, so a failed page is retried by the next scroll.
            mPage = page;
            List<SoybeanContentInfoPlus> list = response.getData();
            // Page 1 replaces everything: old positions are invalid, so paging and the active row
            // reset, the cover list is replaced to keep preload indexes aligned with rows, and the
            // active row is picked after layout.
            if (page == 1) {
                mNoMore = false;
                mActivePosition = RecyclerView.NO_POSITION;
                mAdapter.setNewData(list);
                mCoverUrlProvider.setItems(list);
                mRecyclerView.post(SoybeanHomepageFragment.this::updateActiveItem);
            } else {
                int start = mAdapter.getItemCount();
                mAdapter.getData().addAll(list);
                mAdapter.notifyItemRangeInserted(start, list.size());
                // Keeps the preloader's URL list in step with the appended rows.
                mCoverUrlProvider.addItems(list);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mLoading = false;
            // First-page failures show the error view with a retry; on later pages empty data ends
            // paging, while other errors leave the flags so scrolling retries.
            if (page == 1) {
                showDefaultView(e instanceof EmptyDataException ? "暂时没有内容" : "加载失败");
            } else if (e instanceof EmptyDataException) {
                mNoMore = true;
            }
        }
    }

    /**
     * 按内容类型选择provider: 单图和多图, GIF和MP4动图分别用不同的provider
     */
    private class ContentAdapter extends ProviderAdapter<SoybeanContentInfoPlus> {

        ContentAdapter() {
            super(null);
        }

        @Override
        protected int getViewType(SoybeanContentInfoPlus item) {
            // Picture posts with more than one cover use the gallery, GIF posts whose gif_cover
            // ends in .mp4 use the MP4 player, and text, unknown or unparsable types (parsed as 0)
            // fall back to text.
            switch (item.getTypeInt()) {
                case SoybeanContentInfoPlus.TYPE_PICTURE:
                    return item.getLocalCoverSet().size() > 1 ? VIEW_TYPE_GALLERY : VIEW_TYPE_COVER;
                case SoybeanContentInfoPlus.TYPE_GIF:
                    return item.getGifCover() != null && item.getGifCover().endsWith(".mp4") ? VIEW_TYPE_MP4 : VIEW_TYPE_GIF;
                case SoybeanContentInfoPlus.TYPE_VIDEO:
                    return VIEW_TYPE_VIDEO;
                case SoybeanContentInfoPlus.TYPE_AD:
                    return VIEW_TYPE_AD;
                default:
                    return VIEW_TYPE_TEXT;
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, SoybeanContentInfoPlus item) {
            // Rows whose layout has no first toolbar button, for which getView returns null, get
            // no toolbar binding.
            super.convert(helper, item);
            if (helper.getView(R.id.item_tools_sub_01) != null) {
                bindTools(helper, item);
            }
        }
    }
}
