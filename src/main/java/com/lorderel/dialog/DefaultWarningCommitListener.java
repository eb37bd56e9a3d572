/*
 * Passes a click on the bound view to the warning dialog's onWarningCommitClicked; the
 * DebouncingOnClickListener base lets only the first of a quick double tap through.
 */
package com.lorderel.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DefaultWarningCommitListener extends DebouncingOnClickListener {
  final VideosDefaultWarningDialog_ViewBinding binding;

  final VideosDefaultWarningDialog dialog;

  DefaultWarningCommitListener(VideosDefaultWarningDialog_ViewBinding binding,
      VideosDefaultWarningDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onWarningCommitClicked(view);
  }
}
