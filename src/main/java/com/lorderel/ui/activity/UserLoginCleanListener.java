/*
 * ActivityUserLogin_ViewBinding attaches this listener to activity_login_new_clean and removes it
 * in unbind. Each click that passes the debounce calls ActivityUserLogin.onLoginCleanClicked with
 * that view.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserLoginCleanListener extends DebouncingOnClickListener {
    @SuppressWarnings("unused") final ActivityUserLogin_ViewBinding binding;
    final ActivityUserLogin activity;

    UserLoginCleanListener(ActivityUserLogin_ViewBinding binding, ActivityUserLogin activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLoginCleanClicked(view);
    }
}
