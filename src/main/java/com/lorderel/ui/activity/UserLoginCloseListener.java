/*
 * Set on activity_login_new_close by ActivityUserLogin_ViewBinding and detached in its unbind. A
 * debounced click calls ActivityUserLogin.onLoginCloseClicked with the view.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserLoginCloseListener extends DebouncingOnClickListener {
    @SuppressWarnings("unused") final ActivityUserLogin_ViewBinding binding;
    final ActivityUserLogin activity;

    UserLoginCloseListener(ActivityUserLogin_ViewBinding binding, ActivityUserLogin activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLoginCloseClicked(view);
    }
}
