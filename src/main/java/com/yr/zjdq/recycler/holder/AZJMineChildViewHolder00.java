/*
 * Shows one menu entry: bindViewHolder puts the sublayout's icon and name into optional views and
 * attaches a click handler. The handler passes the clicked view and the intent string of the
 * holder's item to the MenuItemClickListener given at construction.
 */
package com.yr.zjdq.recycler.holder;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.coder.mario.android.lib.utils.ResourceUtil;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.layout.AZJLayoutSublayout;
import com.yr.zjdq.recycler.BaseViewHolderAZJ;

public class AZJMineChildViewHolder00 extends BaseViewHolderAZJ<AZJLayoutSublayout> {

    @Nullable
    @BindView(R.id.item_icon_view)
    protected ImageView mItemIconView;

    @Nullable
    @BindView(R.id.item_text_view)
    protected TextView mItemTextView;

    /**
     * May be null, in which case clicks are ignored.
     */
    private MenuItemClickListener mItemClickListener;


    public AZJMineChildViewHolder00(ViewGroup parent, MenuItemClickListener listener) {
        super(parent, R.layout.azj_item_mine_child_00);
        mItemClickListener = listener;
    }


    @Override
    public void bindViewHolder(AZJLayoutSublayout object) {
        super.bindViewHolder(object);

        // A fresh listener is attached on every bind, and it reads the item through getHolder()
        // when clicked, not at bind time.
        itemView.setOnClickListener(new OnItemClickListener());

        if ((object != null) && (mItemIconView != null)) {
            final Drawable icon = ResourceUtil.getDrawable(getContext(), object.getIcon());
            // When the icon cannot be resolved, the view keeps whatever drawable it had, which on
            // a recycled holder is the previous item's.
            if (icon != null) {
                mItemIconView.setImageDrawable(icon);
            }
        }

        if ((object != null) && (mItemTextView != null)) {
            mItemTextView.setText(object.getName());
        }
    }


    private class OnItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClicked(v, getHolder().getIntent());
            }
        }
    }


    /**
     * Receives the clicked view and the item's intent string.
     */
    public interface MenuItemClickListener {
        public void onItemClicked(View view, String intent);
    }
}
