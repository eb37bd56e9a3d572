/*
 * Sends a debounced click to ActivityUserHomeGender.onGenderLayout02Selected, passing the view
 * along. It mirrors the other gender listener but targets the second handler, and the stored
 * binding is not read.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserHomeGender02Listener extends DebouncingOnClickListener {
    @SuppressWarnings("unused") final ActivityUserHomeGender_ViewBinding binding;
    final ActivityUserHomeGender activity;

    UserHomeGender02Listener(ActivityUserHomeGender_ViewBinding binding, ActivityUserHomeGender activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onGenderLayout02Selected(view);
    }
}
