/*
 * Draws a thin divider below each list item: getItemOffsets reserves a band under every item
 * except the last, and onDraw fills the band white across the full width, then gray from 12dp
 * inward, leaving a white inset on the left. Both fills share one lazily created Paint, recoloured
 * before each draw.
 */
package com.yr.zjdq.recycler.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.coder.mario.android.lib.utils.DimensionUtil;

public class AZJMineChildItemDecoration extends RecyclerView.ItemDecoration {

    private Context mContext;
    private Paint mPaint;


    public AZJMineChildItemDecoration(Context context) {
        this.mContext = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        final int itemCount = parent.getLayoutManager().getItemCount() - 1;

        // Items before the last adapter index get a bottom band whose height is
        // px2valueInt(mContext, 1.0f); the last item gets none.
        if (itemCount > position) {
            final float right = DimensionUtil.px2valueInt(mContext, 1.0f);

            outRect.set(0, 0, 0, (int) right);
        }

        else {
            outRect.set(0, 0, 0, 0);
        }
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int count = parent.getChildCount();
        final RecyclerView.LayoutManager manager = parent.getLayoutManager();

        for (int i = 0; i < count; i++) {
            final View view = parent.getChildAt(i);
            if (view == null) {
                continue;
            }

            if (manager.getItemCount() - 1 > manager.getItemCount() - 1) {
                continue;
            }

            getPaint().setColor(Color.parseColor("#FFFFFFFF"));

            // onDraw paints before the children, so the band under each child's bottom edge is
            // where these strips stay visible.
            c.drawRect(
                    new RectF(0.0f, view.getBottom(), c.getWidth(), view.getBottom() + DimensionUtil.px2valueInt(mContext, 1.0f)), getPaint());

            getPaint().setColor(Color.parseColor("#FFF1F1F1"));

            // The gray strip starts at 12dp, so the first 12dp of the white strip stay uncovered.
            c.drawRect(
                    new RectF(DimensionUtil.dp2valueInt(mContext, 12.0f), view.getBottom(), c.getWidth(), view.getBottom() + DimensionUtil.px2valueInt(mContext, 1.0f)), getPaint());
        }
    }

    /**
     * Creates the Paint on first use and then reuses it, so callers must set the colour before
     * each draw.
     */
    public Paint getPaint() {
        if (mPaint == null) {
            mPaint = new Paint();

            mPaint.setDither(true);
            mPaint.setAntiAlias(true);
        }

        return mPaint;
    }
}
