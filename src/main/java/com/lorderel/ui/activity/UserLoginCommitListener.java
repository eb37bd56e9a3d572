/*
 * ActivityUserLogin_ViewBinding registers this on activity_login_new_commit, the view also stored
 * in mTextViewCommit. A debounced click reaches ActivityUserLogin.onLoginCommitClicked with the
 * view.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserLoginCommitListener extends DebouncingOnClickListener {
    @SuppressWarnings("unused") final ActivityUserLogin_ViewBinding binding;
    final ActivityUserLogin activity;

    UserLoginCommitListener(ActivityUserLogin_ViewBinding binding, ActivityUserLogin activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLoginCommitClicked(view);
    }
}
