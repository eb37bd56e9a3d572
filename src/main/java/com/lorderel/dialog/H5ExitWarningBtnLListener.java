/*
 * Passes a click on the bound view to the H5 exit dialog's onBtnLClicked; the
 * DebouncingOnClickListener base lets only the first of a quick double tap through.
 */
package com.lorderel.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class H5ExitWarningBtnLListener extends DebouncingOnClickListener {
  final VideosH5ExitWarningDialog_ViewBinding binding;

  final VideosH5ExitWarningDialog dialog;

  H5ExitWarningBtnLListener(VideosH5ExitWarningDialog_ViewBinding binding,
      VideosH5ExitWarningDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onBtnLClicked(view);
  }
}
