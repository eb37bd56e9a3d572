/*
 * Shows a centered prompt with a settable hint and two buttons. Either button closes the prompt
 * and reports the choice in the bundle given to dismiss, with "type" 0 for cancel and 1 for
 * commit.
 */
package com.yr.zjdq.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yr.zjdq.R;

public class AZJUserHomeBindMobileDialog extends PopupWindowAZJ {

    @BindView(R.id.mobile_bind_hint_view)
    protected TextView mMobileBindHintView;

    @BindView(R.id.mobile_bind_cancel_view)
    protected TextView mMobileBindCancelView;

    @BindView(R.id.mobile_bind_commit_view)
    protected TextView mMobileBindCommitView;

    public AZJUserHomeBindMobileDialog(Context context) {
        super(context);
        // Uses an alpha animation style when the popup shows and hides.
        this.setAnimationStyle(R.style.Coder_Mario_Anim_Alpha);
    }

    @Override
    protected void initAllViews() {

    }

    @Override
    protected void initAllDatum() {

    }

    public void setHint(String hint) {
        // The view field is null until binding has run, so a hint set earlier is dropped instead
        // of throwing.
        if (mMobileBindHintView != null) {
            this.mMobileBindHintView.setText(hint);
        }
    }

    @Override
    public void show(Bundle args) {
        super.show(args);
        // Requires an Activity context, since this cast throws for any other kind.
        View decorView = ((Activity) getContext()).getWindow().getDecorView();
        this.showAtLocation(decorView, Gravity.CENTER, 0, 0);
    }

    @OnClick(R.id.mobile_bind_cancel_view)
    public void onMobileBindCancelClicked(View view) {
        Bundle args = new Bundle();
        args.putInt("type", 0);
        dismiss(args);
    }

    @OnClick(R.id.mobile_bind_commit_view)
    public void onMobileBindCommitClicked(View view) {
        Bundle args = new Bundle();
        args.putInt("type", 1);
        dismiss(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.azj_dialog_user_home_mobile_warning;
    }

}
