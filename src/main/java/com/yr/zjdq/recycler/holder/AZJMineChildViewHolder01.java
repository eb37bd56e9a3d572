/*
 * Holds an HVideoBean for the azj_item_mine_child_01 layout, with optional cover, state and text
 * views assigned by AZJMineChildViewHolder01_ViewBinding.
 */
package com.yr.zjdq.recycler.holder;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.yr.zjdq.R;
import com.yr.zjdq.db.bean.HVideoBean;
import com.yr.zjdq.recycler.BaseViewHolderAZJ;

public class AZJMineChildViewHolder01 extends BaseViewHolderAZJ<HVideoBean> {

    @Nullable
    @BindView(R.id.item_cover_view)
    protected ImageView mItemCoverView;

    @Nullable
    @BindView(R.id.item_state_view)
    protected TextView mItemStateView;

    @Nullable
    @BindView(R.id.item_text_view)
    protected TextView mItemTextView;


    public AZJMineChildViewHolder01(ViewGroup parent) {
        super(parent, R.layout.azj_item_mine_child_01);
    }


    @Override
    public void bindViewHolder(HVideoBean object) {
        // Hands the item to BaseViewHolderAZJ before any view work.
        super.bindViewHolder(object);

        if (object != null) {
            if (mItemCoverView != null) {

            }
        }

        if (object != null) {
            if (mItemTextView != null) {

            }
        }
    }
}
