/*
 * Connects CatchTvRecommendActivity to its list and refresh views and routes back-arrow clicks to
 * clickBack. unbind clears the fields and detaches the listener, and a second unbind call throws.
 */
package com.yr.zjdq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class CatchTvRecommendActivity_ViewBinding implements Unbinder {
  private CatchTvRecommendActivity target;

  private View view1042;

  @UiThread
  public CatchTvRecommendActivity_ViewBinding(CatchTvRecommendActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CatchTvRecommendActivity_ViewBinding(final CatchTvRecommendActivity target, View source) {
    this.target = target;

    View view;
    target.rvRecommendList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_list, "field 'rvRecommendList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The arrow is bound only for clicks; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'clickBack'");
    view1042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CatchTvRecommendActivity target = this.target;
    // this.target is nulled right after this check, which is what makes a second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommendList = null;
    target.refreshLayout = null;

    // Detaching the listener releases the activity that the anonymous listener captured.
    view1042.setOnClickListener(null);
    view1042 = null;
  }
}
