/*
 * Binds ButterKnife views to whatever view the parent fragment class's onCreateView returns, and
 * by default leaves back presses for the host to handle. onCreateView is final, so no subclass can
 * skip the binding.
 */
package com.yr.zjdq.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.coder.mario.android.lib.base.BaseFragment;

/** @see BaseActivityAZJ */
public abstract class BaseFragmentAZJ
        extends BaseFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        View fragmentView = super.onCreateView(inflater,
                container,
                savedInstanceState);
        // A fragment with no view returns null here and gets no binding.
        if (fragmentView != null) {
            ButterKnife.bind(this, fragmentView);
        }
        return fragmentView;
    }

    /** by default; fragment should not handle back event */
    @Override
    public boolean onBackPressed() {
        return false;
    }

}
