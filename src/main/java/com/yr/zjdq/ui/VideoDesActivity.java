/*
 * Shows the detail page for one video. It reads "id" and "index" from the intent, sets up the
 * player and starts that episode while requesting the page data in parallel.
 * VideoPagerInfoObserver fills mVideoInfo and mEpisodes, the text fields, the episode strip and
 * dialog, the three recommendation grids and the collection and tracking states. Until that
 * succeeds mVideoInfo is null, and the actions that need it return early. Collecting waits for the
 * server before changing the local HVideoHelp record, while tracking flips the button first.
 * Episode picks from the strip or the dialog go through playEpisode.
 */
package com.yr.zjdq.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coder.mario.android.lib.utils.DimensionUtil;
import com.coder.mario.android.lib.utils.ParseUtil;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.umeng.socialize.UMShareAPI;
import com.yr.zjdq.R;
import com.yr.zjdq.UriConfig;
import com.yr.zjdq.bean.CollectInfo;
import com.yr.zjdq.bean.EpisodeInfo;
import com.yr.zjdq.bean.MovieResult;
import com.yr.zjdq.bean.SampleResult;
import com.yr.zjdq.bean.SubVBean;
import com.yr.zjdq.bean.VPlayResult;
import com.yr.zjdq.bean.VideoDesResult;
import com.yr.zjdq.bean.VideoInfo;
import com.yr.zjdq.db.help.HVideoHelp;
import com.yr.zjdq.manager.PursueManager;
import com.yr.zjdq.manager.StatisticsManager;
import com.yr.zjdq.manager.UIManager;
import com.yr.zjdq.manager.UserManager;
import com.yr.zjdq.media.QyVideoView;
import com.yr.zjdq.recycler.BaseAdapterAZJ;
import com.yr.zjdq.recycler.adapter.AZJVideoDetailRecommendAdapterH;
import com.yr.zjdq.recycler.adapter.AZJVideoDetailRecommendAdapterV;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.util.NetworkUtil;
import com.yr.zjdq.util.ResourcesUtils;
import com.yr.zjdq.util.ShareUtil;
import com.yr.zjdq.util.ToastUtil;
import com.yr.zjdq.widget.AZJVideoDescriptionDialogView;
import com.yr.zjdq.widget.AZJVideoEpisodeDialogView;
import com.yr.zjdq.widget.AdAppView;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频详情页：播放"id"的第"index"集（两个 extra 都是字符串），展示详情、选集与推荐，
 * 可收藏、追剧、分享、缓存和反馈
 */
public class VideoDesActivity extends BaseActivity {

    @BindView(R.id.video_detail_tools_collection)
    protected LinearLayout mVideoDetailToolsCollection;
    @BindView(R.id.video_detail_track_layout)
    protected LinearLayout mVideoDetailTrackLayout;
    @BindView(R.id.video_detail_track_hint)
    protected TextView mVideoDetailTrackHint;
    @BindView(R.id.video_detail_recycler_view_01)
    protected RecyclerView mRecyclerView01;
    @BindView(R.id.video_detail_recycler_view_02)
    protected RecyclerView mRecyclerView02;
    @BindView(R.id.video_detail_recycler_view_03)
    protected RecyclerView mRecyclerView03;
    @BindView(R.id.ll_loading)
    protected View mLLLoading;
    @BindView(R.id.iv_loading)
    protected ImageView mIvLoading;
    @BindView(R.id.tv_loading_name)
    protected TextView mIvLoadingName;
    @BindView(R.id.scrollView)
    protected NestedScrollView scrollView;
    @BindView(R.id.ll_juji_content)
    protected View mLlJujiContent;
    @BindView(R.id.tv_title)
    protected TextView mTvVideoTitle;
    @BindView(R.id.tv_clarity)
    protected TextView mTvVideoClarity;
    @BindView(R.id.tv_grade)
    protected TextView mTvVideoGrade;
    @BindView(R.id.tv_country)
    protected TextView mTvVideoCountry;
    @BindView(R.id.tv_type)
    protected TextView mTvVideoType;
    @BindView(R.id.tv_video_des)
    protected TextView mTvVideoDes;
    @BindView(R.id.tv_next_refresh_time)
    protected TextView mTvNextRefreshTime;
    @BindView(R.id.tv_ad_more_text_top)
    protected TextView tv_ad_more_text_top;
    @BindView(R.id.rv_juji)
    protected RecyclerView mRvEpisode;
    @BindView(R.id.video_description_dialog)
    protected AZJVideoDescriptionDialogView mDescriptionDialogView;
    @BindView(R.id.video_episode_dialog)
    protected AZJVideoEpisodeDialogView mEpisodeDialogView;
    @BindView(R.id.vv_player)
    protected QyVideoView mQyVideoView;
    @BindView(R.id.advertisement_holder_t)
    protected RelativeLayout advertisementHolderT;
    @BindView(R.id.advertisement_holder_m)
    protected RelativeLayout advertisementHolderM;
    @BindView(R.id.advertisement_holder_b)
    protected RelativeLayout advertisementHolderB;
    @BindView(R.id.tv_top_ad_title)
    protected TextView tv_top_ad_title;
    @BindView(R.id.tv_middle_ad_title)
    protected TextView tv_middle_ad_title;
    @BindView(R.id.tv_bottom_ad_title)
    protected TextView tv_bottom_ad_title;
    @BindView(R.id.iv_top_ad_big)
    protected ImageView iv_top_ad_big;
    @BindView(R.id.iv_middle_ad_big)
    protected ImageView iv_middle_ad_big;
    @BindView(R.id.iv_bottom_ad_big)
    protected ImageView iv_bottom_ad_big;
    @BindView(R.id.iv_ad_tag_top)
    protected ImageView iv_ad_tag_top;
    @BindView(R.id.iv_ad_tag_middle)
    protected ImageView iv_ad_tag_middle;
    @BindView(R.id.iv_ad_tag_bottom)
    protected ImageView iv_ad_tag_bottom;
    @BindView(R.id.ll_ad_app_layout)
    protected LinearLayout mAdAppLayout;
    @BindView(R.id.aav_ad_app1)
    protected AdAppView mAdAppView1;
    @BindView(R.id.aav_ad_app2)
    protected AdAppView mAdAppView2;

    /**
     * Both kept as strings from the intent. mIndex goes raw to the page request and is parsed with
     * ParseUtil.parse2Int only for the player.
     */
    private String mVideoId;
    private String mIndex;
    /**
     * 当前视频，详情返回前为 null
     */
    private VideoInfo mVideoInfo;
    /**
     * Replaced as a whole by each response and set to an empty list when the response has none, so
     * it is never null.
     */
    private List<EpisodeInfo> mEpisodes = new ArrayList<>();
    /**
     * The adapters exist from construction and are attached in initView; their data arrives later
     * through setHolderSet.
     */
    private EpisodeAdapter mEpisodeAdapter = new EpisodeAdapter();
    private AZJVideoDetailRecommendAdapterV mRecommendAdapter01 = new AZJVideoDetailRecommendAdapterV();
    private AZJVideoDetailRecommendAdapterH mRecommendAdapter02 = new AZJVideoDetailRecommendAdapterH();
    private AZJVideoDetailRecommendAdapterV mRecommendAdapter03 = new AZJVideoDetailRecommendAdapterV();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_des;
    }

    @Override
    protected void initView() {
        mVideoId = getIntent().getStringExtra("id");
        mIndex = getIntent().getStringExtra("index");
        initVideoPlayer();
        mRvEpisode.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvEpisode.setAdapter(mEpisodeAdapter);
        // Dialog selections go straight to playEpisode with the chosen EpisodeInfo.
        mEpisodeDialogView.setOnItemClickListener(this::playEpisode);
        // The first and third grids use the vertical adapter with three columns; the second uses
        // the horizontal adapter with two columns.
        mRecyclerView01.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView01.setAdapter(mRecommendAdapter01);
        mRecyclerView02.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView02.setAdapter(mRecommendAdapter02);
        mRecyclerView03.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView03.setAdapter(mRecommendAdapter03);
        // The page request is issued first, but playback does not wait for its response, so the
        // video can start before the details are shown.
        requestVideoPagerInfo();
        mQyVideoView.handlePlayVideo(mVideoId, ParseUtil.parse2Int(mIndex, 0), true, true);
    }

    private void initVideoPlayer() {
        mQyVideoView.checkVolume(this);
        mQyVideoView.setVideoFromType(QyVideoView.FROM_DES);
        mQyVideoView.setIfCurrentIsFullscreen(false);
        mQyVideoView.initPlayer(this, false);
        // Registers the player as a lifecycle observer so it receives the activity's lifecycle
        // events; this requires QyVideoView to be a LifecycleObserver.
        getLifecycle().addObserver(mQyVideoView);
        mQyVideoView.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                // The callback can arrive after the activity has begun finishing; the guard keeps
                // it from touching the player then.
                if (isDestroyed() || isFinishing() || mQyVideoView == null) {
                    return;
                }
                // 视频准备好后才允许旋转进入全屏
                mQyVideoView.getOrientationUtils().setEnable(true);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                if (mQyVideoView != null) {
                    // Lets the player restore its non-fullscreen interface after leaving
                    // fullscreen.
                    mQyVideoView.changeExitFullUi();
                }
            }
        });
        mQyVideoView.setQyVideoListener(new QyVideoView.QyVideoListener() {
            @Override
            public void onShare() {
                // The share is counted in statistics before the share flow opens, so it is counted
                // whether or not the share succeeds.
                StatisticsManager.getInstance().uploadShare(2);
                ShareUtil.getInstance().share(VideoDesActivity.this, 23, new ShareUtil.VideoShareCallBack() {
                    @Override
                    public void onShareSuccess(String message) {
                        ToastUtil.showToast(message);
                        if (null != mQyVideoView) {
                            // On success the player is also notified; on failure only the message
                            // is shown.
                            mQyVideoView.onPasteAdvertisementShareSuccess();
                        }
                    }

                    @Override
                    public void onShareFailure(String message) {
                        ToastUtil.showToast(message);
                    }
                });
            }

            @Override
            public void onCollection(MovieResult.MsgInfo msgInfo) {
                // The player supplies msgInfo directly, so unlike onVideoMenu no extra request is
                // made; a null msgInfo is ignored without a message.
                if (null != msgInfo) {
                    collectVideo(msgInfo);
                }
            }

            @Override
            public Activity getActivity() {
                return VideoDesActivity.this;
            }
        });
    }

    private void requestVideoPagerInfo() {
        // Shows the loading overlay, which onNext hides. After an error the overlay stays and acts
        // as the retry button, because clickRefresh is bound to ll_loading.
        mLLLoading.setVisibility(View.VISIBLE);
        // The frame animation starts only when the background really is an AnimationDrawable; any
        // other background is left still.
        if (mIvLoading.getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable) mIvLoading.getBackground()).start();
        }
        mIvLoadingName.setText("数据加载中");
        // Every call sends a new request, so each retry triggers a fresh fetch bound to the
        // activity lifecycle.
        AZJAPIManager.getVideoPagerInfo(mVideoId, mIndex, bindLifecycle(), new VideoPagerInfoObserver());
    }

    /**
     * 播放器切换剧集后同步选集的高亮
     */
    public void refreshEpisodeList(int index) {
        // Before the details arrive there is nothing to highlight, so the call is ignored.
        if (null == mVideoInfo) {
            return;
        }
        // Changes the shared mVideoInfo that TextViewHolder.update compares each episode against,
        // then redraws the whole strip.
        mVideoInfo.setIndex(index);
        mEpisodeAdapter.notifyDataSetChanged();
        mEpisodeDialogView.updateCurrent(mVideoInfo);
    }

    private void playEpisode(EpisodeInfo episode) {
        // Closes any ad and pauses the current video before asking the player for the chosen
        // episode. The strip highlight is not changed here; refreshEpisodeList does that.
        mQyVideoView.onCloseAd();
        mQyVideoView.onVideoPause();
        mQyVideoView.setViewType(420);
        mQyVideoView.handlePlayVideo(mVideoId, episode.getIndex(), false, true);
    }

    /**
     * 收藏：收藏记录由播放信息生成，按当前剧集取一次
     */
    @OnClick(R.id.video_detail_tools_collection)
    public void onVideoMenu(View view) {
        // Uses the player's current index, not mIndex, so the collection targets the episode being
        // played. It does not check mVideoInfo, so it also works before the details arrive.
        AZJAPIManager.getVideoInfo(mVideoId, String.valueOf(mQyVideoView.index), bindLifecycle(), new BaseObserver<MovieResult>() {
            @Override
            public void onNext(MovieResult movieResult) {
                MovieResult.MsgInfo msgInfo = movieResult.getMsg();
                // A response without msg is handled like a failed request, with the same toast.
                if (null == msgInfo) {
                    ToastUtil.showToast("操作失败");
                    return;
                }
                collectVideo(msgInfo);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast("操作失败");
            }
        });
    }

    /**
     * 已收藏则删除，否则加入收藏；本地记录在服务端成功后才改
     */
    private void collectVideo(MovieResult.MsgInfo video) {
        // Whether the video is already collected is decided by the local HVideoHelp record for
        // this id, not by the server.
        if (HVideoHelp.HELP.isExist(video.getId())) {
            List<Integer> videoList = new ArrayList<>();
            videoList.add(Integer.valueOf(video.getId()));
            AZJAPIManager.deleteUserCollection(videoList, bindLifecycle(), new BaseObserver<SampleResult>() {
                @Override
                public void onNext(SampleResult value) {
                    // The local record and the button change only after the server confirms; on
                    // error both stay as they were.
                    HVideoHelp.HELP.deleteSjVidoe(video.getId());
                    mVideoDetailToolsCollection.setSelected(false);
                    ToastUtil.showToast("已删除收藏");
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtil.showToast("删除收藏失败");
                }
            });
        } else {
            // The collect statistic is uploaded before the insert request, so it is counted even
            // if the request then fails.
            StatisticsManager.getInstance().uploadCollect(Integer.valueOf(video.getId()), video.getQkid(),
                    video.getTitle(), StatisticsManager.transformVideoType(video.getType()));
            // Built before the request so that onNext stores a record made from the same msg that
            // was sent.
            SubVBean subVBean = SubVBean.parse(video);
            AZJAPIManager.insertUserCollection(CollectInfo.parse(video), bindLifecycle(), new BaseObserver<SampleResult>() {
                @Override
                public void onNext(SampleResult value) {
                    HVideoHelp.HELP.addSjVidoe(subVBean);
                    mVideoDetailToolsCollection.setSelected(true);
                    ToastUtil.showToast("已加入收藏");
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtil.showToast("加入收藏失败");
                }
            });
        }
    }

    /**
     * 追剧：按钮立即切换，失败时回调再切回
     */
    @OnClick(R.id.video_detail_track_layout)
    public void clickLikeButton(View view) {
        // Needs loaded details for the title, pic and clarity. A user who is not logged in is sent
        // to login and nothing else happens.
        if (null == mVideoInfo) {
            return;
        }
        if (!UserManager.getInstance().isLoggedIn()) {
            UIManager.startActivityUserLogin(this);
            return;
        }
        PursueManager pursueManager = PursueManager.getInstance();
        if (pursueManager.isAlready(mVideoId)) {
            // The button shows untracked at once. The lambda given to delete sets it back to
            // tracked; for example, a tracked video shows "追剧" right after the tap and "已追剧" again
            // if that callback runs.
            pursueManager.delete(this, mVideoId, () -> setTracked(true));
            setTracked(false);
        } else {
            // Passes the episode count and the clarity, with the finished flag true only when the
            // clarity is exactly "完结". For example, 24 episodes with clarity "完结" give a total of
            // 24 and true.
            pursueManager.add(this, mVideoId, mVideoInfo.getTitle(), mVideoInfo.getPic(), 0, mEpisodes.size(), mVideoInfo.getClarity(),
                    "完结".equals(mVideoInfo.getClarity()), 0.0f, () -> setTracked(false));
            setTracked(true);
        }
    }

    /**
     * Keeps the button's selected state and its label in step; every tracking change goes through
     * here.
     */
    private void setTracked(boolean tracked) {
        mVideoDetailTrackLayout.setSelected(tracked);
        mVideoDetailTrackHint.setText(tracked ? "已追剧" : "追剧");
    }

    @OnClick(R.id.ll_loading)
    public void clickRefresh(View view) {
        // Retries only when there is a network connection; offline it only shows a toast, and the
        // error overlay stays.
        if (NetworkUtil.isNetworkConnected(this)) {
            requestVideoPagerInfo();
        } else {
            ToastUtil.showToast(this, "网络连接不可用");
        }
    }

    @OnClick(R.id.rl_more_subject)
    public void goSubject(View view) {
        startActivity(new Intent(this, SubjectActivity.class));
    }

    /**
     * 缓存：取剧集列表后打开缓存页；播放器出错界面的下载按钮也调用这里（view 为 null）
     */
    @OnClick(R.id.video_detail_tools_download)
    public void clickDownload(View view) {
        // Does nothing until the details arrive, because the cache page needs the type, title and
        // pic from mVideoInfo.
        if (null == mVideoInfo) {
            return;
        }
        showLoadingPop("加载中");
        AZJAPIManager.getVideoEpisodeSet(mVideoId, bindLifecycle(), new BaseObserver<VPlayResult>() {
            @Override
            public void onNext(VPlayResult result) {
                // The loading popup is dismissed on both outcomes, before navigating or showing
                // the error.
                dismissLoadingPop();
                UIManager.startVideoCacheActivity(mActivity, mVideoId, result, mVideoInfo.getType(), mVideoInfo.getTitle(), mVideoInfo.getPic());
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingPop();
                ToastUtil.showToast(mActivity, "获取剧集信息失败");
            }
        });
    }

    @OnClick(R.id.video_detail_tools_feedback)
    public void clickFeedback(View view) {
        UIManager.startWebActivity(this, UriConfig.USER_FEEDBACK_URL);
    }

    @OnClick(R.id.tool_bar_arrow)
    public void goBack(View view) {
        onBackPressed();
    }

    @OnClick(R.id.tv_video_des_expand)
    public void onBtnDescriptionExpandClicked(View view) {
        mDescriptionDialogView.show();
    }

    @OnClick(R.id.ll_juji_btn)
    public void showJujiPop(View view) {
        mEpisodeDialogView.show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards orientation changes so the player can adjust its layout.
        mQyVideoView.orientationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // 全屏时先退出全屏
        if (mQyVideoView.backPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to UMShareAPI so a share started from this screen receives its
        // outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        // 记录播放历史
        mQyVideoView.saveVideoRecord();
        // The record is saved before super.finish(), so it happens on every finish path, including
        // back presses that reach super.onBackPressed().
        super.finish();
    }

    private class VideoPagerInfoObserver extends BaseObserver<VideoDesResult> {

        @Override
        public void onNext(VideoDesResult result) {
            // Hides the overlay first. If the response has no current video, the texts and strip
            // stay untouched and mVideoInfo stays null, but the recommendations and the collection
            // and tracking states are still set.
            mLLLoading.setVisibility(View.GONE);
            mVideoInfo = result.getCurrentVideo();
            // A missing list becomes an empty one, so the size check below cannot fail. For
            // example, one episode hides the selector and two show it.
            mEpisodes = null == result.getEpisodeInfos() ? new ArrayList<>() : result.getEpisodeInfos();
            if (null != mVideoInfo) {
                mTvVideoTitle.setText(mVideoInfo.getTitle());
                mTvVideoClarity.setText(mVideoInfo.getClarity());
                mTvVideoGrade.setText(mVideoInfo.getGrade());
                mTvVideoCountry.setText(mVideoInfo.getCountry());
                mTvVideoType.setText(mVideoInfo.getType());
                mTvVideoDes.setText(mVideoInfo.getDescription());
                mDescriptionDialogView.setVideoInfo(mVideoInfo);
                mEpisodeDialogView.setData(mVideoInfo, mEpisodes);
                mEpisodeAdapter.setHolderSet(mEpisodes);
            }
            // 单集（电影）不显示选集
            mLlJujiContent.setVisibility(1 < mEpisodes.size() ? View.VISIBLE : View.GONE);
            mRecommendAdapter01.setHolderSet(result.getRecommendVideos());
            mRecommendAdapter02.setHolderSet(result.getPublicVideos());
            mRecommendAdapter03.setHolderSet(result.getSyncVideos());
            // Both states are read from local stores by mVideoId, not from the response.
            mVideoDetailToolsCollection.setSelected(HVideoHelp.HELP.isExist(mVideoId));
            setTracked(PursueManager.getInstance().isAlready(mVideoId));
        }

        @Override
        public void onError(Throwable e) {
            // 保留加载视图，点击重试
            mIvLoadingName.setText("数据加载错误，点击重试");
        }
    }

    /**
     * 详情页横向选集，当前集高亮
     */
    private class EpisodeAdapter extends BaseAdapterAZJ<EpisodeInfo, TextViewHolder> {

        @Override
        public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = getLayoutInflater().inflate(R.layout.item_juji_pop, parent, false);
            // Fixes each item at 60dp wide, whatever the layout file says, so the strip items all
            // have the same width.
            itemView.getLayoutParams().width = DimensionUtil.dp2valueInt(mContext, 60);
            return new TextViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(TextViewHolder holder, int position) {
            // getHolderSet holds the list passed to setHolderSet in onNext.
            holder.update(getHolderSet().get(position));
        }

        @Override
        public int getItemCount() {
            return getHolderSet().size();
        }
    }

    /**
     * Keeps the episode last bound to it, so the click listener attached once in the constructor
     * always plays the episode currently shown.
     */
    class TextViewHolder extends RecyclerView.ViewHolder {
        View rlChoose;
        TextView tvIndex;
        EpisodeInfo info;

        TextViewHolder(View itemView) {
            super(itemView);
            rlChoose = itemView.findViewById(R.id.rl_choose_btn);
            tvIndex = (TextView) itemView.findViewById(R.id.tv_index);
            rlChoose.setOnClickListener(this::onItemClicked);
        }

        void update(EpisodeInfo info) {
            this.info = info;
            // Variety shows ("综艺") are labelled by episode title and everything else by index; for
            // example, index 5 shows "5". Items are bound only after setHolderSet, which onNext
            // calls only when mVideoInfo is set.
            tvIndex.setText("综艺".equals(mVideoInfo.getType()) ? info.getTitle() : String.valueOf(info.getIndex()));
            // The highlighted item is the one whose index equals mVideoInfo's index, which
            // refreshEpisodeList updates.
            if (mVideoInfo.getIndex() == info.getIndex()) {
                rlChoose.setBackgroundColor(Color.parseColor("#FFE5ECFF"));
                tvIndex.setTextColor(ResourcesUtils.getColor(mContext, R.color.text_choose));
            } else {
                rlChoose.setBackgroundColor(Color.parseColor("#FFEEEEEE"));
                tvIndex.setTextColor(ResourcesUtils.getColor(mContext, R.color.color_33));
            }
        }

        void onItemClicked(View view) {
            // Strip taps are refused without a network connection and only show a toast.
            if (!NetworkUtil.isNetworkConnected(mContext)) {
                ToastUtil.showToast(mContext, "网络未连接，请检查网络");
                return;
            }
            playEpisode(info);
        }
    }
}
