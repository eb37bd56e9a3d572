/*
 * Connects a HomeDataFragment to its inflated layout. The constructor stores fifteen views into
 * the fragment's fields and attaches click listeners to ten views, each forwarding to a fragment
 * method. A missing id or a view of the wrong type makes the lookup throw, so the layout must
 * contain every referenced id with a matching type. unbind, called at most once, nulls those
 * fragment fields and removes every listener.
 */
package com.yr.zjdq.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;
import com.yr.zjdq.widget.tab.YJTabLayout;

public class HomeDataFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private HomeDataFragment target;

  /**
   * These ten fields hold the views given click listeners so unbind can clear them; five of those
   * views also live in fragment fields, the other five are referenced only here.
   */
  private View fgTabFilter2View;

  private View movieText1View;

  private View movieText2View;

  private View fgTabSearchLayoutView;

  private View historyToastLayoutView;

  private View ivAllChannelView;

  private View fgTabHistoryView;

  private View fgTabDownLoadView;

  private View fgTabFileView;

  private View deleteToastBtnView;

  @UiThread
  public HomeDataFragment_ViewBinding(final HomeDataFragment target, View source) {
    this.target = target;

    target.barLayout = Utils.findRequiredViewAsType(source, R.id.main_appbar_layout, "field 'barLayout'", AppBarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fg_home_tab_layout, "field 'mTabLayout'", YJTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fg_home_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabSearch = Utils.findRequiredViewAsType(source, R.id.fg_tab_search, "field 'mTabSearch'", TextView.class);
    target.mSearchTabLayout = Utils.findRequiredViewAsType(source, R.id.fg_scroll_tab_layout, "field 'mSearchTabLayout'", LinearLayout.class);
    target.mCacheLayout = Utils.findRequiredViewAsType(source, R.id.fg_tab_filter_cache_layout, "field 'mCacheLayout'", LinearLayout.class);
    target.mMovieLayout = Utils.findRequiredViewAsType(source, R.id.fg_tab_filter_movie_layout, "field 'mMovieLayout'", LinearLayout.class);
    target.mStubPerView = Utils.findRequiredViewAsType(source, R.id.fg_home_loading_view, "field 'mStubPerView'", ViewStub.class);
    target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.fg_tab_filter_layout, "field 'mFilterLayout'", RelativeLayout.class);
    View view;
    // When a view needs both a field and a click handler, one lookup is done and the result is
    // cast separately, so the same View instance backs the field and the listener; the description
    // string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.fg_tab_filter2, "field 'mTabFilter' and method 'onFgTabFilter2Click'");
    target.mTabFilter = Utils.castView(view, R.id.fg_tab_filter2, "field 'mTabFilter'", TextView.class);
    fgTabFilter2View = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still being dispatched in the same frame, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the captured constructor parameter, not this.target, so the listener would
        // keep reaching the fragment after unbind nulls the field; removing the listener in unbind
        // is what ends that.
        target.onFgTabFilter2Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.movie_text1, "field 'mTextView1' and method 'onMovieText1Click'");
    target.mTextView1 = Utils.castView(view, R.id.movie_text1, "field 'mTextView1'", TextView.class);
    movieText1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMovieText1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.movie_text2, "field 'mTextView2' and method 'onMovieText2Click'");
    target.mTextView2 = Utils.castView(view, R.id.movie_text2, "field 'mTextView2'", TextView.class);
    movieText2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMovieText2Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_tab_search_layout, "field 'mTabSearchLayout' and method 'fg_tab_search_layout'");
    target.mTabSearchLayout = Utils.castView(view, R.id.fg_tab_search_layout, "field 'mTabSearchLayout'", RelativeLayout.class);
    fgTabSearchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fg_tab_search_layout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_toast_layout, "field 'mToastLayout' and method 'onHistoryToastLayoutClick'");
    target.mToastLayout = Utils.castView(view, R.id.history_toast_layout, "field 'mToastLayout'", RelativeLayout.class);
    historyToastLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistoryToastLayoutClick(p0);
      }
    });
    target.mToastText = Utils.findRequiredViewAsType(source, R.id.video_refresh_toast, "field 'mToastText'", TextView.class);
    // From here on the clicked views are not stored on the fragment, so the fields of this class
    // are the only references the binding keeps to them.
    view = Utils.findRequiredView(source, R.id.iv_all_channel, "method 'openAllChannel'");
    ivAllChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAllChannel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_tab_history, "method 'onFgTabHistoryClick'");
    fgTabHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFgTabHistoryClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_tab_down_load, "method 'onFgTabDownLoadClick'");
    fgTabDownLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFgTabDownLoadClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_tab_file, "method 'onfigTabFileClick'");
    fgTabFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onfigTabFileClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_toast_btn, "method 'onDeleteToastClick'");
    deleteToastBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteToastClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the cleanup below, so any later call, even after a failure partway through,
    // hits the check above.
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be collected while the
    // fragment instance itself stays alive.
    target.barLayout = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTabSearch = null;
    target.mSearchTabLayout = null;
    target.mCacheLayout = null;
    target.mMovieLayout = null;
    target.mStubPerView = null;
    target.mFilterLayout = null;
    target.mTabFilter = null;
    target.mTextView1 = null;
    target.mTextView2 = null;
    target.mTabSearchLayout = null;
    target.mToastLayout = null;
    target.mToastText = null;

    // Clearing each listener drops the anonymous class's reference to the fragment; the stored
    // view is nulled only afterwards because it is needed to reach the view.
    fgTabFilter2View.setOnClickListener(null);
    fgTabFilter2View = null;
    movieText1View.setOnClickListener(null);
    movieText1View = null;
    movieText2View.setOnClickListener(null);
    movieText2View = null;
    fgTabSearchLayoutView.setOnClickListener(null);
    fgTabSearchLayoutView = null;
    historyToastLayoutView.setOnClickListener(null);
    historyToastLayoutView = null;
    ivAllChannelView.setOnClickListener(null);
    ivAllChannelView = null;
    fgTabHistoryView.setOnClickListener(null);
    fgTabHistoryView = null;
    fgTabDownLoadView.setOnClickListener(null);
    fgTabDownLoadView = null;
    fgTabFileView.setOnClickListener(null);
    fgTabFileView = null;
    deleteToastBtnView.setOnClickListener(null);
    deleteToastBtnView = null;
  }
}
