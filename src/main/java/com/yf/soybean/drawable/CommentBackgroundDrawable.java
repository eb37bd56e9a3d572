/*
 * Light grey filled shape with 4dp corners, converted to pixels with the given context at
 * construction, drawn behind a quoted comment.
 */
package com.yf.soybean.drawable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.coder.mario.android.lib.utils.DimensionUtil;

/**
 * 被回复的评论的背景: 浅灰色圆角矩形
 */
public class CommentBackgroundDrawable extends GradientDrawable {

    public CommentBackgroundDrawable(Context context) {
        setColor(Color.parseColor("#F5F5F5"));
        setCornerRadius(DimensionUtil.dp2valueInt(context, 4));
    }
}
