/*
 * Relays a debounced click to ActivityUserHome.onQQLayoutClicked, handing over the clicked view.
 * Both references are fixed at construction, and doClick uses only the activity.
 */
package com.yr.zjdq.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserHomeQqLayoutListener extends DebouncingOnClickListener {
    @SuppressWarnings("unused") final ActivityUserHome_ViewBinding binding;
    final ActivityUserHome activity;

    UserHomeQqLayoutListener(ActivityUserHome_ViewBinding binding, ActivityUserHome activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onQQLayoutClicked(view);
    }
}
