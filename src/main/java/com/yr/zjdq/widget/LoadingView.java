/*
 * Loading overlay that inflates its layout into itself and binds the icon, label and inner
 * container through ButterKnife. Callers run the frame animation with startLoading, swap the label
 * to a retry message with loadError, and hide the inner container with loadOk. Taps on the icon or
 * the label both go to the one error-click listener.
 */
package com.yr.zjdq.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yr.zjdq.R;

public class LoadingView extends RelativeLayout {
    private AnimationDrawable mIvLoadingDrawable;

    @BindView(R.id.iv_loading)
    protected ImageView mIvLoading;

    @BindView(R.id.tv_loading_name)
    protected TextView mTvLoadingName;

    @BindView(R.id.rl_loading)
    protected RelativeLayout mRlLoading;

    private OnClickListener mOnErrorClickListener;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.layout_loading, this, true));
    }


    @OnClick(R.id.iv_loading)
    public void onLoadingClick(View view) {
        if (mOnErrorClickListener != null) {
            // The listener gets null instead of the tapped view, and it fires on every tap, not
            // only after loadError.
            mOnErrorClickListener.onClick(null);
        }
    }


    @OnClick(R.id.tv_loading_name)
    public void onLoadingNameClick(View view) {
        if (mOnErrorClickListener != null) {
            mOnErrorClickListener.onClick(null);
        }
    }

    /**
     * 开始加载动画
     */
    public void startLoading() {
        setVisibility(VISIBLE);
        // The icon's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        mIvLoadingDrawable = (AnimationDrawable) mIvLoading.getBackground();
        mIvLoadingDrawable.start();
    }

    /**
     * 数据加载错误
     */
    public void loadError() {
        mTvLoadingName.setText("数据载入错误，点击重试");
    }

    /**
     * 设置发生错误后，点击的监听器
     * @param onClickListener 点击监听的入参
     */
    public void setOnErrorClickListener(OnClickListener onClickListener) {
        mOnErrorClickListener = onClickListener;
    }

    /**
     * 数据加载完成
     */
    public void loadOk() {
        // Only the inner container is hidden; the view itself stays VISIBLE and the animation is
        // not stopped here.
        mRlLoading.setVisibility(GONE);
    }
}
