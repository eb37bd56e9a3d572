/*
 * Assigns the three bound views of an AZJVideoTrackViewHolderT from a source root and clears them
 * again in unbind(), which throws if called a second time.
 */
package com.yr.zjdq.recycler.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class AZJVideoTrackViewHolderT_ViewBinding implements Unbinder {
    private AZJVideoTrackViewHolderT target;

    @UiThread
    public AZJVideoTrackViewHolderT_ViewBinding(AZJVideoTrackViewHolderT target, View source) {
        this.target = target;

        // Each lookup fails at once if its id is missing or holds another view type, so the layout
        // must contain all three ids.
        target.mVideoItemCoverView = Utils.findRequiredViewAsType(source, R.id.item_video_cover_view, "field 'mVideoItemCoverView'", ImageView.class);
        target.mVideoItemTopicView = Utils.findRequiredViewAsType(source, R.id.item_video_topic_view, "field 'mVideoItemTopicView'", TextView.class);
        target.mVideoItemDescriptionView = Utils.findRequiredViewAsType(source, R.id.item_video_description_view, "field 'mVideoItemDescriptionView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AZJVideoTrackViewHolderT target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored holder first makes any later unbind() hit the check above.
        this.target = null;

        target.mVideoItemCoverView = null;
        target.mVideoItemTopicView = null;
        target.mVideoItemDescriptionView = null;
    }
}
