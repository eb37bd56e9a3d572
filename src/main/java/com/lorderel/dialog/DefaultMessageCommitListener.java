/*
 * Passes a click on the bound view to the message dialog's onMessageCommitClicked; the
 * DebouncingOnClickListener base lets only the first of a quick double tap through.
 */
package com.lorderel.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DefaultMessageCommitListener extends DebouncingOnClickListener {
  final VideosDefaultMessageDialog_ViewBinding binding;

  final VideosDefaultMessageDialog dialog;

  DefaultMessageCommitListener(VideosDefaultMessageDialog_ViewBinding binding,
      VideosDefaultMessageDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onMessageCommitClicked(view);
  }
}
