/*
 * Passes a click on the bound view to the clean-cache dialog's onBtnLClicked; the
 * DebouncingOnClickListener base lets only the first of a quick double tap through.
 */
package com.lorderel.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CleanCacheBtnLListener extends DebouncingOnClickListener {
  final VideosCleanCacheWarningDialog_ViewBinding binding;

  final VideosCleanCacheWarningDialog dialog;

  CleanCacheBtnLListener(VideosCleanCacheWarningDialog_ViewBinding binding,
      VideosCleanCacheWarningDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onBtnLClicked(view);
  }
}
