/*
 * Shows one sublayout entry as an icon and a label, and opens the entry's intent when the row is
 * tapped. bindViewHolder casts the incoming object to LayoutSublayout and hands it to
 * bindSublayout. bindSublayout gives it to the base class first and then fills whichever optional
 * views were bound. ItemClickListener reads the holder back through getHolder at click time rather
 * than keeping its own copy.
 */
package com.a.videos.recycler.viewholder;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.videos.R;
import com.app.videos.bean.layout.LayoutSublayout;
import com.a.videos.manager.ActivityNavigator;
import com.a.videos.recycler.BaseVideosViewHolder;
import com.coder.mario.android.lib.utils.ResourceUtil;

public class VideosMineChildViewHolder03 extends BaseVideosViewHolder {

    @Nullable
    @BindView(R.id.item_icon_view)
    protected ImageView mItemIconView;

    @Nullable
    @BindView(R.id.item_text_view)
    protected TextView mItemTextView;

    /**
     * Inflates videos_res_item_mine_child_03 through the base constructor, which the binding
     * fields depend on.
     */
    public VideosMineChildViewHolder03(ViewGroup parent) {

        super(parent, R.layout.videos_res_item_mine_child_03);

    }

    @Override
    public void bindViewHolder(Object holder) {

        // Any object other than a LayoutSublayout here throws ClassCastException.
        bindSublayout((LayoutSublayout) holder);

    }

    public void bindSublayout(LayoutSublayout sublayout) {

        // Passed to the base class before anything else, because the click listener later recovers
        // it through getHolder and casts it back.
        super.bindViewHolder(sublayout);

        // Add event listeners.

        itemView.setOnClickListener(new ItemClickListener());

        // Set views` data.

        if (sublayout != null && mItemIconView != null) {

            // If the icon cannot be resolved to a drawable, the image view keeps whatever it
            // showed before, which on a recycled row is the previous entry's icon.
            Drawable drawable = ResourceUtil.getDrawable(getContext(), sublayout.getIcon());

            if (drawable != null) {

                mItemIconView.setImageDrawable(drawable);

            }

        }

        // A null sublayout leaves the label untouched, just as it leaves the icon.
        if (sublayout != null && mItemTextView != null) mItemTextView.setText(sublayout.getName());

    }

    /**
     * A new listener is installed on every bind and replaces the previous one; it holds no data of
     * its own.
     */
    private class ItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // Because the holder is read when the tap happens, the intent opened is always that of
            // the sublayout bound most recently.
            ActivityNavigator.startActivity(getContext(), ((LayoutSublayout) getHolder()).getIntent());

        }

    }

}
