/*
 * Connects the exit-warning dialog's fields to views found under a given root view, and routes
 * taps on its two button views to the dialog's handlers. The constructor looks up each view by id
 * and stores the two button views so that their listeners can be removed later. unbind reverses
 * all of it. Each binding can be unbound only once, and a second call throws.
 */
package com.lorderel.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.videos.R;

public class VideosH5ExitWarningDialog_ViewBinding implements Unbinder {
  private VideosH5ExitWarningDialog target;

  /**
   * Kept only so that unbind can detach the click listener from the left button view.
   */
  private View viewBtnL;

  private View viewBtnR;

  @UiThread
  public VideosH5ExitWarningDialog_ViewBinding(VideosH5ExitWarningDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source, so the dialog's layout must
    // contain all seven ids.
    target.mRelativeLayoutContainer = Utils.findRequiredViewAsType(source, R.id.application_exit_warning_container, "field 'mRelativeLayoutContainer'", RelativeLayout.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.application_exit_warning_title, "field 'mTextViewTitle'", TextView.class);
    // The view is fetched once, untyped, so the same reference serves both the cast field and the
    // click listener; the message names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.application_exit_warning_btn_l, "field 'mTextViewBtnL' and method 'onBtnLClicked'");
    target.mTextViewBtnL = Utils.castView(view, R.id.application_exit_warning_btn_l, "field 'mTextViewBtnL'", TextView.class);
    viewBtnL = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // processed, so a rapid double tap calls onBtnLClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnLClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.application_exit_warning_btn_r, "field 'mTextViewBtnR' and method 'onBtnRClicked'");
    target.mTextViewBtnR = Utils.castView(view, R.id.application_exit_warning_btn_r, "field 'mTextViewBtnR'", TextView.class);
    viewBtnR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnRClicked(v);
      }
    });
    target.mFrameLayoutContainerGDT = Utils.findRequiredViewAsType(source, R.id.videos_res_id_advertisement_gdt_container, "field 'mFrameLayoutContainerGDT'", FrameLayout.class);
    target.mFrameLayoutContainerTT = Utils.findRequiredViewAsType(source, R.id.videos_res_id_advertisement_tt_container, "field 'mFrameLayoutContainerTT'", FrameLayout.class);
    target.mImageViewAlbumTT = Utils.findRequiredViewAsType(source, R.id.videos_res_id_advertisement_tt_album, "field 'mImageViewAlbumTT'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosH5ExitWarningDialog target = this.target;
    // The field is read into a local and nulled before clearing, so a repeated unbind fails fast
    // instead of touching an already released dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLayoutContainer = null;
    target.mTextViewTitle = null;
    target.mTextViewBtnL = null;
    target.mTextViewBtnR = null;
    target.mFrameLayoutContainerGDT = null;
    target.mFrameLayoutContainerTT = null;
    target.mImageViewAlbumTT = null;

    // Removing the listeners drops the anonymous classes' reference to target, so taps after
    // unbind no longer reach the dialog.
    viewBtnL.setOnClickListener(null);
    viewBtnL = null;
    viewBtnR.setOnClickListener(null);
    viewBtnR = null;
  }
}
