// Stand-in for QMUI Android 1.x com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout (not served by any registry).
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout drawn on a rounded background (see QMUIRoundButtonDrawable).
 */
public class QMUIRoundLinearLayout extends LinearLayout {

    public QMUIRoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads no qmui_ attributes, unlike QMUI.
        QMUIRoundButtonDrawable.setBackgroundOf(this);
    }
}
