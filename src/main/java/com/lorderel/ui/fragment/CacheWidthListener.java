/*
 * One-shot layout listener that copies the measured width of the fragment's mCacheLayout into its
 * cacheWidth field, then applies that width to mFilterLayout through FilterLayoutWrapper.
 */
package com.lorderel.ui.fragment;

import android.view.ViewTreeObserver;

import com.app.videos.widget.FilterLayoutWrapper;

class CacheWidthListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final HomeDataFragment fragment;

  CacheWidthListener(HomeDataFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGlobalLayout() {
    // The listener removes itself first, so the width is read and applied only once, after the
    // first layout pass has measured mCacheLayout.
    fragment.mCacheLayout.getViewTreeObserver().removeOnGlobalLayoutListener(
        this);
    //将筛选布局的宽度设为缓存布局的测量宽度
    fragment.cacheWidth = fragment.mCacheLayout.getMeasuredWidth();
    FilterLayoutWrapper helper = new FilterLayoutWrapper(fragment.mFilterLayout);
    helper.setWidth(fragment.cacheWidth);
  }
}
