// Stand-in for GSYVideoPlayer 6.x com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (com.shuyu:gsyVideoPlayer-java:
// not served by any registry). The library's own layout and images are not stood in: a subclass gives the layout.
package com.shuyu.gsyvideoplayer.video;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Player with the standard show/hide logic of the controls per state, the start button image, and the dialogs shown
 * while dragging (position, volume, brightness).
 */
public abstract class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {

    protected Dialog mBrightnessDialog;
    protected Dialog mVolumeDialog;
    protected Dialog mProgressDialog;
    protected ProgressBar mDialogProgressBar;
    protected ProgressBar mDialogVolumeProgressBar;
    protected ProgressBar mDialogBrightnessBar;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void startPlayLogic() {
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onClickStartThumb(mOriginUrl, mTitle, this);
        }
        prepareVideo();
        startDismissControlViewTimer();
    }

    /**
     * Layout of the volume dialog, whose ProgressBar "volume_progressbar" shows the volume; 0 for a bare bar.
     */
    protected int getVolumeLayoutId() {
        return 0;
    }

    /**
     * Layout of the brightness dialog, whose ProgressBar "app_video_brightness" shows the brightness; 0 for a bare bar.
     */
    protected int getBrightnessLayoutId() {
        return 0;
    }

    private View dialogView(int layoutId) {
        return layoutId != 0 ? LayoutInflater.from(getActivityContext()).inflate(layoutId, null)
                : new ProgressBar(getActivityContext(), null, android.R.attr.progressBarStyleHorizontal);
    }

    private ProgressBar dialogBar(View view, String idName) {
        View bar = view instanceof ProgressBar ? view
                : view.findViewById(getResources().getIdentifier(idName, "id", getContext().getPackageName()));
        return bar instanceof ProgressBar ? (ProgressBar) bar : null;
    }

    // a dialog over this view that lets touches through to it
    private Dialog createDialog(View view, int gravity) {
        Dialog dialog = new Dialog(getActivityContext(),
                getResources().getIdentifier("video_style_dialog_progress", "style", getContext().getPackageName()));
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        window.setLayout(-2, -2);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = gravity;
        lp.width = getWidth();
        lp.height = getHeight();
        int[] location = new int[2];
        getLocationOnScreen(location);
        lp.x = location[0];
        lp.y = location[1];
        window.setAttributes(lp);
        return dialog;
    }

    /**
     * Here deltaX, seekTime and totalTime are ignored and the dialog is only a bar. The library's
     * progress dialog also shows the seek time and the total time as text, with a forward or
     * backward icon chosen by deltaX.
     */
    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        if (mProgressDialog == null) {
            mDialogProgressBar = (ProgressBar) dialogView(0);
            mProgressDialog = createDialog(mDialogProgressBar, Gravity.TOP);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
        if (totalTimeDuration > 0) {
            mDialogProgressBar.setProgress(seekTimePosition * 100 / totalTimeDuration);
        }
    }

    @Override
    protected void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {
        if (mVolumeDialog == null) {
            View view = dialogView(getVolumeLayoutId());
            mDialogVolumeProgressBar = dialogBar(view, "volume_progressbar");
            mVolumeDialog = createDialog(view, Gravity.TOP | Gravity.LEFT);
        }
        if (!mVolumeDialog.isShowing()) {
            mVolumeDialog.show();
        }
        if (mDialogVolumeProgressBar != null) {
            mDialogVolumeProgressBar.setProgress(volumePercent);
        }
    }

    @Override
    protected void dismissVolumeDialog() {
        if (mVolumeDialog != null) {
            mVolumeDialog.dismiss();
            mVolumeDialog = null;
        }
    }

    @Override
    protected void showBrightnessDialog(float percent) {
        if (mBrightnessDialog == null) {
            View view = dialogView(getBrightnessLayoutId());
            mDialogBrightnessBar = dialogBar(view, "app_video_brightness");
            mBrightnessDialog = createDialog(view, Gravity.TOP | Gravity.RIGHT);
        }
        if (!mBrightnessDialog.isShowing()) {
            mBrightnessDialog.show();
        }
        if (mDialogBrightnessBar != null) {
            mDialogBrightnessBar.setProgress((int) (percent * 100));
        }
    }

    @Override
    protected void dismissBrightnessDialog() {
        if (mBrightnessDialog != null) {
            mBrightnessDialog.dismiss();
            mBrightnessDialog = null;
        }
    }

    /**
     * A tap on the video shows the controls when hidden and hides them when shown.
     */
    @Override
    protected void onClickUiToggle() {
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        if (mBottomContainer == null) {
            return;
        }
        boolean shown = mBottomContainer.getVisibility() == View.VISIBLE;
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            if (shown) {
                changeUiToPrepareingClear();
            } else {
                changeUiToPreparingShow();
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            if (shown) {
                changeUiToPlayingClear();
            } else {
                changeUiToPlayingShow();
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (shown) {
                changeUiToPauseClear();
            } else {
                changeUiToPauseShow();
            }
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (shown) {
                changeUiToCompleteClear();
            } else {
                changeUiToCompleteShow();
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            if (shown) {
                changeUiToPlayingBufferingClear();
            } else {
                changeUiToPlayingBufferingShow();
            }
        }
    }

    @Override
    protected void hideAllWidget() {
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    // the visibility of top bar, bottom bar, start button, loading view, cover and bottom progress bar
    private void showWidgets(int top, int bottom, int start, int loading, int thumb, int bottomProgress) {
        setViewShowState(mTopContainer, top);
        setViewShowState(mBottomContainer, bottom);
        setViewShowState(mStartButton, start);
        setViewShowState(mLoadingProgressBar, loading);
        setViewShowState(mThumbImageViewLayout, thumb);
        setViewShowState(mBottomProgressBar, bottomProgress);
    }

    private int lockVisibility() {
        return mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE;
    }

    @Override
    protected void changeUiToNormal() {
        showWidgets(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
        setViewShowState(mLockScreen, lockVisibility());
        updateStartImage();
    }

    @Override
    protected void changeUiToPreparingShow() {
        showWidgets(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        showWidgets(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        setViewShowState(mLockScreen, lockVisibility());
        updateStartImage();
    }

    @Override
    protected void changeUiToPauseShow() {
        showWidgets(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        setViewShowState(mLockScreen, lockVisibility());
        updateStartImage();
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        showWidgets(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        showWidgets(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
        setViewShowState(mLockScreen, lockVisibility());
        updateStartImage();
    }

    @Override
    protected void changeUiToError() {
        showWidgets(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        setViewShowState(mLockScreen, lockVisibility());
        updateStartImage();
    }

    protected void changeUiToPrepareingClear() {
        showWidgets(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    protected void changeUiToPlayingClear() {
        changeUiToClear();
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    protected void changeUiToPauseClear() {
        changeUiToClear();
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    protected void changeUiToPlayingBufferingClear() {
        showWidgets(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE);
        setViewShowState(mLockScreen, GONE);
        updateStartImage();
    }

    protected void changeUiToClear() {
        showWidgets(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    protected void changeUiToCompleteClear() {
        showWidgets(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, VISIBLE);
        setViewShowState(mLockScreen, lockVisibility());
        updateStartImage();
    }

    /**
     * The start button shows pause while playing and play otherwise.
     */
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }
}
