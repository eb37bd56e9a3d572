/*
 * Forwards a debounced click to ActivityUserBind.onLoginCleanClicked with the clicked view. The
 * binding reference is stored but unread; only the final activity field is used.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserBindCleanListener extends DebouncingOnClickListener {
    @SuppressWarnings("unused") final ActivityUserBind_ViewBinding binding;
    final ActivityUserBind activity;

    UserBindCleanListener(ActivityUserBind_ViewBinding binding, ActivityUserBind activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLoginCleanClicked(view);
    }
}
