/*
 * Shows a centred, full-width warning popup whose commit and cancel buttons close it and report
 * which button was pressed. show keeps the caller's bundle. Each button reads its "action" string,
 * appends ".commit" or ".cancel", and passes a fresh bundle with that value to dismiss(Bundle).
 * For example, action "logout" comes back as "logout.commit". setTitle and setMessage need the
 * views to be bound first.
 */
package com.yr.zjdq.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yr.zjdq.R;

public class AZJWarningDialog extends PopupWindowAZJ {

    /**
     * Bundle from the last show call; both buttons read it, so show must run before any click.
     */
    private Bundle mBundle;

    @BindView(R.id.azj_dialog_warning_title)
    protected TextView mWarningDialogTitle;
    @BindView(R.id.azj_dialog_warning_message)
    protected TextView mWarningDialogMessage;

    public AZJWarningDialog(Context context) {
        super(context);
        setAnimationStyle(R.style.Coder_Mario_Anim_Alpha);
    }

    public void setMessage(CharSequence cs) {
        mWarningDialogMessage.setText(cs);
    }

    public void setTitle(CharSequence cs) {
        mWarningDialogTitle.setText(cs);
    }

    @Override
    protected void initAllViews() {

    }

    @Override
    protected void initAllDatum() {

    }

    @Override
    public void show(Bundle bundle) {
        super.show(bundle);
        mBundle = bundle;
        // The context must be an Activity, or this cast throws.
        showAtLocation(((Activity) getContext()).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.azj_dialog_warning;
    }

    @Override
    protected int getLayoutWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @OnClick(R.id.azj_dialog_warning_commit)
    public void onWarningCommitClicked(View view) {
        // When the bundle has no "action" key, getString returns null and concatenation gives
        // "null.commit".
        String action = mBundle.getString("action") + ".commit";
        // A new bundle is built each time, so the caller's original bundle is left unchanged.
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        dismiss(bundle);
    }

    @OnClick(R.id.azj_dialog_warning_cancel)
    public void onWarningCancelClicked(View view) {
        String action = mBundle.getString("action") + ".cancel";
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        dismiss(bundle);
    }

}
