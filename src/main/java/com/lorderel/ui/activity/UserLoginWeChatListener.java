/*
 * ActivityUserLogin_ViewBinding installs this on activity_login_new_wechat and detaches it in
 * unbind. A click passing the debounce calls ActivityUserLogin.onLoginChannelWeChatClicked with
 * the view.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserLoginWeChatListener extends DebouncingOnClickListener {
    @SuppressWarnings("unused") final ActivityUserLogin_ViewBinding binding;
    final ActivityUserLogin activity;

    UserLoginWeChatListener(ActivityUserLogin_ViewBinding binding, ActivityUserLogin activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLoginChannelWeChatClicked(view);
    }
}
