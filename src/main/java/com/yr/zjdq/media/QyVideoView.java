/*
 * Extends the GSY standard player into an episode-aware player view that finds a playable stream,
 * holds playback behind ads and saves watch progress. A play request goes through playVideo(id,
 * …). The stream comes either from a finished local download or from the network API, while a
 * pre-roll ad and the insert-ad request run alongside it. Three bits in mPrepareTag (1 stream
 * ready, 16 insert step done, 256 pre-roll done) must all be set before handleResult picks a
 * quality and starts the player. Because GSY builds a second QyVideoView for full screen, state is
 * copied across in startWindowFullscreen and back in clearFullscreenLayout, and getCurPlay sends
 * calls to whichever instance is live. A Handler runs delayed work such as the stall hint,
 * episode-list retries, device-search messages and moving on to the next episode.
 */
package com.yr.zjdq.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.DefaultLifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.transition.AutoTransition;
import android.support.transition.Transition;
import android.support.transition.TransitionManager;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.coder.mario.android.lib.utils.DimensionUtil;
import com.coder.mario.android.lib.utils.ParseUtil;
import com.coder.mario.android.lib.utils.PreferenceUtil;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.js.movie.u1d4eu2c8;
import com.js.movie.u1d4eu2ce;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.umeng.analytics.MobclickAgent;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.R;
import com.yr.zjdq.advertisement.AZJAdvertisementHelper;
import com.yr.zjdq.advertisement.AZJVideoInsertAdvertisementView;
import com.yr.zjdq.advertisement.AZJVideoPasteAdvertisementView;
import com.yr.zjdq.advertisement.AZJVideoPauseAdvertisementView;
import com.yr.zjdq.bean.EpisodeInfo;
import com.yr.zjdq.bean.MovieResult;
import com.yr.zjdq.bean.VPlayResult;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementConfig;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementHost;
import com.yr.zjdq.db.bean.DownloadVideoInfo;
import com.yr.zjdq.db.bean.HVideoBean;
import com.yr.zjdq.db.help.AlreadyShareInfoHelp;
import com.yr.zjdq.db.help.DownLoadHelp;
import com.yr.zjdq.db.help.HVideoHelp;
import com.yr.zjdq.media.error.VideoException;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.projection.entity.ClingDevice;
import com.yr.zjdq.projection.entity.ClingDeviceList;
import com.yr.zjdq.projection.listener.BrowseRegistryListener;
import com.yr.zjdq.projection.service.ClingUpnpService;
import com.yr.zjdq.projection.service.manager.ClingManager;
import com.yr.zjdq.projection.ui.DlnaDeviceAdapter;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.retrofit.exception.AZJIllegalCodeException;
import com.yr.zjdq.retrofit.exception.AZJNullResponseException;
import com.yr.zjdq.retrofit.exception.AZJUnconnectNetworkException;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.BaseActivity;
import com.yr.zjdq.ui.ProjectionActivity;
import com.yr.zjdq.ui.VideoDesActivity;
import com.yr.zjdq.ui.adapter.VideoChannelAdapter;
import com.yr.zjdq.util.NetworkUtil;
import com.yr.zjdq.util.ShareUtil;
import com.yr.zjdq.util.StringUtils;
import com.yr.zjdq.util.ToastUtil;
import com.yr.zjdq.widget.FullVideoDownListView;
import com.yr.zjdq.widget.media.BufferingView;
import com.yr.zjdq.widget.media.FullShareView;
import com.yr.zjdq.widget.media.SelectClarityView;
import com.yr.zjdq.widget.media.TimeBatteryView;
import com.yr.zjdq.widget.media.VideoMoreSetView;
import com.yr.zjdq.widget.media.VideoStateTopView;

import io.reactivex.disposables.Disposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * As a DefaultLifecycleObserver this view receives its owner's create, start, pause, stop and
 * destroy events. Most of those callbacks act through getCurPlay, because in full screen a second
 * instance holds the live player and the ad views.
 */
public class QyVideoView extends StandardGSYVideoPlayer implements DefaultLifecycleObserver {

    /**
     * Source codes that initFormView compares against videoFromType. FROM_LIVE hides seeking and
     * most controls, FROM_DES keeps the compact layout unless already full screen, and FROM_OTHER
     * shows clarity, download and more with a back button that finishes the activity. Any other
     * value leaves the inflated layout untouched.
     */
    public static final int FROM_LIVE = 592;

    public static final int FROM_DES = 397;

    public static final int FROM_OTHER = 723;
    /**
     * Pre-roll ad state. It is AD_PREPARE while the ad view loads, AD_SHOW after the view reports
     * a successful load, and AD_NO once closed. The stall handler skips the channel hint while it
     * is AD_SHOW, and closeAd returns early when it is already AD_NO.
     */
    int adPasteState = AD_NO;
    /**
     * Preference key that showGuideView reads with a default of true and then clears, so the guide
     * image appears only while the stored flag is still true.
     */
    public static final String FIRST_PLAY = "first_play";


    private int videoFromType;
    /**
     * Becomes true once the user picks mobile-data playback in the state view. While it is false,
     * a network change to MOBILE pauses playback. It is copied between the inline and full-window
     * players.
     */
    private boolean isDespiteFlowPlay = false;
    public String videoId;
    private String title, pic;
    /**
     * Current episode index. nextClick increments it before requesting, and playVideo(MovieResult)
     * overwrites it on the live player with the index parsed from the resolved result.
     */
    public int index;
    /**
     * Holds one of the codes 198, 958, 632 or 658, which the selectors here pair with the HD, SD,
     * SHD and BHD streams. getVideoQuality and switchQuality write it, and getClarity turns it
     * into the button label.
     */
    private int clarityType;
    private List<EpisodeInfo> mEpisodeList;
    QyVideoListener mQyVideoListener;
    VideoAllCallBack mActivityVideoAllCallBack;
    /**
     * Playback position saved when a network change pauses the video. Both full-screen transitions
     * copy it between instances.
     */
    int netErrorVideoTime = 0;

    /**
     * Message codes for mHandler. They only need to differ from one another, because the handler
     * dispatches on msg.what.
     */
    private static final int WHAT_SEARCH_DEVICE = 621;
    private static final int WHAT_REQUEST_EPISODE = 42;
    private static final int WHAT_NO_DEVICE = 67;
    private static final int WHAT_GO_DOWN = 717;
    private static final int WHAT_BUFFER_START = 64;
    private static final int WHAT_HIDE_BUFFER = 7117;
    /**
     * Values stored in adPasteState. They are never used as handler message codes.
     */
    private static final int AD_PREPARE = 738;
    private static final int AD_SHOW = 290;
    private static final int AD_NO = 872;
    private Space mEpisodesSpace;
    private ImageView mNextBtn;
    private TextView mSelectBtn;
    private TextView mClarityBtn;
    private Space mClaritySpace;
    private TextView mSourceText;
    private Space mFullScreenSpace;
    private ImageView mFullscreenBtn;
    private ImageView mProjectionBtn;
    private ImageView mDownBtn;
    private ImageView mMoreBtn;
    FullShareView mFullShareView;
    private TimeBatteryView mTimeBatteryView;
    VideoMoreSetView mVideoMoreSetView;
    private FullVideoDownListView mDownListView;
    private SelectClarityView mSelectClarityView;
    /**
     * Backing list of the DLNA adapter. initTransform creates it, and refreshDeviceList refills it
     * in place so the adapter keeps the same list object.
     */
    List<ClingDevice> mClingDeviceList;
    VideoStateTopView mVideoStateTopView;
    /**
     * Set when the UPnP service connects. From then on, projectClick shows the known devices at
     * once instead of starting a new search.
     */
    boolean isTransforms;
    LinearLayout mSearchDeviceLayout;
    LinearLayout mDeviceListLayout;
    /**
     * Registered with the UPnP service registry in onServiceConnected. Its change callback
     * refreshes the device list.
     */
    BrowseRegistryListener mBrowseRegistryListener = new BrowseRegistryListener();
    RecyclerView mDeviceList;
    DlnaDeviceAdapter mDevicesAdapter;
    ImageView mGuideView;
    private OrientationUtils orientationUtils;
    /**
     * Orientation-sensor enable flag saved in playVideo before the sensor is turned off.
     * setPrepareTag and RequestVideoCallback.onError restore it.
     */
    private boolean mEnable;
    private ProgressBar mVideoProgressDialogProgress;
    private ImageView mVideoProgressDialogTip;
    private TextView mVideoProgressDialogHint;
    private FrameLayout mVideoProgressDialog;

    /**
     * Milliseconds per second. It is used to convert durations and as the one-second width of the
     * insert-ad trigger window.
     */
    private final int TIME_UNIT = 1000;

    LinearLayout mChannelListLayout;
    private RecyclerView mRvChannelListLayout;
    /**
     * Index into the current result's getActivefrom() list. It starts at -1 so that the first
     * automatic or manual channel switch uses element 0.
     */
    private int currentChannelIdx = -1;
    private VideoChannelAdapter mChannelAdapter;
    LinearLayout ll_media_controller_channel;
    private TextView tv_media_controller_channel_text;
    private Transition mTransition;


    /**
     * Stall threshold in seconds, replaced in onCreate from a stored preference. With the default
     * 10, the stall hint is scheduled 10000 ms after buffering starts.
     */
    private int CATON_JUMP = 10;

    /**
     * When true, every insert-ad check in setTextAndProgress is skipped. initAdvertisementConfig
     * or showVideoInsetAdvertisement sets it when there is no ad config or host, or when today's
     * display count has reached the host's limit.
     */
    private boolean mBreakAdvertisementInterceptTag = false;

    private AZJVideoPasteAdvertisementView mPasteAdvertisementView;
    AZJVideoPauseAdvertisementView mPauseAdvertisementView;
    private FrameLayout mPasteAdvertisementContainer;
    private FrameLayout mBreakAdvertisementContainer;
    ProgressBar mDialogBrightnessProgressBar;
    BaseActivity mActivity;
    /**
     * Playback position in ms at which the last insert ad was shown. It stops the same trigger
     * window from showing the ad twice, and is reset to 0 once playback moves more than 1200 ms
     * away.
     */
    private int mLastInsert = 0;
    private AZJAdvertisementHost mAdvertisementHostVideoInsert;
    private AZJVideoInsertAdvertisementView mInsertAdvertisementView;

    /**
     * Built without an explicit Looper, so it binds to the looper of the thread that builds the
     * view. Every branch touches views and must therefore run on that thread.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_SEARCH_DEVICE:
                    // 搜索设备
                    mSearchDeviceLayout.setVisibility(VISIBLE);
                    break;
                case WHAT_NO_DEVICE:
                    // 没有搜索到设备
                    mSearchDeviceLayout.setVisibility(GONE);
                    ToastUtil.showToast("没有可用设备");
                    break;
                // Posted when no further channel is left to try, so playback falls through to the
                // next episode.
                case WHAT_GO_DOWN:
                    nextClick();
                    break;
                case WHAT_HIDE_BUFFER:
                    if (mLoadingProgressBar instanceof BufferingView) {
                        ((BufferingView) mLoadingProgressBar).hintLoading();
                    }
                    break;
                // Delayed retry from VideoEpisodeSetObserver. The message carries the video id,
                // and an empty id drops the retry.
                case WHAT_REQUEST_EPISODE:
                    String id = (String) msg.obj;
                    if (!TextUtils.isEmpty(id)) {
                        requestVideoEpisodeSet(id);
                    }
                    break;
                // Fires after CATON_JUMP seconds (or CATON_JUMP + 8) without a move to playing. It
                // reveals the channel-switch control with its animated hint, unless the pre-roll
                // ad is showing.
                case WHAT_BUFFER_START:
                    // 卡顿时提示切换线路
                    if (adPasteState != AD_SHOW) {
                        setChannelVisibility(VISIBLE, true);
                    }
                    break;
            }
        }
    };

    MovieResult mMovieResultNew = null;
    private int mPrepareTag = 0;//1准备好视频链接，16加载广告，256广告加载完毕，273全部准备好，0复位
    /**
     * Both callbacks are per instance. When ad views move between the inline and full-window
     * players, each receiving player re-points the views at its own callback objects.
     */
    PasteAdvertisementListener pasteAdvertisementListener = new PasteAdvertisementListener();
    InsertAdvertisementCallback mInsertAdvertisementCallback = new InsertAdvertisementCallback();
    /**
     * Delay in ms before a failed episode-list request is retried. Only non-connectivity errors
     * are retried.
     */
    private long mEpisodeRequestInterval = 5000L;


    public QyVideoView(Context context) {
        super(context);
    }

    public QyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs after the base player has built its layout, so super.init must come first for the view
     * lookups to find anything. Ad configuration is read here so the insert-ad gate is settled
     * before the first progress tick.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        findAllViewById();
        bindOnClick();
        initAdvertisementConfig();
    }

    /**
     * Keeps a per-day counter of insert ads shown. Dividing currentTimeMillis by 1000·60·60·24
     * gives a UTC day number; for example, 172800000 ms gives day 2. When the stored day differs,
     * the day is replaced and the counter is reset to 0.
     */
    private void initAdvertisementConfig() {
        // 按天重置插播广告的展示次数
        long today = System.currentTimeMillis() / 1000L / 60L / 60L / 24L;
        if (today != PreferenceUtil.getLongSync(getContext()
                , "share.preference.group.azj"
                , "share.preference.key.insert.ad.display.date"
                , 0L)) {
            PreferenceUtil.putLongSync(getContext()
                    , "share.preference.group.azj"
                    , "share.preference.key.insert.ad.display.date"
                    , today);
            PreferenceUtil.putIntSync(getContext()
                    , "share.preference.group.azj"
                    , "share.preference.key.insert.ad.display.number"
                    , 0);
        }
        AZJAdvertisementConfig advertisementConfig = AZJAdvertisementHelper.getInstance().getAdvertisementConfig();
        // With no config at all, insert ads are blocked for this instance by setting the intercept
        // tag.
        if (advertisementConfig == null) {
            mBreakAdvertisementInterceptTag = true;
            return;
        }
        mAdvertisementHostVideoInsert = advertisementConfig.getAZJAdvertisementHostVideoInsert();
        // A host with a non-null source leaves the tag false unless today's count has already
        // reached getNumberInt(). For example, with a limit of 3 and a count of 3, no more insert
        // ads appear until the day number changes. A host without a source also blocks them.
        if (mAdvertisementHostVideoInsert != null && mAdvertisementHostVideoInsert.getSource() != null) {
            if (PreferenceUtil.getIntSync(getContext()
                    , "share.preference.group.azj"
                    , "share.preference.key.insert.ad.display.number"
                    , 0) >= mAdvertisementHostVideoInsert.getNumberInt()) {
                mBreakAdvertisementInterceptTag = true;
            }
            return;
        }
        mBreakAdvertisementInterceptTag = true;
    }

    /**
     * Wires a player for the given activity. It runs once for the inline player, and
     * startWindowFullscreen calls it again with isLandscape true on the full-window copy after
     * copying state into it.
     */
    public void initPlayer(BaseActivity activity, boolean isLandscape) {
        mActivity = activity;
        // The OrientationUtils is created only once and starts disabled. startWindowFullscreen
        // hands the same object to the full-window copy, so both players share it.
        if (orientationUtils == null) {
            orientationUtils = new OrientationUtils(mActivity, this);
            orientationUtils.setEnable(false);
        }
        setNeedLockFull(true);

        initFormView();
        setIsTouchWiget(true);
        //设置旋转
        setRotateViewAuto(false);
        setLockLand(false);
        //设置全屏动画
        setShowFullAnimation(false);
        //滑动进度的比例系数
        setSeekRatio(1.6f);
        mFullShareView.setVideoShareCallBack(new SharePanelCallback());
        // Locking the screen turns the orientation sensor off on whichever player is live, and
        // unlocking turns it back on.
        setLockClickListener((view, lock) -> {
            if (getCurPlay().orientationUtils != null) {
                getCurPlay().orientationUtils.setEnable(!lock);
            }
        });
        // Rotates to landscape first, then opens the full-window copy with the action bar and
        // status bar hidden.
        mFullscreenBtn.setOnClickListener(v -> {
            //直接横屏
            getOrientationUtils().resolveByClick();
            //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
            startWindowFullscreen(mActivity, true, true);
        });

        // In portrait, the top state view opens with type 420. The full-window copy passes true
        // and keeps the type it inherited.
        if (!isLandscape) {
            setViewType(420);
        }

        mVideoStateTopView.setViewListening(new VideoTopStateViewCallback());
        mSelectClarityView.setSeleckClickLister(new ClaritySelectCallback());
    }


    /**
     * Stores the series identity and episode list and pushes them into the download/episode list
     * view. Selecting an episode there hides any break ad, pauses, and restarts through
     * handlePlayVideo without refetching the list but with the pre-roll enabled.
     */
    public void setEpisodeList(String videoId, String title, String pic, List<EpisodeInfo> episodeList) {
        this.videoId = videoId;
        this.title = title;
        this.pic = pic;
        this.mEpisodeList = episodeList;
        mDownListView.setData(videoId, title, pic, index, episodeList);
        mDownListView.setFullVideoDownListener(index -> {
            mBreakAdvertisementContainer.setVisibility(GONE);
            onVideoPause();
            setViewType(420);
            handlePlayVideo(videoId, index, false, true);
            mDownListView.hide();
        });
    }

    /**
     * Skips the ending credits using the result's end_time, in seconds. Example: duration 60000
     * ms, position 50000 ms and end_time 5 give 10000/1000 − 5 = 5, so the toast is shown. At
     * 55000 ms the gap is 0, so nextClick runs.
     */
    private void checkEndTime() {
        if (mMovieResultNew == null) {
            return;
        }
        MovieResult.MsgInfo msg = mMovieResultNew.getMsg();
        if (msg == null) {
            return;
        }
        int currentPositionWhenPlaying = getCurrentPositionWhenPlaying();
        int duration = getDuration();
        int space = (duration - currentPositionWhenPlaying) / TIME_UNIT - msg.getEnd_time();

        // The 5–6 and 0 to −1 windows exist because the check runs on every progress tick, which
        // leaves room for about two ticks. Videos of 3000 ms or less and end_time values of 2 or
        // less never trigger it.
        if (space >= 5 && space <= 6 && duration > 3000 && msg.getEnd_time() > 2) {
            ToastUtil.showToast("即将为您跳过片尾");
        } else {
            if (space <= 0 && space >= -1 && duration > 3000 && msg.getEnd_time() > 2) {
                nextClick();
            }
        }
    }

    /**
     * Replaces the base network monitor with one that reports to NetworkCallback. mNetSate is
     * seeded with the current type so that the first callback can tell whether the type really
     * changed.
     */
    @Override
    protected void createNetWorkState() {
        if (mNetInfoModule == null) {
            mNetInfoModule = new NetInfoModule(getActivityContext().getApplicationContext(), new NetworkCallback());
            getCurPlay().mNetSate = mNetInfoModule.getCurrentConnectionType();
        }
    }

    /**
     * On each tap-toggle of the controls, the clock/battery view is refreshed and any open device
     * or channel side panel slides away.
     */
    @Override
    protected void onClickUiToggle() {
        super.onClickUiToggle();
        mTimeBatteryView.refresh();
        hideDeviceList(null);
        hideSwitchChannel(null);
    }

    /**
     * Full-screen control set: episode, clarity, source, projection, download and more are shown,
     * and the own full-screen button is hidden. The fullscreen, start and next buttons grow to 40
     * dp; changeExitFullUi reverses all of this with 32 dp.
     */
    private void changeIntoFullUi() {
        setViewShowState(mNextBtn, VISIBLE);
        setViewShowState(mSelectBtn, VISIBLE);
        setViewShowState(mEpisodesSpace, VISIBLE);
        setViewShowState(mClarityBtn, VISIBLE);
        setViewShowState(mClaritySpace, VISIBLE);
        setViewShowState(mSourceText, VISIBLE);
        setViewShowState(mProjectionBtn, VISIBLE);
        setViewShowState(mDownBtn, VISIBLE);
        setViewShowState(mMoreBtn, VISIBLE);
        setViewShowState(mTimeBatteryView, VISIBLE);
        setViewShowState(mFullscreenBtn, GONE);
        setViewShowState(mFullScreenSpace, GONE);
        ViewGroup.LayoutParams params;

        params = mFullscreenBtn.getLayoutParams();
        params.height = params.width = DimensionUtil.dp2valueInt(getContext(), 40);
        mFullscreenBtn.setLayoutParams(params);

        params = mStartButton.getLayoutParams();
        params.height = params.width = DimensionUtil.dp2valueInt(getContext(), 40);
        mStartButton.setLayoutParams(params);

        params = mNextBtn.getLayoutParams();
        params.height = params.width = DimensionUtil.dp2valueInt(getContext(), 40);
        mNextBtn.setLayoutParams(params);
    }

    public void changeExitFullUi() {
        setViewShowState(mNextBtn, GONE);
        setViewShowState(mSelectBtn, GONE);
        setViewShowState(mEpisodesSpace, GONE);
        setViewShowState(mClarityBtn, GONE);
        setViewShowState(mClaritySpace, GONE);
        setViewShowState(mSourceText, GONE);
        setViewShowState(mProjectionBtn, GONE);
        setViewShowState(mDownBtn, GONE);
        setViewShowState(mMoreBtn, GONE);
        setViewShowState(mTimeBatteryView, GONE);
        setViewShowState(mFullscreenBtn, VISIBLE);
        setViewShowState(mFullScreenSpace, VISIBLE);
        // INVISIBLE rather than GONE, so the back button keeps its slot in the layout.
        setViewShowState(mBackButton, INVISIBLE);
        ViewGroup.LayoutParams params;

        params = mFullscreenBtn.getLayoutParams();
        params.height = params.width = DimensionUtil.dp2valueInt(getContext(), 32);
        mFullscreenBtn.setLayoutParams(params);

        params = mStartButton.getLayoutParams();
        params.height = params.width = DimensionUtil.dp2valueInt(getContext(), 32);
        mStartButton.setLayoutParams(params);

        params = mNextBtn.getLayoutParams();
        params.height = params.width = DimensionUtil.dp2valueInt(getContext(), 32);
        mNextBtn.setLayoutParams(params);
    }


    /**
     * Does nothing until setVideoFromType has run. With the default 0, no case matches and the
     * layout stays as inflated.
     */
    public void initFormView() {
        switch (videoFromType) {
            case FROM_LIVE:
                checkoutLive();
                break;
            case FROM_DES:
                if (!isIfCurrentIsFullscreen()) {
                    changeExitFullUi();
                }
                break;
            case FROM_OTHER:
                checkoutOther();
                break;
        }
    }

    /**
     * Toggles the lock flag and icon. Locking also hides every control, so the lock icon is left
     * as the only way back.
     */
    @Override
    protected void lockTouchLogic() {
        if (mLockCurScreen) {
            mLockScreen.setImageResource(R.drawable.play_icon_unlock);
            mLockCurScreen = false;
        } else {
            mLockScreen.setImageResource(R.drawable.play_icon_lock);
            mLockCurScreen = true;
            hideAllWidget();
        }
    }

    /**
     * Shows the pause icon only while playing. The error state and every other state get the play
     * icon.
     */
    @Override
    protected void updateStartImage() {
        ImageView imageView = (ImageView) mStartButton;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            imageView.setImageResource(R.drawable.play_icon_pause);
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            imageView.setImageResource(R.drawable.play_icon_play);
        } else {
            imageView.setImageResource(R.drawable.play_icon_play);
        }
    }

    /**
     * The base class calls this to show or hide controls. The start button is skipped entirely, so
     * its visibility is not driven through this path, and null views are ignored.
     */
    @Override
    protected void setViewShowState(View view, int visibility) {
        if (view == mStartButton) {
            return;
        }
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Builds the brightness dialog on first use, only if the inflated layout has a ProgressBar at
     * that id. The window is placed at the player's on-screen location and sized to the player,
     * and the bar shows percent × 100; for example, 0.42 becomes 42.
     */
    @Override
    protected void showBrightnessDialog(float percent) {
        if (mBrightnessDialog == null) {
            View localView = LayoutInflater.from(getActivityContext()).inflate(getBrightnessLayoutId(), null);
            if (localView.findViewById(R.id.progress_bar_brightness) instanceof ProgressBar) {
                mDialogBrightnessProgressBar = (ProgressBar) localView.findViewById(R.id.progress_bar_brightness);
                mBrightnessDialog = new Dialog(getActivityContext(), R.style.video_style_dialog_progress);
                mBrightnessDialog.setContentView(localView);
                mBrightnessDialog.getWindow().addFlags(8);
                mBrightnessDialog.getWindow().addFlags(32);
                mBrightnessDialog.getWindow().addFlags(16);
                mBrightnessDialog.getWindow().setLayout(-2, -2);
                WindowManager.LayoutParams localLayoutParams = mBrightnessDialog.getWindow().getAttributes();
                localLayoutParams.gravity = 53;
                localLayoutParams.width = getWidth();
                localLayoutParams.height = getHeight();
                int[] location = new int[2];
                getLocationOnScreen(location);
                localLayoutParams.x = location[0];
                localLayoutParams.y = location[1];
                mBrightnessDialog.getWindow().setAttributes(localLayoutParams);
            }
        }
        if (!mBrightnessDialog.isShowing()) {
            mBrightnessDialog.show();
        }
        if (mDialogBrightnessProgressBar != null) {
            mDialogBrightnessProgressBar.setProgress((int) (percent * 100));
        }
    }

    /**
     * Starts the preparation for one episode. The tag is cleared and the orientation sensor
     * paused. The pre-roll either starts or is marked done with 256, the stream is resolved, and
     * then the insert step sets 16. Playback begins only when setPrepareTag sees all three bits.
     */
    void playVideo(String id, int episodeIndex, boolean isInit, boolean isBreakAdvertisementEnable) {
        statisticsVideoStartPlay(id, String.valueOf(episodeIndex));
        resetPrepareTag();
        mEnable = getOrientationUtils().isEnable();
        getOrientationUtils().setEnable(false);
        if (isBreakAdvertisementEnable) {//片头广告
            // The skip-ad flag is consumed here: it is cleared before marking the pre-roll done,
            // so it applies to one play request only.
            if (AZJConfigPreferencesHelper.getBooleanSync("sp_key_jump_no_video_ad", false)) {

                AZJConfigPreferencesHelper.putBooleanSync("sp_key_jump_no_video_ad", false); //清理跳过广告标志位
                setPrepareTag(256);
            } else {
                showPasteAdvertisement();
            }
        } else {
            setPrepareTag(256);
        }

        // Resolving the stream runs before the insert step. A local download sets bit 1 at once,
        // while a network request sets it later in RequestVideoCallback.onNext.
        playVideoInner(id, episodeIndex, isInit);
        // 插播广告
        if (mBreakAdvertisementInterceptTag) {
            setPrepareTag(16);
        } else {
            if (mInsertAdvertisementView == null) {
                mInsertAdvertisementView = new AZJVideoInsertAdvertisementView(getContext());
            }
            mInsertAdvertisementView.setCallback(mInsertAdvertisementCallback);
            mInsertAdvertisementView.requestVideoInsertAdvertisement();
            setPrepareTag(16);
        }
    }

    /**
     * ORs a step bit into mPrepareTag. Example with no pre-roll and a network stream: 256, then
     * 256|16 = 272, then onNext adds 1 to make 273, which runs handleResult and clears the tag.
     * With a pre-roll, 16 then 1 give 17 and restore the saved orientation flag, and the ad's
     * close adds 256 to make 273.
     */
    private void setPrepareTag(int what) {
        mPrepareTag |= what;
        // A complete tag with no result yet is left as it is, so a later call with a result set
        // can still start playback.
        if (273 == mPrepareTag) {
            if (mMovieResultNew != null) {
                handleResult(mMovieResultNew);
                resetPrepareTag();
            }
        }
        if (17 == (mPrepareTag & 17)) {
            getOrientationUtils().setEnable(mEnable);
        }
    }

    /**
     * Also updates the source label, falling back to "网络" when the result names no source.
     */
    private void setMovieResultNew(MovieResult mMovieResultNew) {
        this.mMovieResultNew = mMovieResultNew;
        if (mMovieResultNew == null) {
            return;
        }
        MovieResult.MsgInfo msg = mMovieResultNew.getMsg();
        if (msg != null) {
            String format = String.format("来源：%s", TextUtils.isEmpty(msg.getFrom()) ? "网络" : msg.getFrom());
            mSourceText.setText(format);
        }
    }

    private void resetPrepareTag() {
        // ANDing with 0 clears all three step bits, the same as assigning 0.
        mPrepareTag &= 0;
    }

    /**
     * Reuses one pre-roll view per player. It is placed in the paste container, marked AD_PREPARE
     * and asked to load; PasteAdvertisementListener then moves the state on or closes the ad.
     */
    private void showPasteAdvertisement() {
        if (mPasteAdvertisementView == null) {
            mPasteAdvertisementView = new AZJVideoPasteAdvertisementView(mActivity);
        }
        mPasteAdvertisementView.setCallback(pasteAdvertisementListener);
        // A View may have only one parent, so it is detached from whichever container held it
        // before, including one owned by the other player.
        if (mPasteAdvertisementView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mPasteAdvertisementView.getParent()).removeAllViews();
        }
        mPasteAdvertisementContainer.addView(mPasteAdvertisementView);
        mPasteAdvertisementContainer.setVisibility(VISIBLE);
        setPasteAdState(AD_PREPARE);
        mPasteAdvertisementView.postAdvertisement();
    }

    /**
     * Forwards a share success to the live player's pre-roll only while that view is visible.
     */
    public void onPasteAdvertisementShareSuccess() {
        if (getCurPlay().mPasteAdvertisementView != null
                && getCurPlay().mPasteAdvertisementView.getVisibility() == VISIBLE) {
            getCurPlay().mPasteAdvertisementView.onShareSuccess();
        }
    }

    /**
     * Puts the live player's top state view into type 879, the same type the retry path in
     * playVideo uses once a second setUp attempt has failed.
     */
    public void onError(Exception e) {
        getCurPlay().setViewType(879);
        u1d4eu2c8.ʼ(e);
    }

    /**
     * Shows the guide at most once per stored flag. The flag is written false before the image
     * loads, so even a guide dismissed early will not appear again.
     */
    final void showGuideView() {
        if (AZJConfigPreferencesHelper.getBooleanSync(FIRST_PLAY, true)) {
            AZJConfigPreferencesHelper.putBooleanSync(FIRST_PLAY, false);
            Glide.with(getContext()).asDrawable().load(R.drawable.video_guide_img).into(mGuideView);
            mGuideView.setVisibility(VISIBLE);
            mGuideView.setOnClickListener(v -> hideGuide());
        }
    }

    /**
     * Fades the guide out over 300 ms. Alpha is reset to 1 after hiding so the view is opaque if
     * it is shown again.
     */
    private void hideGuide() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mGuideView, "alpha", 1.0f, 0.0f);
        objectAnimator.setDuration(300);
        objectAnimator.setInterpolator(new FastOutSlowInInterpolator());
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mGuideView.setVisibility(GONE);
                mGuideView.setAlpha(1.0f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.start();
    }

    /**
     * Prefers a downloaded copy whose state equals 3 and which parses into a result with a
     * message. Any other case, including a parse failure, falls back to the network request.
     */
    private void playVideoInner(String id, int episodeIndex, boolean isInit) {
        DownloadVideoInfo downloadVideoInfo = DownLoadHelp.HELP.unique(String.valueOf(id), String.valueOf(episodeIndex));
        if (downloadVideoInfo != null && 3 == downloadVideoInfo.getDownloadState()) {
            MovieResult movieResult = MovieResult.parse(downloadVideoInfo);
            if (movieResult != null && movieResult.getMsg() != null) {
                setMovieResultNew(movieResult);
                if (isInit) {
                    requestVideoEpisodeSet(id);
                }
                setPrepareTag(1);
            } else {
                requestVideo(String.valueOf(id), String.valueOf(episodeIndex), isInit);
            }
        } else {
            requestVideo(String.valueOf(id), String.valueOf(episodeIndex), isInit);
        }
    }

    /**
     * 选集请求
     */
    final void requestVideoEpisodeSet(String id) {
        // The request is tied to the activity through bindLifecycle. Non-connectivity failures
        // schedule a retry through VideoEpisodeSetObserver.
        AZJAPIManager.getVideoEpisodeSet(id, mActivity.bindLifecycle(), new VideoEpisodeSetObserver(id));
    }

    /**
     * The id and index arrive as strings here because the API and the analytics calls in the
     * callback both take strings.
     */
    private void requestVideo(String id, String index, boolean init) {
        RequestVideoCallback requestVideoCallback = new RequestVideoCallback(id, index, init);
        AZJAPIManager.getVideoInfo(id, index, mActivity.bindLifecycle(), requestVideoCallback);
    }

    /**
     * Public entry for starting an episode. isInit true also fetches the episode list once the
     * stream is resolved, and the last flag allows the pre-roll.
     */
    public void handlePlayVideo(String id, int episodeIndex, boolean isInit, boolean isInsertEnable) {
        playVideo(id, episodeIndex, isInit, isInsertEnable);
    }

    /**
     * Called once all preparation bits are set. It restores the saved position from history and
     * starts the first quality that has a non-empty URL, otherwise it reports error 202.
     */
    private void handleResult(MovieResult movieResult) {
        if (movieResult == null
                || movieResult.getMsg() == null) {
            onError(new VideoException(202, "视频解析出现错误"));
            return;
        }
        HVideoBean hVideoBean = HVideoHelp.HELP.loadOneId(String.valueOf(movieResult.getMsg().getId()));
        MovieResult.MsgInfo msg = movieResult.getMsg();
        // The history position is reused only when the saved episode index equals the resolved
        // one, so a different episode of the same video starts from its own beginning.
        if (hVideoBean != null && hVideoBean.getIndex().equals(movieResult.getMsg().getIndex())) {
            msg.setLastDuration((int) hVideoBean.getP_index());
        }
        // The three branches act the same. Their order (HD, SD, then SuperHD) only decides which
        // check admits the result, while getVideoQuality makes the actual stream choice.
        if (msg != null && msg.getHD() != null && !StringUtils.isEmpty(msg.getHD().getUrl())) {
            setMovieResultNew(movieResult);
            playVideo(movieResult);
        } else if (msg != null && msg.getSD() != null && !StringUtils.isEmpty(msg.getSD().getUrl())) {
            setMovieResultNew(movieResult);
            playVideo(movieResult);
        } else if (msg != null && msg.getSuperHD() != null && !StringUtils.isEmpty(msg.getSuperHD().getUrl())) {
            setMovieResultNew(movieResult);
            playVideo(movieResult);
        } else {
            onError(new VideoException(202, "解析没有对应清晰度资源"));
        }
    }

    /**
     * Analytics event for a failed resolve request, keyed as "id:index". RequestVideoCallback uses
     * it for unclassified errors.
     */
    private void statisticsVideoLoadError(String id, String index) {
        // 统计视频解析请求环节错误
        Map<String, String> map = new HashMap<>();
        map.put("video_info", String.format("%s:%s", id, index));
        MobclickAgent.onEvent(mActivity, "parser_video_error", map);
    }

    /**
     * Same "id:index" payload under a separate event name, used when the server answered with a
     * bad code or an empty body.
     */
    private void statisticsVideoLoadNextError(String id, String index) {
        // 统计视频解析请求环节错误
        Map<String, String> map = new HashMap<>();
        map.put("video_info", String.format("%s:%s", id, index));
        MobclickAgent.onEvent(mActivity, "parser_video_next_error", map);
    }

    /**
     * Logged at the start of every playVideo(id, …) call, before any ad or stream work.
     */
    private void statisticsVideoStartPlay(String id, String index) {
        // 统计视频开始播放信息
        Map<String, String> map = new HashMap<>();
        map.put("video_info", String.format("%s:%s", id, index));
        MobclickAgent.onEvent(mActivity, "open_native_video", map);
    }


    /**
     * Applies a resolved result. The episode index is parsed with 0 as the fallback for a missing
     * or non-numeric value, the activity's episode list and the download list are updated, and the
     * preferred stream is played.
     */
    private void playVideo(MovieResult movieResult) {
        if (movieResult == null) {
            return;
        }
        int index = 0;
        MovieResult.MsgInfo msg = movieResult.getMsg();
        if (msg != null) {
            index = ParseUtil.parse2Int(msg.getIndex(), 0);
        }

        if (mActivity instanceof VideoDesActivity) {
            ((VideoDesActivity) mActivity).refreshEpisodeList(index);
        }
        if (mDownListView != null) {
            mDownListView.setData(videoId, title, pic, index, mEpisodeList);
        }
        // The index is written to the live player, so in full screen the full-window copy gets the
        // new episode number.
        getCurPlay().index = index;
        HashMap<String, MovieResult.MovieInfo> mHDMovie = movieResult.getMsg().filterMove();
        MovieResult.MovieInfo video = getVideoQuality(mHDMovie);
        if (video != null) {
            String mHDMovieUrl = video.getUrl();
            playVideo(mHDMovieUrl, video.getHeader(), false);
        }
    }


    /**
     * Calls setUp on the live player and starts it. A failed setUp is retried once after 200 ms
     * with isAgain true, and a second failure shows state type 879. A null URL shows that type at
     * once.
     */
    public void playVideo(String videoUrl, Map<String, String> header, boolean isAgain) {
        filterQualityView();
        if (videoUrl != null && videoUrl.startsWith("http")) {
            if (getCurPlay().setUp(videoUrl, false, null, header, getVideoTitle(mMovieResultNew))) {
                getCurPlay().startPlayLogic();
            } else {
                if (isAgain) {
                    setViewType(879);
                    return;
                }
                new Handler().postDelayed(() -> playVideo(videoUrl, header, true), 200);
            }
        } else {
            // A non-http m3u8 address is replaced by the string returned from the call below
            // before setUp. An empty or null return is re-run once after 200 ms with isAgain set.
            if (videoUrl != null && videoUrl.contains(".m3u8")) {
                String replaseUrl = u1d4eu2ce.ʽ(videoUrl);
                if (replaseUrl == null || replaseUrl.trim().length() <= 0) {
                    new Handler().postDelayed(() -> playVideo(replaseUrl, header, true), 200);
                    return;
                }
                if (getCurPlay().setUp(replaseUrl, false, null, header, getVideoTitle(mMovieResultNew))) {
                    getCurPlay().startPlayLogic();
                } else {
                    if (isAgain) {
                        setViewType(879);
                        return;
                    }
                    new Handler().postDelayed(() -> playVideo(replaseUrl, header, true), 200);
                }
            } else {
                if (videoUrl != null) {
                    if (getCurPlay().setUp(videoUrl, false, null, header, getVideoTitle(mMovieResultNew))) {
                        getCurPlay().startPlayLogic();
                    } else {
                        if (isAgain) {
                            setViewType(879);
                            return;
                        }
                        new Handler().postDelayed(() -> playVideo(videoUrl, header, true), 200);
                    }
                } else {
                    setViewType(879);
                }
            }
        }
    }

    /**
     * Asks the API for the same episode on source ac. SwitchChannelCallback either plays the
     * answer or moves to the next source.
     */
    private void switchChanel(String id, String index, int ac) {
        if (!NetworkUtil.isNetworkConnected(AppContext.getInstance())) {
            ToastUtil.showToast("无法连接网络，检查网络设置");
            return;
        }
        AZJAPIManager.getVideoInfoByChannel(id, index, ac, mActivity.bindLifecycle(), new SwitchChannelCallback());
    }

    /**
     * Switches stream within the current result. It acts only when the quality key exists, saves
     * the current position with setLastDuration, and sets clarityType before playVideo so
     * filterQualityView shows the new label.
     */
    private void switchQuality(String quality, int clarityType) {
        if (mMovieResultNew == null) {
            return;
        }
        MovieResult.MsgInfo msg = mMovieResultNew.getMsg();
        if (msg == null) {
            return;
        }
        HashMap<String, MovieResult.MovieInfo> filterMove = msg.filterMove();
        if (filterMove == null) {
            return;
        }
        if (filterMove.containsKey(quality)) {
            this.clarityType = clarityType;
            msg.setLastDuration(getCurrentPositionWhenPlaying());
            MovieResult.MovieInfo movieInfo = filterMove.get(quality);
            if (movieInfo == null) {
                return;
            }
            playVideo(movieInfo.getUrl(), movieInfo.getHeader(), false);
        }
    }


    // 横竖屏切换通知
    public void orientationChanged(Configuration newConfig) {
        // Enters full screen on landscape only if not already there, and leaves it on portrait
        // only if currently in it, so repeated configuration changes do not stack windows.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!isIfCurrentIsFullscreen()) {
                if (mActivity != null) {
                    startWindowFullscreen(mActivity, true, true);
                }
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (isIfCurrentIsFullscreen()) {
                clearFullscreenLayout();
            }
        }
    }

    // 返回按钮事件处理通知
    public boolean backPressed() {
        // Returns false without an activity. Otherwise the sensor helper goes back to portrait
        // first, and GSYVideoManager.backFromWindowFull gives the result that tells the caller
        // whether back was used up by leaving full screen.
        if (mActivity == null) {
            return false;
        }
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        return GSYVideoManager.backFromWindowFull((Context) mActivity);
    }

    /**
     * Hides the pause and insert ad views and their container. Only views that already exist are
     * touched.
     */
    public void onCloseAd() {
        if (mPauseAdvertisementView != null) {
            mPauseAdvertisementView.setVisibility(GONE);
        }
        if (mInsertAdvertisementView!=null){
            mInsertAdvertisementView.setVisibility(GONE);
        }
        if (mBreakAdvertisementContainer != null) {
            mBreakAdvertisementContainer.setVisibility(GONE);
        }
    }

    /**
     * Warns when the music stream is below 5% of its maximum. Example: max 15 and current 0 gives
     * 0 and warns, while current 1 gives about 0.067 and does not.
     */
    public void checkVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            float max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            float per;
            per = current / max;
            if (per < 0.05) {
                ToastUtil.showToast("音量调大才能听到哦");
            }
        }
    }

    /**
     * Opens the episode list with false as its first argument. Nothing opens without a connection.
     */
    private void selectClick() {
        if (!NetworkUtil.isNetworkConnected(getContext())) {
            ToastUtil.showToast("网络未连接，请检查网络");
            return;
        }
        mDownListView.show(false, index);
    }

    private void clarityClick() {
        mSelectClarityView.show();
    }

    /**
     * Refuses projection on devices detected by isFlyme and for results whose source is "本地". The
     * first call shows the search panel, builds the adapter and binds the UPnP service; later
     * calls refresh and show the device list at once.
     */
    final void projectClick() {
        if (isFlyme()) {
            ToastUtil.showToast("该手机暂不支持投屏哦");
            return;
        }
        if (mMovieResultNew != null && mMovieResultNew.getMsg() != null &&
                "本地".equals(mMovieResultNew.getMsg().getFrom())) {
            ToastUtil.showToast("本地视频暂不支持投屏哦");
            return;
        }
        if (!isTransforms) {
            mHandler.sendEmptyMessage(WHAT_SEARCH_DEVICE);
            initTransform();
        } else {
            refreshDeviceList();
            showDeviceList();
        }
    }

    /**
     * Reads the build display id and tests, case-insensitively, for the marker string. An empty or
     * missing property counts as not matching.
     */
    private boolean isFlyme() {
        String display = getSystemProperty("ro.build.display.id", "");
        if (display == null || display.trim().length() <= 0) {
            return false;
        }
        try {
            if (display.toLowerCase().contains("flyme")) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads a system property through reflection on android.os.SystemProperties.get(String,
     * String). Any reflection failure leaves defaultValue as the result.
     */
    private String getSystemProperty(String key, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            value = (String) (get.invoke(c, key, defaultValue));
        } catch (Exception e) {
            u1d4eu2c8.ʼ(e);
        }
        return value;
    }

    /**
     * Opens the same list as selectClick, with true as its first argument, and has no connectivity
     * check.
     */
    final void downClick() {
        mDownListView.show(true, index);
    }

    /**
     * Refreshes the more-settings panel for the current video and gives it a new handler on each
     * click.
     */
    private void moreClick() {
        mVideoMoreSetView.refreshUI(mActivity, videoId);
        mVideoMoreSetView.setListener(new MoreClickHandler(this));
    }

    /**
     * Plays the following episode with the pre-roll enabled. With 10 episodes the guard lets index
     * 9 move to 10 and then stops at index 10, because 11 > 10. The index is raised before the
     * request, so a failed request still leaves it advanced.
     */
    final void nextClick() {
        if (!NetworkUtil.isNetworkConnected(getContext())) {
            ToastUtil.showToast("网络未连接，请检查网络");
            return;
        }
        if (mEpisodeList == null
                || index + 1 > mEpisodeList.size()) {
            ToastUtil.showToast(AppContext.getInstance(), "没有更多剧集");
            return;
        }
        mBreakAdvertisementContainer.setVisibility(GONE);
        onVideoPause();

        ToastUtil.showToast("即将为您播放下一集");
        setViewType(420);
        index += 1;
        handlePlayVideo(videoId, index, false, true);
    }

    /**
     * Opens the source-switch panel. The adapter is built once with the current source marked;
     * after that, only its data is replaced with the latest result's getActivefrom() list.
     */
    private void channelClick() {
        MobclickAgent.onEvent(mActivity, "switch_channel_click");
        if (!NetworkUtil.isNetworkConnected(AppContext.getInstance())) {
            ToastUtil.showToast(AppContext.getInstance(), "网络未连接，请检查网络");
            return;
        }
        if (mMovieResultNew == null) {
            return;
        }
        MovieResult.MsgInfo msg = mMovieResultNew.getMsg();
        if (msg == null) {
            return;
        }
        setChannelVisibility(GONE, false);
        if (mChannelAdapter == null) {
            // Picking a source saves progress first and then tries the next entry after
            // currentChannelIdx. For example, with three sources the index goes −1→0→1→2, and a
            // pick at 2 posts WHAT_GO_DOWN to move on to the next episode.
            mChannelAdapter = new VideoChannelAdapter(msg.getActivefrom(), mActivity, (position, isChanged) -> {
                if (isChanged) {
                    setChannelVisibility(View.GONE, false);
                    saveVideoRecord();
                    MovieResult.MsgInfo curMsg = mMovieResultNew == null ? null : mMovieResultNew.getMsg();
                    if (curMsg != null
                            && currentChannelIdx < curMsg.getActivefrom().size() - 1) {
                        MobclickAgent.onEvent(mActivity, "switch_channel_click_" + currentChannelIdx);
                        currentChannelIdx++;
                        switchChanel(curMsg.getId(), curMsg.getIndex(), curMsg.getActivefrom().get(currentChannelIdx));
                    } else {
                        mHandler.sendEmptyMessage(WHAT_GO_DOWN);
                    }
                    hideSwitchChannel(null);
                }
            });
            mRvChannelListLayout.setLayoutManager(new LinearLayoutManager(mActivity));
            mRvChannelListLayout.setAdapter(mChannelAdapter);
            mChannelAdapter.setSelect(msg.getCurrentfrom());
        } else {
            mChannelAdapter.setDate(msg.getActivefrom());
        }
        showSwitchChannel();
    }

    /**
     * Must run after the base layout is inflated. Every field found here is later used without a
     * null check, except a few guarded ones.
     */
    private void findAllViewById() {
        mVideoProgressDialog = (FrameLayout) findViewById(R.id.video_progress_dialog);
        mPasteAdvertisementContainer = (FrameLayout) findViewById(R.id.fl_paste_ad);
        mNextBtn = (ImageView) findViewById(R.id.next);
        mSelectBtn = (TextView) findViewById(R.id.tv_select);
        mEpisodesSpace = (Space) findViewById(R.id.episodes_space);
        mClarityBtn = (TextView) findViewById(R.id.tv_clarity);
        mClaritySpace = (Space) findViewById(R.id.clarity_space);
        mProjectionBtn = (ImageView) findViewById(R.id.iv_projection);
        mDownBtn = (ImageView) findViewById(R.id.iv_down);
        mMoreBtn = (ImageView) findViewById(R.id.iv_more);
        mTimeBatteryView = (TimeBatteryView) findViewById(R.id.tbv_nattery);
        mSourceText = (TextView) findViewById(R.id.tv_source);
        mFullscreenBtn = (ImageView) findViewById(R.id.iv_fullscreen);
        mFullScreenSpace = (Space) findViewById(R.id.fullscreen_space);
        mFullShareView = (FullShareView) findViewById(R.id.fsv_playing_share);
        mVideoMoreSetView = (VideoMoreSetView) findViewById(R.id.video_more_set_view);
        mVideoStateTopView = (VideoStateTopView) findViewById(R.id.video_state_view);
        mGuideView = (ImageView) findViewById(R.id.video_guide_view);
        mDownListView = (FullVideoDownListView) findViewById(R.id.video_down_list_view);
        mSearchDeviceLayout = (LinearLayout) findViewById(R.id.ll_search_device);
        mDeviceListLayout = (LinearLayout) findViewById(R.id.ll_device_list);
        mDeviceList = (RecyclerView) findViewById(R.id.rv_device_list);
        mChannelListLayout = (LinearLayout) findViewById(R.id.ll_channel_list);
        mRvChannelListLayout = (RecyclerView) findViewById(R.id.rv_channel_list);
        ll_media_controller_channel = (LinearLayout) findViewById(R.id.ll_media_controller_channel);
        tv_media_controller_channel_text = (TextView) findViewById(R.id.tv_media_controller_channel_text);
        mBreakAdvertisementContainer = (FrameLayout) findViewById(R.id.vpbad_breakpoint_ads);
        mSelectClarityView = (SelectClarityView) findViewById(R.id.select_clarity_view);
    }

    /**
     * The next, projection and download clicks log an analytics event before acting. The other
     * buttons act directly.
     */
    private void bindOnClick() {
        mNextBtn.setOnClickListener(v -> {
            MobclickAgent.onEvent(mActivity, "on_next_click");
            nextClick();
        });
        mSelectBtn.setOnClickListener(v -> selectClick());
        mClarityBtn.setOnClickListener(v -> clarityClick());
        mProjectionBtn.setOnClickListener(v -> {
            MobclickAgent.onEvent(mActivity, "on_projection_click");
            projectClick();
        });
        mDownBtn.setOnClickListener(v -> {
            MobclickAgent.onEvent(mActivity, "on_down_click");
            downClick();
        });
        mMoreBtn.setOnClickListener(v -> moreClick());
        ll_media_controller_channel.setOnClickListener(v -> {
            channelClick();
        });
    }

    /**
     * Returns the full-window copy while one exists, otherwise this view. Methods that must reach
     * the player on screen, such as playback, lock and ad handling, go through it.
     */
    public QyVideoView getCurPlay() {
        if (getFullWindowPlayer() != null) {
            return (QyVideoView) getFullWindowPlayer();
        }
        return this;
    }

    /**
     * Wraps the activity's callbacks so that entering or leaving full screen also hides this
     * player's controls. Each event goes to the player's own handling, which hands it on to the
     * activity's callback.
     */
    @Override
    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        // The activity's callback is kept in its own field, and mVideoAllCallBack, which the base
        // player calls, becomes the wrapper built below.
        mActivityVideoAllCallBack = videoAllCallBack;
        final VideoAllCallBack forwarder = new PlayerCallbackForwarder(this);
        mVideoAllCallBack = new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                forwarder.onStartPrepared(url, objects);
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                forwarder.onPrepared(url, objects);
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                forwarder.onClickStartIcon(url, objects);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                forwarder.onClickStartError(url, objects);
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                forwarder.onClickStop(url, objects);
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {
                forwarder.onClickStopFullscreen(url, objects);
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                forwarder.onClickResume(url, objects);
            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {
                forwarder.onClickResumeFullscreen(url, objects);
            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {
                forwarder.onClickSeekbar(url, objects);
            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {
                forwarder.onClickSeekbarFullscreen(url, objects);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                forwarder.onAutoComplete(url, objects);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                forwarder.onEnterFullscreen(url, objects);
                // hideAllWidget runs after the forwarded call, so the controls end up hidden
                // whatever that call changed.
                hideAllWidget();
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                forwarder.onQuitFullscreen(url, objects);
                hideAllWidget();
            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {
                forwarder.onQuitSmallWidget(url, objects);
            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {
                forwarder.onEnterSmallWidget(url, objects);
            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {
                forwarder.onTouchScreenSeekVolume(url, objects);
            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {
                forwarder.onTouchScreenSeekPosition(url, objects);
            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {
                forwarder.onTouchScreenSeekLight(url, objects);
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                forwarder.onPlayError(url, objects);
            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
                forwarder.onClickStartThumb(url, objects);
            }

            @Override
            public void onClickBlank(String url, Object... objects) {
                forwarder.onClickBlank(url, objects);
            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {
                forwarder.onClickBlankFullscreen(url, objects);
            }

        };
    }

    /**
     * Loads the stall threshold. Integer.valueOf throws NumberFormatException if the stored string
     * is not an integer.
     */
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        CATON_JUMP = Integer.valueOf(AZJConfigPreferencesHelper.getStringSync("sp_key_blocking_time", "10"));
    }

    /**
     * Restarts the pre-roll countdown only when both the container and the ad view are visible on
     * the live player.
     */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (!(getCurPlay().mPasteAdvertisementContainer == null || getCurPlay().mPasteAdvertisementView == null)
                && getCurPlay().mPasteAdvertisementContainer.getVisibility() == VISIBLE
                && getCurPlay().mPasteAdvertisementView.getVisibility() == VISIBLE) {
            getCurPlay().mPasteAdvertisementView.startAdvertisement();
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // Pausing the activity pauses whichever player is live, so the full-window copy is paused
        // too.
        getCurPlay().onVideoPause();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        // On stop, a visible pre-roll is paused. Otherwise the pause ad is prepared in the break
        // container.
        if (!(getCurPlay().mPasteAdvertisementContainer == null || getCurPlay().mPasteAdvertisementView == null)
                && getCurPlay().mPasteAdvertisementContainer.getVisibility() == VISIBLE
                && getCurPlay().mPasteAdvertisementView.getVisibility() == VISIBLE) {
            getCurPlay().mPasteAdvertisementView.pauseAdvertisement();
        } else {
            // 弹出暂停广告
            getCurPlay().showPauseADPopupWindow();
        }
    }

    /**
     * Teardown order: progress timer, sensor listener and all GSY players go first, then pending
     * handler messages so no delayed play or panel work runs afterwards, then the pre-roll, the
     * UPnP service binding and the network monitor.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        cancelProgressTimer();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        GSYVideoManager.releaseAllVideos();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mPasteAdvertisementView != null) {
            mPasteAdvertisementView.pauseAdvertisement();
        }
        // Unbinds only if bindServices actually bound, which is the case only when a
        // QyVideoListener was set.
        if (mUpnpServiceConnection != null && isBind) {
            if (mActivity != null) {
                mActivity.unbindService(mUpnpServiceConnection);
            }
        }
        releaseNetWorkState();
    }

    /**
     * Error reporting from the player engine. Locked controls are unlocked and the lock hidden so
     * the user can act on the error.
     */
    @Override
    public void onError(int what, int extra) {
        if (mLockCurScreen) {
            lockTouchLogic();
            mLockScreen.setVisibility(GONE);
        }
        // An error right after a network type change is treated as a network error. It runs the
        // base network-error handling, reports once and returns without the failure analytics.
        if (mNetChanged) {
            mNetChanged = false;
            netWorkErrorLogic();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
            }
            return;
        }
        // Error codes 38 and −38 skip the error state and cache deletion. Analytics and the
        // state-view error below still run for them.
        if (what != 38 && what != -38) {
            setStateAndUi(CURRENT_STATE_ERROR);
            deleteCacheFileWhenError();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
            }
        }
        // Records whether the failure happened before playback had a position ("start") or after
        // ("middle").
        if (mMovieResultNew != null && mMovieResultNew.getMsg() != null) {
            String videoTitle = mMovieResultNew.getMsg() == null ? "null" : mMovieResultNew.getMsg().getTitle();
            String videoIndex = mMovieResultNew.getMsg() == null ? "null" : mMovieResultNew.getMsg().getIndex();
            Map<String, String> map = new HashMap<>();
            map.put("framework_err", videoTitle + ":" + videoIndex + "\t"
                    + (getCurrentPositionWhenPlaying() > 0 ? "middle" : "start"));
            MobclickAgent.onEvent(AppContext.getInstance(), "play_error", map);
        }
        onError(new VideoException(102, "播放器错误"));
    }

    /**
     * Reacts to connectivity changes for non-local results. It marks a real change for onError,
     * resumes after a return to WIFI or to allowed mobile data, and pauses on NONE or on MOBILE
     * without consent.
     */
    private class NetworkCallback implements NetInfoModule.NetChangeListener {

        @Override
        public void changed(String networkType) {
            if (mMovieResultNew != null
                    && mMovieResultNew.getMsg() != null
                    && "本地".equals(mMovieResultNew.getMsg().getFrom())) {
                return;
            }
            // Only a type that differs from the stored one counts as a change. The new type is
            // stored at the end of this method.
            if (!getCurPlay().mNetSate.equals(networkType)) {
                getCurPlay().mNetChanged = true;
            }

            // && binds tighter than ||, so this reads as "type 366, or type 571 with the view
            // visible". The visibility test applies only to the 571 case.
            if (366 == getCurPlay().mVideoStateTopView.getViewStateType()
                    ||
                    571 == getCurPlay().mVideoStateTopView.getViewStateType()
                            && mVideoStateTopView.getVisibility() == VISIBLE) {

                getCurPlay().mVideoStateTopView.setVisibility(GONE);

                if ("WIFI".equals(networkType)) {
                    // 判断是否为WIFI
                    getCurPlay().mVideoStateTopView.setVisibility(GONE);
                    ToastUtil.showToast("切换到WIFI，继续为您播放");
                    // A position of 0 or less means nothing has played yet, so playback starts
                    // fresh instead of resuming.
                    if (0 >= mCurrentPosition) {
                        getCurPlay().startPlayLogic();
                    } else {
                        getCurPlay().onVideoResume();
                    }
                } else if ("MOBILE".equals(networkType)) {
                    // 判别是否为流量
                    if (isDespiteFlowPlay) {
                        getCurPlay().mVideoStateTopView.setVisibility(GONE);
                        ToastUtil.showToast("切换到流量，继续为您播放");
                        if (0 >= mCurrentPosition) {
                            getCurPlay().startPlayLogic();
                        } else {
                            getCurPlay().onVideoResume();
                        }
                    }
                }
            }

            //流量判别
            if ("MOBILE".equals(networkType) && !isDespiteFlowPlay
                    || "NONE".equals(networkType)) {
                // Pausing stores the position reached in netErrorVideoTime, which full-screen
                // transitions carry between instances.
                getCurPlay().setViewType(571);
                getCurPlay().onVideoPause();
                netErrorVideoTime = getCurrentPositionWhenPlaying();
            }
            getCurPlay().mNetSate = networkType;
        }
    }

    private class InsertAdvertisementCallback implements AZJVideoInsertAdvertisementView.Callback {

        @Override
        public void onAdvertisementLoadCompleted() {

        }
    }

    /**
     * Converts a picked clarity code into its stream key. The codes match those that
     * getVideoQuality writes and getClarity reads, so all three must change together.
     */
    private class ClaritySelectCallback implements SelectClarityView.SelectClickLister {

        @Override
        public void onItemClick(int select) {
            switch (select) {
                case 198:
                    switchQuality("HD", select);
                    break;
                case 958:
                    switchQuality("SD", select);
                    break;
                case 632:
                    switchQuality("SHD", select);
                    break;
                case 658:
                    switchQuality("BHD", select);
                    break;
            }
        }
    }

    /**
     * Handles the answer to a source switch. On success it plays the new result; on failure it
     * steps to the next source, or moves to the next episode once the list is used up.
     */
    private class SwitchChannelCallback extends BaseObserver<MovieResult> {

        @Override
        public void onNext(MovieResult movieResult) {
            setMovieResultNew(movieResult);
            mHandler.removeMessages(WHAT_BUFFER_START);
            // The stall timer is re-armed with 8 extra seconds, 18000 ms with the default
            // threshold, so the new source has time to buffer before the hint returns.
            mHandler.sendEmptyMessageDelayed(WHAT_BUFFER_START, (CATON_JUMP + 8) * 1000);
            handleResult(movieResult);
        }

        @Override
        public void onError(Throwable e) {
            // The same step-through as the panel's callback. currentChannelIdx only moves forward,
            // so each source is tried at most once per result.
            if (mMovieResultNew != null
                    && mMovieResultNew.getMsg() != null
                    && currentChannelIdx < mMovieResultNew.getMsg().getActivefrom().size() - 1) {
                currentChannelIdx += 1;
                switchChanel(mMovieResultNew.getMsg().getId(),
                        mMovieResultNew.getMsg().getIndex(), mMovieResultNew.getMsg().getActivefrom().get(currentChannelIdx));
            } else {
                mHandler.sendEmptyMessage(WHAT_GO_DOWN);
            }
        }
    }

    /**
     * After a successful share, the video id is stored through AlreadyShareInfoHelp and the share
     * panel is closed. A failure only shows the message.
     */
    private class SharePanelCallback implements ShareUtil.VideoShareCallBack {

        @Override
        public void onShareSuccess(String message) {
            ToastUtil.showToast(message);
            mFullShareView.hide();
            AlreadyShareInfoHelp.HELP.add(videoId);
            MobclickAgent.onEvent(mActivity, "share_video_ok");
        }

        @Override
        public void onShareFailure(String message) {
            ToastUtil.showToast(message);
        }
    }

    private class VideoTopStateViewCallback implements VideoStateTopView.VideoTopStateViewListening {

        @Override
        public void onDownClick() {
            // In full screen the built-in download list opens. Inline, the request goes to
            // VideoDesActivity when that is the host.
            if (mIfCurrentIsFullscreen) {
                mDownListView.show(true, index);
            } else if (mActivity instanceof VideoDesActivity) {
                ((VideoDesActivity) mActivity).clickDownload(null);
            }
        }

        @Override
        public void onFinishActivityClick() {
            mActivity.finish();
        }

        /**
         * Retries only once a connection exists. Otherwise it starts fresh or resumes depending on
         * whether a position was reached.
         */
        @Override
        public void onNoNetClick() {
            if (!NetworkUtil.isNetworkConnected(AppContext.getInstance())) {
                ToastUtil.showToast(AppContext.getInstance(), "无法连接网络，检查网络设置");
                return;
            } else {
                mVideoStateTopView.setVisibility(GONE);
                if (0 >= mCurrentPosition) {
                    getCurPlay().startPlayLogic();
                } else {
                    getCurPlay().onVideoResume();
                }
            }
        }

        /**
         * Records the user's consent to mobile data for this player and switches the state view to
         * type 420 before continuing playback.
         */
        @Override
        public void onFlowPlayClick() {
            isDespiteFlowPlay = true;
            mVideoStateTopView.setType(420);
            if (0 >= mCurrentPosition) {
                getCurPlay().startPlayLogic();
            } else {
                getCurPlay().onVideoResume();
            }
        }
    }

    /**
     * Receives the resolved stream for one episode request. The id and index are kept so errors
     * can be reported as "id:index".
     */
    private class RequestVideoCallback extends BaseObserver<MovieResult> {

        private String mId;
        private String mIndex;
        private boolean mInit;

        RequestVideoCallback(String id, String index, boolean init) {
            mIndex = index;
            mInit = init;
            mId = id;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The sensor stays off while the request is in flight. onError or the 1|16 bit check
            // in setPrepareTag restores it.
            getOrientationUtils().setEnable(false);
        }

        @Override
        public void onNext(MovieResult movieResult) {
            MobclickAgent.onEvent(mActivity, "parser_video_next_success");
            setMovieResultNew(movieResult);
            // The episode list is fetched only on the first request for a video. Later episode
            // changes reuse the list already held.
            if (mInit) {
                requestVideoEpisodeSet(mId);
            }
            setPrepareTag(1);
        }

        @Override
        public void onError(Throwable error) {
            // The orientation state saved in playVideo is restored on any error.
            getOrientationUtils().setEnable(mEnable);
            // Connectivity failures show the state view with type 420 and log no analytics. Every
            // other failure goes through onError with code 202 and one of the two resolve-error
            // events.
            if (error instanceof AZJUnconnectNetworkException || error instanceof ConnectException) {
                setViewType(420);
            } else if (error instanceof AZJIllegalCodeException) {
                String errorMessage = String.format("状态码为%s", ((AZJIllegalCodeException) error).getAZJCode());
                QyVideoView.this.onError(new VideoException(202, errorMessage));
                statisticsVideoLoadNextError(mId, mIndex);
            } else if (error instanceof AZJNullResponseException) {
                String errorMessage = "解析数据为Null";
                QyVideoView.this.onError(new VideoException(202, errorMessage));
                statisticsVideoLoadNextError(mId, mIndex);
            } else {
                String errorMessage = String.format("解析接口请求错误: %s", error.toString());
                QyVideoView.this.onError(new VideoException(202, errorMessage));
                statisticsVideoLoadError(mId, mIndex);
            }
        }
    }

    /**
     * Applies a fetched episode list to the live player. Empty lists are ignored.
     */
    private class VideoEpisodeSetObserver extends BaseObserver<VPlayResult> {

        private String mId;

        public VideoEpisodeSetObserver(String id) {
            mId = id;
        }

        @Override
        public void onNext(VPlayResult playResult) {
            List<EpisodeInfo> episodeList = playResult.getMoves();
            if (episodeList == null || episodeList.size() <= 0) {
                return;
            }

            // Relies on mMovieResultNew being set, which the stream callback does before it
            // requests the list.
            getCurPlay().setEpisodeListAndUI(episodeList);
            MovieResult.MsgInfo msg = mMovieResultNew.getMsg();
            getCurPlay().setEpisodeList(msg.getId(), msg.getTitle(),
                    msg.getPic(), playResult.getMoves());
        }

        @Override
        public void onError(Throwable error) {
            // Connectivity errors are not retried. Any other error replaces a pending retry with a
            // new one after mEpisodeRequestInterval ms, so at most one retry is queued.
            if (error instanceof AZJUnconnectNetworkException || error instanceof ConnectException) {
            } else {
                Message message = new Message();
                message.what = WHAT_REQUEST_EPISODE;
                message.obj = mId;
                mHandler.removeMessages(WHAT_REQUEST_EPISODE);
                mHandler.sendMessageDelayed(message, mEpisodeRequestInterval);
            }
        }
    }

    /**
     * Slides the device panel in from its own width to 0 over 300 ms. It becomes visible first so
     * the animation can be seen.
     */
    final void showDeviceList() {
        mDeviceListLayout.setVisibility(VISIBLE);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mDeviceListLayout, "translationX", mDeviceListLayout.getMeasuredWidth(), 0);
        objectAnimator.setDuration(300);
        objectAnimator.setInterpolator(new FastOutSlowInInterpolator());
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                mDeviceListLayout.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.start();
    }

    /**
     * Slides the panel out to its width over 500 ms and then hides it. Ending and cancelling both
     * leave it GONE and pass the event to the optional listener.
     */
    public void hideDeviceList(final AnimatorListenerAdapter listenerAdapter) {
        if (mDeviceListLayout.getVisibility() != VISIBLE) {
            return;
        }
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
                mDeviceListLayout,
                "translationX",
                mDeviceListLayout.getMeasuredWidth()
        );
        objectAnimator.setDuration(500);
        objectAnimator.setInterpolator(new FastOutSlowInInterpolator());
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mDeviceListLayout.setVisibility(GONE);
                if (listenerAdapter != null) {
                    listenerAdapter.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mDeviceListLayout.setVisibility(GONE);
                if (listenerAdapter != null) {
                    listenerAdapter.onAnimationCancel(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (listenerAdapter != null) {
                    listenerAdapter.onAnimationRepeat(animation);
                }
            }
        });
        objectAnimator.start();
    }

    /**
     * Copies the manager's current renderer devices into the shared ClingDeviceList and into this
     * adapter's list. A null collection leaves the shown list unchanged.
     */
    private void refreshDeviceList() {
        Collection<ClingDevice> clingDevices = ClingManager.getInstance().getDmrDevices();
        ClingDeviceList.getInstance().setClingDeviceList(clingDevices);
        if (clingDevices != null) {
            mClingDeviceList.clear();
            mClingDeviceList.addAll(clingDevices);
            mDevicesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Must run before the first refreshDeviceList, because it creates the list and adapter that
     * refreshDeviceList fills.
     */
    private void initTransform() {
        mClingDeviceList = new ArrayList<>();
        mDevicesAdapter = new DlnaDeviceAdapter(mClingDeviceList, getContext());
        mDeviceList.setLayoutManager(new LinearLayoutManager(getContext()));
        mDeviceList.setAdapter(mDevicesAdapter);
        // Choosing a device starts ProjectionActivity with the current result and episode list,
        // stores the device's friendly name and finishes this activity. The name is stored only if
        // the position is still inside the list.
        mDevicesAdapter.setOnItemClickListener(position -> {
            MobclickAgent.onEvent(AppContext.getInstance(), "video_projection");
            Intent intent = new Intent(mActivity, ProjectionActivity.class);
            intent.putExtra("VideoResult", mMovieResultNew);
            // The cast needs mEpisodeList to be an ArrayList or null, otherwise it throws
            // ClassCastException.
            intent.putParcelableArrayListExtra("EpisodeList", (ArrayList<EpisodeInfo>) mEpisodeList);
            if (mClingDeviceList.size() > position) {
                AZJConfigPreferencesHelper.putStringSync("sp_key_dlna_device",
                        mClingDeviceList.get(position).getDevice().getDetails().getFriendlyName());
            }
            mActivity.startActivity(intent);
            mActivity.finish();
        });
        mBrowseRegistryListener.setOnDeviceListChangedListener(new DeviceListChangeListener(this));
        mBrowseRegistryListener.setOnDeviceListChangedListener(new BrowseRegistryListener.OnDeviceListChangedListener() {
            @Override
            public void onDeviceListChanged() {
                refreshDeviceList();
                // An empty refresh hides the panel and posts the "no device" toast after 500 ms.
                // Any device found shows the panel.
                if (mClingDeviceList.isEmpty()) {
                    hideDeviceList(null);
                    mHandler.sendEmptyMessageDelayed(WHAT_NO_DEVICE, 500);
                } else {
                    showDeviceList();
                }
            }
        });
        // 绑定服务
        bindServices();
    }

    /**
     * Records that bindService was called, so onDestroy unbinds only a connection that was made.
     */
    private boolean isBind = false;

    /**
     * Binds only when a QyVideoListener is set. Without one, projection never gets past the search
     * panel.
     */
    private void bindServices() {
        if (mQyVideoListener != null) {
            Intent upnpServiceIntent = new Intent(mActivity, ClingUpnpService.class);
            mActivity.bindService(upnpServiceIntent, mUpnpServiceConnection, Context.BIND_AUTO_CREATE);
            isBind = true;
        }
    }

    /**
     * On connect, the service is handed to ClingManager, the registry listener is added, and a
     * search for devices starts.
     */
    private ServiceConnection mUpnpServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ClingUpnpService.LocalBinder binder = (ClingUpnpService.LocalBinder) service;
            ClingUpnpService upnpService = binder.getService();

            ClingManager clingManager = ClingManager.getInstance();
            clingManager.setUpnpService(upnpService);
            upnpService.getRegistry().addListener(mBrowseRegistryListener);
            clingManager.searchDeviceLeaf();
            isTransforms = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Shows or hides the channel-switch control. With animation, showing it also fades in the hint
     * text after TIME_UNIT (1000 ms); in every other case the hint text is hidden.
     */
    public void setChannelVisibility(int visibility, boolean isAnim) {
        if (ll_media_controller_channel == null) {
            return;
        }
        if (isAnim && mTransition == null) {
            mTransition = new AutoTransition();
        }
        ll_media_controller_channel.setVisibility(visibility);
        if (isAnim && visibility == VISIBLE && isFirst) {
            mHandler.postDelayed(() -> {
                TransitionManager.beginDelayedTransition(ll_media_controller_channel, mTransition);
                tv_media_controller_channel_text.setVisibility(VISIBLE);
            }, TIME_UNIT);
        } else {
            tv_media_controller_channel_text.setVisibility(GONE);
        }
    }

    /**
     * Every state change makes the top view visible. Callers hide it directly when they need it
     * gone.
     */
    public void setViewType(int viewType) {
        mVideoStateTopView.setVisibility(VISIBLE);
        mVideoStateTopView.setType(viewType);
    }

    boolean isFirst = true;

    /**
     * Slides the channel panel in from its width over 300 ms. Unlike the device panel, it is made
     * visible only when the animation ends.
     */
    private void showSwitchChannel() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mChannelListLayout, "translationX", mChannelListLayout.getMeasuredWidth(), 0);
        objectAnimator.setDuration(300);
        objectAnimator.setInterpolator(new FastOutSlowInInterpolator());
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mChannelListLayout.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.start();
    }

    /**
     * Mirrors hideDeviceList for the channel panel: 500 ms to its width, then GONE on end or
     * cancel, with events passed to the optional listener.
     */
    private void hideSwitchChannel(final AnimatorListenerAdapter listenerAdapter) {
        if (mChannelListLayout.getVisibility() != VISIBLE) {
            return;
        }
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
                mChannelListLayout,
                "translationX",
                mChannelListLayout.getMeasuredWidth()
        );
        objectAnimator.setDuration(500);
        objectAnimator.setInterpolator(new FastOutSlowInInterpolator());
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mChannelListLayout.setVisibility(GONE);
                if (listenerAdapter != null) {
                    listenerAdapter.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mChannelListLayout.setVisibility(GONE);
                if (listenerAdapter != null) {
                    listenerAdapter.onAnimationCancel(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (listenerAdapter != null) {
                    listenerAdapter.onAnimationRepeat(animation);
                }
            }
        });
        objectAnimator.start();
    }

    /**
     * Layout for FROM_OTHER: the base full-screen button and own full-screen button are hidden,
     * clarity, projection, download and more are shown, and back finishes the activity.
     */
    private void checkoutOther() {
        mFullscreenButton.setVisibility(GONE);
        mProjectionBtn.setVisibility(VISIBLE);
        mFullScreenSpace.setVisibility(GONE);
        mClaritySpace.setVisibility(VISIBLE);

        mEpisodesSpace.setVisibility(GONE);
        mClarityBtn.setVisibility(VISIBLE);
        mFullscreenBtn.setVisibility(GONE);
        mBackButton.setVisibility(VISIBLE);

        mDownBtn.setVisibility(VISIBLE);
        mMoreBtn.setVisibility(VISIBLE);
        mSelectBtn.setVisibility(GONE);

        mBackButton.setOnClickListener(v -> mActivity.finish());
    }

    /**
     * Layout for FROM_LIVE. Clearing mProgressDialog and hiding the seek bar and time labels
     * removes seeking; only the back button, which finishes the activity, stays.
     */
    private void checkoutLive() {
        mProgressDialog = null;
        mProgressBar.setVisibility(INVISIBLE);
        mFullscreenButton.setVisibility(GONE);
        mCurrentTimeTextView.setVisibility(GONE);
        mTotalTimeTextView.setVisibility(GONE);

        mSelectBtn.setVisibility(GONE);
        mEpisodesSpace.setVisibility(GONE);
        mClarityBtn.setVisibility(GONE);
        mClaritySpace.setVisibility(GONE);

        mProjectionBtn.setVisibility(GONE);
        mDownBtn.setVisibility(GONE);
        mMoreBtn.setVisibility(GONE);
        mFullscreenBtn.setVisibility(GONE);
        mFullScreenSpace.setVisibility(GONE);

        mBackButton.setVisibility(VISIBLE);
        mBackButton.setOnClickListener(v -> mActivity.finish());
    }


    /**
     * Refreshes the clarity picker from the current result's stream map and syncs its selection
     * and button label with clarityType. It runs before every setUp.
     */
    private void filterQualityView() {
        if (mMovieResultNew != null && mMovieResultNew.getMsg() != null && mMovieResultNew.getMsg().filterMove() != null) {
            mSelectClarityView.setData(mMovieResultNew.getMsg().filterMove());
        }
        mSelectClarityView.setSelectType(clarityType);
        mClarityBtn.setText(getClarity());
    }

    /**
     * Titles that are neither video_type "1" nor type "电影" get the episode appended; for example,
     * title "A" with index "3" becomes "A第3集". A missing result or message gives an empty title.
     */
    private String getVideoTitle(MovieResult movieResult) {
        if (movieResult == null) {
            return "";
        }
        MovieResult.MsgInfo msg = movieResult.getMsg();
        if (msg == null) {
            return "";
        }
        String videoTitle = msg.getTitle();
        if (videoTitle == null) {
            videoTitle = "";
        }
        // 非电影显示集数
        if (!"1".equals(msg.getVideo_type()) && !"电影".equals(msg.getType())) {
            return String.format("%s第%s集", videoTitle, msg.getIndex());
        }
        return videoTitle;
    }

    public OrientationUtils getOrientationUtils() {
        return orientationUtils;
    }

    /**
     * Besides receiving callbacks, a non-null listener is what allows bindServices to bind the
     * UPnP service.
     */
    public void setQyVideoListener(QyVideoListener qyVideoListener) {
        mQyVideoListener = qyVideoListener;
    }

    /**
     * Next and select are shown only while the clarity button is visible and the list has more
     * than one episode, so a single-episode title never shows them.
     */
    public void setEpisodeListAndUI(List<EpisodeInfo> episodeList) {
        mEpisodeList = episodeList;
        if (mClarityBtn != null
                && VISIBLE == mClarityBtn.getVisibility()
                && mEpisodeList != null
                && 1 < mEpisodeList.size()) {
            mEpisodesSpace.setVisibility(VISIBLE);
            mNextBtn.setVisibility(VISIBLE);
            mSelectBtn.setVisibility(VISIBLE);
        }
    }


    /**
     * Layout inflated by showBrightnessDialog. It must contain a ProgressBar with id
     * progress_bar_brightness for the dialog to be built.
     */
    @Override
    protected int getBrightnessLayoutId() {
        return R.layout.video_brightness_center;
    }

    @Override
    protected int getVolumeLayoutId() {
        return R.layout.video_volume_dialog_conter;
    }

    /**
     * Picks the stream in the fixed order HD, SHD, BHD, SD and records the matching clarity code.
     * If none is present it returns null and clarityType keeps its old value.
     */
    public MovieResult.MovieInfo getVideoQuality(HashMap<String, MovieResult.MovieInfo> mHDMovie) {
        if (mHDMovie == null) {
            return null;
        }
        if (mHDMovie.containsKey("HD")) {
            clarityType = 198;
            return mHDMovie.get("HD");
        }
        if (mHDMovie.containsKey("SHD")) {
            clarityType = 632;
            return mHDMovie.get("SHD");
        }
        if (mHDMovie.containsKey("BHD")) {
            clarityType = 658;
            return mHDMovie.get("BHD");
        }
        if (mHDMovie.containsKey("SD")) {
            clarityType = 958;
            return mHDMovie.get("SD");
        }
        return null;
    }

    /**
     * Unknown codes, including the initial 0, are labelled the same as HD.
     */
    public String getClarity() {
        switch (clarityType) {
            case 198:
                return "高清";
            case 958:
                return "标清";
            case 632:
                return "超清";
            case 658:
                return "蓝光";
            default:
                return "高清";
        }
    }

    /**
     * Must be called before initPlayer, because initFormView inside it reads this value.
     */
    public void setVideoFromType(int videoFromType) {
        this.videoFromType = videoFromType;
    }

    /**
     * Each UI-state override below adds its buffering indicator to the base behaviour. It is shown
     * while preparing or buffering and hidden in every other state.
     */
    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        if (mLoadingProgressBar instanceof BufferingView) {
            ((BufferingView) mLoadingProgressBar).hintLoading();
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        if (mLoadingProgressBar instanceof BufferingView) {
            ((BufferingView) mLoadingProgressBar).showLoading();
        }
        // Preparation completing behind a visible pre-roll is paused right away, so the video does
        // not play under the ad.
        if (VISIBLE == mPasteAdvertisementContainer.getVisibility()) {
            onVideoPause();
        }
        if (mVideoStateTopView.getVisibility() == VISIBLE) {
            mVideoStateTopView.setVisibility(GONE);
        }
        // 卡顿处理
        mHandler.removeMessages(WHAT_BUFFER_START);
        // Only one stall check is kept pending at a time: the old one is removed and a new one
        // armed after CATON_JUMP seconds. Moving to playing removes it, so the hint appears only
        // if the stall lasts that long.
        if (mVideoStateTopView.getVisibility() == VISIBLE) {
            mHandler.sendEmptyMessageDelayed(WHAT_BUFFER_START, (CATON_JUMP + 8) * 1000);
        } else {
            mHandler.sendEmptyMessageDelayed(WHAT_BUFFER_START, CATON_JUMP * 1000);
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // 卡顿处理
        mHandler.removeMessages(WHAT_BUFFER_START);
        if (mVideoStateTopView.getVisibility() == VISIBLE) {
            mVideoStateTopView.setVisibility(GONE);
        }
        if (mLoadingProgressBar instanceof BufferingView) {
            ((BufferingView) mLoadingProgressBar).hintLoading();
        }
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        if (mLoadingProgressBar instanceof BufferingView) {
            ((BufferingView) mLoadingProgressBar).hintLoading();
        }
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        if (mLoadingProgressBar instanceof BufferingView) {
            ((BufferingView) mLoadingProgressBar).showLoading();
        }
        // 卡顿处理
        mHandler.removeMessages(WHAT_BUFFER_START);
        if (mVideoStateTopView.getVisibility() == VISIBLE) {
            mHandler.sendEmptyMessageDelayed(WHAT_BUFFER_START, (CATON_JUMP + 8) * 1000);
        } else {
            mHandler.sendEmptyMessageDelayed(WHAT_BUFFER_START, CATON_JUMP * 1000);
        }
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        if (mLoadingProgressBar instanceof BufferingView) {
            ((BufferingView) mLoadingProgressBar).hintLoading();
        }
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        if (mLoadingProgressBar instanceof BufferingView) {
            ((BufferingView) mLoadingProgressBar).hintLoading();
        }
    }

    /**
     * Runs on every progress tick but acts only while playing. Both the credits skip and the
     * insert-ad check run on the live player.
     */
    @Override
    protected void setTextAndProgress(int secProgress) {
        super.setTextAndProgress(secProgress);
        if (CURRENT_STATE_PLAYING != getCurrentState()) {
            return;
        }
        getCurPlay().checkEndTime();
        if (!mBreakAdvertisementInterceptTag) {
            getCurPlay().showVideoInsetAdvertisement();
        }
    }

    /**
     * Shows at most one insert ad per trigger window and stops for the rest of the day once the
     * day's limit is reached. It returns early when a break ad is already up or there is no
     * connection.
     */
    private void showVideoInsetAdvertisement() {
        if (mBreakAdvertisementContainer.getVisibility() == VISIBLE) {
            return;
        }
        if (!NetworkUtil.isNetworkConnected(getContext())) {
            return;
        }

        if (mAdvertisementHostVideoInsert == null) {
            mBreakAdvertisementInterceptTag = true;
            return;
        }


        if (PreferenceUtil.getIntSync(getContext()
                , "share.preference.group.azj"
                , "share.preference.key.insert.ad.display.number"
                , 0) >= mAdvertisementHostVideoInsert.getNumberInt()) {
            mBreakAdvertisementInterceptTag = true;
            return;
        }
        int position = 0;
        // The position is read only in states 2 and 5. Otherwise it stays 0, which lies outside
        // any positive trigger window.
        if (2 == mCurrentState || 5 == mCurrentState) {
            try {
                position = (int) getGSYVideoManager().getCurrentPosition();
            } catch (Exception e) {
                u1d4eu2c8.ʼ(e);
            }
        }
        // The trigger is in seconds, and the window is one second wide. For example, trigger 300
        // opens the window for positions above 300000 ms and below 301000 ms.
        int trigger = mAdvertisementHostVideoInsert.getTriggerInt() * 1000;
        if (trigger < position
                && trigger + TIME_UNIT > position) {
            // Several ticks fall inside one window. Any position within 1200 ms of the last insert
            // is treated as the same window and skipped.
            if (1200 >= Math.abs(mLastInsert - position)) {
                return;
            }
            mLastInsert = position;
            if (mInsertAdvertisementView == null) {
                mInsertAdvertisementView = new AZJVideoInsertAdvertisementView(getContext());
            }
            // The pause, the analytics event and the day's counter increment all happen only when
            // the view says it actually showed an ad.
            boolean isShowAdvertisement = mInsertAdvertisementView.showAdvertisement();
            if (isShowAdvertisement) {
                onVideoPause();
                MobclickAgent.onEvent(getContext(), "ad_interrupt_show");
                int displayNumber = PreferenceUtil.getIntSync(getContext()
                        , "share.preference.group.azj"
                        , "share.preference.key.insert.ad.display.number"
                        , 0);
                PreferenceUtil.putIntSync(getContext()
                        , "share.preference.group.azj"
                        , "share.preference.key.insert.ad.display.number"
                        , displayNumber + 1);
                if (mInsertAdvertisementView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mInsertAdvertisementView.getParent()).removeAllViews();
                }
                mBreakAdvertisementContainer.setVisibility(VISIBLE);
                mBreakAdvertisementContainer.removeAllViews();
                mBreakAdvertisementContainer.addView(mInsertAdvertisementView);
                updatePauseSize();
            }
        } else {
            // Once playback is more than 1200 ms away from the last insert, the marker is cleared,
            // so seeking back into the window can show the ad again.
            if (1200 < Math.abs(mLastInsert - position)) {
                mLastInsert = 0;
            }
        }
    }

    /**
     * Prepares the pause ad in the break container. It is skipped while the pre-roll is visible.
     * The view is hidden at first, and showAdvertisementNecessary decides whether it appears.
     */
    final void showPauseADPopupWindow() {
        if ((mPasteAdvertisementContainer == null || mPasteAdvertisementView == null)
                || (mPasteAdvertisementContainer.getVisibility() != VISIBLE
                || mPasteAdvertisementView.getVisibility() != VISIBLE)) {
            if (mPauseAdvertisementView == null) {
                mPauseAdvertisementView = new AZJVideoPauseAdvertisementView(getContext());
            }
            mPauseAdvertisementView.setVisibility(GONE);
            mBreakAdvertisementContainer.setVisibility(VISIBLE);
            mBreakAdvertisementContainer.removeAllViews();
            if (mPauseAdvertisementView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mPauseAdvertisementView.getParent()).removeAllViews();
            }
            mBreakAdvertisementContainer.addView(mPauseAdvertisementView);
            mPauseAdvertisementView.showAdvertisementNecessary();
            updatePauseSize();
        }
    }

    /**
     * Closes the live player's pre-roll once. A second call finds AD_NO and returns, so the
     * share-success notice and the removal run only once.
     */
    public void closeAd() {
        if (AD_NO == getCurPlay().adPasteState) {
            return;
        }
        getCurPlay().setPasteAdState(AD_NO);
        if (getCurPlay().mPasteAdvertisementContainer != null) {
            getCurPlay().mPasteAdvertisementView.onShareSuccess();
            getCurPlay().mPasteAdvertisementContainer.removeAllViews();
            getCurPlay().mPasteAdvertisementContainer.setVisibility(GONE);
        }
    }

    private void setPasteAdState(int adPasteState) {
        this.adPasteState = adPasteState;
    }

    /**
     * Sizes the break-ad container to 16:9. Inline portrait: width is 72% of the screen width, so
     * 1080 gives 777 × 437. Full-screen landscape: height is 64% of the screen height, so 1080
     * gives 691 high × 1228 wide.
     */
    private void updatePauseSize() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBreakAdvertisementContainer.getLayoutParams();
        int heightPixels = DimensionUtil.getHeightPixels(getContext());
        int widthPixels = DimensionUtil.getWidthPixels(getContext());
        if (!isIfCurrentIsFullscreen()
                && heightPixels > widthPixels) {
            layoutParams.width = (int) (DimensionUtil.getWidthPixels(getContext()) * 0.72f);
            layoutParams.height = (int) (layoutParams.width * 720f / 1280f);
        } else if (isIfCurrentIsFullscreen()
                && heightPixels < widthPixels) {
            layoutParams.height = (int) (DimensionUtil.getHeightPixels(getContext()) * 0.64f);
            layoutParams.width = (int) (layoutParams.height * 1280f / 720f);
        } else if (isIfCurrentIsFullscreen()
                && heightPixels > widthPixels) {
            layoutParams.height = (int) (DimensionUtil.getWidthPixels(getContext()) * 0.64f);
            layoutParams.width = (int) (layoutParams.height * 1280f / 720f);
        } else {
            layoutParams.width = (int) (DimensionUtil.getWidthPixels(getContext()) * 0.72f);
            layoutParams.height = (int) (layoutParams.width * 720f / 1280f);
        }
        mBreakAdvertisementContainer.setLayoutParams(layoutParams);
    }


    /**
     * Saves history only while playing or in state 6. In state 6 both the duration and the
     * position saved are the full duration; otherwise the engine's current position is saved. A
     * negative duration saves nothing.
     */
    public void saveVideoRecord() {
        if (getCurPlay().isInPlayingState() || 6 == getCurPlay().getCurrentState()) {
            if (6 == getCurPlay().getCurrentState()) {
                if (getCurPlay().mMovieResultNew == null) {
                    return;
                }
                MovieResult.MsgInfo msg = getCurPlay().mMovieResultNew.getMsg();
                if (msg == null) {
                    return;
                }
                if (getDuration() < 0) {
                    return;
                }
                HVideoHelp.HELP.insert(msg, getDuration(), getDuration());
            } else {
                if (getCurPlay().mMovieResultNew == null) {
                    return;
                }
                MovieResult.MsgInfo msg = getCurPlay().mMovieResultNew.getMsg();
                if (msg == null) {
                    return;
                }
                if (getDuration() < 0) {
                    return;
                }
                int position = 0;
                try {
                    position = (int) getGSYVideoManager().getCurrentPosition();
                } catch (Exception e) {
                    u1d4eu2c8.ʼ(e);
                }

                HVideoHelp.HELP.insert(msg, getDuration(), position);
            }
        }
    }

    /**
     * Replaces the base seek dialog with the inline one, which is never shown for live sources.
     * Child views are looked up once, on first use.
     */
    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        if (mVideoProgressDialog == null || FROM_LIVE == videoFromType) {
            return;
        }
        if (mVideoProgressDialog.getVisibility() != VISIBLE) {
            mVideoProgressDialog.setVisibility(VISIBLE);
        }
        if (mVideoProgressDialogProgress == null) {
            mVideoProgressDialogProgress = (ProgressBar) mVideoProgressDialog.findViewById(R.id.video_progress_dialog_progress);
        }
        if (mVideoProgressDialogHint == null) {
            mVideoProgressDialogHint = (TextView) mVideoProgressDialog.findViewById(R.id.video_progress_dialog_hint);
        }
        if (mVideoProgressDialogTip == null) {
            mVideoProgressDialogTip = (ImageView) mVideoProgressDialog.findViewById(R.id.video_progress_dialog_tip);
        }
        String hint = String.format("%s / %s", seekTime, totalTime);
        // The hint has the form "seek / total". Everything before the slash is coloured with
        // span1, everything after it with span2, and the slash itself gets neither.
        int mid = hint.indexOf("/");
        SpannableString spannableString = new SpannableString(hint);

        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#FF005FFF"));
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#FFFFFFFF"));

        spannableString.setSpan(span1, 0, mid, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span2, mid + 1, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (mVideoProgressDialogTip != null && 0 > deltaX) {
            mVideoProgressDialogTip.setBackgroundResource(R.drawable.video_backward_icon);
        }
        if (mVideoProgressDialogTip != null && 0 < deltaX) {
            mVideoProgressDialogTip.setBackgroundResource(R.drawable.video_forward_icon);
        }
        if (mVideoProgressDialogProgress != null && totalTimeDuration > 0) {
            // Gives the seek position as a whole percent, so 30000 of 120000 ms becomes 25. The
            // int product stays in range for positions under 21474836 ms.
            mVideoProgressDialogProgress.setProgress(seekTimePosition * 100 / totalTimeDuration);
        }
        if (mVideoProgressDialogHint != null) {
            mVideoProgressDialogHint.setText(spannableString);
        }
    }

    @Override
    protected void dismissProgressDialog() {
        if (mVideoProgressDialog != null && mVideoProgressDialog.getVisibility() == VISIBLE) {
            mVideoProgressDialog.setVisibility(GONE);
        }
    }

    /**
     * Copies playback, ad and UI state into the full-window copy built by the base class. The ad
     * views are moved rather than rebuilt, so a pre-roll or break ad keeps its progress.
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        QyVideoView gsyVideoPlayer = (QyVideoView) super.startWindowFullscreen(context, actionBar, statusBar);
        changeIntoFullUi();
        dismissVolumeDialog();
        dismissProgressDialog();
        dismissBrightnessDialog();
        gsyVideoPlayer.mLockScreen.setVisibility(VISIBLE);
        gsyVideoPlayer.orientationUtils = orientationUtils;
        gsyVideoPlayer.setMovieResultNew(mMovieResultNew);
        gsyVideoPlayer.setPasteAdState(adPasteState);
        gsyVideoPlayer.mEnable = mEnable;
        // mMovieResultNew is copied first so that a complete 273 tag carried over here can start
        // playback on the copy.
        gsyVideoPlayer.setPrepareTag(mPrepareTag);
        gsyVideoPlayer.mBreakAdvertisementInterceptTag = mBreakAdvertisementInterceptTag;

        // A pre-roll that is still active is moved into the copy's container after being detached
        // from its current parent.
        if (mPasteAdvertisementContainer.getVisibility() == VISIBLE && mPasteAdvertisementView != null && AD_NO != adPasteState) {
            mPasteAdvertisementContainer.removeAllViews();
            gsyVideoPlayer.mPasteAdvertisementContainer.removeAllViews();
            gsyVideoPlayer.mPasteAdvertisementContainer.setVisibility(VISIBLE);
            if (mPasteAdvertisementView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mPasteAdvertisementView.getParent()).removeView(mPasteAdvertisementView);
            }
            gsyVideoPlayer.mPasteAdvertisementContainer.addView(mPasteAdvertisementView);
        } else if (mBreakAdvertisementContainer != null
                && mBreakAdvertisementContainer.getVisibility() == VISIBLE){
            if (mBreakAdvertisementContainer.getChildAt(0) instanceof AZJVideoPauseAdvertisementView
                    && mPauseAdvertisementView != null && mPauseAdvertisementView.getVisibility() == VISIBLE){
                if (mPauseAdvertisementView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mPauseAdvertisementView.getParent()).removeAllViews();
                }
                gsyVideoPlayer.mBreakAdvertisementContainer.addView(mPauseAdvertisementView);
                gsyVideoPlayer.mBreakAdvertisementContainer.setVisibility(VISIBLE);
                gsyVideoPlayer.updatePauseSize();
            }
            if (mBreakAdvertisementContainer.getChildAt(0) instanceof AZJVideoInsertAdvertisementView
                    && mInsertAdvertisementView != null && mInsertAdvertisementView.getVisibility() == VISIBLE) {
                if (mInsertAdvertisementView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mInsertAdvertisementView.getParent()).removeAllViews();
                }
                gsyVideoPlayer.mBreakAdvertisementContainer.addView(mInsertAdvertisementView);
                gsyVideoPlayer.mBreakAdvertisementContainer.setVisibility(VISIBLE);
                gsyVideoPlayer.updatePauseSize();
            }
        } else {
            if (gsyVideoPlayer.mBreakAdvertisementContainer != null) {
                gsyVideoPlayer.mBreakAdvertisementContainer.removeAllViews();
            }
        }

        // Both players now refer to the same ad view objects, and each view's callback is pointed
        // at the copy's own listener.
        gsyVideoPlayer.mPauseAdvertisementView = mPauseAdvertisementView;

        gsyVideoPlayer.mPasteAdvertisementView = mPasteAdvertisementView;
        if (gsyVideoPlayer.mPasteAdvertisementView != null) {
            gsyVideoPlayer.mPasteAdvertisementView.setCallback(gsyVideoPlayer.pasteAdvertisementListener);
        }

        gsyVideoPlayer.mInsertAdvertisementView = mInsertAdvertisementView;
        if (gsyVideoPlayer.mInsertAdvertisementView != null) {
            gsyVideoPlayer.mInsertAdvertisementView.setCallback(gsyVideoPlayer.mInsertAdvertisementCallback);
        }

        // Copied before initPlayer, whose initFormView and clarity check read videoFromType and
        // the episode list.
        gsyVideoPlayer.videoFromType = videoFromType;
        gsyVideoPlayer.setEpisodeListAndUI(mEpisodeList);
        gsyVideoPlayer.mQyVideoListener = mQyVideoListener;
        gsyVideoPlayer.initPlayer(mActivity, true);
        gsyVideoPlayer.setEpisodeList(this.videoId, this.title, this.pic, this.mEpisodeList);
        gsyVideoPlayer.mTimeBatteryView.refresh();
        gsyVideoPlayer.CATON_JUMP = CATON_JUMP;
        gsyVideoPlayer.mLastInsert = this.mLastInsert;
        gsyVideoPlayer.index = this.index;
        if (mMovieResultNew != null
                && mMovieResultNew.getMsg() != null
                && mMovieResultNew.getMsg().getFrom() != null
                && mMovieResultNew.getMsg().getFrom().trim().length() > 0) {
            gsyVideoPlayer.mSourceText.setText(String.format("来源：%s", mMovieResultNew.getMsg().getFrom()));
        } else {
            gsyVideoPlayer.mSourceText.setText(String.format("来源：网络"));
        }
        gsyVideoPlayer.isDespiteFlowPlay = isDespiteFlowPlay;
        gsyVideoPlayer.clarityType = clarityType;
        gsyVideoPlayer.mClaritySpace = mClaritySpace;
        gsyVideoPlayer.netErrorVideoTime = netErrorVideoTime;
        // A visible state view is recreated on the copy with the same type; otherwise the copy's
        // view is hidden.
        if (mVideoStateTopView.getVisibility() == VISIBLE) {
            gsyVideoPlayer.setViewType(mVideoStateTopView.getViewStateType());
        } else {
            gsyVideoPlayer.mVideoStateTopView.setVisibility(View.GONE);
        }
        gsyVideoPlayer.filterQualityView();
        return gsyVideoPlayer;
    }

    /**
     * Leaving full screen returns the inline layout and copies state back from the full-window
     * player found by FULLSCREEN_ID. Nothing is copied when that view is not found.
     */
    @Override
    protected void clearFullscreenLayout() {
        super.clearFullscreenLayout();
        mDownListView.hide();
        changeExitFullUi();
        View old = CommonUtil.scanForActivity(getContext()).findViewById(android.R.id.content).findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (old != null) {
            QyVideoView mNomalPlayer = (QyVideoView) old;
            setPasteAdState(mNomalPlayer.adPasteState);
            index = mNomalPlayer.index;
            isDespiteFlowPlay = mNomalPlayer.isDespiteFlowPlay;
            clarityType = mNomalPlayer.clarityType;
            mLastInsert = mNomalPlayer.mLastInsert;
            setMovieResultNew(mNomalPlayer.mMovieResultNew);
            mEnable = mNomalPlayer.mEnable;
            // ORs the copy's tag into this player's, so steps completed while in full screen count
            // here as well.
            setPrepareTag(mNomalPlayer.mPrepareTag);
            mClaritySpace = mNomalPlayer.mClaritySpace;
            mPasteAdvertisementView = mNomalPlayer.mPasteAdvertisementView;
            if (mPasteAdvertisementView != null) {
                mPasteAdvertisementView.setCallback(pasteAdvertisementListener);
            }
            if (mInsertAdvertisementView != null) {
                mInsertAdvertisementView.setCallback(mInsertAdvertisementCallback);
            }

            mPauseAdvertisementView = mNomalPlayer.mPauseAdvertisementView;
            mInsertAdvertisementView = mNomalPlayer.mInsertAdvertisementView;

            netErrorVideoTime = mNomalPlayer.netErrorVideoTime;

            mNomalPlayer.dismissProgressDialog();
            mNomalPlayer.dismissBrightnessDialog();
            mNomalPlayer.dismissVolumeDialog();
            // A pre-roll still open in full screen is moved back into the inline paste container.
            // Otherwise a visible pause or insert ad goes back into the inline break container.
            if (AD_NO != adPasteState && mPasteAdvertisementView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mPasteAdvertisementView.getParent()).removeAllViews();
                mPasteAdvertisementContainer.addView(mPasteAdvertisementView);
                mPasteAdvertisementContainer.setVisibility(VISIBLE);
            } else if (mNomalPlayer.mBreakAdvertisementContainer != null
                    && mNomalPlayer.mBreakAdvertisementContainer.getVisibility() == VISIBLE) {
                if (mNomalPlayer.mBreakAdvertisementContainer.getChildAt(0) instanceof AZJVideoPauseAdvertisementView
                        && mPauseAdvertisementView != null && mPauseAdvertisementView.getVisibility() == VISIBLE) {
                    if (mPauseAdvertisementView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) mPauseAdvertisementView.getParent()).removeAllViews();
                        mBreakAdvertisementContainer.addView(mPauseAdvertisementView);
                        mBreakAdvertisementContainer.setVisibility(VISIBLE);
                        updatePauseSize();
                    }
                }
                if (mNomalPlayer.mBreakAdvertisementContainer.getChildAt(0) instanceof AZJVideoInsertAdvertisementView
                        && mInsertAdvertisementView != null && mInsertAdvertisementView.getVisibility() == VISIBLE) {
                    if (mInsertAdvertisementView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) mInsertAdvertisementView.getParent()).removeAllViews();
                        mBreakAdvertisementContainer.addView(mInsertAdvertisementView);
                        mBreakAdvertisementContainer.setVisibility(VISIBLE);
                        updatePauseSize();
                    }
                }
            } else {
                if (mBreakAdvertisementContainer != null) {
                    mBreakAdvertisementContainer.removeAllViews();
                }
            }

            // The intercept flag comes back too, so a daily limit reached in full screen also
            // blocks insert ads inline.
            mBreakAdvertisementInterceptTag = mNomalPlayer.mBreakAdvertisementInterceptTag;

            if (mNomalPlayer.mVideoStateTopView.getVisibility() == VISIBLE) {
                setViewType(mNomalPlayer.mVideoStateTopView.getViewStateType());
            } else {
                mVideoStateTopView.setVisibility(GONE);
            }
        }
    }

    /**
     * Turns events from the pre-roll view into state changes. Success marks AD_SHOW; a failure, or
     * a close action of 1, 2 or 3, finishes the ad.
     */
    private class PasteAdvertisementListener implements AZJVideoPasteAdvertisementView.Callback {
        @Override
        public void onAdvertisementLoadSuccess() {
            setPasteAdState(AD_SHOW);
        }

        @Override
        public void onAdvertisementLoadFailure() {
            MobclickAgent.onEvent(AppContext.getInstance(), "jump_ad_btn");
            dispatchClosePasteAdvertisement();
        }

        @Override
        public void onAdvertisementControl(Bundle params) {
            // Actions 1, 2 and 3 each store the current time in seconds under "azj.last.paste"
            // before closing. Action 4 only asks the listener to share and leaves the ad open.
            if (params != null
                    && String.valueOf(1).equals(params.getString("action"))) {
                long timeMillis = System.currentTimeMillis() / 1000;
                PreferenceUtil.putLongSync(getContext()
                        , "share.preference.group.azj"
                        , "azj.last.paste"
                        , timeMillis);

                dispatchClosePasteAdvertisement();
            } else if (params != null
                    && String.valueOf(2).equals(params.getString("action"))) {
                long timeMillis = System.currentTimeMillis() / 1000;
                PreferenceUtil.putLongSync(getContext()
                        , "share.preference.group.azj"
                        , "azj.last.paste"
                        , timeMillis);

                dispatchClosePasteAdvertisement();
            } else if (params != null
                    && String.valueOf(3).equals(params.getString("action"))) {
                long timeMillis = System.currentTimeMillis() / 1000;
                PreferenceUtil.putLongSync(getContext()
                        , "share.preference.group.azj"
                        , "azj.last.paste"
                        , timeMillis);

                dispatchClosePasteAdvertisement();
            } else if (params != null
                    && String.valueOf(4).equals(params.getString("action"))) {
                if (mQyVideoListener != null) {
                    mQyVideoListener.onShare();
                }
            }
        }

        /**
         * The 256 bit is set before closing, so if the stream is already resolved, playback starts
         * in the same call that removes the ad.
         */
        private void dispatchClosePasteAdvertisement() {
            setPrepareTag(256);
            closeAd();
        }
    }

    /**
     * Source-retention annotations with no members. They are discarded at compile time and have no
     * run-time effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FromType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AdState {
    }

    /**
     * Host callbacks. In this class only onShare is called, from the pre-roll's share action; a
     * non-null listener also allows the UPnP service binding.
     */
    public interface QyVideoListener {
        void onCollection(MovieResult.MsgInfo msg);

        void onShare();

        Activity getActivity();
    }

    /**
     * Layout the base player inflates. It must contain every id that findAllViewById looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_video_play_view;
    }

}
