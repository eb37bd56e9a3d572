/*
 * Shows a centered two-button warning popup and reports the pressed button by adding a suffix to
 * the "action" string it was shown with. When the show animation completes, the show arguments are
 * copied into mBundle, and each click handler reads "action" from there. The layout supplies the
 * buttons, and nothing further is set up here.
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

public class AZJCleanCacheWarningDialog extends PopupWindowAZJ {
    /**
     * getBundle creates this on first use; that method is public, so callers can read the stored
     * arguments.
     */
    private Bundle mBundle;

    public AZJCleanCacheWarningDialog(Context context) {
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

        // The context must be an Activity; the popup is centered on its decor view.
        showAtLocation(((Activity) getContext()).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    protected void onShowAnimatorCompleted(Bundle args) {
        // Clears first so keys from an earlier show are dropped.
        getBundle().clear();
        getBundle().putAll(args);
    }

    @OnClick(R.id.clean_cache_btn_l)
    public void onBtnLClicked(View v) {
        // With no stored action the popup closes without arguments; otherwise an action "x"
        // becomes "x.l".
        if (getBundle() == null
                || getBundle().getString("action") == null) {
            dismiss();
            return;
        }
        String action = getBundle().getString("action") + ".l";
        Bundle args = new Bundle();
        args.putString("action", action);
        dismiss(args);
    }

    @OnClick(R.id.clean_cache_btn_r)
    public void onBtnRClicked(View v) {
        if (getBundle() == null
                || getBundle().getString("action") == null) {
            dismiss();
            return;
        }
        String action = getBundle().getString("action") + ".r";
        Bundle args = new Bundle();
        args.putString("action", action);
        dismiss(args);
    }

    /**
     * Both dimensions wrap content, so the layout decides the size.
     */
    protected int getLayoutWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected int getLayoutHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected int getLayoutId() {
        return R.layout.azj_dialog_clean_cache_warning;
    }
}
