/*
 * Relays a debounced click to ActivityUserBind.onLoginRootClicked, handing over the view. The
 * activity reference drives the call; the binding reference is merely kept.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserBindRootListener extends DebouncingOnClickListener {
    @SuppressWarnings("unused") final ActivityUserBind_ViewBinding binding;
    final ActivityUserBind activity;

    UserBindRootListener(ActivityUserBind_ViewBinding binding, ActivityUserBind activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLoginRootClicked(view);
    }
}
