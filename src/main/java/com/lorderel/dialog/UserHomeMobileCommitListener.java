/*
 * Set on the commit view by the bind-mobile dialog's ViewBinding; forwards a click to
 * onMobileBindCommitClicked, with the debouncing base letting only the first of a double tap
 * through.
 */
package com.lorderel.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserHomeMobileCommitListener extends DebouncingOnClickListener {
  final VideosUserHomeBindMobileDialog_ViewBinding binding;

  final VideosUserHomeBindMobileDialog dialog;

  UserHomeMobileCommitListener(VideosUserHomeBindMobileDialog_ViewBinding binding,
      VideosUserHomeBindMobileDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onMobileBindCommitClicked(view);
  }
}
