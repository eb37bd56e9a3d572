/*
 * Shows search results for a key in a vertical list. The key arrives through fragment arguments or
 * setKey, and loadSearchResult sends a request whose observer either fills the adapter or shows
 * the empty layout. The adapter wraps each non-empty result with an ad row first and a "more" row
 * last, and it maps each row's type string to one of three holders. The ad row walks the
 * configured ad sources in order and tries each type-1 entry with the native express SDK. When an
 * entry yields no ad, it moves on to the next entry.
 */
package com.yr.zjdq.ui.fragment;

import android.content.Intent;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.coder.mario.android.lib.utils.DimensionUtil;
import com.js.movie.u1d4eu2c8;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.uber.autodispose.AutoDisposeConverter;
import com.yr.zjdq.R;
import com.yr.zjdq.UriConfig;
import com.yr.zjdq.advertisement.AZJAdvertisementHelper;
import com.yr.zjdq.base.BaseNativeExpressAdvertisementListener;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementConfig;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementHost;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementInfo;
import com.yr.zjdq.bean.search.SResult;
import com.yr.zjdq.bean.search.SVideo;
import com.yr.zjdq.manager.StatisticsProManager;
import com.yr.zjdq.manager.UIManager;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.VideoDesActivity;
import com.yr.zjdq.util.YJDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends Fragment {

    @BindView(R.id.fragment_search_result_recycler_view)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.fragment_search_result_empty_layout)
    protected LinearLayout mEmptyLayout;
    /**
     * Created in onViewCreated; the observer calls setList only when this is non-null.
     */
    private VideoAdapter adapter;

    /**
     * Read from the "key" argument in onCreate and replaceable through setKey; a null or empty key
     * means no request is sent.
     */
    private String mKey;
    /**
     * Time in ms of the last loadSearchResult call, accepted or not; it starts at 0, so the first
     * call always passes the throttle.
     */
    long oldTime;

    public SearchFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mKey is overwritten only when arguments exist, so a key set earlier through setKey
        // survives on a fragment with no arguments.
        if (getArguments() != null) mKey = getArguments().getString("key");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.azj_fragment_search_result, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding must come before the adapter and list setup below, which use mRecyclerView.
        ButterKnife.bind(this, view);
        adapter = new VideoAdapter();
        YJDividerItemDecoration decor = new YJDividerItemDecoration(view.getContext(), LinearLayoutManager.VERTICAL);
        decor.setDrawable(getResources().getDrawable(R.drawable.ic_divider_horizontial_line_1dp));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(decor);
        mRecyclerView.setAdapter(adapter);
        // Only a non-empty key starts a search; otherwise the list stays empty until reload runs
        // with a key set.
        if (!TextUtils.isEmpty(mKey)) loadSearchResult(mKey);
    }

    private void loadSearchResult(String key) {
        // Ignore requests that come in less than 500 ms after the previous one
        if (System.currentTimeMillis() - oldTime < 500) {
            // Each ignored call also restarts the window, so calls under 500 ms apart keep being
            // dropped. For example, calls at 0, 300 and 700 ms run only the first, because 700 is
            // only 400 after 300.
            oldTime = System.currentTimeMillis();
            return;
        }
        oldTime = System.currentTimeMillis();
        // Ties the subscription to this fragment's lifecycle, so it is disposed when the matching
        // end event arrives.
        AutoDisposeConverter<SResult> converter = com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this));
        AZJAPIManager.startSearchByKey(getContext(), key, converter, new SearchObserver());
    }

    /**
     * Only stores the key; call reload afterwards to search with it.
     */
    public void setKey(String key) {
        mKey = key;
    }

    /**
     * Re-runs the search for the current key, under the same 500 ms throttle.
     */
    public void reload() {
        if (!TextUtils.isEmpty(mKey)) loadSearchResult(mKey);
    }

    private class SearchObserver extends BaseObserver<SResult> {

        @Override
        public void onNext(SResult sResult) {
            if (adapter != null) {
                // A null or empty data list counts as no results and clears the adapter to zero
                // rows, not to the ads-plus-more wrapper.
                if (sResult.getData() != null && sResult.getData().size() > 0) {
                    mEmptyLayout.setVisibility(View.INVISIBLE);
                    adapter.setList(sResult.getData());
                } else {
                    mEmptyLayout.setVisibility(View.VISIBLE);
                    adapter.setList(null);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Any failure also empties the list and shows the empty layout, just as a result with
            // no data does.
            if (adapter != null) adapter.setList(null);
            mEmptyLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Row order after setList is the ad placeholder at index 0, then the videos, then the more
     * placeholder. Both placeholders are SVideo objects told apart only by their type string.
     */
    class VideoAdapter extends RecyclerView.Adapter {

        /**
         * Owned by the adapter; setList copies entries into it and never keeps the caller's list.
         */
        private List<SVideo> list = new ArrayList<SVideo>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            View view = null;
            // Type codes come from getItemViewType: 1 is the ad row, 3 is the more row, and any
            // other value, 2 or 0 included, is a video row.
            switch (type) {
                case 1:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_result_model_ads, viewGroup, false);
                    return new AdsHolder(view);
                case 3:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_result_more, viewGroup, false);
                    return new MoreHolder(view);
                default:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_result_video, viewGroup, false);
                    return new VideoHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            // The more row binds nothing. The ad row starts a fresh ad request each time it is
            // bound, including after every setList, since that calls notifyDataSetChanged.
            if (viewHolder instanceof VideoHolder) ((VideoHolder) viewHolder).setData(list.get(i));
            if (viewHolder instanceof AdsHolder) ((AdsHolder) viewHolder).setData();
        }

        class AdsHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.azj_advertisement_container)
            protected RelativeLayout mRelativeLayoutContainerLayout;
            @BindView(R.id.azj_advertisement_album)
            protected ImageView mImageViewAlbumView;

            public AdsHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                ViewGroup.LayoutParams params = mImageViewAlbumView.getLayoutParams();
                params.width = DimensionUtil.getWidthPixels(getContext());
                // Height keeps a 1280:720 shape for the width minus 16dp and then adds the 16dp
                // back. On a 1080 px screen at 3x density, where 16dp is 48 px, that is (1080 -
                // 48) * 720 / 1280 = 580 after truncation, plus 48, giving 628 px.
                params.height = (int) ((params.width - DimensionUtil.dp2valueInt(getContext(), 16)) * 720f / 1280f) + DimensionUtil.dp2valueInt(getContext(), 16);
            }

            public void setData() {
                // The holder is passed down the ad chain so the callback knows which container to
                // fill.
                initSearchAdvertisement(this);
            }
        }

        class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            @BindView(R.id.item_video_cover_layout)
            protected FrameLayout mItemVideoCoverLayout;
            @BindView(R.id.item_video_cover_view)
            protected ImageView mItemVideoCoverView;
            @BindView(R.id.item_video_state_view)
            protected TextView mItemVideoStateView;
            @BindView(R.id.item_video_score_view)
            protected TextView mItemVideoScoreView;
            @BindView(R.id.item_video_title_view)
            protected TextView mItemVideoTitleView;
            @BindView(R.id.item_video_actor_view)
            protected TextView mItemVideoActorView;
            @BindView(R.id.item_video_type_view)
            protected TextView mItemVideoTypeView;
            /**
             * Video last passed to setData; onClick reads its id, title and qkid.
             */
            SVideo sVideo;

            public VideoHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
                ViewGroup.LayoutParams params = mItemVideoCoverLayout.getLayoutParams();
                // Cover width is 64/250 of the screen, and height is 330/250 of that width. On a
                // 1080 px screen that gives 276 px by 364 px, since each cast truncates.
                params.width = (int) (DimensionUtil.getWidthPixels(itemView.getContext()) * 64f / 250f);
                params.height = (int) (params.width * 330f / 250f);
                mItemVideoCoverLayout.setLayoutParams(params);
            }

            public void setData(SVideo video) {
                // A null video leaves the previous row's texts and sVideo in place.
                if (video == null) return;
                sVideo = video;
                // String.format writes a null part as the text null.
                mItemVideoTypeView.setText(String.format("%s · %s · %s", video.getType(), video.getTime(), video.getArea()));
                mItemVideoActorView.setText(String.format("演员：%s", video.getActor()));
                mItemVideoStateView.setText(video.getUpdate());
                mItemVideoTitleView.setText(video.getTitle());
                mItemVideoScoreView.setText(video.getScore());

                // The same default drawable shows while loading and when the image fails.
                RequestOptions options = new RequestOptions().placeholder(R.drawable.default_vertical).error(R.drawable.default_vertical);
                Glide.with(itemView.getContext()).asDrawable().load(video.getImg()).apply(options).into(mItemVideoCoverView);
            }

            @Override
            public void onClick(View view) {
                // Without an activity there is nowhere to start the detail screen from, so the
                // click is ignored and not reported.
                if (getActivity() == null) return;
                StatisticsProManager.getInstance().uploadSearchOnClick(mKey,sVideo.getId(),sVideo.getTitle(),sVideo.getQkid());
                Intent intent = new Intent(getActivity(), VideoDesActivity.class);
                // The id is sent as a string, and index is always the string 1.
                intent.putExtra("id", sVideo.getId() + "");
                intent.putExtra("index", "1");
                startActivity(intent);
            }
        }

        /**
         * Footer row that opens the same web search page as the empty-layout button.
         */
        class MoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public MoreHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
            }

            public void setData() {
            }

            @Override
            public void onClick(View view) {
                UIManager.startWebActivity(getActivity(), UriConfig.SEARCH_VIDEOS_URL);
            }
        }

        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }

        /**
         * Replaces all rows. Null gives zero rows, and a list of n videos gives n + 2 rows, with
         * the ad row at index 0 and the more row at n + 1. For 3 videos the order is ads, v0, v1,
         * v2, more.
         */
        public void setList(List<SVideo> videos) {
            this.list.clear();
            if (videos != null) {
                this.list.addAll(videos);
                SVideo ads = new SVideo();
                ads.setType("ads");
                this.list.add(0, ads);
                SVideo more = new SVideo();
                more.setType("more");
                this.list.add(more);
            }
            // A full refresh is used because every position may have shifted when the two
            // placeholders were added.
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            SVideo sVideo = list.get(position);
            // A null entry falls back to the base type 0, which onCreateViewHolder treats as a
            // video row.
            if (sVideo == null) return super.getItemViewType(position);
            String type = sVideo.getType();

            // Video entries whose type is neither ads nor more get type 2, so those two strings
            // act as placeholder markers.
            switch (type) {
                case "ads":
                    return 1;
                case "more":
                    return 3;
                default:
                    return 2;
            }
        }
    }


    /**
     * Gives up without touching the holder's container when the SP_KEY_IS_EXAMINE flag is true or
     * no search ad host is configured.
     */
    private void initSearchAdvertisement(VideoAdapter.AdsHolder v) {
        if (AZJConfigPreferencesHelper.getBooleanSync("SP_KEY_IS_EXAMINE", false)) return;
        AZJAdvertisementConfig config = AZJAdvertisementHelper.getInstance().getAdvertisementConfig();
        if (config == null) return;

        AZJAdvertisementHost advertisementHost;
        advertisementHost = config.getAZJAdvertisementHostSearch();
        if (advertisementHost == null) return;

        requestVideoInsertAdvertisement(advertisementHost, v);
    }

    private void requestVideoInsertAdvertisement(AZJAdvertisementHost bean, VideoAdapter.AdsHolder v1) {
        // A host with no source entries shows no ad; otherwise the walk starts at index 0 and asks
        // for at least one ad, so a configured count of 0 or less becomes 1.
        if (bean == null || bean.getSource() == null || bean.getSource().size() <= 0) return;

        requestVideoInsertAdvertisement(v1, bean.getSource(), 0, Math.max(1, bean.getCountInt()));
    }

    /**
     * Tries source entries from index onward. Null entries and entries whose type is not 1 are
     * skipped at once. A type-1 entry hands control to a GDTAdvertisementCallback, which resumes
     * at index + 1 if the SDK yields nothing. Past the end of the list, the holder is left as it
     * is.
     */
    private void requestVideoInsertAdvertisement(VideoAdapter.AdsHolder v1, List<AZJAdvertisementInfo> source, int index, int count) {
        if (source == null || index >= source.size()) return;
        AZJAdvertisementInfo info = source.get(index);
        if (info == null) {
            requestVideoInsertAdvertisement(v1, source, index + 1, count);
            return;
        }
        int type = info.getTypeInt();
        String AppId = info.getAppKey();
        String PosId = info.getAdvertisementId();
        if (1 == type) {// 广点通
            GDTAdvertisementCallback callback = new GDTAdvertisementCallback(v1, source, index, count);
            // The app key and ad id come from the current entry; the callback carries this
            // position so a failure continues the walk from here.
            NativeExpressAD nativeExpressAD = new NativeExpressAD(getContext(), new ADSize(-1, -1), AppId, PosId, callback);
            nativeExpressAD.loadAD(count);//加载广告数量
        } else {
            requestVideoInsertAdvertisement(v1, source, index + 1, count);
        }
    }

    /**
     * Callback for one ad attempt. It keeps the source list and position so that a failure
     * continues the walk and a close restarts it from the top.
     */
    private class GDTAdvertisementCallback extends BaseNativeExpressAdvertisementListener {
        private VideoAdapter.AdsHolder mViewHolder;
        private List<AZJAdvertisementInfo> mSource;
        private int mCount;
        private int mIndex;

        public GDTAdvertisementCallback(VideoAdapter.AdsHolder v, List<AZJAdvertisementInfo> source, int index, int count) {
            mViewHolder = v;
            mSource = source;
            mCount = count;
            mIndex = index;
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> list) {
            // An empty list moves on to the next source entry, as does a list holding only nulls
            // below.
            if (list == null || list.size() <= 0) {
                requestVideoInsertAdvertisement(mViewHolder, mSource, ++mIndex, mCount);
                return;
            }
            int count = 0;
            NativeExpressADView itemAdView;
            // Takes the first non-null view. For a list of [null, A], the loop reads index 0, then
            // index 1, and stops with A.
            do {
                itemAdView = list.get(count);
                count++;
            } while (itemAdView == null && list.size() > count);
            if (itemAdView == null) {
                requestVideoInsertAdvertisement(mViewHolder, mSource, ++mIndex, mCount);
                return;
            }
            mViewHolder.mRelativeLayoutContainerLayout.setVisibility(View.VISIBLE);
            // Clearing first means a later ad, for example after a close and reload, replaces the
            // old one and does not stack below it.
            mViewHolder.mRelativeLayoutContainerLayout.removeAllViews();
            mViewHolder.mRelativeLayoutContainerLayout.addView(itemAdView);
            try {
                // Rendering runs after the view is in the container; if it throws, the exception
                // is passed to u1d4eu2c8, the view stays, and the walk does not move to another
                // source.
                itemAdView.render();
            } catch (Exception e) {
                u1d4eu2c8.ʼ(e);
            }
        }

        @Override
        public void onADClosed(NativeExpressADView nativeExpressADView) {
            // Closing the ad re-runs the flag and config checks and walks the sources again from
            // index 0.
            initSearchAdvertisement(mViewHolder);
        }

        @Override
        public void onNoAD(AdError adError) {
            // ++mIndex advances this callback's own position before the next attempt.
            requestVideoInsertAdvertisement(mViewHolder, mSource, ++mIndex, mCount);
        }
    }

    /**
     * Bound by SearchFragment_ViewBinding through a debouncing click listener.
     */
    @OnClick(R.id.fragment_search_result_commit_btn)
    public void onCommitBtnClicked(View view) {
        UIManager.startWebActivity(getActivity(), UriConfig.SEARCH_VIDEOS_URL);
    }
}
