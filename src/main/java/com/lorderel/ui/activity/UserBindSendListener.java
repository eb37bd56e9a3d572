/*
 * Calls ActivityUserBind.onBindSendClicked with the clicked view once ButterKnife's debounce lets
 * the click through. The binding field is kept but not used.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserBindSendListener extends DebouncingOnClickListener {
    @SuppressWarnings("unused") final ActivityUserBind_ViewBinding binding;
    final ActivityUserBind activity;

    UserBindSendListener(ActivityUserBind_ViewBinding binding, ActivityUserBind activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBindSendClicked(view);
    }
}
