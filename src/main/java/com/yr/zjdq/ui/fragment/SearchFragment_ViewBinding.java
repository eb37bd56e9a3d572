/*
 * Wires a SearchFragment to its inflated layout. The constructor looks up the list and
 * empty-layout views, plus a commit button whose clicks pass through a debouncing listener to
 * onCommitBtnClicked. unbind reverses this by nulling the fields and detaching the listener, and
 * it throws if run twice.
 */
package com.yr.zjdq.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Kept so unbind can remove the click listener attached here.
   */
  private View view2131231083;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_search_result_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.fragment_search_result_empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
    // Looked up as a plain View, because only its click listener is needed.
    view = Utils.findRequiredView(source, R.id.fragment_search_result_commit_btn, "method 'onCommitBtnClicked'");
    view2131231083 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a quick double tap calls onCommitBtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitBtnClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyLayout = null;

    // Detaching the listener drops its reference to the fragment held through target.
    view2131231083.setOnClickListener(null);
    view2131231083 = null;
  }
}
