/*
 * Forwards a debounced click to ActivityUserHomeNickname.onTitleCommitClicked with the clicked
 * view. The ActivityUserHomeNickname_ViewBinding reference is stored alongside the activity but
 * doClick reads only the activity.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserHomeNicknameCommitListener extends DebouncingOnClickListener {
    @SuppressWarnings("unused") final ActivityUserHomeNickname_ViewBinding binding;
    final ActivityUserHomeNickname activity;

    UserHomeNicknameCommitListener(ActivityUserHomeNickname_ViewBinding binding, ActivityUserHomeNickname activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onTitleCommitClicked(view);
    }
}
