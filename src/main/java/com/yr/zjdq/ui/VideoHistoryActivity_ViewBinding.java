/*
 * Binds VideoHistoryActivity's empty-state layout, tool bar, and select-all and delete buttons,
 * and sends clicks on the two buttons to activity methods of the same name through debouncing
 * listeners. The two clickable views are kept here so unbind() can remove their listeners after
 * nulling the activity's four fields. A second unbind() throws.
 */
package com.yr.zjdq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;
import com.yr.zjdq.widget.EmptyLayout;

public class VideoHistoryActivity_ViewBinding implements Unbinder {
  private VideoHistoryActivity target;

  private View mSelectAllView;

  private View mDeleteView;

  @UiThread
  public VideoHistoryActivity_ViewBinding(VideoHistoryActivity target) {
    // Looks up IDs across the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoHistoryActivity_ViewBinding(final VideoHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.activity_downloading_video_empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    // The button is cast into mSelectAll, given a listener, and kept in mSelectAllView for
    // unbind().
    view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectAll' and method 'include_video_operate_tool_bar_btn_select'");
    target.mSelectAll = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectAll'", TextView.class);
    mSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.include_video_operate_tool_bar_btn_select(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDelete' and method 'include_video_operate_tool_bar_btn_delete'");
    target.mDelete = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDelete'", TextView.class);
    mDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.include_video_operate_tool_bar_btn_delete(p0);
      }
    });
    target.mToolBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_downloaded_video_tool_bar, "field 'mToolBarLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoHistoryActivity target = this.target;
    // target is nulled right after this check, so repeated calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLayout = null;
    target.mSelectAll = null;
    target.mDelete = null;
    target.mToolBarLayout = null;

    // Removing the listeners drops the buttons' captured reference to the activity, so later
    // clicks do nothing.
    mSelectAllView.setOnClickListener(null);
    mSelectAllView = null;
    mDeleteView.setOnClickListener(null);
    mDeleteView = null;
  }
}
