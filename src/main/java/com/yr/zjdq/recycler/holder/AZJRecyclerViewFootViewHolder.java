/*
 * Footer row of a list: it only inflates the foot layout and binds no data, using the raw base
 * type.
 */
package com.yr.zjdq.recycler.holder;

import android.view.ViewGroup;

import com.yr.zjdq.R;
import com.yr.zjdq.recycler.BaseViewHolderAZJ;

/**
 * 列表底部holder
 */
public class AZJRecyclerViewFootViewHolder extends BaseViewHolderAZJ {

    public AZJRecyclerViewFootViewHolder(ViewGroup parent) {
        super(parent, R.layout.azj_item_recycler_view_foot);
    }

}
