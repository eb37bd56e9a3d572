/*
 * Binds one sublayout entry to a row that shows an icon and a label, and makes the whole row open
 * the URI from getHolder().getIntent() when tapped. Both views are optional, so each one is
 * written only when it was found and the data is non-null.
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
import com.yr.zjdq.manager.UIManager;
import com.yr.zjdq.recycler.BaseViewHolderAZJ;

public class AZJMineChildViewHolder03 extends BaseViewHolderAZJ<AZJLayoutSublayout> {


    @Nullable
    @BindView(R.id.item_icon_view)
    protected ImageView mItemIconView;

    @Nullable
    @BindView(R.id.item_text_view)
    protected TextView mItemTextView;

    public AZJMineChildViewHolder03(ViewGroup parent) {
        super(parent, R.layout.azj_item_mine_child_03);
    }

    @Override
    public void bindViewHolder(AZJLayoutSublayout data) {
        super.bindViewHolder(data);
        // A new listener is attached on every bind. It holds no item of its own and looks up the
        // URI only when the row is clicked.
        itemView.setOnClickListener(new OnItemClickListener());

        if (data != null && mItemIconView != null) {
            Drawable drawable = ResourceUtil.getDrawable(getContext(), data.getIcon());
            // If the icon resource cannot be resolved, the view keeps whatever image it already
            // shows, so a reused row may still display an earlier icon.
            if (drawable != null) {
                mItemIconView.setImageDrawable(drawable);
            }
        }

        if (data != null && mItemTextView != null) {
            mItemTextView.setText(data.getName());
        }
    }


    /**
     * This is an inner class so that it can reach getContext() and getHolder() of the enclosing
     * holder.
     */
    private class OnItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            UIManager.startActivityByUri(getContext(), getHolder().getIntent());
        }
    }

}
