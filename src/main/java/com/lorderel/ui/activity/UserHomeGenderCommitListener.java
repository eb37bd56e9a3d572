/*
 * Relays a debounced click to ActivityUserHomeGender.onTitleCommitClicked together with the view.
 * Both final fields are set in the constructor; doClick reads only the activity.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserHomeGenderCommitListener extends DebouncingOnClickListener {
    @SuppressWarnings("unused") final ActivityUserHomeGender_ViewBinding binding;
    final ActivityUserHomeGender activity;

    UserHomeGenderCommitListener(ActivityUserHomeGender_ViewBinding binding, ActivityUserHomeGender activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onTitleCommitClicked(view);
    }
}
