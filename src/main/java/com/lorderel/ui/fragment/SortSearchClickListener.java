/*
 * Forwards clicks to SortHomeFragment.goSearchPage with the clicked view. Its ButterKnife
 * DebouncingOnClickListener base filters rapid repeat clicks before doClick runs.
 */
package com.lorderel.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SortSearchClickListener extends DebouncingOnClickListener {
    final SortHomeFragment_ViewBinding binding;
    final SortHomeFragment fragment;

    SortSearchClickListener(SortHomeFragment_ViewBinding binding, SortHomeFragment sortHomeFragment) {
        this.binding = binding;
        this.fragment = sortHomeFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.goSearchPage(view);
    }
}
