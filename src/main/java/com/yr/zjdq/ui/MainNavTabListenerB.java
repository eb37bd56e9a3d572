/*
 * Forwards a navigation tab click to MainActivity.onMainNavigationTabClicked, passing the clicked
 * view so the activity can tell which tab was hit. Quick repeat clicks are debounced.
 */
package com.yr.zjdq.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainNavTabListenerB extends DebouncingOnClickListener {
    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    MainNavTabListenerB(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onMainNavigationTabClicked(view);
    }
}
