/*
 * Paints the whole canvas light grey behind the rows and gives each row a bottom gap whose size
 * depends on its adapter position.
 */
package com.yr.zjdq.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.coder.mario.android.lib.utils.DimensionUtil;

public class BaseItemDecoration extends RecyclerView.ItemDecoration {

    private Context mContext;

    public BaseItemDecoration(Context context) {
        this.mContext = context;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        c.drawColor(Color.parseColor("#FFF1F1F1"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spacing = parent.getChildAdapterPosition(view);
        // Despite its name, spacing holds the adapter position. With 5 items, positions 0 and 3
        // get the px2valueInt(1f) gap, positions 1 and 2 get 8dp, and the last, position 4, gets
        // none.
        if (spacing != 0 && (parent.getLayoutManager().getItemCount() - 2) > spacing) {
            outRect.set(0, 0, 0, DimensionUtil.dp2valueInt(mContext,8f));
        } else if ((parent.getLayoutManager().getItemCount() - 1) > spacing) {
            outRect.set(0, 0, 0, DimensionUtil.px2valueInt(mContext,1f));
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

}
