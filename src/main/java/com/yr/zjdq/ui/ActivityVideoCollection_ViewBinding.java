/*
 * Connects an ActivityVideoCollection to the views in its layout and later disconnects them. The
 * constructor looks up each required view by id under the source view and stores it in a field of
 * the activity. For the delete, select, menu and back-arrow views it also attaches a click
 * listener that passes the click to a method on the activity. It keeps those four clickable views
 * in its own fields so that unbind can remove their listeners. unbind can run only once, because a
 * second call throws.
 */
package com.yr.zjdq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;
import com.yr.zjdq.widget.EmptyLayout;
import com.yr.zjdq.widget.LoadingView;

public class ActivityVideoCollection_ViewBinding implements Unbinder {
  private ActivityVideoCollection target;

  /**
   * view1049, view1054, view1062 and view1042 each hold a view that was given a click listener, so
   * that unbind can detach it later.
   */
  private View view1049;

  private View view1054;

  private View view1062;

  private View view1042;

  @UiThread
  public ActivityVideoCollection_ViewBinding(ActivityVideoCollection target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityVideoCollection_ViewBinding(final ActivityVideoCollection target, View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_downloaded_video_video_list, "field 'mRecycleView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.activity_downloaded_video_empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    // A single lookup feeds both the mDeleteBtn field and its click handler, and the description
    // text names both so that a missing-view error mentions each of them.
    view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn' and method 'deleteAllSelectedItems'");
    target.mDeleteBtn = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn'", TextView.class);
    view1054 = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the first has been
    // handled, so a rapid double tap calls deleteAllSelectedItems once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteAllSelectedItems(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn' and method 'selectOrUnselectAllItems'");
    target.mSelectBtn = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn'", TextView.class);
    view1062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOrUnselectAllItems(p0);
      }
    });
    // Plain field bindings have no listener, so there is nothing for unbind to detach beyond
    // setting the field to null.
    target.mToolBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_downloaded_video_tool_bar, "field 'mToolBarLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'mTvTitle'", TextView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.lv_load, "field 'mLoadingView'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_menu, "field 'mMenu' and method 'tool_bar_menu'");
    target.mMenu = Utils.castView(view, R.id.tool_bar_menu, "field 'mMenu'", TextView.class);
    view1049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tool_bar_menu(p0);
      }
    });
    // The back arrow is bound only for clicks and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'tool_bar_arrow'");
    view1042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tool_bar_arrow(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityVideoCollection target = this.target;
    // target is cleared below before any other work, so a repeated unbind fails here rather than
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mEmptyLayout = null;
    target.mDeleteBtn = null;
    target.mSelectBtn = null;
    target.mToolBarLayout = null;
    target.mTvTitle = null;
    target.mLoadingView = null;
    target.mMenu = null;

    // Removing each listener drops the anonymous listener, and with it the captured activity, from
    // views that may outlive this binding.
    view1054.setOnClickListener(null);
    view1054 = null;
    view1062.setOnClickListener(null);
    view1062 = null;
    view1049.setOnClickListener(null);
    view1049 = null;
    view1042.setOnClickListener(null);
    view1042 = null;
  }
}
