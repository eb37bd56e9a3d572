/*
 * Routes a long press on a view to the inner video holder's onLongClick and passes its boolean
 * back. The framework reads that boolean to decide whether the press was consumed, and a true
 * result stops further long-click handling.
 */
package com.lorderel.ui;

import android.view.View;

class InnerVideoHolderLongClickListener implements View.OnLongClickListener {
  final ActivityVideoCollection$InnerVideoHolder_ViewBinding binding;
  final ActivityVideoCollection.InnerVideoHolder holder;
  InnerVideoHolderLongClickListener(ActivityVideoCollection$InnerVideoHolder_ViewBinding binding,
      ActivityVideoCollection.InnerVideoHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override public boolean onLongClick(View view) {
    return holder.onLongClick();
  }
}
