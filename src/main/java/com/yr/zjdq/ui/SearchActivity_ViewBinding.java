/*
 * Binds SearchActivity's views and click handlers. The constructor looks up each required view in
 * the source tree, writes it into the activity's fields, and attaches click listeners for the
 * clear, delete-history and back buttons. The three clickable views are kept in fields so unbind
 * can detach their listeners and null every binding. unbind can succeed only once.
 */
package com.yr.zjdq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view2131231493;

  private View view2131230951;

  private View view2131231589;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the activity's decor view as the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleLayoutEdit = Utils.findRequiredViewAsType(source, R.id.title_layout_edit, "field 'mTitleLayoutEdit'", EditText.class);
    target.mHistoryLayout = Utils.findRequiredViewAsType(source, R.id.search_history_layout, "field 'mHistoryLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    // This view is both a bound field and a click target, so it is fetched once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.search_bar_extra, "field 'mSearchBarExtra' and method 'onSearchBarExtraClicked'");
    target.mSearchBarExtra = Utils.castView(view, R.id.search_bar_extra, "field 'mSearchBarExtra'", ImageView.class);
    view2131231493 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to the activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchBarExtraClicked(p0);
      }
    });
    target.mRlAdsTencent = Utils.findRequiredViewAsType(source, R.id.rl_ads_tencent, "field 'mRlAdsTencent'", RelativeLayout.class);
    target.mHistoryKeys = Utils.findRequiredViewAsType(source, R.id.recycle_keys, "field 'mHistoryKeys'", RecyclerView.class);
    target.mIvAdsTencent = Utils.findRequiredViewAsType(source, R.id.iv_ads_tencent, "field 'mIvAdsTencent'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.delete_history, "method 'onDeleteHistory'");
    view2131230951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteHistory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'onTitleLayoutBackClicked'");
    view2131231589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleLayoutBackClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // target is cleared first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLayoutEdit = null;
    target.mHistoryLayout = null;
    target.mRecyclerView = null;
    target.mSearchBarExtra = null;
    target.mRlAdsTencent = null;
    target.mHistoryKeys = null;
    target.mIvAdsTencent = null;

    // Removing the listeners drops their references to the activity held through target.
    view2131231493.setOnClickListener(null);
    view2131231493 = null;
    view2131230951.setOnClickListener(null);
    view2131230951 = null;
    view2131231589.setOnClickListener(null);
    view2131231589 = null;
  }
}
