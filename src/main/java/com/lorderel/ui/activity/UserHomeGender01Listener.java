/*
 * Forwards a debounced click to ActivityUserHomeGender.onGenderLayout01Selected with the clicked
 * view. The binding and activity references are final and set once, and only the activity is read
 * in doClick.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserHomeGender01Listener extends DebouncingOnClickListener {
    @SuppressWarnings("unused") final ActivityUserHomeGender_ViewBinding binding;
    final ActivityUserHomeGender activity;

    UserHomeGender01Listener(ActivityUserHomeGender_ViewBinding binding, ActivityUserHomeGender activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onGenderLayout01Selected(view);
    }
}
