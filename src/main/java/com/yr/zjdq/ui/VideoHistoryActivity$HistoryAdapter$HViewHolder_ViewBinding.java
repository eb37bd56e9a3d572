/*
 * Connects a history row holder to its layout. The constructor looks up six required child views
 * of the row by id and stores them in the holder's fields. It then puts a debounced click listener
 * on the row's root view that forwards each click to the holder's onItemSelectorClicked. unbind
 * reverses this by nulling the fields and removing the listener, and it may run only once per
 * binding.
 */
package com.yr.zjdq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class VideoHistoryActivity$HistoryAdapter$HViewHolder_ViewBinding implements Unbinder {
  private VideoHistoryActivity.HistoryAdapter.HViewHolder target;

  private View viewSource;

  @UiThread
  public VideoHistoryActivity$HistoryAdapter$HViewHolder_ViewBinding(
      final VideoHistoryActivity.HistoryAdapter.HViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing from the row layout or the view is of another
    // type; the quoted text names the field in that error.
    target.mItemVideoSelector = Utils.findRequiredViewAsType(source, R.id.history_video_checker, "field 'mItemVideoSelector'", ImageView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.history_item_name, "field 'mText'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.history_item_content, "field 'mContent'", LinearLayout.class);
    target.mLetter = Utils.findRequiredViewAsType(source, R.id.history_item_letter, "field 'mLetter'", TextView.class);
    target.mLoadText = Utils.findRequiredViewAsType(source, R.id.history_item_load, "field 'mLoadText'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.history_item_icon, "field 'mIcon'", ImageView.class);
    // The listener goes on the root row view itself, not on a child, and viewSource keeps that
    // view so unbind can detach it later.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemSelectorClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoHistoryActivity.HistoryAdapter.HViewHolder target = this.target;
    // Because target is nulled right after this check, a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemVideoSelector = null;
    target.mText = null;
    target.mContent = null;
    target.mLetter = null;
    target.mLoadText = null;
    target.mIcon = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
