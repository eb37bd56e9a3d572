/*
 * Calls ActivityUserHomeGender.onTitleBackClicked with the clicked view for each click that
 * ButterKnife's debouncing superclass lets through. The binding reference is held beside the
 * activity but never consulted.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserHomeGenderBackListener extends DebouncingOnClickListener {
    @SuppressWarnings("unused") final ActivityUserHomeGender_ViewBinding binding;
    final ActivityUserHomeGender activity;

    UserHomeGenderBackListener(ActivityUserHomeGender_ViewBinding binding, ActivityUserHomeGender activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onTitleBackClicked(view);
    }
}
