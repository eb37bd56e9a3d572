/*
 * Binds the optional icon, text and recycler views of VideosMineGroupViewHolder00 by id. A field
 * stays null when the inflated layout has no view with that id. unbind nulls all three fields, and
 * a second unbind throws because target was cleared by the first.
 */
package com.a.videos.recycler.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.videos.R;

public class VideosMineGroupViewHolder00_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by the first unbind; null marks the bindings as released.
     */
    private VideosMineGroupViewHolder00 target;

    @UiThread
    public VideosMineGroupViewHolder00_ViewBinding(VideosMineGroupViewHolder00 target, View source) {
        this.target = target;

        target.mItemIconView = Utils.findOptionalViewAsType(source, R.id.item_icon_view,
                "field 'mItemIconView'", ImageView.class);

        target.mItemTextView = Utils.findOptionalViewAsType(source, R.id.item_text_view,
                "field 'mItemTextView'", TextView.class);

        target.mItemRecyclerView = Utils.findOptionalViewAsType(source, R.id.item_recycler_view,
                "field 'mItemRecyclerView'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        VideosMineGroupViewHolder00 target = this.target;
        // A repeated unbind call is rejected here instead of silently succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
        }

        // Clearing the fields releases the holder's references to the item's views.
        target.mItemIconView = null;
        target.mItemTextView = null;
        target.mItemRecyclerView = null;


    }

}
