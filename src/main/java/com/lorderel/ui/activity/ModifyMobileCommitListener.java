/*
 * Turns a debounced click into a call to ActivityModifyMobile01.onBindCommitClicked with the
 * clicked view. Both fields are final and set once, and only the activity is read in doClick.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyMobileCommitListener extends DebouncingOnClickListener {
    @SuppressWarnings("unused") final ActivityModifyMobile01_ViewBinding binding;
    final ActivityModifyMobile01 activity;

    ModifyMobileCommitListener(ActivityModifyMobile01_ViewBinding binding, ActivityModifyMobile01 activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBindCommitClicked(view);
    }
}
