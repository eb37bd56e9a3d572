/*
 * Swipe-to-refresh container that lets horizontal drags reach its children instead of starting a
 * refresh. It records the first touch, then on each move compares horizontal against vertical
 * travel. A clearly horizontal move returns false and asks the parent to stop intercepting; other
 * moves fall to SwipeRefreshLayout's own interception. The active pointer id is tracked so that
 * lifting one finger switches the reference to another.
 */
package com.yr.zjdq.widget;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

/**
 * 下拉刷新控件，处理左右滑动与下拉刷新的冲突
 */
public class PHSwipeRefreshLayout extends SwipeRefreshLayout {

    private float mLastMotionX;
    private float mLastMotionY;

    private float mInitialMotionY;
    private float mInitialMotionX;

    private int mTouchSlop;

    private static final int INVALID_POINTER = -1;
    private int mActivePointerId = INVALID_POINTER;

    public PHSwipeRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public PHSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // The horizontal and vertical tests below both compare against this one distance in
        // pixels.
        mTouchSlop = configuration.getScaledPagingTouchSlop();
    }

    private void resetTouch() {
        mActivePointerId = INVALID_POINTER;
    }

    /**
     * 事件拦截
     * @param event 事件
     * @return 是否拦截该事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                resetTouch();
                return false;
            case MotionEvent.ACTION_DOWN: {
                mLastMotionX = mInitialMotionX = event.getX();
                mLastMotionY = mInitialMotionY = event.getY();
                mActivePointerId = event.getPointerId(0);
                break;
            }

            case MotionEvent.ACTION_MOVE: {

                // Without a prior DOWN the pointer id stays invalid and the horizontal check is
                // skipped.
                if (mActivePointerId == INVALID_POINTER) {
                    break;
                }

                final int pointerIndex = event.findPointerIndex(mActivePointerId);
                final float x = event.getX(pointerIndex);
                final float dx = x - mLastMotionX;
                final float xDiff = Math.abs(dx);
                final float y = event.getY(pointerIndex);
                // Horizontal travel is measured from the last recorded X, but vertical travel
                // always from the initial Y.
                final float yDiff = Math.abs(y - mInitialMotionY);
                if ((xDiff > mTouchSlop) && (xDiff > yDiff)) {
                    /**
                     * 判断是左右滑动，并且两者差距应大于一个系数，避免左右抖动
                     */
                    requestParentDisallowInterceptTouchEvent(true);
                    // With a slop of 16: down at (100,100), then a move to (130,110) gives xDiff
                    // 30, above 16 and above yDiff 10. The child keeps the drag, and the last X
                    // becomes 116, one slop past the start.
                    mLastMotionX = dx > 0 ? mInitialMotionX + mTouchSlop : mInitialMotionX - mTouchSlop;
                    mLastMotionY = y;
                    return false;
                } else {
                    // Both a vertical move past the slop and a move under it end in the parent
                    // class's decision; only the horizontal branch overrides it.
                    if (yDiff > mTouchSlop) {
                        return super.onInterceptTouchEvent(event);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(event);
                break;
        }

        return super.onInterceptTouchEvent(event);
    }

    private void onSecondaryPointerUp(MotionEvent event) {
        final int pointerIndex = MotionEventCompat.getActionIndex(event);
        final int pointerId = event.getPointerId(pointerIndex);

        if (pointerId == mActivePointerId) {
            // Only indices 0 and 1 are considered. Just X is reset; Y keeps measuring from the
            // initial touch.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            mLastMotionX = event.getX(newPointerIndex);
            mActivePointerId = event.getPointerId(newPointerIndex);
        }
    }

    private void requestParentDisallowInterceptTouchEvent(boolean disallowIntercept) {
        final ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }
}
