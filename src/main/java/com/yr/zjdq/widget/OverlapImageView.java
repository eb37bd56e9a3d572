/*
 * Image view with two drawing modes chosen by setRepaint. One is ordinary ImageView drawing. The
 * other stretches the drawable over the lower part of the view and, when the file flag is set,
 * stacks two grey strips above it.
 */
package com.yr.zjdq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 相册中的数据视图
 */

public class OverlapImageView extends AppCompatImageView {

    private Rect rect;
    private Rect rect2;
    /**
     * Setting these flags does not trigger a redraw; setRepaint only stores them for the next
     * onDraw.
     */
    private boolean isFile=false;
    private boolean isRepaint=false;
    private Paint paint;

    public OverlapImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint=new Paint();
        paint.setAntiAlias(true);
    }

    public OverlapImageView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public OverlapImageView(Context context) {
        this(context,null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(isRepaint){
            //自定义铺满layout中的数据
            if(!isFile && null != getDrawable()){
                //目录  中间的矩形
                getDrawable().setBounds(0, (int) (getMeasuredHeight() * 0.07f), getMeasuredWidth(), getMeasuredHeight());
                getDrawable().draw(canvas);
            }else {
                // A missing drawable falls through to this branch, which then draws nothing
                // when the file flag is off.
                if(null != getDrawable()){
                    //第一个矩形
                    if (null == rect) {
                        // Both strips are sized from the size measured at the first draw and then
                        // cached. For a 100x200 view, rect is (10,0,90,6), rect2 is (4,6,96,16),
                        // and the drawable starts at y=14, overlapping the lower strip by 2 px.
                        rect = new Rect((int) (getMeasuredWidth() * 0.1f), 0, (int) (getMeasuredWidth() * 0.9f), (int) (getMeasuredHeight() * 0.03f));
                    }
                    paint.setColor(Color.parseColor("#BFD9D9D9"));
                    canvas.drawRect(rect, paint);
                    //第二个矩形
                    if (null == rect2) {
                        rect2 = new Rect((int) (getMeasuredWidth() * 0.04f), (int) (getMeasuredHeight() * 0.03f), (int) (getMeasuredWidth() * 0.96f), (int) (getMeasuredHeight() * 0.08f));
                    }
                    paint.setColor(Color.parseColor("#D0ABABAB"));
                    canvas.drawRect(rect2, paint);
                    //中间的矩形  就是imageview
                    //设置位置
                    getDrawable().setBounds(0, (int) (getMeasuredHeight() * 0.07f), getMeasuredWidth(), getMeasuredHeight());
                    getDrawable().draw(canvas);
                }
            }
        }else {
            //平常的使用
            super.onDraw(canvas);
        }
    }

    /**
     * 设置标示
     * @param repaint 是否自定义绘制
     * @param isFile 是否绘制叠加的矩形
     */
    public void setRepaint(boolean repaint, boolean isFile) {
        isRepaint = repaint;
        this.isFile=isFile;
    }
}
