/*
 * Forwards a debounced click to ActivityUserHome.onAvatarLayoutClicked with the clicked view. The
 * ActivityUserHome_ViewBinding reference is stored, but only the activity is read on click.
 */
package com.yr.zjdq.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserHomeAvatarLayoutListener extends DebouncingOnClickListener {
    @SuppressWarnings("unused") final ActivityUserHome_ViewBinding binding;
    final ActivityUserHome activity;

    UserHomeAvatarLayoutListener(ActivityUserHome_ViewBinding binding, ActivityUserHome activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onAvatarLayoutClicked(view);
    }
}
