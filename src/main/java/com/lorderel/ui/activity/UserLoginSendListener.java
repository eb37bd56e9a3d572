/*
 * Attached to activity_login_new_send, the view also held in mTextViewSend, by
 * ActivityUserLogin_ViewBinding. Debounced clicks call ActivityUserLogin.onLoginSendClicked with
 * that view.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserLoginSendListener extends DebouncingOnClickListener {
    @SuppressWarnings("unused") final ActivityUserLogin_ViewBinding binding;
    final ActivityUserLogin activity;

    UserLoginSendListener(ActivityUserLogin_ViewBinding binding, ActivityUserLogin activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLoginSendClicked(view);
    }
}
