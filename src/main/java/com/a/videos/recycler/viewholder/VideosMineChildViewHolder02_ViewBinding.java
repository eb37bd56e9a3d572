/*
 * Copies the five optional child views of VideosMineChildViewHolder02 from an inflated item view
 * into its fields, and clears them again in unbind. Each lookup uses findOptionalViewAsType, so a
 * layout that lacks one of the ids leaves that field null instead of failing. The constructor
 * binds and unbind releases, and unbind may succeed only once per binding.
 */
package com.a.videos.recycler.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.videos.R;

public class VideosMineChildViewHolder02_ViewBinding implements Unbinder {

    /**
     * Holds the bound holder from construction until unbind; null marks the bindings as already
     * cleared.
     */
    private VideosMineChildViewHolder02 target;

    @UiThread
    public VideosMineChildViewHolder02_ViewBinding(VideosMineChildViewHolder02 target, View source) {
        this.target = target;

        target.mItemRecyclerSpace = Utils.findOptionalViewAsType(source, R.id.item_recycler_space,
                "field 'mItemRecyclerSpace'", Space.class);

        target.mItemRecyclerView = Utils.findOptionalViewAsType(source, R.id.item_recycler_view,
                "field 'mItemRecyclerView'", RecyclerView.class);

        target.mItemArrowView = Utils.findOptionalViewAsType(source, R.id.item_arrow_view,
                "field 'mItemArrowView'", ImageView.class);

        target.mItemIconView = Utils.findOptionalViewAsType(source, R.id.item_icon_view,
                "field 'mItemIconView'", ImageView.class);

        target.mItemTextView = Utils.findOptionalViewAsType(source, R.id.item_text_view,
                "field 'mItemTextView'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        VideosMineChildViewHolder02 target = this.target;
        // A second unbind finds target already nulled by the first call and throws
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
        }

        // Nulling every field drops the holder's references to the views of the item it was bound
        // to.
        target.mItemRecyclerSpace = null;
        target.mItemRecyclerView = null;
        target.mItemArrowView = null;
        target.mItemIconView = null;
        target.mItemTextView = null;

    }

}
