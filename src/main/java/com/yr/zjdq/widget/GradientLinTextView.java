/*
 * Text view that draws a faint gradient line along its top and bottom edges, then the text, using
 * one paint with a 1 dp stroke.
 */
package com.yr.zjdq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.yr.zjdq.R;
import com.yr.zjdq.util.DeviceUtils;

public class GradientLinTextView extends AppCompatTextView {
    Paint linePaint;
    LinearGradient beforeLinearGradient;
    int state;

    public GradientLinTextView(Context context) {
        this(context,null);
    }

    public GradientLinTextView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public GradientLinTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint =new Paint();
        linePaint.setStrokeWidth(DeviceUtils.dp2px(context,1));
    }

    @Override
    protected void onDraw(Canvas canvas) {

        int width=getMeasuredWidth();
        int height=getMeasuredHeight();
        // The shader is built on the first draw only, so it keeps the width measured then. With
        // MIRROR tiling, a 200 px wide view is transparent at x=1, full colour at x=101, and
        // transparent again at x=201.
        if(beforeLinearGradient==null){
            //最后一个参数 平铺方式，这里表示在两个颜色之间重复渐变
            beforeLinearGradient = new LinearGradient(1, 0,width/2+1, 0,
                    getContext().getResources().getColor(android.R.color.transparent), getContext().getResources().getColor(R.color.color_white_alpha20),
                    Shader.TileMode.MIRROR);
            linePaint.setShader(beforeLinearGradient);
        }
        canvas.drawLine(1,0,width+1,0,linePaint);
        canvas.drawLine(-1,height,width-1,height,linePaint);

        // Calling super last paints the text over both lines.
        super.onDraw(canvas);
    }
}
