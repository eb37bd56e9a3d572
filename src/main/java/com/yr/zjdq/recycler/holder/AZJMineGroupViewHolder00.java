/*
 * Shows a group heading row with an icon resolved from the group's icon resource and the group's
 * name as text. Each view is optional and is skipped when it is absent or when the data is null.
 */
package com.yr.zjdq.recycler.holder;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.coder.mario.android.lib.utils.ResourceUtil;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.layout.AZJLayoutGroup;
import com.yr.zjdq.recycler.BaseViewHolderAZJ;

public class AZJMineGroupViewHolder00 extends BaseViewHolderAZJ<AZJLayoutGroup> {


    @Nullable
    @BindView(R.id.item_icon_view)
    protected ImageView mItemIconView;

    @Nullable
    @BindView(R.id.item_text_view)
    protected TextView mItemTextView;

    @Nullable
    @BindView(R.id.item_recycler_view)
    protected RecyclerView mItemRecyclerView;

    public AZJMineGroupViewHolder00(ViewGroup itemView) {
        super(itemView, R.layout.azj_item_mine_group_00);
    }

    @Override
    protected void initAllViews() {
        super.initAllViews();
    }

    /**
     * Does nothing here, so all visible content comes from bindViewHolder.
     */
    @Override
    protected void initAllDatum() {

    }

    @Override
    public void bindViewHolder(AZJLayoutGroup data) {
        super.bindViewHolder(data);

        if (data != null && mItemIconView != null) {
            Drawable drawable = ResourceUtil.getDrawable(getContext(), data.getIcon());
            // A null drawable leaves the current image in place.
            if (drawable != null) {
                mItemIconView.setImageDrawable(drawable);
            }
        }

        if (data != null && mItemTextView != null) {
            // If the name is null, the TextView shows an empty label.
            mItemTextView.setText(data.getName());
        }
    }
}
