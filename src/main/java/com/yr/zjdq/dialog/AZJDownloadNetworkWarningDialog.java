/*
 * Shows a centered warning popup with two buttons. A click dismisses it, passing back the "action"
 * it was shown with plus ".l" or ".r". Arguments given to show are copied into mBundle once the
 * show animation completes, and the click handlers read that copy. With no action stored, a click
 * just dismisses.
 */
package com.yr.zjdq.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.yr.zjdq.R;

public class AZJDownloadNetworkWarningDialog extends PopupWindowAZJ {
    /**
     * getBundle creates this on first use; it holds the arguments of the most recent show.
     */
    private Bundle mBundle;

    public AZJDownloadNetworkWarningDialog(Context context) {
        super(context);

        setAnimationStyle(R.style.Coder_Mario_Anim_Alpha);
    }

    public Bundle getBundle() {
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        return mBundle;
    }

    @Override
    protected void initAllDatum() {

    }

    @Override
    protected void initAllViews() {

    }

    @Override
    public void show(Bundle args) {
        super.show(args);

        // Centered over the activity's decor view; a context that is not an Activity fails the
        // cast.
        showAtLocation(((Activity) getContext()).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    protected void onShowAnimatorCompleted(Bundle args) {
        // Clears, then copies, so only the latest show's keys remain.
        getBundle().clear();
        getBundle().putAll(args);
    }

    @OnClick(R.id.download_network_btn_l)
    public void onBtnLClicked(View v) {
        // For an action "a" the left button dismisses with "a.l"; a missing action means a plain
        // dismiss.
        if (getBundle() == null || getBundle().getString("action") == null) {
            dismiss();
            return;
        }
        String action = getBundle().getString("action") + ".l";
        Bundle args = new Bundle();
        args.putString("action", action);
        dismiss(args);
    }

    @OnClick(R.id.download_network_btn_r)
    public void onBtnRClicked(View v) {
        if (getBundle() == null || getBundle().getString("action") == null) {
            dismiss();
            return;
        }
        // Same rule as the left button, with the ".r" suffix.
        String action = getBundle().getString("action") + ".r";
        Bundle args = new Bundle();
        args.putString("action", action);
        dismiss(args);
    }

    /**
     * Both sizes wrap content, leaving the size to the layout.
     */
    protected int getLayoutWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected int getLayoutHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected int getLayoutId() {
        return R.layout.azj_dialog_download_network_warning;
    }
}
