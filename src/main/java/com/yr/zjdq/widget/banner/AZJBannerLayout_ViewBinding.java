/*
 * Fills the banner layout's three view fields by finding each required view by id in the source
 * view; unbind sets them back to null.
 */
package com.yr.zjdq.widget.banner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class AZJBannerLayout_ViewBinding implements Unbinder {
  private AZJBannerLayout target;

  @UiThread
  public AZJBannerLayout_ViewBinding(AZJBannerLayout target) {
    // The one-argument form searches the banner layout itself for the child views.
    this(target, target);
  }

  @UiThread
  public AZJBannerLayout_ViewBinding(AZJBannerLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is absent or is not of the expected
    // class, and names the field in its message.
    target.mBannerIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.banner_indicator_layout, "field 'mBannerIndicatorLayout'", LinearLayout.class);
    target.mBannerRecyclerView = Utils.findRequiredViewAsType(source, R.id.banner_recycler_view, "field 'mBannerRecyclerView'", RecyclerView.class);
    target.mBannerTitleView = Utils.findRequiredViewAsType(source, R.id.banner_title_view, "field 'mBannerTitleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AZJBannerLayout target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerIndicatorLayout = null;
    target.mBannerRecyclerView = null;
    target.mBannerTitleView = null;
  }
}
