/*
 * Draws separator lines for a vertical list: one along the top edge of each visible child and one
 * more along the bottom of the last child. Every line is one dp wide and uses a single gradient
 * shader.
 */
package com.yr.zjdq.widget;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yr.zjdq.AppContext;
import com.yr.zjdq.R;
import com.yr.zjdq.util.DeviceUtils;

public class DownLongTitleDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Paint paint = new Paint();
        paint.setStrokeWidth(DeviceUtils.dp2px(AppContext.getInstance(), 1));
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            float horizontalStartX = child.getX();
            float horizontalStartY = child.getY();
            int width = child.getWidth();
            int height = child.getHeight();
            if (i == 0){
                // The shader is built once from the first child's position. It runs from
                // transparent at the left edge to the faded white at half the width, and MIRROR
                // repeats it back. A 400 px row therefore fades in over 0–200 and out over
                // 200–400, and every later row reuses it.
                paint.setShader(new LinearGradient(horizontalStartX,horizontalStartY,horizontalStartX + width/2,horizontalStartY,parent.getContext().getResources().getColor(android.R.color.transparent), parent.getContext().getResources().getColor(R.color.color_white_alpha20), Shader.TileMode.MIRROR));
            }
            float endX = horizontalStartX + width;
            float endY = horizontalStartY;
            c.drawLine(horizontalStartX,horizontalStartY,endX,endY,paint);
            if(i == childCount-1){
                float hStartY = horizontalStartY + height;
                c.drawLine(horizontalStartX,hStartY,endX,hStartY,paint);
            }
        }
        // Item decoration onDraw runs before the children are drawn, so these lines sit underneath
        // them.
        super.onDraw(c, parent, state);
    }
}
