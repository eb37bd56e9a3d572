/*
 * Draws a download progress ring with the percentage text in its centre. setProgress stores the
 * value and invalidates the view. onDraw reuses one Paint for three passes in order: a faint full
 * ring, a white progress arc, and the filled text.
 */
package com.yf.soybean.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形下载进度: 圆环上画出进度, 中间显示百分比
 */
public class CircleProgressView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Treated as a percent; no clamping is applied, so 100 draws a full ring.
     */
    private int mProgress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(6);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(28);
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = mPaint.getStrokeWidth();
        // The oval is inset by the whole 6px stroke width so that the stroke, which is centred on
        // the edge, is not clipped by the view bounds.
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0x66FFFFFF);
        canvas.drawOval(mRect, mPaint);
        mPaint.setColor(Color.WHITE);
        // The arc starts at -90, the top of the ring, and sweeps clockwise. For example, progress
        // 25 gives 25*360 = 9000, and 9000/100f = 90 degrees, which reaches the 3 o'clock
        // position.
        canvas.drawArc(mRect, -90, mProgress * 360 / 100f, false, mPaint);
        // The style must change back to FILL before the text is drawn, or the digits would be
        // drawn as outlines.
        mPaint.setStyle(Paint.Style.FILL);
        // The baseline is moved down by a third of the 28px text size, about 9.3px, so the digits
        // look vertically centred.
        canvas.drawText(mProgress + "%", getWidth() / 2f, getHeight() / 2f + mPaint.getTextSize() / 3, mPaint);
    }
}
