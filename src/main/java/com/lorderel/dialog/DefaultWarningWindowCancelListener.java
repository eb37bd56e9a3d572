/*
 * Passes a click on the bound view to the warning popup window's onWarningCancelClicked; the
 * DebouncingOnClickListener base lets only the first of a quick double tap through.
 */
package com.lorderel.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DefaultWarningWindowCancelListener extends DebouncingOnClickListener {
  final VideosDefaultWarningWindow_ViewBinding binding;

  final VideosDefaultWarningWindow window;

  DefaultWarningWindowCancelListener(VideosDefaultWarningWindow_ViewBinding binding,
      VideosDefaultWarningWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    window.onWarningCancelClicked(view);
  }
}
