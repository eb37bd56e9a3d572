/*
 * Passes each click that survives ButterKnife's debounce to ActivityUserHome.onLogoutClicked along
 * with the view. The binding field is final but is never read here.
 */
package com.yr.zjdq.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserHomeLogoutListener extends DebouncingOnClickListener {
    @SuppressWarnings("unused") final ActivityUserHome_ViewBinding binding;
    final ActivityUserHome activity;

    UserHomeLogoutListener(ActivityUserHome_ViewBinding binding, ActivityUserHome activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLogoutClicked(view);
    }
}
