/*
 * A full-width bottom popup offers three choices and reports the user's pick as an int "mode" in a
 * reused Bundle passed to dismiss. Showing and dismissing are gated on getState. showAtLocation
 * proceeds only when it is 311, and dismiss only when it is 307; otherwise both return silently.
 * Choice 01 gives mode 1 and choice 02 gives mode 2. Choice 03, the back key and an outside touch
 * all give mode 0.
 */
package com.lorderel.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import com.coder.mario.android.lib.base.R;

public class VideosPhotoSelectorPopupWindow extends BindablePopupWindow {

    /**
     * Created lazily by getParams and reused across dismissals, so keys from an earlier pick stay
     * unless cleared.
     */
    private Bundle params   ;

    public VideosPhotoSelectorPopupWindow(Context context) {
        super(context);
        setAnimationStyle(R.style.Coder_Mario_Anim_Input_Method);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (311L != getState()) {
            return;
        }
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss(Bundle dialogParams) {
        if (307L != getState()) {
            return;
        }
        super.dismiss(dialogParams);
    }

    @Override
    public void show(Bundle dialogParams) {
        super.show(dialogParams);
        // Whether anything is displayed depends on getState being 311 after super.show returns.
        showAtLocation(((Activity) getContext()).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected int getLayoutId() {
        return com.app.videos.R.layout.videos_dialog_photo_selector;
    }

    @Override
    public int getLayoutHeight() {
        return RelativeLayout.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getLayoutWidth() {
        return RelativeLayout.LayoutParams.MATCH_PARENT;
    }

    @OnClick(com.app.videos.R.id.common_dialog_selector_01)
    public void onDialogSelector01Clicked(View view) {
        // Only this handler clears the bundle first, so other keys in params are dropped for mode
        // 1 but kept for modes 2 and 0.
        getParams().clear();
        getParams().putInt("mode", 1);
        dismiss(getParams());
    }

    @OnClick(com.app.videos.R.id.common_dialog_selector_02)
    public void onDialogSelector02Clicked(View view) {
        getParams().putInt("mode", 2);
        dismiss(getParams());
    }

    @OnClick(com.app.videos.R.id.common_dialog_selector_03)
    public void onDialogSelector03Clicked(View view) {
        getParams().putInt("mode", 0);
        dismiss(getParams());
    }

    @Override
    protected void onKeyBackClicked() {
        // The back key and an outside touch count as cancel and report the same mode 0 as choice
        // 03.
        getParams().putInt("mode", 0);
        dismiss(getParams());
    }

    @Override
    protected void onOutsideTouched() {
        getParams().putInt("mode", 0);
        dismiss(getParams());
    }

    public Bundle getParams() {
        if (null == params) {
            params = new Bundle();
        }
        return params;
    }

    @Override
    protected void initAllViews() {

    }

    @Override
    protected void initAllDatum() {

    }
}
