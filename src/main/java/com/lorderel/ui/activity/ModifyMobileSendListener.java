/*
 * Calls ActivityModifyMobile01.onBindSendClicked with the clicked view whenever ButterKnife's
 * debouncing superclass lets a click through. The binding field is held alongside but is not used
 * by doClick.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyMobileSendListener extends DebouncingOnClickListener {
    @SuppressWarnings("unused") final ActivityModifyMobile01_ViewBinding binding;
    final ActivityModifyMobile01 activity;

    ModifyMobileSendListener(ActivityModifyMobile01_ViewBinding binding, ActivityModifyMobile01 activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBindSendClicked(view);
    }
}
