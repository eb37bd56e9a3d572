/*
 * Forwards a debounced click to ActivityModifyMobile01.onLoginRootClicked, passing the clicked
 * view through unchanged. The stored binding is never read; the activity reference alone drives
 * the call.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyMobileRootListener extends DebouncingOnClickListener {
    @SuppressWarnings("unused") final ActivityModifyMobile01_ViewBinding binding;
    final ActivityModifyMobile01 activity;

    ModifyMobileRootListener(ActivityModifyMobile01_ViewBinding binding, ActivityModifyMobile01 activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLoginRootClicked(view);
    }
}
