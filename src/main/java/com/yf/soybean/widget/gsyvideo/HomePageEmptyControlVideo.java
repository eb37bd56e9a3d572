/*
 * A home-page video player whose controls are reduced to a cover, a Lottie loading animation and a
 * rounded white mask. Taps on the surface, thumb or start view go to a listener set through
 * setOnClickThumbOrOtherListener instead of the base player's onClick. init shows the thumbnail
 * layer in the idle states, and it stays up until the first frame: setViewShowState refuses to
 * hide it, and onSurfaceUpdated makes it invisible. Each UI-state override calls super first, then
 * starts or pauses the animation. Gesture seeking, volume, brightness and double-tap are switched
 * off.
 */
package com.yf.soybean.widget.gsyvideo;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.coder.mario.android.utils.DimensionUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.yf.soybean.drawable.RoundMaskDrawable;
import com.yr.zjdq.R;

/**
 * 空的播放
 * <p>
 * 如果只是需要通过url来加载视频，然后显示视频的话。
 */
public class HomePageEmptyControlVideo extends StandardGSYVideoPlayer {

    private LottieAnimationView mLoadingView;
    public ImageView mThumbImage;
    public ImageView mRoundMask;
    /**
     * Receives every handled click; while it is null, those clicks do nothing.
     */
    private OnClickListener mOnClickListener;
    /**
     * Replaced on each getMaskDrawable call, so it holds the drawable created most recently.
     */
    public RoundMaskDrawable mMaskDrawable;

    public HomePageEmptyControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public HomePageEmptyControlVideo(Context context) {
        super(context);
    }

    public HomePageEmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickThumbOrOtherListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        mThumbImage = findViewById(R.id.thumbImage);
        mLoadingView = findViewById(R.id.lottie_loading);
        mRoundMask = findViewById(R.id.item_round_mask);
        // The layout must contain lottie_loading, since this call is made without a null check;
        // the animation is read by asset path with a weak cache.
        mLoadingView.setAnimation("anim/soybean_anim_video_loading.json", LottieAnimationView.CacheStrategy.Weak);
        //noinspection ConstantConditions
        if (null != mThumbImageViewLayout &&
                (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == 7)) {
            // The thumbnail is forced visible only when mCurrentState is -1, CURRENT_STATE_NORMAL
            // or 7; other states keep its current visibility.
            mThumbImageViewLayout.setVisibility(View.VISIBLE);
        }
        initMask();
    }

    public void initMask() {
        // Skipped when the layout has no item_round_mask view.
        if (null != mRoundMask) {
            mRoundMask.setImageDrawable(getMaskDrawable());
        }
    }

    public RoundMaskDrawable getMaskDrawable() {
        // Each of the four corners gets a 5dp radius converted to pixels. A new white drawable is
        // built on every call, so repeated calls discard the previous one.
        int px5 = DimensionUtil.dp2valueInt(mContext, 5);
        int[] radius = new int[]{px5, px5, px5, px5};
        mMaskDrawable = new RoundMaskDrawable(Color.WHITE, radius);
        return mMaskDrawable;
    }

    /**
     * 第一次首帧加载的时候隐藏加载背景
     */
    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // After the first update the thumbnail is already invisible, so later surface updates
        // change nothing here.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }


    /*隐藏封面和loading显示相关优化*/
    @Override
    protected void setViewShowState(View view, int visibility) {
        // Any hide request for the thumbnail layer is ignored, so the cover goes away only through
        // onSurfaceUpdated.
        if (view == mThumbImageViewLayout && (visibility != View.VISIBLE)) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    public void onClick(View v) {
        // super.onClick is not called, so these three views never trigger the base player's own
        // click handling, and any other id is ignored entirely.
        int i = v.getId();
        //noinspection ConstantConditions
        if (i == R.id.surface_container) {
            if (null != mOnClickListener) {
                mOnClickListener.onClick(v);
            }

        } else if (i == R.id.thumb) {
            if (null != mOnClickListener) {
                mOnClickListener.onClick(v);
            }

        } else if (i == R.id.start) {
            if (null != mOnClickListener) {
                mOnClickListener.onClick(v);
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.soybean_home_page_empty_control_video;
    }


    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // Clearing the flags after super cancels whatever drag gesture it detected, so dragging
        // neither seeks nor changes volume or brightness.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false;

        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false;

        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false;
    }

    @Override
    protected void touchDoubleUp() {
        //不需要双击暂停
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
    }


    /**
     * Only onPrepared, changeUiToPreparingShow and changeUiToPlayingBufferingClear call playAnimation() on
     * mLoadingView. Every other UI state calls pauseAnimation().
     */
    @Override
    public void onPrepared() {
        super.onPrepared();
        if (null != mLoadingView) {
            mLoadingView.playAnimation();
        }
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        if (null != mLoadingView) {
            mLoadingView.pauseAnimation();
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        if (null != mLoadingView) {
            mLoadingView.playAnimation();
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // 隐藏顶层数据加载条
        if (null != mLoadingProgressBar) {
            // Playing hides the base progress bar and start button so only the video shows.
            mLoadingProgressBar.setVisibility(View.INVISIBLE);
        }
        if (null != mStartButton) {
            mStartButton.setVisibility(View.INVISIBLE);
        }
        if (null != mLoadingView) {
            mLoadingView.pauseAnimation();
        }
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        // 动画暂停
        if (null != mLoadingView) {
            mLoadingView.pauseAnimation();
        }
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        if (null != mLoadingProgressBar) {
            // Buffering during playback hides the same two views as the playing state.
            mLoadingProgressBar.setVisibility(View.INVISIBLE);
        }
        if (null != mStartButton) {
            mStartButton.setVisibility(View.INVISIBLE);
        }
        if (null != mLoadingView) {
            mLoadingView.pauseAnimation();
        }
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        if (null != mLoadingView) {
            mLoadingView.pauseAnimation();
        }
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        if (null != mLoadingView) {
            mLoadingView.pauseAnimation();
        }
    }

    @Override
    protected void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        if (null != mLoadingView) {
            mLoadingView.pauseAnimation();
        }
    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        // Unlike changeUiToPlayingBufferingShow, this calls playAnimation() rather than pauseAnimation().
        super.changeUiToPlayingBufferingClear();
        if (null != mLoadingView) {
            mLoadingView.playAnimation();
        }
    }

    @Override
    protected void changeUiToClear() {
        super.changeUiToClear();
        if (null != mLoadingView) {
            mLoadingView.pauseAnimation();
        }
    }

    @Override
    protected void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        if (null != mLoadingView) {
            mLoadingView.pauseAnimation();
        }
    }
}
