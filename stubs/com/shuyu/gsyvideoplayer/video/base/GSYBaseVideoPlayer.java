// Stand-in for GSYVideoPlayer 6.x com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer, with the layers the library
// stacks under it (GSYTextureRenderView, GSYVideoView, GSYVideoControlView) (com.shuyu:gsyVideoPlayer-java: not served
// by any registry).
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Player view: the layout of getLayoutId() with the standard controls found by their id names (start, loading,
 * surface_container, layout_top, layout_bottom, title, back, fullscreen, progress, current, total, bottom_progressbar,
 * thumb, lock_screen; each may be missing), a TextureView in surface_container, the state machine over the player of
 * GSYVideoManager, touch gestures (seek, volume, brightness) and a full-screen copy of itself in the activity's window.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout implements View.OnClickListener, View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    // a setUp this soon after leaving full screen is refused
    private static final int CHANGE_DELAY_TIME = 2000;

    protected int mCurrentState = -1;
    // position in a list; -22 when the player is not in one
    protected int mPlayPosition = -22;
    protected int mBackUpPlayingBufferState = -1;
    protected long mSeekOnStart = -1;
    protected long mCurrentPosition;
    protected long mSaveChangeViewTIme = 0;
    protected boolean mIfCurrentIsFullscreen = false;
    protected boolean mLooping = false;
    protected boolean mHadPlay = false;
    protected boolean mNetChanged = false;
    protected boolean mReleaseWhenLossAudio = true;
    protected boolean mSetUpLazy = false;
    protected boolean mShowPauseCover = true;
    // the frame shown when paused, drawn again when the surface comes back (e.g. from the background)
    protected Bitmap mFullPauseBitmap;
    protected AudioManager mAudioManager;
    protected Context mContext;
    protected String mOriginUrl;
    protected String mUrl;
    protected String mTitle;
    // tag of the list the player is in, handed to GSYVideoManager when it plays
    protected String mPlayTag = "";
    protected String mNetSate = "NORMAL";
    protected VideoAllCallBack mVideoAllCallBack;
    protected Map<String, String> mMapHeadData = new HashMap<>();
    protected NetInfoModule mNetInfoModule;
    protected ViewGroup mTextureViewContainer;
    protected Surface mSurface;

    protected int mDownPosition;
    protected int mGestureDownVolume;
    protected int mThreshold = 80;
    protected int mSeekTimePosition;
    protected int mSeekEndOffset;
    protected int mDismissControlTime = 2500;
    protected float mDownX;
    protected float mDownY;
    protected float mSeekRatio = 1;
    protected boolean mTouchingProgressBar = false;
    protected boolean mChangeVolume = false;
    protected boolean mChangePosition = false;
    protected boolean mShowVKey = false;
    protected boolean mBrightness = false;
    protected boolean mFirstTouch = false;
    protected boolean mHideKey = true;
    protected boolean mIsTouchWiget = true;
    protected boolean mNeedShowWifiTip = true;
    protected boolean mThumbPlay;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected View mStartButton;
    protected View mLoadingProgressBar;
    protected SeekBar mProgressBar;
    protected ImageView mFullscreenButton;
    protected ImageView mBackButton;
    protected ImageView mLockScreen;
    protected TextView mCurrentTimeTextView, mTotalTimeTextView;
    protected TextView mTitleTextView;
    protected ViewGroup mTopContainer, mBottomContainer;
    protected RelativeLayout mThumbImageViewLayout;
    protected ProgressBar mBottomProgressBar;
    protected LockClickListener mLockClickListener;

    protected int mSystemUiVisibility;
    protected int[] mListItemRect = new int[2];
    protected int[] mListItemSize = new int[2];
    protected boolean mActionBar = false;
    protected boolean mStatusBar = false;
    protected boolean mShowFullAnimation = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand = false;
    protected boolean mFullAnimEnd = true;
    protected OrientationUtils mOrientationUtils;

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                setTextAndProgress(0);
            }
            postDelayed(this, 300);
        }
    };

    private final Runnable mDismissControlTask = () -> {
        if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_ERROR
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE) {
            hideAllWidget();
            setViewShowState(mLockScreen, GONE);
            if (mHideKey && mIfCurrentIsFullscreen && mShowVKey) {
                CommonUtil.hideNavKey(mContext);
            }
        }
    };

    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            post(() -> {
                if (mReleaseWhenLossAudio) {
                    GSYVideoManager.releaseAllVideos();
                } else {
                    onVideoPause();
                }
            });
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            onVideoPause();
        }
    };

    protected GestureDetector gestureDetector = new GestureDetector(getContext().getApplicationContext(),
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    touchDoubleUp();
                    return super.onDoubleTap(e);
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (!mChangePosition && !mChangeVolume && !mBrightness) {
                        onClickUiToggle();
                    }
                    return super.onSingleTapConfirmed(e);
                }
            });

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        mContext = getActivityContext() != null ? getActivityContext() : context;
        View.inflate(mContext, getLayoutId(), this);
        mTextureViewContainer = (ViewGroup) findView("surface_container");
        mStartButton = findView("start");
        mTitleTextView = (TextView) findView("title");
        mBackButton = (ImageView) findView("back");
        mFullscreenButton = (ImageView) findView("fullscreen");
        mProgressBar = (SeekBar) findView("progress");
        mCurrentTimeTextView = (TextView) findView("current");
        mTotalTimeTextView = (TextView) findView("total");
        mBottomContainer = (ViewGroup) findView("layout_bottom");
        mTopContainer = (ViewGroup) findView("layout_top");
        mBottomProgressBar = (ProgressBar) findView("bottom_progressbar");
        mThumbImageViewLayout = (RelativeLayout) findView("thumb");
        mLockScreen = (ImageView) findView("lock_screen");
        mLoadingProgressBar = findView("loading");
        for (View view : new View[]{mStartButton, mBottomContainer, mTextureViewContainer, mThumbImageViewLayout, mBackButton}) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnTouchListener(this);
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
            mProgressBar.setOnTouchListener(this);
        }
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setVisibility(GONE);
        }
        if (mLockScreen != null) {
            mLockScreen.setVisibility(GONE);
            mLockScreen.setOnClickListener(v -> {
                if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE || mCurrentState == CURRENT_STATE_ERROR) {
                    return;
                }
                lockTouchLogic();
                if (mLockClickListener != null) {
                    mLockClickListener.onClick(v, mLockCurScreen);
                }
            });
        }
        mAudioManager = (AudioManager) mContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mSeekEndOffset = CommonUtil.dip2px(mContext, 50);
    }

    // the view of the layout with that id name, or null
    private View findView(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    protected Context getActivityContext() {
        return CommonUtil.scanForActivity(getContext());
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /************************* surface *************************/

    protected void addTextureView() {
        if (mTextureViewContainer == null) {
            return;
        }
        if (mTextureViewContainer.getChildCount() > 0) {
            mTextureViewContainer.removeAllViews();
        }
        TextureView textureView = new TextureView(getContext()) {
            // Always fits the frame inside the container with its aspect ratio. The library's
            // render view follows the show type set through GSYVideoType instead, which can also
            // fill the screen or force 16:9 or 4:3.
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // the video frame fitted into the container, keeping its aspect ratio
                int videoWidth = getGSYVideoManager().getCurrentVideoWidth();
                int videoHeight = getGSYVideoManager().getCurrentVideoHeight();
                int width = getDefaultSize(videoWidth, widthMeasureSpec);
                int height = getDefaultSize(videoHeight, heightMeasureSpec);
                if (videoWidth > 0 && videoHeight > 0) {
                    if (videoWidth * height > width * videoHeight) {
                        height = width * videoHeight / videoWidth;
                    } else {
                        width = height * videoWidth / videoHeight;
                    }
                }
                setMeasuredDimension(width, height);
            }
        };
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                if (mCurrentState == CURRENT_STATE_PAUSE && mShowPauseCover && mFullPauseBitmap != null) {
                    // drawn through a surface of its own, released before the player connects to the texture
                    Surface cover = new Surface(surfaceTexture);
                    Canvas canvas = cover.lockCanvas(null);
                    canvas.drawBitmap(mFullPauseBitmap, null, new Rect(0, 0, width, height), null);
                    cover.unlockCanvasAndPost(canvas);
                    cover.release();
                }
                mSurface = new Surface(surfaceTexture);
                getGSYVideoManager().setDisplay(mSurface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                getGSYVideoManager().setDisplay(null);
                mSurface.release();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
                onSurfaceUpdated(mSurface);
            }
        });
        if (mTextureViewContainer instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -1);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            mTextureViewContainer.addView(textureView, lp);
        } else {
            mTextureViewContainer.addView(textureView, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        }
    }

    /**
     * A new frame reached the surface.
     */
    public void onSurfaceUpdated(Surface surface) {
    }

    /************************* playback *************************/

    /**
     * Sets the url to play (http(s), rtsp, a file path or a content uri); false while this view still owns the player
     * within two seconds of leaving full screen. cacheWithPlay and cachePath are not stood in: the url plays directly.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mOriginUrl = url;
        if (isCurrentMediaListener() && (System.currentTimeMillis() - mSaveChangeViewTIme) < CHANGE_DELAY_TIME) {
            return false;
        }
        mCurrentState = CURRENT_STATE_NORMAL;
        mUrl = url;
        mTitle = title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        mMapHeadData.clear();
        if (mapHeadData != null) {
            mMapHeadData.putAll(mapHeadData);
        }
        if (title != null && mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mBackButton, GONE);
        }
        return true;
    }

    /**
     * Keeps the url and sets it up only when playback starts (prepareVideo), for players in a list.
     */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mOriginUrl = url;
        mSetUpLazy = true;
        mTitle = title;
        mMapHeadData.clear();
        if (mapHeadData != null) {
            mMapHeadData.putAll(mapHeadData);
        }
        if (isCurrentMediaListener() && (System.currentTimeMillis() - mSaveChangeViewTIme) < CHANGE_DELAY_TIME) {
            return false;
        }
        mUrl = "waiting";
        mCurrentState = CURRENT_STATE_NORMAL;
        return true;
    }

    protected void prepareVideo() {
        if (mSetUpLazy) {
            setUp(mOriginUrl, false, null, new HashMap<>(mMapHeadData), mTitle);
        }
        if (getGSYVideoManager().listener() != null) {
            getGSYVideoManager().listener().onCompletion();
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        }
        getGSYVideoManager().setListener(this);
        addTextureView();
        mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        keepScreenOn(true);
        mBackUpPlayingBufferState = -1;
        getGSYVideoManager().prepare(mContext.getApplicationContext(), mUrl, mMapHeadData, mLooping);
        getGSYVideoManager().setPlayTag(mPlayTag);
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    private void keepScreenOn(boolean on) {
        Activity activity = CommonUtil.scanForActivity(mContext);
        if (activity != null && on) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    protected void startButtonLogic() {
        if (mVideoAllCallBack != null && mCurrentState == CURRENT_STATE_NORMAL) {
            mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
        } else if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
        }
        prepareVideo();
    }

    public void onVideoPause() {
        // The player is handled directly as an Android MediaPlayer here. The library works through
        // its own player interface, which is backed by IjkPlayer unless another player is chosen.
        MediaPlayer mediaPlayer = getGSYVideoManager().getMediaPlayer();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            setStateAndUi(CURRENT_STATE_PAUSE);
            mCurrentPosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.pause();
        }
    }

    public void onVideoResume() {
        MediaPlayer mediaPlayer = getGSYVideoManager().getMediaPlayer();
        if (mCurrentState == CURRENT_STATE_PAUSE && mCurrentPosition > 0 && mediaPlayer != null) {
            setStateAndUi(CURRENT_STATE_PLAYING);
            mediaPlayer.seekTo((int) mCurrentPosition);
            mediaPlayer.start();
        }
    }

    /**
     * After a network change broke playback: plays again from where it was.
     */
    protected void netWorkErrorLogic() {
        final long currentPosition = getCurrentPositionWhenPlaying();
        getGSYVideoManager().releaseMediaPlayer();
        postDelayed(() -> {
            mSeekOnStart = currentPosition;
            startPlayLogic();
        }, 500);
    }

    /**
     * After an error the url is taken from the original again (no cache file to drop: caching is not stood in).
     */
    protected void deleteCacheFileWhenError() {
        mUrl = mOriginUrl;
    }

    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        MediaPlayer mediaPlayer = getGSYVideoManager().getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
        if (mediaPlayer != null && mSeekOnStart > 0) {
            mediaPlayer.seekTo((int) mSeekOnStart);
            mSeekOnStart = 0;
        }
        createNetWorkState();
        listenerNetWorkState();
        mHadPlay = true;
    }

    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        mSaveChangeViewTIme = 0;
        if (mTextureViewContainer != null && mTextureViewContainer.getChildCount() > 0) {
            mTextureViewContainer.removeAllViews();
        }
        if (!mIfCurrentIsFullscreen) {
            getGSYVideoManager().setLastListener(null);
        }
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        keepScreenOn(false);
        releaseNetWorkState();
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
        if (mLockCurScreen) {
            lockTouchLogic();
            mLockScreen.setVisibility(GONE);
        }
    }

    /**
     * Another view takes the player, or all videos are released: back to the normal state.
     */
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        mSaveChangeViewTIme = 0;
        if (mTextureViewContainer != null && mTextureViewContainer.getChildCount() > 0) {
            mTextureViewContainer.removeAllViews();
        }
        if (!mIfCurrentIsFullscreen) {
            getGSYVideoManager().setListener(null);
            getGSYVideoManager().setLastListener(null);
        }
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        keepScreenOn(false);
        releaseNetWorkState();
    }

    /**
     * A player error; errors 38/-38 (a call in the wrong player state) are ignored.
     */
    public void onError(int what, int extra) {
        if (mNetChanged) {
            mNetChanged = false;
            netWorkErrorLogic();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
            }
            return;
        }
        if (what != 38 && what != -38) {
            setStateAndUi(CURRENT_STATE_ERROR);
            deleteCacheFileWhenError();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
            }
        }
        if (mLockCurScreen) {
            lockTouchLogic();
            mLockScreen.setVisibility(GONE);
        }
    }

    public void onInfo(int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            mBackUpPlayingBufferState = mCurrentState;
            // buffering before onPrepared keeps the preparing state
            if (mHadPlay && mCurrentState != CURRENT_STATE_PREPAREING && mCurrentState > 0) {
                setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
            }
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mBackUpPlayingBufferState != -1) {
            if (mHadPlay && mCurrentState != CURRENT_STATE_PREPAREING && mCurrentState > 0) {
                setStateAndUi(mBackUpPlayingBufferState);
            }
            mBackUpPlayingBufferState = -1;
        }
    }

    public void onBufferingUpdate(int percent) {
        if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_PREPAREING && percent != 0) {
            setTextAndProgress(percent);
        }
    }

    public void onVideoSizeChanged() {
        if (mTextureViewContainer != null && mTextureViewContainer.getChildCount() > 0) {
            mTextureViewContainer.getChildAt(0).requestLayout();
        }
    }

    public void onBackFullscreen() {
        clearFullscreenLayout();
    }

    protected boolean isCurrentMediaListener() {
        return getGSYVideoManager().listener() == this;
    }

    public int getCurrentPositionWhenPlaying() {
        MediaPlayer mediaPlayer = getGSYVideoManager().getMediaPlayer();
        if (mediaPlayer != null && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        MediaPlayer mediaPlayer = getGSYVideoManager().getMediaPlayer();
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    public void seekTo(long position) {
        MediaPlayer mediaPlayer = getGSYVideoManager().getMediaPlayer();
        if (mediaPlayer != null && position > 0) {
            mediaPlayer.seekTo((int) position);
        }
    }

    public boolean isInPlayingState() {
        return mCurrentState >= 0 && mCurrentState != CURRENT_STATE_NORMAL
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mCurrentState != CURRENT_STATE_ERROR;
    }

    protected void createNetWorkState() {
        if (mNetInfoModule == null) {
            mNetInfoModule = new NetInfoModule(getActivityContext().getApplicationContext(), state -> {
                if (!mNetSate.equals(state)) {
                    mNetChanged = true;
                }
                mNetSate = state;
            });
            mNetSate = mNetInfoModule.getCurrentConnectionType();
        }
    }

    protected void listenerNetWorkState() {
        if (mNetInfoModule != null) {
            mNetInfoModule.onHostResume();
        }
    }

    protected void releaseNetWorkState() {
        if (mNetInfoModule != null) {
            mNetInfoModule.onHostPause();
            mNetInfoModule = null;
        }
    }

    /************************* state and controls *************************/

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                if (isCurrentMediaListener()) {
                    cancelProgressTimer();
                    getGSYVideoManager().releaseMediaPlayer();
                    mSaveChangeViewTIme = 0;
                }
                if (mAudioManager != null) {
                    mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
                }
                releaseNetWorkState();
                break;
            case CURRENT_STATE_PREPAREING:
                resetProgressAndTime();
                break;
            case CURRENT_STATE_PLAYING:
                startProgressTimer();
                break;
            case CURRENT_STATE_PAUSE:
                startProgressTimer();
                if (mShowPauseCover && mTextureViewContainer != null && mTextureViewContainer.getChildAt(0) instanceof TextureView) {
                    mFullPauseBitmap = ((TextureView) mTextureViewContainer.getChildAt(0)).getBitmap();
                }
                break;
            case CURRENT_STATE_ERROR:
                if (isCurrentMediaListener()) {
                    getGSYVideoManager().releaseMediaPlayer();
                }
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                cancelProgressTimer();
                if (mProgressBar != null) {
                    mProgressBar.setProgress(100);
                }
                if (mCurrentTimeTextView != null && mTotalTimeTextView != null) {
                    mCurrentTimeTextView.setText(mTotalTimeTextView.getText());
                }
                if (mBottomProgressBar != null) {
                    mBottomProgressBar.setProgress(100);
                }
                break;
        }
        resolveUIState(state);
    }

    protected void resolveUIState(int state) {
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (mHideKey && mIfCurrentIsFullscreen) {
            CommonUtil.hideNavKey(mContext);
        }
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mTextureViewContainer && mCurrentState == CURRENT_STATE_ERROR) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
            }
            prepareVideo();
        } else if (v == mThumbImageViewLayout && mThumbPlay && mUrl != null && !mUrl.isEmpty()) {
            if (mCurrentState == CURRENT_STATE_NORMAL && isShowNetConfirm()) {
                showWifiDialog();
            } else if (mCurrentState == CURRENT_STATE_NORMAL) {
                startPlayLogic();
            } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
                onClickUiToggle();
            }
        } else if (v == mTextureViewContainer) {
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickBlankFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickBlank(mOriginUrl, mTitle, this);
                }
            }
            startDismissControlViewTimer();
        }
    }

    protected void clickStartIcon() {
        if (mUrl == null || mUrl.isEmpty()) {
            return;
        }
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            if (isShowNetConfirm()) {
                showWifiDialog();
                return;
            }
            startButtonLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            getGSYVideoManager().getMediaPlayer().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
                }
            }
            getGSYVideoManager().getMediaPlayer().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButtonLogic();
        }
    }

    /**
     * Whether to ask before playing: a url that is not a file, over a mobile network, unless turned off.
     */
    protected boolean isShowNetConfirm() {
        return !mOriginUrl.startsWith("file") && !CommonUtil.isWifiConnected(getContext()) && mNeedShowWifiTip;
    }

    /**
     * Asks before playing over a mobile network.
     */
    protected void showWifiDialog() {
        new AlertDialog.Builder(getActivityContext())
                .setMessage("您当前正在使用移动网络，继续播放将消耗流量")
                .setPositiveButton("继续播放", (dialog, which) -> {
                    dialog.dismiss();
                    startPlayLogic();
                })
                .setNegativeButton("停止播放", (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    protected void lockTouchLogic() {
        mLockCurScreen = !mLockCurScreen;
        mLockScreen.setSelected(mLockCurScreen);
        if (mLockCurScreen) {
            hideAllWidget();
        }
        if (mOrientationUtils != null) {
            mOrientationUtils.setEnable(!mLockCurScreen && mRotateViewAuto);
        }
    }

    protected void touchDoubleUp() {
        if (!mHadPlay) {
            return;
        }
        clickStartIcon();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            onClickUiToggle();
            startDismissControlViewTimer();
            return true;
        }
        if (v == mTextureViewContainer) {
            gestureDetector.onTouchEvent(event);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchSurfaceDown(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float deltaX = x - mDownX;
                    float deltaY = y - mDownY;
                    if ((mIfCurrentIsFullscreen || mIsTouchWiget) && !mChangePosition && !mChangeVolume && !mBrightness) {
                        touchSurfaceMoveFullLogic(Math.abs(deltaX), Math.abs(deltaY));
                    }
                    touchSurfaceMove(deltaX, deltaY, y);
                    break;
                case MotionEvent.ACTION_UP:
                    startDismissControlViewTimer();
                    touchSurfaceUp();
                    startProgressTimer();
                    if (mHideKey && mShowVKey) {
                        return true;
                    }
                    break;
            }
        } else if (v == mProgressBar) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    cancelDismissControlViewTimer();
                case MotionEvent.ACTION_MOVE:
                    cancelProgressTimer();
                    for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    startDismissControlViewTimer();
                    startProgressTimer();
                    for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                    break;
            }
        }
        return false;
    }

    protected void touchSurfaceDown(float x, float y) {
        mTouchingProgressBar = true;
        mDownX = x;
        mDownY = y;
        mChangeVolume = false;
        mChangePosition = false;
        mShowVKey = false;
        mBrightness = false;
        mFirstTouch = true;
    }

    /**
     * Decides what a drag changes: a sideways drag the position, a vertical one the brightness (left half) or the
     * volume (right half); drags that start at the screen's edge are left to the system bars.
     */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX > mThreshold || absDeltaY > mThreshold) {
            cancelProgressTimer();
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            if (absDeltaX >= mThreshold) {
                if (Math.abs(screenWidth - mDownX) > mSeekEndOffset) {
                    mChangePosition = true;
                    mDownPosition = getCurrentPositionWhenPlaying();
                } else {
                    mShowVKey = true;
                }
            } else {
                boolean noEnd = Math.abs(getResources().getDisplayMetrics().heightPixels - mDownY) > mSeekEndOffset;
                if (mFirstTouch) {
                    mBrightness = (mDownX < screenWidth * 0.5f) && noEnd;
                    mFirstTouch = false;
                }
                if (!mBrightness) {
                    mChangeVolume = noEnd;
                    mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                }
                mShowVKey = !noEnd;
            }
        }
    }

    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        if (mChangePosition) {
            int totalTimeDuration = getDuration();
            mSeekTimePosition = (int) (mDownPosition + (deltaX * totalTimeDuration / screenWidth) / mSeekRatio);
            if (mSeekTimePosition > totalTimeDuration) {
                mSeekTimePosition = totalTimeDuration;
            }
            showProgressDialog(deltaX, CommonUtil.stringForTime(mSeekTimePosition), mSeekTimePosition,
                    CommonUtil.stringForTime(totalTimeDuration), totalTimeDuration);
        } else if (mChangeVolume) {
            deltaY = -deltaY;
            int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int deltaV = (int) (max * deltaY * 3 / screenHeight);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mGestureDownVolume + deltaV, 0);
            int volumePercent = (int) (mGestureDownVolume * 100 / max + deltaY * 3 * 100 / screenHeight);
            showVolumeDialog(-deltaY, volumePercent);
        } else if (mBrightness && Math.abs(deltaY) > mThreshold) {
            onBrightnessSlide(-deltaY / screenHeight);
            mDownY = y;
        }
    }

    protected void touchSurfaceUp() {
        int duration = getDuration();
        int progress = mSeekTimePosition * 100 / (duration == 0 ? 1 : duration);
        if (mChangePosition && mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(progress);
        }
        mTouchingProgressBar = false;
        dismissProgressDialog();
        dismissVolumeDialog();
        dismissBrightnessDialog();
        MediaPlayer mediaPlayer = getGSYVideoManager().getMediaPlayer();
        if (mChangePosition && mediaPlayer != null && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            mediaPlayer.seekTo(mSeekTimePosition);
            if (mProgressBar != null) {
                mProgressBar.setProgress(progress);
            }
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                mVideoAllCallBack.onTouchScreenSeekPosition(mOriginUrl, mTitle, this);
            }
        } else if (mBrightness) {
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                mVideoAllCallBack.onTouchScreenSeekLight(mOriginUrl, mTitle, this);
            }
        } else if (mChangeVolume) {
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                mVideoAllCallBack.onTouchScreenSeekVolume(mOriginUrl, mTitle, this);
            }
        }
    }

    protected void onBrightnessSlide(float percent) {
        Window window = CommonUtil.scanForActivity(mContext).getWindow();
        WindowManager.LayoutParams lpa = window.getAttributes();
        float brightness = lpa.screenBrightness <= 0.00f ? 0.50f : Math.max(lpa.screenBrightness, 0.01f);
        lpa.screenBrightness = Math.min(1.0f, Math.max(0.01f, brightness + percent));
        showBrightnessDialog(lpa.screenBrightness);
        window.setAttributes(lpa);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            if (mIfCurrentIsFullscreen) {
                mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, this);
            } else {
                mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this);
            }
        }
        MediaPlayer mediaPlayer = getGSYVideoManager().getMediaPlayer();
        if (mediaPlayer != null && mHadPlay) {
            mediaPlayer.seekTo(seekBar.getProgress() * getDuration() / 100);
        }
    }

    protected void startProgressTimer() {
        cancelProgressTimer();
        post(mProgressTask);
    }

    protected void cancelProgressTimer() {
        removeCallbacks(mProgressTask);
    }

    protected void startDismissControlViewTimer() {
        cancelDismissControlViewTimer();
        postDelayed(mDismissControlTask, mDismissControlTime);
    }

    protected void cancelDismissControlViewTimer() {
        removeCallbacks(mDismissControlTask);
    }

    /**
     * Progress tick; secProgress is the buffered percentage (0 when unknown).
     */
    protected void setTextAndProgress(int secProgress) {
        int position = getCurrentPositionWhenPlaying();
        int duration = getDuration();
        int progress = position * 100 / (duration == 0 ? 1 : duration);
        setProgressAndTime(progress, secProgress, position, duration);
    }

    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        if (mProgressBar == null || mTotalTimeTextView == null || mCurrentTimeTextView == null) {
            return;
        }
        if (!mTouchingProgressBar && progress != 0) {
            mProgressBar.setProgress(progress);
        }
        if (secProgress > 94) {
            secProgress = 100;
        }
        if (secProgress != 0) {
            mProgressBar.setSecondaryProgress(secProgress);
        }
        mTotalTimeTextView.setText(CommonUtil.stringForTime(totalTime));
        if (currentTime > 0) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentTime));
        }
        if (mBottomProgressBar != null) {
            if (progress != 0) {
                mBottomProgressBar.setProgress(progress);
            }
            if (secProgress != 0) {
                mBottomProgressBar.setSecondaryProgress(secProgress);
            }
        }
    }

    protected void resetProgressAndTime() {
        if (mProgressBar == null || mTotalTimeTextView == null || mCurrentTimeTextView == null) {
            return;
        }
        mProgressBar.setProgress(0);
        mProgressBar.setSecondaryProgress(0);
        mCurrentTimeTextView.setText(CommonUtil.stringForTime(0));
        mTotalTimeTextView.setText(CommonUtil.stringForTime(0));
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(0);
            mBottomProgressBar.setSecondaryProgress(0);
        }
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /************************* full screen *************************/

    private ViewGroup getViewGroup() {
        return (ViewGroup) CommonUtil.scanForActivity(getContext()).findViewById(Window.ID_ANDROID_CONTENT);
    }

    /**
     * Plays on in a new instance of this class laid over the activity's content; returns that instance.
     */
    @SuppressWarnings("unchecked")
    public GSYBaseVideoPlayer startWindowFullscreen(final Context context, final boolean actionBar, final boolean statusBar) {
        mSystemUiVisibility = CommonUtil.scanForActivity(context).getWindow().getDecorView().getSystemUiVisibility();
        CommonUtil.hideSupportActionBar(context, actionBar, statusBar);
        if (mHideKey) {
            CommonUtil.hideNavKey(context);
        }
        mActionBar = actionBar;
        mStatusBar = statusBar;
        final ViewGroup vp = getViewGroup();
        View old = vp.findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (old != null && old.getParent() != null) {
            vp.removeView((View) old.getParent());
        }
        if (mTextureViewContainer != null && mTextureViewContainer.getChildCount() > 0) {
            mTextureViewContainer.removeAllViews();
        }
        int[] location = new int[2];
        getLocationOnScreen(mListItemRect);
        vp.getLocationOnScreen(location);
        mListItemRect[0] -= location[0];
        mListItemRect[1] -= location[1];
        mListItemSize[0] = getWidth();
        mListItemSize[1] = getHeight();
        cancelProgressTimer();
        GSYBaseVideoPlayer player;
        try {
            try {
                player = getClass().getConstructor(Context.class, Boolean.class).newInstance(mContext, true);
            } catch (NoSuchMethodException e) {
                player = getClass().getConstructor(Context.class).newInstance(mContext);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("a player needs a (Context) constructor to go full screen", e);
        }
        final GSYBaseVideoPlayer gsyVideoPlayer = player;
        gsyVideoPlayer.setId(GSYVideoManager.FULLSCREEN_ID);
        gsyVideoPlayer.setIfCurrentIsFullscreen(true);
        gsyVideoPlayer.setVideoAllCallBack(mVideoAllCallBack);
        cloneParams(this, gsyVideoPlayer);
        OnClickListener backListener = v -> clearFullscreenLayout();
        if (gsyVideoPlayer.mFullscreenButton != null) {
            gsyVideoPlayer.mFullscreenButton.setOnClickListener(backListener);
        }
        if (gsyVideoPlayer.mBackButton != null) {
            gsyVideoPlayer.mBackButton.setVisibility(VISIBLE);
            gsyVideoPlayer.mBackButton.setOnClickListener(backListener);
        }
        final FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(Color.BLACK);
        LayoutParams lp = new LayoutParams(getWidth(), getHeight());
        if (mShowFullAnimation) {
            // grows from where this view is to the whole window
            mFullAnimEnd = false;
            lp.setMargins(mListItemRect[0], mListItemRect[1], 0, 0);
            frameLayout.addView(gsyVideoPlayer, lp);
            vp.addView(frameLayout, new LayoutParams(-1, -1));
            postDelayed(() -> {
                TransitionManager.beginDelayedTransition(vp);
                resolveFullVideoShow(context, gsyVideoPlayer);
                mFullAnimEnd = true;
            }, 300);
        } else {
            frameLayout.addView(gsyVideoPlayer, lp);
            vp.addView(frameLayout, new LayoutParams(-1, -1));
            resolveFullVideoShow(context, gsyVideoPlayer);
        }
        gsyVideoPlayer.addTextureView();
        gsyVideoPlayer.startProgressTimer();
        getGSYVideoManager().setLastListener(this);
        getGSYVideoManager().setListener(gsyVideoPlayer);
        return gsyVideoPlayer;
    }

    protected void resolveFullVideoShow(Context context, GSYBaseVideoPlayer gsyVideoPlayer) {
        LayoutParams lp = (LayoutParams) gsyVideoPlayer.getLayoutParams();
        lp.setMargins(0, 0, 0, 0);
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        gsyVideoPlayer.setLayoutParams(lp);
        if (mRotateViewAuto || mLockLand) {
            mOrientationUtils = new OrientationUtils(CommonUtil.scanForActivity(context), gsyVideoPlayer);
            mOrientationUtils.setEnable(mRotateViewAuto);
            if (mLockLand) {
                mOrientationUtils.resolveByClick();
            }
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, gsyVideoPlayer);
        }
        mIfCurrentIsFullscreen = true;
    }

    /**
     * Leaves full screen: the full-screen copy is removed after this call returns, and this view plays on.
     */
    protected void clearFullscreenLayout() {
        if (!mFullAnimEnd) {
            return;
        }
        mIfCurrentIsFullscreen = false;
        int delay = 0;
        if (mOrientationUtils != null) {
            delay = mOrientationUtils.backToProtVideo();
            mOrientationUtils.releaseListener();
            mOrientationUtils = null;
        }
        View oldF = getViewGroup().findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (oldF != null) {
            ((GSYBaseVideoPlayer) oldF).mIfCurrentIsFullscreen = false;
        }
        postDelayed(this::backToNormal, mShowFullAnimation ? delay : 0);
    }

    protected void backToNormal() {
        final ViewGroup vp = getViewGroup();
        final View oldF = vp.findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (oldF != null && mShowFullAnimation) {
            // shrinks back to where this view is
            TransitionManager.beginDelayedTransition(vp);
            LayoutParams lp = (LayoutParams) oldF.getLayoutParams();
            lp.setMargins(mListItemRect[0], mListItemRect[1], 0, 0);
            lp.width = mListItemSize[0];
            lp.height = mListItemSize[1];
            lp.gravity = Gravity.NO_GRAVITY;
            oldF.setLayoutParams(lp);
            postDelayed(() -> resolveNormalVideoShow(oldF, vp), 400);
        } else {
            resolveNormalVideoShow(oldF, vp);
        }
    }

    protected void resolveNormalVideoShow(View oldF, ViewGroup vp) {
        if (oldF != null && oldF.getParent() != null) {
            vp.removeView((View) oldF.getParent());
        }
        if (oldF != null) {
            cloneParams((GSYBaseVideoPlayer) oldF, this);
        }
        createNetWorkState();
        getGSYVideoManager().setListener(getGSYVideoManager().lastListener());
        getGSYVideoManager().setLastListener(null);
        setStateAndUi(mCurrentState);
        addTextureView();
        mSaveChangeViewTIme = System.currentTimeMillis();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
        mIfCurrentIsFullscreen = false;
        if (mHideKey) {
            CommonUtil.showNavKey(mContext, mSystemUiVisibility);
        }
        CommonUtil.showSupportActionBar(mContext, mActionBar, mStatusBar);
    }

    /**
     * Carries the playback settings, the url and the state from one view to the other.
     */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mHadPlay = from.mHadPlay;
        to.mPlayPosition = from.mPlayPosition;
        to.mPlayTag = from.mPlayTag;
        to.mSeekRatio = from.mSeekRatio;
        to.mNetChanged = from.mNetChanged;
        to.mNetSate = from.mNetSate;
        to.mRotateViewAuto = from.mRotateViewAuto;
        to.mBackUpPlayingBufferState = from.mBackUpPlayingBufferState;
        to.mReleaseWhenLossAudio = from.mReleaseWhenLossAudio;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mActionBar = from.mActionBar;
        to.mStatusBar = from.mStatusBar;
        to.mLockClickListener = from.mLockClickListener;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mLooping = from.mLooping;
        to.setUp(from.mOriginUrl, false, null, from.mMapHeadData, from.mTitle);
        to.setStateAndUi(from.mCurrentState);
        if (to.mProgressBar != null && from.mProgressBar != null) {
            to.mProgressBar.setProgress(from.mProgressBar.getProgress());
            to.mProgressBar.setSecondaryProgress(from.mProgressBar.getSecondaryProgress());
        }
        if (to.mTotalTimeTextView != null && from.mTotalTimeTextView != null) {
            to.mTotalTimeTextView.setText(from.mTotalTimeTextView.getText());
        }
        if (to.mCurrentTimeTextView != null && from.mCurrentTimeTextView != null) {
            to.mCurrentTimeTextView.setText(from.mCurrentTimeTextView.getText());
        }
    }

    /**
     * The full-screen copy shown in this view's activity, or null.
     */
    public GSYBaseVideoPlayer getFullWindowPlayer() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        if (activity == null) {
            return null;
        }
        return (GSYBaseVideoPlayer) activity.findViewById(Window.ID_ANDROID_CONTENT).findViewById(GSYVideoManager.FULLSCREEN_ID);
    }

    /************************* settings *************************/

    public int getCurrentState() {
        return mCurrentState;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    /**
     * Position in a list (with the tag, tells which row plays).
     */
    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    /**
     * Back to the normal state, e.g. when a list row is bound again.
     */
    public void initUIState() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /**
     * Whether a tap on the cover (thumb) starts playing.
     */
    public void setThumbPlay(boolean thumbPlay) {
        mThumbPlay = thumbPlay;
    }

    /**
     * How long the controls stay after a touch, in ms.
     */
    public void setDismissControlTime(int dismissControlTime) {
        mDismissControlTime = dismissControlTime;
    }

    /**
     * Whether the paused frame is shown again when the surface comes back.
     */
    public void setShowPauseCover(boolean showPauseCover) {
        mShowPauseCover = showPauseCover;
    }

    /**
     * Whether to ask before playing over a mobile network.
     */
    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setIfCurrentIsFullscreen(boolean ifCurrentIsFullscreen) {
        mIfCurrentIsFullscreen = ifCurrentIsFullscreen;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    /**
     * Whether losing the audio focus for good releases the player (true) or only pauses it.
     */
    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    /**
     * Whether drags on the video change position, volume and brightness while not in full screen.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /**
     * Divides the position change of a sideways drag.
     */
    public void setSeekRatio(float seekRatio) {
        mSeekRatio = seekRatio;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    /**
     * Whether the lock button is offered in full screen.
     */
    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    /**
     * Whether full screen follows the device's rotation.
     */
    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
        if (mOrientationUtils != null) {
            mOrientationUtils.setEnable(rotateViewAuto);
        }
    }

    /**
     * Whether full screen turns to landscape at once.
     */
    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    /************************* the layer that draws the controls *************************/

    public abstract int getLayoutId();

    public abstract void startPlayLogic();

    protected abstract void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration);

    protected abstract void dismissProgressDialog();

    protected abstract void showVolumeDialog(float deltaY, int volumePercent);

    protected abstract void dismissVolumeDialog();

    protected abstract void showBrightnessDialog(float percent);

    protected abstract void dismissBrightnessDialog();

    protected abstract void onClickUiToggle();

    protected abstract void hideAllWidget();

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPlayingBufferingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToError();

    protected abstract void changeUiToCompleteShow();
}
