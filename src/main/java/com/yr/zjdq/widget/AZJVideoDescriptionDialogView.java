/*
 * Shows a video's details in a panel that slides up over a dimming mask, and slides it back down
 * on hide() or a tap on the mask. The constructors inflate the layout, bind the child views and
 * leave the view hidden. setVideoInfo copies VideoInfo fields into the text views. show() and
 * hide() each start a lazily built AnimatorSet, and both check the two shared animator fields, so
 * a call is dropped while either animation runs. Listeners switch visibility: VISIBLE when the
 * slide-in starts, GONE when the slide-out ends.
 */
package com.yr.zjdq.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yr.zjdq.R;
import com.yr.zjdq.bean.VideoInfo;

public class AZJVideoDescriptionDialogView extends FrameLayout {

    @BindView(R.id.video_description_dialog_description)
    protected TextView mVideoDescriptionDialogDescription;
    @BindView(R.id.video_description_dialog_country)
    protected TextView mVideoDescriptionDialogCountry;
    @BindView(R.id.video_description_dialog_clarity)
    protected TextView mVideoDescriptionDialogClarity;
    @BindView(R.id.video_description_dialog_grade)
    protected TextView mVideoDescriptionDialogGrade;
    @BindView(R.id.video_description_dialog_title)
    protected TextView mVideoDescriptionDialogTitle;
    @BindView(R.id.video_description_dialog_type)
    protected TextView mVideoDescriptionDialogType;
    @BindView(R.id.description_dialog_mask)
    protected View mVideoDescriptionDialogMask;
    @BindView(R.id.description_dialog_container)
    protected LinearLayout mVideoDescriptionDialogContainer;

    /**
     * Built on the first show and reused after that. Both run guards also read it to tell whether
     * an animation is in progress.
     */
    private AnimatorSet mShowAnimator;
    private AnimatorSet mHideAnimator;

    public AZJVideoDescriptionDialogView(@NonNull Context context) {
        super(context);
        init();
    }

    public AZJVideoDescriptionDialogView(@NonNull Context context,
                                         @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AZJVideoDescriptionDialogView(@NonNull Context context,
                                         @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * attachToRoot is true, so the layout's views become children of this FrameLayout and the
     * binding can find them. Starting GONE keeps the dialog hidden until show() runs the slide-in.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.azj_include_video_description_dialog, this, true);
        ButterKnife.bind(this);
        setVisibility(View.GONE);
    }

    /**
     * Null input leaves every field as it was. The description is trimmed of leading and trailing
     * whitespace; the other five values are set unchanged.
     */
    public void setVideoInfo(VideoInfo videoInfo) {
        if (mVideoDescriptionDialogDescription != null && videoInfo != null) {
            mVideoDescriptionDialogDescription.setText(videoInfo.getDescription().trim());
        }

        if (mVideoDescriptionDialogCountry != null && videoInfo != null) {
            mVideoDescriptionDialogCountry.setText(videoInfo.getCountry());
        }

        if (mVideoDescriptionDialogClarity != null && videoInfo != null) {
            mVideoDescriptionDialogClarity.setText(videoInfo.getClarity());
        }

        if (mVideoDescriptionDialogGrade != null && videoInfo != null) {
            mVideoDescriptionDialogGrade.setText(videoInfo.getGrade());
        }

        if (mVideoDescriptionDialogTitle != null && videoInfo != null) {
            mVideoDescriptionDialogTitle.setText(videoInfo.getTitle());
        }

        if (mVideoDescriptionDialogType != null && videoInfo != null) {
            mVideoDescriptionDialogType.setText(videoInfo.getType());
        }
    }

    @OnClick(R.id.description_dialog_mask)
    public void onMaskLayoutClicked(View view) {
        hideInner();
    }

    public void show() {
        showInner();
    }

    /**
     * Ignored, not queued, while either animation runs. A show() during a slide-out leaves the
     * dialog hidden, so the caller must call again after it ends.
     */
    private void showInner() {
        if ((mShowAnimator != null && mShowAnimator.isRunning()) ||
                (mHideAnimator != null && mHideAnimator.isRunning())) {
            return;
        }

        getShowAnimator().start();
    }

    public void hide() {
        hideInner();
    }

    private void hideInner() {
        if ((mShowAnimator != null && mShowAnimator.isRunning()) ||
                (mHideAnimator != null && mHideAnimator.isRunning())) {
            return;
        }

        getHideAnimator().start();
    }

    /**
     * The panel starts offset down by selected_view_high, read once here in pixels, and eases to
     * 0. Meanwhile the mask fades from 0.2 to full alpha, both over 320 ms with deceleration.
     */
    private AnimatorSet getShowAnimator() {
        if (mShowAnimator != null) {
            return mShowAnimator;
        }

        mShowAnimator = new AnimatorSet();
        ObjectAnimator containerAnimator = ObjectAnimator.ofFloat(mVideoDescriptionDialogContainer, "translationY",
                getResources().getDimension(R.dimen.selected_view_high), 0);
        ObjectAnimator maskAnimator = ObjectAnimator.ofFloat(mVideoDescriptionDialogMask, "alpha", 0.2f, 1.0f);

        mShowAnimator.playTogether(containerAnimator, maskAnimator);
        mShowAnimator.addListener(new ShowAnimatorAdapter());
        mShowAnimator.setInterpolator(new DecelerateInterpolator());
        mShowAnimator.setDuration(320);
        return mShowAnimator;
    }

    /**
     * Mirrors the show set. The panel moves from 0 back down by the same offset, and the mask
     * fades to 0.2, the same value the next show starts from.
     */
    private AnimatorSet getHideAnimator() {
        if (mHideAnimator != null) {
            return mHideAnimator;
        }

        mHideAnimator = new AnimatorSet();
        ObjectAnimator containerAnimator = ObjectAnimator.ofFloat(mVideoDescriptionDialogContainer, "translationY",
                0, getResources().getDimension(R.dimen.selected_view_high));
        ObjectAnimator maskAnimator = ObjectAnimator.ofFloat(mVideoDescriptionDialogMask, "alpha", 1.0f, 0.2f);

        mHideAnimator.playTogether(containerAnimator, maskAnimator);
        mHideAnimator.addListener(new HideAnimatorAdapter());
        mHideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mHideAnimator.setDuration(320);
        return mHideAnimator;
    }

    /**
     * Visibility turns on at the start rather than the end, so the slide-in itself can be seen.
     */
    private class ShowAnimatorAdapter extends AnimatorListenerAdapter {
        @Override
        public void onAnimationStart(Animator animation) {
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE is applied only after the slide-out finishes, so the panel is seen leaving before it
     * drops out of layout.
     */
    private class HideAnimatorAdapter extends AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animation) {
            setVisibility(View.GONE);
        }
    }
}
