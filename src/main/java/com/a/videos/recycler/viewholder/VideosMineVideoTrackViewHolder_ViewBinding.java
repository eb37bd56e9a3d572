/*
 * Binds the grid-cell holder's seven view fields from the inflated cell and nulls them on unbind.
 * Every lookup is required, so a missing id fails when the binding is created. That is why the
 * holder can size the cover layout without a null check. No click is bound here; the holder sets
 * the cover listener itself.
 */
package com.a.videos.recycler.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.videos.R;

public class VideosMineVideoTrackViewHolder_ViewBinding implements Unbinder {
    private VideosMineVideoTrackViewHolder target;

    @UiThread
    public VideosMineVideoTrackViewHolder_ViewBinding(VideosMineVideoTrackViewHolder target, View source) {
        this.target = target;

        target.mVideoItemTagView = Utils.findRequiredViewAsType(source, R.id.item_video_tag_view, "field 'mVideoItemTagView'", TextView.class);
        target.mVideoItemScoreView = Utils.findRequiredViewAsType(source, R.id.item_video_score_view, "field 'mVideoItemScoreView'", TextView.class);
        target.mVideoItemStateView = Utils.findRequiredViewAsType(source, R.id.item_video_state_view, "field 'mVideoItemStateView'", TextView.class);
        target.mVideoItemCoverView = Utils.findRequiredViewAsType(source, R.id.item_video_cover_view, "field 'mVideoItemCoverView'", ImageView.class);
        target.mVideoItemTitleView = Utils.findRequiredViewAsType(source, R.id.item_video_title_view, "field 'mVideoItemTitleView'", TextView.class);
        target.mVideoItemCoverLayout = Utils.findRequiredViewAsType(source, R.id.item_video_cover_layout, "field 'mVideoItemCoverLayout'", FrameLayout.class);
        target.mVideoItemDescriptionView = Utils.findRequiredViewAsType(source, R.id.item_video_description_view, "field 'mVideoItemDescriptionView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbind works once: target is nulled before the fields, so a second call throws.
        VideosMineVideoTrackViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoItemTagView = null;
        target.mVideoItemScoreView = null;
        target.mVideoItemStateView = null;
        target.mVideoItemCoverView = null;
        target.mVideoItemTitleView = null;
        target.mVideoItemCoverLayout = null;
        target.mVideoItemDescriptionView = null;
    }
}
