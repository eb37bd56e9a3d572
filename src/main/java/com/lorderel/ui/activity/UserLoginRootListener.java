/*
 * ActivityUserLogin_ViewBinding sets this on activity_login_new_root and clears it in unbind. Each
 * debounced click invokes ActivityUserLogin.onLoginRootClicked with the clicked view.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserLoginRootListener extends DebouncingOnClickListener {
    @SuppressWarnings("unused") final ActivityUserLogin_ViewBinding binding;
    final ActivityUserLogin activity;

    UserLoginRootListener(ActivityUserLogin_ViewBinding binding, ActivityUserLogin activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLoginRootClicked(view);
    }
}
