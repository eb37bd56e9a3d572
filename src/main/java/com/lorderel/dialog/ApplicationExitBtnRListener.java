/*
 * Passes a click on the bound view to the exit dialog's onBtnRClicked; the
 * DebouncingOnClickListener base lets only the first of a quick double tap through.
 */
package com.lorderel.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplicationExitBtnRListener extends DebouncingOnClickListener {
  final VideosApplicationExitWarningDialog_ViewBinding binding;

  final VideosApplicationExitWarningDialog dialog;

  ApplicationExitBtnRListener(VideosApplicationExitWarningDialog_ViewBinding binding,
      VideosApplicationExitWarningDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onBtnRClicked(view);
  }
}
