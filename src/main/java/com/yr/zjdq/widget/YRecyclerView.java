/*
 * A RecyclerView that notifies registered callbacks when the content left to scroll shrinks to a
 * fraction of the visible size. Only LinearLayoutManager and its subclasses are handled, in either
 * orientation. A trigger moves mState from STATE_IDLE to STATE_LOADING, and callers must set it
 * back with setState(STATE_IDLE) to arm the next trigger. mPager is only stored for callers.
 */
package com.yr.zjdq.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class YRecyclerView extends RecyclerView {

    private float mTriggerFactor = 0.2f; //触发因子 距离底部的倍率	[0.0 ~ 1.0]
    private List<ScrollCallback> mScrollCallbackSet; // 滚动加载回调

    private int mState = LoadState.STATE_IDLE; 		// 加载状态 state
    private int mPager; // 当前页数

    public class LoadState {
        public static final int STATE_IDLE = 1;		// 空闲状态
        public static final int STATE_LOADING = 2; 	// 加载中
        public static final int STATE_EXCEPTON = 3; 	// state 异常
    }

    public interface ScrollCallback {
        void onScrollLoading(YRecyclerView recyclerView);
    }

    public YRecyclerView(Context context) {
        super(context);
    }

    public YRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        int pixOverflow = 0;                    // 溢出像素
        int pixExtent = 0;                      // 可见像素

        LayoutManager layoutManager = getLayoutManager();
        if(layoutManager instanceof LinearLayoutManager) {
            int mode = ((LinearLayoutManager) layoutManager).getOrientation();
            if(LinearLayoutManager.VERTICAL == mode) {
                pixExtent = computeVerticalScrollExtent();
                // Overflow is the content past the visible window: the total range minus the
                // visible extent minus the current offset. Example: range 3000, extent 1000 and
                // offset 1850 give an overflow of 150, and 150 / 1000 = 0.15 is at most 0.2, so
                // loading starts.
                pixOverflow = computeVerticalScrollRange() - pixExtent
                        - computeVerticalScrollOffset();
            }
            else if(LinearLayoutManager.HORIZONTAL == mode) {
                pixExtent = computeHorizontalScrollExtent();
                pixOverflow = computeHorizontalScrollRange() - pixExtent // 差值即溢出宽度
                        - computeHorizontalScrollOffset();
            }
            // The state check makes this fire once per load; while the state is STATE_LOADING or
            // STATE_EXCEPTON, further scrolls are ignored.
            if((1.0f * pixOverflow / pixExtent <= mTriggerFactor) && (LoadState.STATE_IDLE == mState)) {	// 状态要求
                mState = LoadState.STATE_LOADING;

                dispatchScrollCallback();
            }
        }
    }

    private void dispatchScrollCallback() {
        // 分发回调
        for(ScrollCallback callback : getScrollCallbackSet()) {
            if(null != callback) {
                callback.onScrollLoading(this);
            }
        }
    }

    /**
     * The list is created lazily, so callers of this getter never see null.
     */
    private List<ScrollCallback> getScrollCallbackSet() {
        if(null == mScrollCallbackSet) {
            mScrollCallbackSet = new ArrayList<>();
        }
        return mScrollCallbackSet;
    }

    public void setState(int state) {
        mState = state;
    }
    public int getState() {
        return mState;
    }

    public void setPager(int pager) {
        mPager = pager;
    }
    public int getPager() {
        return mPager;
    }

    public void addScrollCallback(ScrollCallback callback) {
        // Null and duplicate callbacks are ignored, so each callback is called at most once per
        // trigger.
        if((null != callback) && !getScrollCallbackSet().contains(callback)) {
            getScrollCallbackSet().add(callback);
        }
    }

    public void removeScrollCallback(ScrollCallback callback) {
        if((null != callback) && getScrollCallbackSet().contains(callback)) {
            getScrollCallbackSet().remove(callback);
        }
    }
}
