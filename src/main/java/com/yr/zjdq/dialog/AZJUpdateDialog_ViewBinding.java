/*
 * Binds the update dialog's views by id into its protected fields and routes four click targets to
 * its handler methods; unbind() undoes both steps. The constructor must receive the inflated
 * layout as source. Every lookup is required, so a missing id or wrong view type throws, and the
 * field description names the view that failed. References to the four clickable views are kept
 * here because unbind() still needs them to detach listeners after the dialog's own fields have
 * been nulled.
 */
package com.yr.zjdq.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class AZJUpdateDialog_ViewBinding implements Unbinder {
    /**
     * Holds the dialog until unbind(), then becomes null, which is how a second unbind() is
     * detected.
     */
    private AZJUpdateDialog target;

    /**
     * Kept apart from the dialog's fields so listeners can still be cleared in unbind() after
     * those fields are set to null.
     */
    private View commitLayoutView;
    private View closeViewView;
    private View warningBtnLView;
    private View warningBtnRView;

    @UiThread
    public AZJUpdateDialog_ViewBinding(AZJUpdateDialog target, View source) {
        this.target = target;

        // Each assignment writes straight into a protected field, which works because this class
        // is in the dialog's package.
        target.mLinearLayoutContainer        = Utils.findRequiredViewAsType(source, R.id.update_container, "field 'mLinearLayoutContainer'", LinearLayout.class);
        target.mLinearLayoutProgressLayout   = Utils.findRequiredViewAsType(source, R.id.update_progress_layout, "field 'mLinearLayoutProgressLayout'", LinearLayout.class);
        target.mImageViewProgress            = Utils.findRequiredViewAsType(source, R.id.update_progress, "field 'mImageViewProgress'", ImageView.class);
        target.mTextViewCommitHint           = Utils.findRequiredViewAsType(source, R.id.update_btn_commit_hint, "field 'mTextViewCommitHint'", TextView.class);

        // Clickable views are looked up untyped first, so one instance serves as both the cast
        // field value and the listener host; the description names the method too, so a missing
        // view reports both uses.
        View viewCommitLayout = Utils.findRequiredView(source, R.id.update_btn_commit_layout, "field 'mLinearLayoutCommitLayout' and method 'onBtnCommitLayoutClicked'");
        target.mLinearLayoutCommitLayout = Utils.castView(viewCommitLayout, R.id.update_btn_commit_layout, "field 'mLinearLayoutCommitLayout'", LinearLayout.class);
        commitLayoutView = viewCommitLayout;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid
        // double tap reaches onBtnCommitLayoutClicked only once.
        viewCommitLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBtnCommitLayoutClicked(view);
            }
        });

        target.mLinearLayoutCloseLayout      = Utils.findRequiredViewAsType(source, R.id.update_btn_close_layout, "field 'mLinearLayoutCloseLayout'", LinearLayout.class);

        // The close handler is bound to the inner image view, while the close layout above is
        // bound only as a field whose visibility setVersionInfo toggles.
        View viewCloseView = Utils.findRequiredView(source, R.id.update_btn_close_view, "field 'mLinearLayoutCloseView' and method 'onBtnCloseClicked'");
        target.mLinearLayoutCloseView = Utils.castView(viewCloseView, R.id.update_btn_close_view, "field 'mLinearLayoutCloseView'", ImageView.class);
        closeViewView = viewCloseView;
        viewCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBtnCloseClicked(view);
            }
        });

        target.mTextViewMessage              = Utils.findRequiredViewAsType(source, R.id.update_message, "field 'mTextViewMessage'", TextView.class);
        target.mTextViewVersion              = Utils.findRequiredViewAsType(source, R.id.update_version, "field 'mTextViewVersion'", TextView.class);
        target.mLinearLayoutWarningLayout    = Utils.findRequiredViewAsType(source, R.id.update_warning_layout, "field 'mLinearLayoutWarningLayout'", LinearLayout.class);

        View viewWarningBtnL = Utils.findRequiredView(source, R.id.update_warning_btn_l, "field 'mTextViewWarningBtnL' and method 'onWarningBtnLClicked'");
        target.mTextViewWarningBtnL = Utils.castView(viewWarningBtnL, R.id.update_warning_btn_l, "field 'mTextViewWarningBtnL'", TextView.class);
        warningBtnLView = viewWarningBtnL;
        viewWarningBtnL.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onWarningBtnLClicked(view);
            }
        });

        View viewWarningBtnR = Utils.findRequiredView(source, R.id.update_warning_btn_r, "field 'mTextViewWarningBtnR' and method 'onWarningBtnRClicked'");
        target.mTextViewWarningBtnR = Utils.castView(viewWarningBtnR, R.id.update_warning_btn_r, "field 'mTextViewWarningBtnR'", TextView.class);
        warningBtnRView = viewWarningBtnR;
        viewWarningBtnR.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onWarningBtnRClicked(view);
            }
        });

        target.mTextViewWarningHint          = Utils.findRequiredViewAsType(source, R.id.update_warning_hint, "field 'mTextViewWarningHint'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AZJUpdateDialog target = this.target;
        // Calling unbind() a second time throws IllegalStateException instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means any later call fails the check above.
        this.target = null;

        // After these fields are nulled, the dialog must not touch its bound views.
        target.mLinearLayoutContainer        = null;
        target.mLinearLayoutProgressLayout   = null;
        target.mImageViewProgress            = null;
        target.mTextViewCommitHint           = null;
        target.mLinearLayoutCommitLayout     = null;
        target.mLinearLayoutCloseLayout      = null;
        target.mLinearLayoutCloseView        = null;
        target.mTextViewMessage              = null;
        target.mTextViewVersion              = null;
        target.mLinearLayoutWarningLayout    = null;
        target.mTextViewWarningBtnL          = null;
        target.mTextViewWarningBtnR          = null;
        target.mTextViewWarningHint          = null;

        // Listeners are removed from the views themselves, because those views could otherwise
        // still call into the dialog after unbinding.
        commitLayoutView.setOnClickListener(null);
        commitLayoutView = null;

        closeViewView.setOnClickListener(null);
        closeViewView = null;

        warningBtnLView.setOnClickListener(null);
        warningBtnLView = null;

        warningBtnRView.setOnClickListener(null);
        warningBtnRView = null;
    }
}
