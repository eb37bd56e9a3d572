/*
 * Forwards a debounced click to ActivityUserBindLogin.onLoginCloseClicked together with the
 * clicked view. The binding reference is stored alongside the activity, but doClick reads only the
 * activity field.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindLoginCloseListener extends DebouncingOnClickListener {
    @SuppressWarnings("unused") final ActivityUserBindLogin_ViewBinding binding;
    final ActivityUserBindLogin activity;

    BindLoginCloseListener(ActivityUserBindLogin_ViewBinding binding, ActivityUserBindLogin activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLoginCloseClicked(view);
    }
}
