/*
 * Turns a click that survives the debounce into a call to ActivityUserBind.onBindCommitClicked
 * with the clicked view. The binding is stored but never read here.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserBindCommitListener extends DebouncingOnClickListener {
    @SuppressWarnings("unused") final ActivityUserBind_ViewBinding binding;
    final ActivityUserBind activity;

    UserBindCommitListener(ActivityUserBind_ViewBinding binding, ActivityUserBind activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBindCommitClicked(view);
    }
}
