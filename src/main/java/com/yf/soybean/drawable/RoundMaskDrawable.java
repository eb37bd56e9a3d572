/*
 * Overlay that paints only the parts of its bounds outside a rounded rectangle, hiding the corners
 * of whatever lies beneath. Each draw rebuilds one path from the full bounds plus the rounded
 * rectangle and fills it under the even-odd rule.
 */
package com.yf.soybean.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 盖在图片上的遮罩: 圆角以外的四个角涂成指定颜色, 使下面的图片看起来是圆角的。
 * radius依次为左上、右上、右下、左下的圆角半径(px)
 */
public class RoundMaskDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float[] radii = new float[8];

    public RoundMaskDrawable(int color, int[] radius) {
        paint.setColor(color);
        // radius needs at least four entries; each corner gets the same x and y radius in the
        // eight-value layout Path expects, e.g. {8,8,0,0} rounds only the top corners.
        for (int i = 0; i < 4; i++) {
            radii[i * 2] = radius[i];
            radii[i * 2 + 1] = radius[i];
        }
    }

    @Override
    public void draw(Canvas canvas) {
        RectF rect = new RectF(getBounds());
        path.reset();
        // Under even-odd filling the area inside both shapes cancels out, so only the corner
        // pieces between the rectangle and the rounded rectangle are painted.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(rect, Path.Direction.CW);
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because most of the drawable is left transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
