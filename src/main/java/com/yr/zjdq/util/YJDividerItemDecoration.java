/*
 * Draws the theme's list divider under every visible row of a RecyclerView and reserves the same
 * height below each row, so rows and dividers do not overlap; setDrawable replaces the theme
 * drawable and setmPaddingLeft adds a left inset.
 */
package com.yr.zjdq.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider under each item of a vertical list (all callers pass orientation VERTICAL), inset by
 * mPaddingLeft from the left edge.
 */
public class YJDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;

    private int mPaddingLeft;

    public YJDividerItemDecoration(Context context, int orientation) {
        // Reads the theme's listDivider; if the theme defines none, the drawable stays null and
        // nothing is drawn or reserved.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    public void setDrawable(Drawable drawable) {
        mDivider = drawable;
    }

    public void setmPaddingLeft(int paddingLeft) {
        mPaddingLeft = paddingLeft;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int left = parent.getPaddingLeft() + mPaddingLeft;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The divider starts just below the child's bottom margin: a child ending at y=200
            // with a bottomMargin of 8 gets a divider from y=208, as tall as the drawable's
            // intrinsic height.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mDivider == null ? 0 : mDivider.getIntrinsicHeight());
    }
}
