/*
 * A settings panel for a playing video. refreshUI shows the panel, marks the collection icon from
 * HVideoHelp.HELP.isExist, and fills two seek bars from the current music volume and window
 * brightness. It also wires both bars so that only user drags write back to the AudioManager and
 * to the window attributes. Download, share and projection taps fade the panel out and then call
 * the optional listener. Collection taps call the listener without dismissing, and tapping the
 * root only dismisses.
 */
package com.yr.zjdq.widget.media;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.yr.zjdq.R;
import com.yr.zjdq.db.help.HVideoHelp;

public class VideoMoreSetView extends FrameLayout {
    @BindView(R.id.iv_collection)
    protected ImageView mIvCollection;
    @BindView(R.id.progress_brightness)
    protected SeekBar mProgressBrightness;
    @BindView(R.id.progress_sound)
    protected SeekBar mProgressSound;
    /**
     * Optional; every handler checks it for null, so with no listener set the taps only dismiss.
     */
    private MoreClickListener mListener;

    public VideoMoreSetView(@NonNull Context context) {
        this(context, null);
    }

    public VideoMoreSetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoMoreSetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_video_more_set, this, true);
        ButterKnife.bind(this, root);

    }

    /**
     * 刷新视频点击时,所需的显示
     */
    public void refreshUI(final Activity activity, String videoId) {
        setVisibility(View.VISIBLE);
        if (HVideoHelp.HELP.isExist("" + videoId)) {
            mIvCollection.setSelected(true);
        } else {
            mIvCollection.setSelected(false);
        }
        // This params object is captured by the brightness listener, mutated there, and applied
        // again with setAttributes on each drag.
        final WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();

        //亮度的取值范围为 0-1.0 ,数值越大,亮度越高
        final AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        final float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // Both bars use a 0 to 100 scale here. For example, volume 6 of a maximum 15 gives 6 / 15
        // * 100 = 40.
        mProgressSound.setProgress((int) (currentVolume / maxVolume * 100));
        // screenBrightness is -1 when the window has no override of its own, which gives -100
        // here.
        mProgressBrightness.setProgress((int) (100 * layoutParams.screenBrightness));

        // Each refreshUI call replaces both listeners, so they always capture the most recent
        // activity and AudioManager.
        mProgressSound.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The setProgress calls above also fire this callback with fromUser false, and
                // returning early keeps initialisation from writing the value back.
                if (!fromUser) {
                    return;
                }
                // The conversion truncates. For example, progress 40 with a maximum of 15 gives
                // 6.0 and volume 6, while progress 45 gives 6.75 and still volume 6.
                int value = (int) (((float) progress) / 100 * maxVolume);

                // A flags value of 0 changes the volume without showing the system volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mProgressBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // Maps 0 to 100 onto the 0.0 to 1.0 window brightness. For example, progress 75
                // gives 0.75.
                layoutParams.screenBrightness = (float) (((double) progress) / 100);
                activity.getWindow().setAttributes(layoutParams);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }

    public void setListener(MoreClickListener listener) {
        mListener = listener;
    }

    @OnClick(R.id.iv_down)
    public void onMIvDownClicked() {
        dismiss();
        if (mListener != null) {
            mListener.onDownOnClick();
        }
    }

    @OnClick(R.id.tv_down)
    public void onMTvDownClicked() {
        dismiss();
        if (mListener != null) {
            mListener.onDownOnClick();
        }
    }

    @OnClick(R.id.iv_share)
    public void onMIvShareClicked() {
        dismiss();
        if (mListener != null) {
            mListener.onShareOnClick();
        }
    }

    @OnClick(R.id.tv_share)
    public void onMTvShareClicked() {
        dismiss();
        if (mListener != null) {
            mListener.onShareOnClick();
        }
    }

    @OnClick(R.id.iv_collection)
    public void onMIvCollectionClicked() {
        // Unlike the other actions, collection leaves the panel open.
        if (mListener != null) {


            mListener.onCollectionOnClick();
        }
    }

    @OnClick(R.id.tv_collection)
    public void onMTvCollectionClicked() {
        if (mListener != null) {
            mListener.onCollectionOnClick();
        }
    }

    @OnClick(R.id.iv_projection)
    public void onMIvProjectionClicked() {
        dismiss();
        if (mListener != null) {
            mListener.onProjectionOnClick();
        }
    }

    @OnClick(R.id.tv_projection)
    public void onMTvProjectionClicked() {
        dismiss();
        if (mListener != null) {
            mListener.onProjectionOnClick();
        }
    }


    @OnClick(R.id.ll_root)
    public void onMLLRootClicked() {
        dismiss();
    }

    public interface MoreClickListener {
        void onDownOnClick();

        void onShareOnClick();

        void onCollectionOnClick();

        void onProjectionOnClick();
    }

    /**
     * 隐藏View
     */
    public void dismiss() {
        QMUIViewHelper.fadeOut(this, 300, null, true);
    }
}
