/*
 * Shows one topic as a scrolling list. The topic id comes from the "cid" or "video" extra, and
 * loadSubjectData asks AZJAPIManager for that topic's videos. TopicVideoSetObserver passes a
 * non-empty result to SubDetailAdapter, which picks a row holder from each SjVideo's type and
 * appends a footer. The loading overlay stays until a non-empty result arrives and also serves as
 * the retry button. mTopicVideo is shared state: it sets the header title and the TopHolder row,
 * and tapping a related topic replaces it and reloads the list in place.
 */
package com.yr.zjdq.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.coder.mario.android.lib.utils.DimensionUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.subject.SjVideo;
import com.yr.zjdq.recycler.holder.AZJRecyclerViewFootViewHolder;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.util.DeviceUtils;
import com.yr.zjdq.util.NetworkUtil;
import com.yr.zjdq.util.Shake;
import com.yr.zjdq.util.ToastUtil;
import com.yr.zjdq.widget.XRecycleView;

import java.util.ArrayList;
import java.util.List;

public class SubjectDetailActivity extends BaseActivityAZJ {


    @BindView(R.id.iv_back)
    protected ImageView mBack;
    /**
     * Header title, whose alpha the scroll listener drives from how far the first row has
     * scrolled.
     */
    @BindView(R.id.tv_web_title)
    protected TextView mTitle;
    @BindView(R.id.subject_detail_layout)
    protected XRecycleView xRecycleView;
    @BindView(R.id.iv_loading)
    protected ImageView mLoadImg;
    @BindView(R.id.tv_loading_name)
    protected TextView mLoadText;
    /**
     * Loading overlay; it is also the click target for ll_loading, which retries the load.
     */
    @BindView(R.id.ll_loading)
    protected LinearLayout mLoadingView;

    /**
     * Topic id as a decimal string from the "cid" extra; when non-empty, initAllDatum loads it
     * ahead of mTopicVideo.
     */
    private String mCid;
    /**
     * Current topic. It supplies the header title and the TopHolder row, and a tapped TopicHolder
     * row replaces it.
     */
    private SjVideo mTopicVideo;
    private SubDetailAdapter detailAdapter;

    private LayoutInflater inflater;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_subject_detail_layout;
    }

    @Override
    protected void initAllViews() {

        // Records an analytics event each time the screen is set up.
        MobclickAgent.onEvent(this,"subject_detail");
        inflater = LayoutInflater.from(this);
        // Both extras are optional. With neither, mCid and mTopicVideo stay null and initAllDatum
        // starts no request.
        if (getIntent().hasExtra("cid")) {
            mCid = getIntent().getStringExtra("cid");
        }
        if (getIntent().hasExtra("video")) {
            mTopicVideo = (SjVideo) getIntent().getSerializableExtra("video");
        }
        // The title is set early from the passed topic so the header has text while the list
        // loads.
        if (mTopicVideo != null) {
            mTitle.setText(mTopicVideo.getTitle());
        }
        detailAdapter = new SubDetailAdapter();
        xRecycleView.setItemAnimator(new DefaultItemAnimator());
        xRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecycleView.setAdapter(detailAdapter);
        // Alpha is the fraction of the first row scrolled out of view. For a 300 px row at y =
        // -150 it is 150 / 300 = 0.5, and at y = 0 the title is fully transparent.
        xRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int index = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (index == 0) {
                    View itemView = recyclerView.findViewHolderForLayoutPosition(index).itemView;
                    float alpha = Math.abs(itemView.getY()) / itemView.getMeasuredHeight();
                    ViewCompat.setAlpha(mTitle, alpha);
                } else {
                    ViewCompat.setAlpha(mTitle, 1);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    protected void initAllDatum() {

        // The overlay is shown before the request, and only a non-empty result hides it.
        showLoadView("数据加载中");
        // Here a non-empty cid wins over the passed video, while ll_loading prefers mTopicVideo.
        // cid must be a decimal integer string, or parseInt throws NumberFormatException.
        if (TextUtils.isEmpty(mCid)) {
            if (mTopicVideo != null) {
                loadSubjectData(mTopicVideo.getId());
            }
        } else {
            loadSubjectData(Integer.parseInt(mCid));
        }
    }

    /**
     * Retry reloads from mTopicVideo, or from "cid" when no topic video is known.
     */
    @OnClick(R.id.ll_loading)
    public void ll_loading(View view) {

        // Without a connection no request is sent; the overlay stays and a toast is shown instead.
        if (NetworkUtil.isNetworkConnected(this)) {
            if (mTopicVideo != null) {
                loadSubjectData(mTopicVideo.getId());
            } else if (!TextUtils.isEmpty(mCid)) {
                loadSubjectData(Integer.parseInt(mCid));
            }
        } else {
            ToastUtil.showToast(this, "网络连接不可用");
        }
    }

    @OnClick(R.id.iv_back)
    public void iv_back(View view) {
        onBackPressed();
    }

    /**
     * Makes the overlay visible and starts its frame animation when the image background is an
     * AnimationDrawable, then sets the message. It does nothing when the overlay view is null.
     */
    private void showLoadView(String txt) {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);

            Drawable imgFrame = mLoadImg.getBackground();
            if (imgFrame instanceof AnimationDrawable) {
                ((AnimationDrawable) imgFrame).start();
            }
            mLoadText.setText(txt);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the overlay's space in the layout.
     */
    private void hideLoadView() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards each result to the share SDK so that share flows started from this screen
        // receive their outcome.
        UMShareAPI.get(SubjectDetailActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取专题数据
     */
    private void loadSubjectData(int id) {

        // AutoDispose ties the subscription to this activity's lifecycle scope, so the observer is
        // disposed when that scope ends. Each call starts a new request, and a non-empty result
        // replaces the whole list.
        AZJAPIManager.getTopicSetById(this, id
                , AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))
                , new TopicVideoSetObserver());
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish so the exit uses the slide-out animation with no enter
        // animation.
        overridePendingTransition(0, R.anim.slide_out_left);
    }

    /**
     * Row types from SjVideo.getType are 0 for a video row, 1 for the header of the current topic,
     * 2 for a related topic with padding and a reload click, 3 for a section title and 5 for a
     * link to all topics. Type 6 is the footer appended after the list.
     */
    class SubDetailAdapter extends RecyclerView.Adapter {

        /**
         * Owned list: setSjVideos copies entries into it, so the caller's list object is not kept.
         */
        private List<SjVideo> sjVideos;


        public SubDetailAdapter() {

            sjVideos = new ArrayList<>();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder viewHolder = null;
            View convertView = null;
            // Types 1 and 2 inflate the same layout; type 2 adds padding, and TopicHolder adds the
            // click that reloads the screen.
            switch (viewType) {
                case 0:
                    convertView = inflater.inflate(R.layout.azj_item_video_subject, parent, false);
                    viewHolder = new VerticalHolder(convertView);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.subject_detail_topic, parent, false);
                    viewHolder = new TopHolder(convertView);
                    break;
                case 2:
                    convertView = inflater.inflate(R.layout.subject_detail_topic, parent, false);
                    // 8 dp on every side, e.g. 24 px at density 3.
                    int padding = DeviceUtils.dp2px(parent.getContext(), 8f);
                    ViewCompat.setPaddingRelative(convertView, padding, padding, padding, padding);
                    viewHolder = new TopicHolder(convertView);
                    break;
                case 3:
                    convertView = inflater.inflate(R.layout.subject_detail_title, parent, false);
                    viewHolder = new TitleHolder(convertView);
                    break;
                case 5:
                    convertView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_subject_detial_more, parent, false);
                    viewHolder = new MoreHolder(convertView);
                    break;
                case 6:
                    // The footer holder is built from parent alone, with no layout inflated here.
                    viewHolder = new AZJRecyclerViewFootViewHolder(parent);
                    break;
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


            // Only video rows, related topic rows and the header get data. The header shows
            // mTopicVideo rather than the list entry at its position, so it follows the topic last
            // tapped. MoreHolder, TitleHolder and the footer are bound at creation only.
            if (holder instanceof VerticalHolder) {

                ((VerticalHolder) holder).setSjVideo(sjVideos.get(position));
            } else if (holder instanceof TopicHolder) {
                // TopicHolder rows are bound from the list once a current topic or cid is known.
                if (mTopicVideo != null || !TextUtils.isEmpty(mCid)) {
                    ((TopicHolder) holder).setVideo(sjVideos.get(position));
                }
            } else if (holder instanceof TopHolder) {
                ((TopHolder) holder).setVideo(mTopicVideo);
            }
        }

        @Override
        public int getItemCount() {

            // One extra item for the footer when the list has entries, so 10 videos give 11 items
            // with the footer at position 10. An empty list gives 0 items, so no footer is shown.
            return sjVideos != null && sjVideos.size() > 0 ? sjVideos.size() + 1 : 0;
        }

        @Override
        public int getItemViewType(int position) {

            // the last position is the footer
            if (getItemCount() - 1 == position) {
                return 6;
            }
            // A null entry falls back to RecyclerView's default type 0, which is a video row.
            SjVideo video = sjVideos.get(position);
            if (video != null) {
                return video.getType();
            }
            return super.getItemViewType(position);
        }

        public void setSjVideos(List<SjVideo> videos) {

            // Replaces the list rather than appending, then redraws every row.
            sjVideos.clear();
            sjVideos.addAll(videos);
            notifyDataSetChanged();
        }

        class TopHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.subject_detail_topic_title)
            TextView mTitle;
            @BindView(R.id.subject_detail_topic_img)
            ImageView mImg;
            SjVideo video;

            public TopHolder(View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);

                // Keeps the image at a 670:400 ratio across the screen width less 16 dp. On a 1080
                // px screen at density 3 that is (1080 - 48) * 400 / 670 = 616 px high.
                ViewGroup.LayoutParams layoutParams = mImg.getLayoutParams();
                layoutParams.height = (int) ((DimensionUtil.getWidthPixels(itemView.getContext())
                        - DimensionUtil.dp2valueInt(itemView.getContext(), 16f)) * 400f / 670f);
                mImg.setLayoutParams(layoutParams);
            }

            public void setVideo(SjVideo video) {

                this.video = video;
                if (video != null) {
                    mTitle.setText(video.getTitle());
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.azj_drawable_main_child_banner_cover_default)
                            .error(R.drawable.azj_drawable_main_child_banner_cover_default);
                    // The cover loads as a bitmap, with the default banner drawable used both as
                    // placeholder and on error.
                    Glide.with(SubjectDetailActivity.this.getBaseContext())
                            .asBitmap()
                            .load(video.getImg_url())
                            .apply(options)
                            .into(mImg);
                }

            }


        }

        class TopicHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.subject_detail_topic_title)
            TextView mTitle;
            @BindView(R.id.subject_detail_topic_img)
            ImageView mImg;
            SjVideo video;

            public TopicHolder(View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);
                ViewGroup.LayoutParams layoutParams = mImg.getLayoutParams();
                // Same sizing as TopHolder, so the header and related topic images match in
                // height.
                layoutParams.height = (int) ((DimensionUtil.getWidthPixels(itemView.getContext())
                        - DimensionUtil.dp2valueInt(itemView.getContext(), 16f)) * 400f / 670f);
                mImg.setLayoutParams(layoutParams);
                // Tapping makes this topic current, jumps back to the top and reloads the list; a
                // row with no bound video ignores the tap.
                itemView.setOnClickListener(v -> {
                    if (video == null) {
                        return;
                    }
                    if (xRecycleView != null) {
                        // mTopicVideo is set before the request so that onNext and the header row
                        // show the new topic.
                        mTopicVideo = video;
                        xRecycleView.scrollToPosition(0);
                        loadSubjectData(video.getId());
                    }
                });
            }

            public void setVideo(SjVideo video) {

                this.video = video;
                if (video != null) {
                    mTitle.setText(video.getTitle());
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.azj_drawable_main_child_banner_cover_default)
                            .error(R.drawable.azj_drawable_main_child_banner_cover_default);
                    Glide.with(SubjectDetailActivity.this.getBaseContext())
                            .asBitmap()
                            .load(video.getImg_url())
                            .apply(options)
                            .into(mImg);
                }

            }


        }

        class TitleHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.subject_detail_title)
            TextView mTitle;
            SjVideo video;

            public TitleHolder(View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);
            }

            public void setVideo(SjVideo video) {

                // Only stores the video; none of the row's views change.
                this.video = video;

            }


        }

        class MoreHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.fg_rec_enter_btn)
            TextView mTitle;

            public MoreHolder(View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);

                // The label is fixed at creation, since onBindViewHolder never binds this row.
                mTitle.setText("更多专题");
                itemView.setOnClickListener(v -> {
                    // The row's context is cast to Activity so the transition can be set right
                    // after the start call.
                    Activity activity = (Activity) itemView.getContext();
                    activity.startActivity(new Intent(SubjectDetailActivity.this, SubjectActivity.class));
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.activity_stay);
                });
            }
        }

        class VerticalHolder extends RecyclerView.ViewHolder {


            @BindView(R.id.item_video_cover_layout)
            protected FrameLayout mItemVideoCoverLayout;
            @BindView(R.id.item_video_cover_view)
            protected ImageView mItemVideoCoverView;
            @BindView(R.id.item_video_title_view)
            protected TextView mItemVideoTitleView;
            @BindView(R.id.item_video_description_view)
            protected TextView mItemVideoDescriptionView;
            @BindView(R.id.item_video_actor_view)
            protected TextView mItemVideoActorView;
            @BindView(R.id.item_video_genres_view)
            protected TextView mItemVideoGenresView;
            @BindView(R.id.item_video_director_view)
            protected TextView mItemVideoDirectorView;

            @BindView(R.id.item_video_score_view)
            protected TextView mItemVideoScoreView;
            @BindView(R.id.item_video_quality_view)
            protected TextView mItemVideoQualityView;

            protected SjVideo sjVideo;


            public VerticalHolder(View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);

                ViewGroup.LayoutParams layoutParams = mItemVideoCoverLayout.getLayoutParams();
                // The cover is 64/250 of the screen width, with height at 330:250. On 1080 px that
                // gives 276 px wide and 276 * 330 / 250 = 364 px high.
                layoutParams.width = (int) (DimensionUtil.getWidthPixels(itemView.getContext()) * 64f / 250f);
                layoutParams.height = (int) (layoutParams.width * 330f / 250f);
                mItemVideoCoverLayout.setLayoutParams(layoutParams);

                itemView.setOnClickListener(v -> {
                    // The tap is dropped when Shake.shake(v) returns true.
                    if (sjVideos == null || Shake.shake(v)) {
                        return;
                    }
                    Intent intent = new Intent(getBaseContext(), VideoDesActivity.class);
                    // Id and index are passed as strings, built by concatenating with an empty
                    // string.
                    intent.putExtra("id", "" + sjVideo.getId());
                    intent.putExtra("index", "" + sjVideo.getIndex());
                    startActivity(intent);
                });
            }

            public void setSjVideo(SjVideo videoResult) {
                this.sjVideo = videoResult;

                if (videoResult != null) {
                    mItemVideoTitleView.setText(videoResult.getTitle());
                    mItemVideoScoreView.setText(videoResult.getScore());
                    mItemVideoQualityView.setText(videoResult.getQuality());
                    mItemVideoDescriptionView.setText(videoResult.getSub_title());
                    // Actor, genres and director each get a fixed label placed before the value
                    // through format.
                    mItemVideoActorView.setText(String.format("演员：%s", videoResult.getActor()));
                    mItemVideoGenresView.setText(String.format("类型：%s", videoResult.getGenres()));
                    mItemVideoDirectorView.setText(String.format("导演：%s", videoResult.getDirector()));


                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.default_vertical)
                            .error(R.drawable.default_vertical);
                    Glide.with(SubjectDetailActivity.this.getBaseContext())
                            .asBitmap()
                            .load(videoResult.getV_img_url())
                            .apply(options)
                            .into(mItemVideoCoverView);
                }

            }
        }


    }

    /**
     * Receives the topic's video list. A null or empty list leaves the overlay and the current
     * rows as they are.
     */
    private class TopicVideoSetObserver extends BaseObserver<List<SjVideo>> {

        @Override
        public void onNext(List<SjVideo> topicVideoRecord) {
            if (topicVideoRecord != null && topicVideoRecord.size() > 0) {

                hideLoadView();
                if (mTopicVideo != null) {
                    // The title is refreshed here because a tapped topic may have changed
                    // mTopicVideo since the screen opened.
                    mTitle.setText(mTopicVideo.getTitle());
                }
                if (detailAdapter != null) {
                    detailAdapter.setSjVideos(topicVideoRecord);
                }
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // The overlay is not hidden here, so while it is still showing a tap on it retries
            // through ll_loading.
            ToastUtil.showToast(SubjectDetailActivity.this.getBaseContext(), "数据加载错误，点击重试");
        }
    }

}
