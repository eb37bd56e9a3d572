/*
 * Base popup window for subclasses whose views are bound with ButterKnife: it turns off focus,
 * sets a fixed mask color, and uses full width at content height.
 */
package com.lorderel.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.coder.mario.android.lib.base.dialog.BasePopupWindow;

public abstract class BindablePopupWindow extends BasePopupWindow {

    public BindablePopupWindow(Context context) {
        super(context);
        setFocusable(false);
        setMaskColor(Color.parseColor("#42000000"));
    }

    @Override
    protected void onViewCreated() {
        // The superclass step runs first so the content view is in place; if it is still null,
        // binding is skipped and annotated fields stay unset.
        super.onViewCreated();
        // Bind the annotated views once the content view exists.
        if (getContentView() != null) ButterKnife.bind(this, getContentView());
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
