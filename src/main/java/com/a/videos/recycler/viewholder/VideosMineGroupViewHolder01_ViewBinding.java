/*
 * Binds the optional inner RecyclerView of VideosMineGroupViewHolder01 by id, leaving the field
 * null if the layout lacks it. unbind nulls the field and clears target. A second unbind throws
 * IllegalStateException.
 */
package com.a.videos.recycler.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.videos.R;

public class VideosMineGroupViewHolder01_ViewBinding implements Unbinder {

    /**
     * Non-null only until the first unbind.
     */
    private VideosMineGroupViewHolder01 target;

    @UiThread
    public VideosMineGroupViewHolder01_ViewBinding(VideosMineGroupViewHolder01 target, View source) {

        this.target = target;

        target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.item_recycler_view,
                "field 'mRecyclerView'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        VideosMineGroupViewHolder01 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
        }

        // Releases the holder's reference to the inner list view.
        target.mRecyclerView = null;

    }

}
