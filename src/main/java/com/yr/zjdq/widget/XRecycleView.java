/*
 * A RecyclerView that fires a load-more callback when the user scrolls near the end, and that can
 * be set to ignore touch. On each scroll it works out the last visible adapter position from the
 * layout manager. Once that position reaches the item count minus three, it sets the isLoadMore
 * flag and calls the listener. The flag blocks further calls until the caller clears it with
 * setLoadMore(false).
 */
package com.yr.zjdq.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class XRecycleView extends RecyclerView {
    private boolean isLoadMore = false;    //判断是否已经在加载一页数据
    private OnLoadMoreListener loadMoreListener;
    /**
     * Last visible adapter position from the most recent onScrolled, compared against the item
     * count.
     */
    private int lastVisibleItemPosition;

    /**
     * When true, both touch handlers return false, so finger drags do not scroll the list.
     */
    private boolean noScroll;

    public enum LAYOUT_MANAGER_TYPE {
        LINEAR, GRID, STAGGERED_GRID
    }

    protected LAYOUT_MANAGER_TYPE layoutManagerType;

    /**
     * Per-span last visible positions for a staggered grid; allocated once from the span count on
     * the first staggered scroll and reused on later scrolls.
     */
    private int[] lastPositions;

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
    }

    public XRecycleView(Context context) {
        super(context);
        init();
    }

    public XRecycleView(Context context, @android.support.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XRecycleView(Context context, @android.support.annotation.Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {

    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }


    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // 根据当前LayoutManager动态确定类型

        RecyclerView.LayoutManager layoutManager = this.getLayoutManager();
        // The manager kind is resolved on the first scroll and cached in layoutManagerType; a null
        // or unsupported manager throws a RuntimeException.
        if (layoutManagerType == null) {
            if (layoutManager instanceof LinearLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.LINEAR;
            } else if (layoutManager instanceof GridLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.GRID;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.STAGGERED_GRID;
            } else {
                throw new RuntimeException(
                        "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }

        switch (layoutManagerType) {
            case LINEAR:
                lastVisibleItemPosition =
                        ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case GRID:
                lastVisibleItemPosition =
                        ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case STAGGERED_GRID:
                StaggeredGridLayoutManager staggeredGridLayoutManager =
                        (StaggeredGridLayoutManager) layoutManager;
                if (lastPositions == null) {
                    lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                }
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                // Staggered spans end at different positions, so the largest is taken as the last
                // visible item, e.g. spans {17, 19} give 19.
                lastVisibleItemPosition = findMax(lastPositions);
                break;
        }

        int childCount = layoutManager.getChildCount();

        int itemCount = layoutManager.getItemCount();
        // With no laid-out children the end check is skipped.
        if (childCount > 0) {
            //RecyclerView滑到底部自动加载判断
            if (lastVisibleItemPosition >= itemCount - 3 && !isLoadMore) {    //当前RecyclerView显示出来的最后一个的item的position值>=总项目数-3,实际为滑到倒数第三个
                // For 20 items the threshold is 17. The flag is set before onMore runs, so later
                // scroll events do not call onMore again until the caller resets it.
                setLoadMore(true);
                if (null != loadMoreListener) {
                    loadMoreListener.onMore();
                }
            }

        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    //找到数组中的最大值
    private int findMax(int[] lastPositions) {
        // Starts from the first element, so the array must hold at least one entry.
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here and in onTouchEvent skips RecyclerView's own gesture handling.
        if (noScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    public interface OnLoadMoreListener {
        void onMore();
    }
}
