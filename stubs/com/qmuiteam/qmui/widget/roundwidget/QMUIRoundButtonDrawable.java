// Stand-in for QMUI Android 1.x com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable (not served by any registry).
package com.qmuiteam.qmui.widget.roundwidget;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * A fill whose corner radius is half the shorter side, so the view it backs is drawn as a pill.
 */
public class QMUIRoundButtonDrawable extends GradientDrawable {

    /**
     * Replaces the view's background with a rounded fill of its colour (android:background;
     * transparent when that is not a plain colour).
     */
    static void setBackgroundOf(View view) {
        Drawable background = view.getBackground();
        QMUIRoundButtonDrawable drawable = new QMUIRoundButtonDrawable();
        drawable.setColor(background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : Color.TRANSPARENT);
        view.setBackground(drawable);
    }

    @Override
    protected void onBoundsChange(Rect r) {
        super.onBoundsChange(r);
        setCornerRadius(Math.min(r.width(), r.height()) / 2f);
    }
}
