/*
 * Relays title back taps to the user home activity; DebouncingOnClickListener's onClick calls
 * doClick only when no other click was handled recently.
 */
package com.yr.zjdq.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced title back clicks to ActivityUserHome.onTitleBackClicked, passing along the
 * clicked view.
 */
class UserHomeTitleBackListener extends DebouncingOnClickListener {
    @SuppressWarnings("unused") final ActivityUserHome_ViewBinding binding;
    final ActivityUserHome activity;

    UserHomeTitleBackListener(ActivityUserHome_ViewBinding binding, ActivityUserHome activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view that DebouncingOnClickListener received in onClick reaches the activity
        // unchanged.
        activity.onTitleBackClicked(view);
    }
}
