/*
 * Tints drawables by first calling mutate, so the tint does not reach other drawables sharing the
 * same state. Each drawable is then wrapped with DrawableCompat and the colour is applied.
 * tintDrawable sets a single-colour ColorStateList and expects a non-null drawable.
 * createTintDrawable returns null for a null input and falls back to the mutated drawable if
 * wrapping yields null.
 */
package com.yr.zjdq.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

/**
 * Drawable 工具类
 *
 */
public class DrawableUtils {
    /**
     * 对drawable设置颜色
     *
     * @param drawable
     * @param color
     * @return
     */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        // This variant calls mutate() before tinting, like createTintDrawable.
        ColorStateList colorStateList = ColorStateList.valueOf(color);
        Drawable tintDrawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(tintDrawable, colorStateList);
        return tintDrawable;
    }

    /**
     * 对Drawable进行着色
     *
     * @param drawable  需要着色的Drawable
     * @param tintColor 着色
     */
    public static Drawable createTintDrawable(Drawable drawable, int tintColor) {
        if (drawable == null) {
            return null;
        }

        //要对图片的复用进行操作
        Drawable mtDrawable = drawable.mutate();
        if (mtDrawable == null) {
            return null;
        }

        Drawable tintDrawable = DrawableCompat.wrap(mtDrawable);
        if (tintDrawable == null) {
            return mtDrawable;
        }
        // setTint applies one colour for every state, the same effect as the single-colour list in
        // tintDrawable.
        DrawableCompat.setTint(tintDrawable, tintColor);
        if (tintDrawable == null) {
            return mtDrawable;
        }

        return tintDrawable;
    }
}
