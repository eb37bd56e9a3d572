/*
 * Sends clicks to SearchActivity.onTitleLayoutBackClicked together with the clicked view. The
 * Butter Knife debouncing base filters out repeat taps that arrive in quick succession before
 * doClick is called.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchTitleBackClickListener extends DebouncingOnClickListener {
  final SearchActivity_ViewBinding binding;
  final SearchActivity activity;
  SearchTitleBackClickListener(SearchActivity_ViewBinding binding, SearchActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onTitleLayoutBackClicked(view);
  }
}
