/*
 * Home page adapter over BoxInfo items that adds one footer row after the content. Only the footer
 * holder is created here, and binding does nothing.
 */
package com.yr.zjdq.recycler.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.yr.zjdq.db.bean.BoxInfo;
import com.yr.zjdq.recycler.BaseAdapterAZJ;
import com.yr.zjdq.recycler.holder.AZJVideoDepotViewHolderFoot;

public class AZJHomepageAdapter extends BaseAdapterAZJ<BoxInfo, RecyclerView.ViewHolder> {

    private final static int TYPE_HOMEPAGE_LAYOUT_FOOT = 16;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (TYPE_HOMEPAGE_LAYOUT_FOOT == viewType) {
            AZJVideoDepotViewHolderFoot footer = new AZJVideoDepotViewHolderFoot(parent);
            return footer;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, positions 0 to 2 take each item's own type and position 3 equals the size,
        // so it becomes the footer type 16. Any later position falls back to 0.
        if (position == getHolderSet().size()) {
            return TYPE_HOMEPAGE_LAYOUT_FOOT;
        } else if (getHolderSet().size() > position) {
            return getHolderSet().get(position).getItemType();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        int count = getHolderSet().size();
        // one extra slot for the footer when there is content
        if (count > 0) {
            return getHolderSet().size() + 1;
        } else {
            return count;
        }
    }
}
