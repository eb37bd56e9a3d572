/*
 * Forwards clicks to HomeDataFragment.onMovieText1Click with the clicked view. Its ButterKnife
 * DebouncingOnClickListener base filters rapid repeat clicks before doClick runs.
 */
package com.lorderel.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeMovieText1ClickListener extends DebouncingOnClickListener {
    final HomeDataFragment_ViewBinding binding;
    final HomeDataFragment fragment;

    HomeMovieText1ClickListener(HomeDataFragment_ViewBinding binding, HomeDataFragment homeDataFragment) {
        this.binding = binding;
        this.fragment = homeDataFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onMovieText1Click(view);
    }
}
