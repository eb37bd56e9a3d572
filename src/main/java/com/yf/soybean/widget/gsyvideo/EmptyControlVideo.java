/*
 * A video player with its controls pared down. init turns off auto-rotation and touch widgets,
 * disables release on audio loss, locks fullscreen and loops playback. Gestures for seeking,
 * volume, brightness and double-tap are switched off. The thumbnail layer stays up until the first
 * frame reaches the surface: setViewShowState refuses to hide it, and onSurfaceUpdated makes it
 * invisible. loadThumbView shows a cover image, while getUrl and clearUrl read or reset the
 * playing url.
 */
package com.yf.soybean.widget.gsyvideo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.yr.zjdq.R;

/**
 * 空的播放
 * <p>
 * 如果只是需要通过url来加载视频，然后显示视频的话。
 */
public class EmptyControlVideo extends StandardGSYVideoPlayer {

    private static final String TAG = "EmptyControlVideo";

    private ImageView mThumbImage;

    public EmptyControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public EmptyControlVideo(Context context) {
        super(context);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // The view is resolved from the layout returned by getLayoutId; it stays null if that
        // layout lacks the id, which loadThumbView checks.
        mThumbImage = (ImageView) findViewById(R.id.thumbImage);
        //关闭自动旋转
        setRotateViewAuto(false);
        setLockLand(false);
        setReleaseWhenLossAudio(false);
        setIsTouchWiget(false);
        //全屏锁定
        setNeedLockFull(true);
        //是否循环播放
        setLooping(true);


    }

    @Override
    public int getLayoutId() {
        return R.layout.soybean_empty_control_video;
    }


    public void loadThumbView(String url) {
        // A null view or an empty url is skipped, leaving whatever image was already there.
        if (mThumbImage != null && !TextUtils.isEmpty(url)) {
            Glide.with(getContext())
                    .load(url)
                    .into(mThumbImage);
        }
    }


    /**
     * 第一次首帧加载的时候隐藏加载背景
     */
    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }


    /*隐藏封面和loading显示相关优化*/
    @Override
    protected void setViewShowState(View view, int visibility) {
        // Requests to make the thumbnail layer invisible or gone are dropped, so the base player
        // cannot hide it early; VISIBLE still passes through.
        if (view == mThumbImageViewLayout && (visibility != View.VISIBLE)) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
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

    // 获取当前播放链接
    public String getUrl() {
        return mUrl;
    }

    public void clearUrl() {
        mUrl = "";
        mOriginUrl = "";
    }
}
