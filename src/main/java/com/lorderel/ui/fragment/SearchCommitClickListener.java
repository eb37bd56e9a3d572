/*
 * Forwards clicks to SearchFragment.onCommitBtnClicked with the clicked view. Its ButterKnife
 * DebouncingOnClickListener base filters rapid repeat clicks before doClick runs.
 */
package com.lorderel.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchCommitClickListener extends DebouncingOnClickListener {
    final SearchFragment_ViewBinding binding;
    final SearchFragment fragment;

    SearchCommitClickListener(SearchFragment_ViewBinding binding, SearchFragment searchFragment) {
        this.binding = binding;
        this.fragment = searchFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onCommitBtnClicked(view);
    }
}
