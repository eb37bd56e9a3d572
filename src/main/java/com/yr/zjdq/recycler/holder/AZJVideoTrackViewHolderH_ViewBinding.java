/*
 * Wires an AZJVideoTrackViewHolderH to the views under a source root and later releases them. The
 * constructor looks up each id and assigns the view straight into the holder's fields. unbind()
 * clears those fields and the link to the holder, and it may run only once.
 */
package com.yr.zjdq.recycler.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class AZJVideoTrackViewHolderH_ViewBinding implements Unbinder {
    private AZJVideoTrackViewHolderH target;

    @UiThread
    public AZJVideoTrackViewHolderH_ViewBinding(AZJVideoTrackViewHolderH target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent under source or the view is of another
        // type, and it puts the quoted field name in its message.
        target.mVideoItemScoreView = Utils.findRequiredViewAsType(source, R.id.item_video_score_view, "field 'mVideoItemScoreView'", TextView.class);
        target.mVideoItemStateView = Utils.findRequiredViewAsType(source, R.id.item_video_state_view, "field 'mVideoItemStateView'", TextView.class);
        target.mVideoItemCoverView = Utils.findRequiredViewAsType(source, R.id.item_video_cover_view, "field 'mVideoItemCoverView'", ImageView.class);
        target.mVideoItemTitleView = Utils.findRequiredViewAsType(source, R.id.item_video_title_view, "field 'mVideoItemTitleView'", TextView.class);
        target.mVideoItemCoverLayout = Utils.findRequiredViewAsType(source, R.id.item_video_cover_layout, "field 'mVideoItemCoverLayout'", FrameLayout.class);
        target.mVideoItemDescriptionView = Utils.findRequiredViewAsType(source, R.id.item_video_description_view, "field 'mVideoItemDescriptionView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The holder is read into a local before the field is cleared, so a second unbind() sees
        // null and throws instead of clearing again.
        AZJVideoTrackViewHolderH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoItemScoreView = null;
        target.mVideoItemStateView = null;
        target.mVideoItemCoverView = null;
        target.mVideoItemTitleView = null;
        target.mVideoItemCoverLayout = null;
        target.mVideoItemDescriptionView = null;
    }
}
