/*
 * Passes a click on the bound view to the download-network dialog's onBtnRClicked; the
 * DebouncingOnClickListener base lets only the first of a quick double tap through.
 */
package com.lorderel.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadNetworkBtnRListener extends DebouncingOnClickListener {
  final VideosDownloadNetworkWarningDialog_ViewBinding binding;

  final VideosDownloadNetworkWarningDialog dialog;

  DownloadNetworkBtnRListener(VideosDownloadNetworkWarningDialog_ViewBinding binding,
      VideosDownloadNetworkWarningDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onBtnRClicked(view);
  }
}
