/*
 * Passes a click on the bound view to the photo selector window's onDialogSelector01Clicked; the
 * DebouncingOnClickListener base lets only the first of a quick double tap through.
 */
package com.lorderel.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoSelectorSelector01Listener extends DebouncingOnClickListener {
  final VideosPhotoSelectorPopupWindow_ViewBinding binding;

  final VideosPhotoSelectorPopupWindow window;

  PhotoSelectorSelector01Listener(VideosPhotoSelectorPopupWindow_ViewBinding binding,
      VideosPhotoSelectorPopupWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    window.onDialogSelector01Clicked(view);
  }
}
