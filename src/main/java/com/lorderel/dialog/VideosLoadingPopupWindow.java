/*
 * Shows a centred, content-sized popup with a white indeterminate progress spinner over the
 * current activity, and closes it on an outside touch or the back key. show passes its parameters
 * to the parent class and then anchors the popup on the activity window's decor view. The context
 * given to the constructor must therefore be an Activity.
 */
package com.lorderel.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.coder.mario.android.lib.base.R;

public class VideosLoadingPopupWindow extends BindablePopupWindow {

    @BindView(com.app.videos.R.id.custom_id_pop_progress)
    protected ProgressBar mProgressBar;

    public VideosLoadingPopupWindow(Context context) {
        super(context);
        setAnimationStyle(R.style.Coder_Mario_Anim_Alpha);
    }


    @Override
    protected void onOutsideTouched() {
        dismiss();
    }

    @Override
    protected void onKeyBackClicked() {
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return com.app.videos.R.layout.videos_dialog_loading;
    }

    @Override
    protected int getLayoutHeight() {
        return RelativeLayout.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutWidth() {
        return RelativeLayout.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initAllViews() {
        // SRC_IN tints the spinner drawable white while keeping its shape. This relies on
        // mProgressBar having been bound before initAllViews runs.
        mProgressBar.getIndeterminateDrawable().setColorFilter(
                Color.WHITE, PorterDuff.Mode.SRC_IN);
    }

    @Override
    protected void initAllDatum() {

    }

    @Override
    public void show(Bundle dialogParams) {
        super.show(dialogParams);
        // The cast throws ClassCastException if the popup was built with a context that is not an
        // Activity.
        showAtLocation(((Activity) getContext()).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
