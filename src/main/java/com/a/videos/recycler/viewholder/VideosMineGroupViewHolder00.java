/*
 * Shows a group heading as an icon and a name taken from a LayoutGroup. bindViewHolder casts its
 * argument and delegates to bindGroup. bindGroup passes the group to the base class and then fills
 * each optional view that was bound. No content is set at construction.
 */
package com.a.videos.recycler.viewholder;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.videos.R;
import com.app.videos.bean.layout.LayoutGroup;
import com.a.videos.recycler.BaseVideosViewHolder;
import com.coder.mario.android.lib.utils.ResourceUtil;

public class VideosMineGroupViewHolder00 extends BaseVideosViewHolder {

    @Nullable
    @BindView(R.id.item_icon_view)
    protected ImageView mItemIconView;

    @Nullable
    @BindView(R.id.item_text_view)
    protected TextView mItemTextView;

    @Nullable
    @BindView(R.id.item_recycler_view)
    protected RecyclerView mItemRecyclerView;

    public VideosMineGroupViewHolder00(ViewGroup parent) {

        super(parent, R.layout.videos_res_item_mine_group_00);

    }

    /**
     * Only defers to the base class; no view setup of its own.
     */
    @Override
    protected void initAllViews() {

        super.initAllViews();

    }

    /**
     * Left empty, so the row shows nothing of its own until bindGroup runs.
     */
    @Override
    protected void initAllDatum() {

    }

    @Override
    public void bindViewHolder(Object holder) {

        bindGroup((LayoutGroup) holder);

    }

    public void bindGroup(LayoutGroup group) {

        super.bindViewHolder(group);

        // Set views` data.

        if (group != null && mItemIconView != null) {

            // If the icon resolves to null, the icon view keeps its previous image, which on a
            // recycled row belongs to an earlier group.
            Drawable drawable = ResourceUtil.getDrawable(getContext(), group.getIcon());

            if (drawable != null) {

                mItemIconView.setImageDrawable(drawable);

            }

        }

        // A null group leaves the name unchanged as well.
        if (group != null && mItemTextView != null) mItemTextView.setText(group.getName());

    }

}
