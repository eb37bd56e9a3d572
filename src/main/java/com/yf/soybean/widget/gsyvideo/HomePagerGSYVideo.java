/*
 * List video player that swaps in its own layout and shows an error view on failure. The error
 * view is hidden when a new preparation starts and when the player is bound to a different content
 * object.
 */
package com.yf.soybean.widget.gsyvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yr.zjdq.R;

/**
 * 首页列表中的视频播放器: 封面图mCoverImage, 播放出错时显示错误提示
 */
public class HomePagerGSYVideo extends StandardGSYVideoPlayer {

    /**
     * Found in init from the custom layout; it stays null if the layout has no cover_image.
     */
    public ImageView mCoverImage;
    private View mErrorView;
    private SoybeanContentInfoPlus mData;

    public HomePagerGSYVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public HomePagerGSYVideo(Context context) {
        super(context);
    }

    public HomePagerGSYVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // super.init inflates the layout given by getLayoutId, so the lookups below must come
        // after it.
        super.init(context);
        mCoverImage = findViewById(R.id.cover_image);
        mErrorView = findViewById(R.id.play_error_view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.soybean_home_pager_gsy_video;
    }

    /**
     * 绑定新的内容时去掉上一条内容的错误提示
     */
    public void setData(SoybeanContentInfoPlus data) {
        // Compares references, not contents: rebinding the same object keeps an error that is
        // showing, while any other object, including null, hides it.
        if (mData != data) {
            mErrorView.setVisibility(GONE);
        }
        mData = data;
    }

    public void changeUiToShowError() {
        mErrorView.setVisibility(VISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        // Starting to prepare clears any earlier error, so a retry does not keep showing the old
        // failure.
        mErrorView.setVisibility(GONE);
    }
}
