/*
 * Debounced click handler that passes the clicked view to ChannelMenuFragment.onBack.
 * DebouncingOnClickListener ignores rapid repeat clicks before they reach doClick.
 */
package com.lorderel.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChannelMenuBackClickListener extends DebouncingOnClickListener {
  final ChannelMenuFragment_ViewBinding binding;
  final ChannelMenuFragment fragment;

  ChannelMenuBackClickListener(ChannelMenuFragment_ViewBinding binding,
      ChannelMenuFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onBack(p0);
  }
}
