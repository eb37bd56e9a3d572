/*
 * Draws grid lines for a six-column grid of episodes, working out each cell's row and column from
 * its index i among the visible children. The first row gets top lines, every cell gets a bottom
 * line, and all but the last column get a right edge, so the outer left and right sides stay open.
 * Lines in the first and sixth columns use horizontal gradients that fade towards the grid's
 * sides, and inner lines use the solid faded white.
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

public class DownShortTitleDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Paint paint = new Paint();
        Paint paintFirst = new Paint();
        Paint paintLast = new Paint();
        paint.setStrokeWidth(DeviceUtils.dp2px(AppContext.getInstance(), 1));
        paintFirst.setStrokeWidth(DeviceUtils.dp2px(AppContext.getInstance(), 1));
        paintLast.setStrokeWidth(DeviceUtils.dp2px(AppContext.getInstance(), 1));
        paint.setColor(parent.getContext().getResources().getColor(R.color.color_white_alpha20));
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            float horizontalStartX = child.getX();
            float horizontalStartY = child.getY();
            int width = child.getWidth();
            int height = child.getHeight();
            // The two gradients are anchored to the x ranges of child 0 and child 5: transparent
            // to colour across column 0, and colour to transparent across column 5. When later
            // rows share those x positions, one shader per side serves every row.
            if (i == 0){
                paintFirst.setShader(new LinearGradient(horizontalStartX,horizontalStartY,horizontalStartX + width,horizontalStartY,parent.getContext().getResources().getColor(android.R.color.transparent), parent.getContext().getResources().getColor(R.color.color_white_alpha20), Shader.TileMode.CLAMP));
            }else if (i == 5){
                paintLast.setShader(new LinearGradient(horizontalStartX,horizontalStartY,horizontalStartX + width,horizontalStartY,parent.getContext().getResources().getColor(R.color.color_white_alpha20), parent.getContext().getResources().getColor(android.R.color.transparent), Shader.TileMode.CLAMP));
            }

            // Only indices 0 to 5, the first row, get a top line.
            if(i < 6){
                switch (i){
                    case 0:c.drawLine(horizontalStartX,horizontalStartY,horizontalStartX + width,horizontalStartY,paintFirst);break;
                    case 5:c.drawLine(horizontalStartX,horizontalStartY,horizontalStartX + width,horizontalStartY,paintLast);break;
                    default:c.drawLine(horizontalStartX,horizontalStartY,horizontalStartX + width,horizontalStartY,paint);break;
                }
            }
            // Column 0 gets a bottom line fading in from the left and a solid divider on its
            // right.
            if (i == 0 || i%6 == 0) {//左边框
                c.drawLine(horizontalStartX, horizontalStartY + height, horizontalStartX + width, horizontalStartY + height, paintFirst);
                c.drawLine(horizontalStartX + width, horizontalStartY, horizontalStartX + width, horizontalStartY + height, paint);
            } else if (1 != i && (i+1) % 6 == 0) {//右边框
                c.drawLine(horizontalStartX, horizontalStartY + height, horizontalStartX + width, horizontalStartY + height, paintLast);
            } else {//无边框
                // Middle columns get a solid bottom line and a solid right divider, which together
                // form the inner grid.
                c.drawLine(horizontalStartX, horizontalStartY + height, horizontalStartX + width, horizontalStartY + height, paint);
                c.drawLine(horizontalStartX + width, horizontalStartY, horizontalStartX + width, horizontalStartY + height, paint);
            }

        }
        super.onDraw(c, parent, state);
    }
}
