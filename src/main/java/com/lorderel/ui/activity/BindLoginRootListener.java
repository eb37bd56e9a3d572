/*
 * Passes a click that survives ButterKnife's debounce to ActivityUserBindLogin.onLoginRootClicked,
 * along with the view. Both references are fixed at construction, and only the activity is used on
 * click.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindLoginRootListener extends DebouncingOnClickListener {
    @SuppressWarnings("unused") final ActivityUserBindLogin_ViewBinding binding;
    final ActivityUserBindLogin activity;

    BindLoginRootListener(ActivityUserBindLogin_ViewBinding binding, ActivityUserBindLogin activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLoginRootClicked(view);
    }
}
