/*
 * Overlay for a video player that shows one of six states: a loading animation while buffering, or
 * a message with one or two round buttons for slow buffering, playback error, lost network,
 * mobile-data playback or a takedown. setType records the state and reconfigures the background,
 * text and button visibility. The click handlers read that recorded state to decide which
 * VideoTopStateViewListening callback to fire, so a click's meaning always depends on the last
 * setType call. The constructor inflates the layout, binds fields, then enters BUFFER.
 */
package com.yr.zjdq.widget.media;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VideoStateTopView extends FrameLayout {
    //播放错误
    public final static int VIDEO_ERROR = 879;
    //播放器缓冲中
    public final static int BUFFER = 420;
    //播放器超过缓冲时间如网络差
    public final static int BUFFER_LONG = 503;
    //网络中断
    public final static int NET_ERROR = 366;
    //非WIFI流量播放
    public final static int FLOW_PLAY = 571;
    //资源受侵权，被迫下架
    public final static int TORT = 234;
    /**
     * SOURCE retention means this restriction exists only for lint. At run time any int reaches
     * setType, is stored, and matches no case, so the screen stays as it was.
     */
    @IntDef({BUFFER, BUFFER_LONG, VIDEO_ERROR, NET_ERROR, FLOW_PLAY,
            TORT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewStateType {
    }
    /**
     * These fields are filled by ButterKnife.bind in init and are null before it.
     */
    @BindView(R.id.iv_root_bg)
    protected ImageView mIvRootBg;
    @BindView(R.id.ll_content)
    protected LinearLayout mContentLayout;
    @BindView(R.id.rl_loading)
    protected RelativeLayout mLoadingLayout;
    @BindView(R.id.bili_anim)
    protected ImageView mLoadingPic;

    @BindView(R.id.iv_middle_round_icon)
    protected ImageView mIvMiddleRoundIcon;
    @BindView(R.id.tv_middle_round_text)
    protected TextView mTvMiddleRoundText;
    @BindView(R.id.tv_content)
    protected TextView mTvContent;
    @BindView(R.id.rb_middle_round_layout)
    protected QMUIRoundLinearLayout mRbMiddleRoundLayout;
    @BindView(R.id.rb_right_round_layout)
    protected QMUIRoundButton mRbRightRoundLayout;
    @BindView(R.id.rb_left_round_layout)
    protected QMUIRoundButton mRbLeftRoundLayout;
    @BindView(R.id.rb_double_round_layout)
    protected LinearLayout mRbDoubleRoundLayout;
    /**
     * Every use is null-checked, so with no listener set the buttons that would call it do
     * nothing.
     */
    VideoTopStateViewListening mViewListening;

    /**
     * Last value passed to setType; it is BUFFER right after construction.
     */
    int viewStateType;

    public VideoStateTopView(@NonNull Context context) {
        this(context, null);
    }

    public VideoStateTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoStateTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with attachToRoot true adds the layout as a child of this FrameLayout. Binding
        // must happen next, because setType(BUFFER) uses the bound fields.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_time_top_state, this, true);
        ButterKnife.bind(this, view);
        setType(BUFFER);
    }

    /**
     * Fires onNoNetClick in NET_ERROR and onFlowPlayClick in FLOW_PLAY; in any other state a click
     * here does nothing.
     */
    @OnClick(2131231435)
    public void onViewMiddleClicked(View view) {
        if (NET_ERROR == viewStateType) {
            if (mViewListening != null) {
                mViewListening.onNoNetClick();
            }
        } else if (FLOW_PLAY == viewStateType) {
            if (mViewListening != null) {
                mViewListening.onFlowPlayClick();
            }
        }
    }

    /**
     * In BUFFER_LONG this hides the whole overlay and fires no callback; in VIDEO_ERROR it
     * forwards to onFinishActivityClick. setType never changes this view's own visibility, so
     * after hiding, the overlay stays GONE until other code shows it.
     */
    @OnClick(2131231434)
    public void onViewLeftClicked(View view) {
        if (BUFFER_LONG == viewStateType) {
            //缓冲过长   设置不可见  等待回调
            setVisibility(View.GONE);
        } else if (VIDEO_ERROR == viewStateType) {
            if (mViewListening != null) {
                mViewListening.onFinishActivityClick();
            }
        }
    }

    /**
     * Fires onDownClick in every state, unlike the other handlers, which check viewStateType.
     */
    @OnClick(2131231436)
    public void onViewRightClicked(View view) {
        if (mViewListening != null) {
            mViewListening.onDownClick();
        }
    }

    /**
     * Every case except BUFFER calls stopLoading first to swap the loader for the content layout,
     * then sets the background and message. A fresh center-crop RequestOptions is built on each
     * call.
     */
    public void setType(@ViewStateType int viewStateType) {
        this.viewStateType = viewStateType;

        RequestOptions mRequestOptions = new RequestOptions()
                .centerCrop();

        switch (viewStateType) {
            case TORT:
                //受侵权，被迫下架
                stopLoading();
                Glide.with(AppContext.getInstance())
                        .load(R.drawable.bg_full)
                        .apply(mRequestOptions)
                        .into(mIvRootBg);

                // Both button groups are hidden, so TORT shows only the message and offers no
                // action.
                mRbDoubleRoundLayout.setVisibility(GONE);
                mRbMiddleRoundLayout.setVisibility(GONE);

                mTvContent.setText("对不起，因官方版权投诉，本视频被迫下架");
                break;
            case BUFFER:
                //缓冲
                Glide.with(AppContext.getInstance())
                        .load(R.drawable.bg_full)
                        .apply(mRequestOptions)
                        .into(mIvRootBg);
                startLoading();
                break;
            case BUFFER_LONG:
                //缓冲过长
                stopLoading();
                Glide.with(AppContext.getInstance())
                        .load(R.color.color_black_alpha70)
                        .apply(mRequestOptions)
                        .into(mIvRootBg);
                // After the Glide request, the image and background are cleared and the color
                // resource is applied directly as a background color, so this state shows a plain
                // fill instead of bg_full.
                mIvRootBg.setBackground(null);
                mIvRootBg.setImageDrawable(null);
                mIvRootBg.setBackgroundColor(getResources().getColor(R.color.color_black_alpha70));

                // BUFFER_LONG and VIDEO_ERROR share the two-button row and the same right-button
                // text. They differ in the left label and in what onViewLeftClicked does for each.
                mRbMiddleRoundLayout.setVisibility(GONE);
                mRbDoubleRoundLayout.setVisibility(VISIBLE);
                mRbRightRoundLayout.setText("去下载");
                mRbLeftRoundLayout.setText("再看看");
                mTvContent.setText("在线资源暂时不稳定\n建议下载后观看");
                break;
            case VIDEO_ERROR:
                //视频失败
                stopLoading();
                Glide.with(AppContext.getInstance())
                        .load(R.drawable.bg_full)
                        .apply(mRequestOptions)
                        .into(mIvRootBg);


                mRbMiddleRoundLayout.setVisibility(GONE);
                mRbDoubleRoundLayout.setVisibility(VISIBLE);
                //双按钮
                mRbRightRoundLayout.setText("去下载");
                mRbLeftRoundLayout.setText("过会看");

                mTvContent.setText("在线资源暂时不稳定，建议下载后观看");
                break;
            case NET_ERROR:
                //无网络
                stopLoading();

                Glide.with(AppContext.getInstance())
                        .load(R.drawable.bg_full)
                        .apply(mRequestOptions)
                        .into(mIvRootBg);

                // NET_ERROR and FLOW_PLAY reuse the single middle button and change only its icon
                // and label. This is why onViewMiddleClicked tells them apart by viewStateType.
                mRbDoubleRoundLayout.setVisibility(GONE);
                mRbMiddleRoundLayout.setVisibility(VISIBLE);
                mIvMiddleRoundIcon.setImageResource(R.drawable.icon_refresh_white);
                mTvMiddleRoundText.setText("刷新重试");
                mTvContent.setText("网络未连接，请检查网络设置");
                break;
            case FLOW_PLAY:
                //流量播放
                stopLoading();

                Glide.with(AppContext.getInstance())
                        .load(R.drawable.bg_full)
                        .apply(mRequestOptions)
                        .into(mIvRootBg);

                mRbDoubleRoundLayout.setVisibility(GONE);
                mRbMiddleRoundLayout.setVisibility(VISIBLE);
                mIvMiddleRoundIcon.setImageResource(R.drawable.icon_play);
                mTvMiddleRoundText.setText("继续播放");
                mTvContent.setText("当前为非WIFI网络，将使用流量播放");
                break;

        }
    }

    /**
     * Null-guards each view, so it also runs before binding. The frame animation starts only when
     * the loader's background is an AnimationDrawable; any other background is left still.
     */
    public void startLoading() {
        if (mContentLayout != null) {
            mContentLayout.setVisibility(GONE);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(VISIBLE);
        }
        if (mLoadingPic != null) {
            if (mLoadingPic.getBackground() instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) mLoadingPic.getBackground();
                animationDrawable.start();
            }
        }
    }

    /**
     * Undoes startLoading without null or type guards. It expects the views to be bound and
     * mLoadingPic's background to be an AnimationDrawable; otherwise the cast or the stop call
     * throws.
     */
    public void stopLoading() {
        mContentLayout.setVisibility(VISIBLE);
        mLoadingLayout.setVisibility(GONE);
        ((AnimationDrawable) mLoadingPic.getBackground()).stop();
    }

    public int getViewStateType() {
        return viewStateType;
    }

    public VideoTopStateViewListening getViewListening() {
        return mViewListening;
    }

    /**
     * 设置监听
     */
    public void setViewListening(VideoTopStateViewListening viewListening) {
        this.mViewListening = viewListening;
    }

    /**
     * Even an empty handler makes this view clickable, because attaching an OnClickListener sets
     * it clickable.
     */
    @OnClick(2131231075)
    public void onRootClicked(View view) {
        //拦截视频弹窗事件穿透
    }

    /**
     * Callbacks fire only from the click handlers above, each gated by viewStateType except
     * onDownClick.
     */
    public interface VideoTopStateViewListening {
        /**
         * 关闭页面
         */
        void onFinishActivityClick();

        /**
         * 无网  刷新重试
         */
        void onNoNetClick();

        /**
         * 流量播放
         */
        void onFlowPlayClick();

        /**
         * 下载
         */
        void onDownClick();
    }

}
