/*
 * Item decoration for a RecyclerView in the channel menu that treats each group of three adapter
 * positions as a row. It gives the first row 24dp above, the row from the last multiple of three
 * onward 24dp below, and every other item 8dp above and below.
 */
package com.yr.zjdq.ui.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.coder.mario.android.lib.utils.DimensionUtil;

class ChannelMenuSpacingDecoration extends RecyclerView.ItemDecoration {
  final ChannelMenuFragment fragment;

  ChannelMenuSpacingDecoration(ChannelMenuFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void getItemOffsets(Rect outRect, View view,
      RecyclerView parent, RecyclerView.State state) {
    // Every branch below replaces the offsets set by this call.
    super.getItemOffsets(outRect, view, parent, state);
    // The count comes from the layout state, so it follows the adapter's current item count.
    int mCount = state.getItemCount();
    // A view without an adapter position returns -1, which is below 3 and gets the first-row
    // spacing.
    int childPosition = parent.getChildAdapterPosition(view);
    // With 10 items, 10 - 10 % 3 = 9, so only position 9 gets the bottom spacing and positions 3
    // to 8 get 8dp. With 9 items the bound is 9, so positions 6 to 8 also get 8dp rather than
    // 24dp.
    if (childPosition < 3) {
      //第一行顶部留出24dp
      outRect.set(0, DimensionUtil.dp2valueInt(view.getContext(), 24.0F), 0, 0);
    } else if (childPosition >= mCount - mCount % 3) {
      //最后一行底部留出24dp
      outRect.set(0, 0, 0, DimensionUtil.dp2valueInt(view.getContext(), 24.0F));
    } else {
      //上下长度8dp
      outRect.set(0, DimensionUtil.dp2valueInt(view.getContext(), 8.0F), 0, DimensionUtil
          .dp2valueInt(view.getContext(), 8.0F));
    }
  }
}
