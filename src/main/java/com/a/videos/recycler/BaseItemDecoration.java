/*
 * Paints a solid light grey under a RecyclerView and gives each item a bottom gap chosen from its
 * adapter position and the layout manager's item count.
 */
package com.a.videos.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.coder.mario.android.lib.utils.DimensionUtil;

public class BaseItemDecoration extends RecyclerView.ItemDecoration {

    private Context appContext;

    public BaseItemDecoration(Context context) {
        appContext = context;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw runs before the children are drawn, so this colour shows only through the gaps
        // set in getItemOffsets.
        c.drawColor(Color.parseColor("#fff1f1f1"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int number = parent.getChildAdapterPosition(view);
        // With 5 items, positions 1 and 2 get 8dp, position 0 and position 3 (second to last) fall
        // to the 1px branch, and position 4, the last, gets no gap.
        if (number != 0 && parent.getLayoutManager().getItemCount() - 2 > number) {
            outRect.set(0, 0, 0, DimensionUtil.dp2valueInt(appContext, 8.0F));
        } else if (parent.getLayoutManager().getItemCount() - 1 > number) {
            outRect.set(0, 0, 0, DimensionUtil.px2valueInt(appContext, 1.0F));
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
