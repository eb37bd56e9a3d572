/*
 * Connects ProjectionActivity's title, device list, device panel, playback controls and ad
 * containers to its fields, and routes five clickable views to its handler methods. The
 * constructor resolves every view from the source tree once. Views that are both a field and a
 * click target are found untyped and then cast; pure fields use findRequiredViewAsType. Each
 * clicked view is kept in its own private field so unbind can strip its listener, and unbind nulls
 * the nine activity fields and may be called only once per binding.
 */
package com.yr.zjdq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class ProjectionActivity_ViewBinding implements Unbinder {
  private ProjectionActivity target;

  private View view2131231650;

  private View view2131231281;

  private View view2131231316;

  private View view2131231280;

  private View view2131231234;

  @UiThread
  public ProjectionActivity_ViewBinding(ProjectionActivity target) {
    // Binding against the decor view makes the whole window, including the content layout,
    // searchable by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectionActivity_ViewBinding(final ProjectionActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The description names both the field and the method, so a missing tv_device_name view
    // reports both uses in the thrown exception.
    view = Utils.findRequiredView(source, R.id.tv_device_name, "field 'mTvDeviceName' and method 'tv_device_name'");
    target.mTvDeviceName = Utils.castView(view, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    view2131231650 = view;
    // DebouncingOnClickListener ignores a further debounced click arriving before the main
    // thread's next pass, so a quick double tap calls tv_device_name once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_device_name(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_start, "field 'mIvVideoStart' and method 'iv_video_start'");
    target.mIvVideoStart = Utils.castView(view, R.id.iv_video_start, "field 'mIvVideoStart'", ImageView.class);
    view2131231281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_video_start(p0);
      }
    });
    target.mRvDeviceList = Utils.findRequiredViewAsType(source, R.id.rv_device_list, "field 'mRvDeviceList'", RecyclerView.class);
    target.mRlDeviceLayout = Utils.findRequiredViewAsType(source, R.id.rl_device_layout, "field 'mRlDeviceLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_device_close, "field 'mLlDeviceClose' and method 'll_device_close'");
    target.mLlDeviceClose = Utils.castView(view, R.id.ll_device_close, "field 'mLlDeviceClose'", LinearLayout.class);
    view2131231316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_device_close(p0);
      }
    });
    // The two ad containers and the album image are field-only bindings with no listener, so
    // unbind just nulls them.
    target.mFrameLayoutContainerGDT = Utils.findRequiredViewAsType(source, R.id.advertisement_container_gdt, "field 'mFrameLayoutContainerGDT'", FrameLayout.class);
    target.mFrameLayoutContainerTT = Utils.findRequiredViewAsType(source, R.id.advertisement_container_tt, "field 'mFrameLayoutContainerTT'", FrameLayout.class);
    target.mImageViewAlbumTT = Utils.findRequiredViewAsType(source, R.id.advertisement_album_tt, "field 'mImageViewAlbumTT'", ImageView.class);
    // iv_video_next and iv_close_icon have handlers but no activity field, so the private view
    // fields are the only references unbind can use to detach them.
    view = Utils.findRequiredView(source, R.id.iv_video_next, "method 'iv_video_next'");
    view2131231280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_video_next(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_icon, "method 'iv_close_icon'");
    view2131231234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_close_icon(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectionActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast with IllegalStateException rather
    // than calling setOnClickListener on null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDeviceName = null;
    target.mIvVideoStart = null;
    target.mRvDeviceList = null;
    target.mRlDeviceLayout = null;
    target.mLlDeviceClose = null;
    target.mFrameLayoutContainerGDT = null;
    target.mFrameLayoutContainerTT = null;
    target.mImageViewAlbumTT = null;

    // Listeners are removed before the references are dropped, so a view that outlives the
    // activity no longer reaches it through the captured target.
    view2131231650.setOnClickListener(null);
    view2131231650 = null;
    view2131231281.setOnClickListener(null);
    view2131231281 = null;
    view2131231316.setOnClickListener(null);
    view2131231316 = null;
    view2131231280.setOnClickListener(null);
    view2131231280 = null;
    view2131231234.setOnClickListener(null);
    view2131231234 = null;
  }
}
