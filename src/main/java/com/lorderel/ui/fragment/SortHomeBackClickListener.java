/*
 * Debounced click handler that passes the clicked view to SortHomeFragment.goBack, using the
 * fragment fixed at construction.
 */
package com.lorderel.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SortHomeBackClickListener extends DebouncingOnClickListener {
  final SortHomeFragment_ViewBinding binding;
  final SortHomeFragment fragment;

  SortHomeBackClickListener(SortHomeFragment_ViewBinding binding,
      SortHomeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.goBack(p0);
  }
}
