/*
 * Sends a debounced click to ActivityModifyMobile01.onLoginCleanClicked with the clicked view. It
 * is built from the activity's binding and the activity itself, both final, and doClick uses the
 * activity alone.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyMobileCleanListener extends DebouncingOnClickListener {
    @SuppressWarnings("unused") final ActivityModifyMobile01_ViewBinding binding;
    final ActivityModifyMobile01 activity;

    ModifyMobileCleanListener(ActivityModifyMobile01_ViewBinding binding, ActivityModifyMobile01 activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLoginCleanClicked(view);
    }
}
