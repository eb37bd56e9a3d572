/*
 * Base for the app's popups. It makes them non-focusable, applies a translucent black mask and
 * binds Butter Knife fields once the content view exists. By default it sizes the popup full width
 * and wraps its height, and subclasses override either size.
 */
package com.yr.zjdq.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.coder.mario.android.lib.base.dialog.BasePopupWindow;

public abstract class PopupWindowAZJ extends BasePopupWindow {

    public PopupWindowAZJ(Context context) {
        super(context);
        // Not focusable: outside touches reach the base class hook, and the back key reaches the
        // activity.
        setFocusable(false);
        // The ARGB alpha 0x42 is 66 of 255, about 26 percent black over the screen.
        setMaskColor(Color.parseColor("#42000000"));
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // With no content view, binding is skipped and every @BindView field stays null.
        if (null != getContentView()) {
            ButterKnife.bind(this, getContentView());
        }
    }

    @Override
    protected int getLayoutHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
