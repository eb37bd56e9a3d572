/*
 * Passes a click on the bound view to the insert-advertisement dialog's onBtnCloseClicked; the
 * DebouncingOnClickListener base lets only the first of a quick double tap through.
 */
package com.lorderel.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InsertAdCloseListener extends DebouncingOnClickListener {
  final VideosApplicationInsertAdvertisementDialog_ViewBinding binding;

  final VideosApplicationInsertAdvertisementDialog dialog;

  InsertAdCloseListener(VideosApplicationInsertAdvertisementDialog_ViewBinding binding,
      VideosApplicationInsertAdvertisementDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onBtnCloseClicked(view);
  }
}
