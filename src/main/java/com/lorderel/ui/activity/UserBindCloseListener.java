/*
 * Passes each debounced click on to ActivityUserBind.onLoginCloseClicked along with the view. Both
 * references are final; doClick consults only the activity.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserBindCloseListener extends DebouncingOnClickListener {
    @SuppressWarnings("unused") final ActivityUserBind_ViewBinding binding;
    final ActivityUserBind activity;

    UserBindCloseListener(ActivityUserBind_ViewBinding binding, ActivityUserBind activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLoginCloseClicked(view);
    }
}
