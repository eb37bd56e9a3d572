/*
 * Registered on activity_login_new_qq by ActivityUserLogin_ViewBinding and removed in unbind.
 * Debounced clicks are passed to ActivityUserLogin.onLoginChannelQQClicked with the view.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserLoginQqListener extends DebouncingOnClickListener {
    @SuppressWarnings("unused") final ActivityUserLogin_ViewBinding binding;
    final ActivityUserLogin activity;

    UserLoginQqListener(ActivityUserLogin_ViewBinding binding, ActivityUserLogin activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLoginChannelQQClicked(view);
    }
}
