/*
 * Fills the view fields of a ranked video row holder from its inflated row layout, and later
 * clears them again. The constructor looks up twelve views by resource id, checks each for
 * presence and type, and assigns them straight onto the holder. unbind drops the holder reference
 * and sets every one of those fields back to null. Calls must go construct first, then unbind
 * once, because a second unbind finds no target and throws.
 */
package com.yr.zjdq.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class VideoSortFragment$VideoViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding writes; it becomes null once unbind has run, which is how a
     * repeated unbind is detected.
     */
    private VideoSortFragment.VideoViewHolder target;

    @UiThread
    public VideoSortFragment$VideoViewHolder_ViewBinding(VideoSortFragment.VideoViewHolder target, View source) {
        // Keeping the holder lets unbind reach the same fields later.
        this.target = target;

        // Each lookup searches source for the id and throws an exception naming the field if the
        // view is absent or not of the given class, so a row layout missing any of these ids fails
        // here rather than at a later setText.
        target.mItemVideoCoverLayout = Utils.findRequiredViewAsType(source, R.id.item_video_cover_layout, "field 'mItemVideoCoverLayout'", FrameLayout.class);
        target.mItemVideoYearView = Utils.findRequiredViewAsType(source, R.id.item_video_year_view, "field 'mItemVideoYearView'", TextView.class);
        target.mItemVideoScoreView = Utils.findRequiredViewAsType(source, R.id.item_video_score_view, "field 'mItemVideoScoreView'", TextView.class);
        target.mItemVideoCoverView = Utils.findRequiredViewAsType(source, R.id.item_video_cover_view, "field 'mItemVideoCoverView'", ImageView.class);
        target.mItemVideoRankView = Utils.findRequiredViewAsType(source, R.id.item_video_rank_view, "field 'mItemVideoRankView'", TextView.class);
        target.mItemVideoTrendView = Utils.findRequiredViewAsType(source, R.id.item_video_trend_view, "field 'mItemVideoTrendView'", ImageView.class);
        target.mItemVideoCountView = Utils.findRequiredViewAsType(source, R.id.item_video_count_view, "field 'mItemVideoCountView'", TextView.class);
        target.mItemVideoActorView = Utils.findRequiredViewAsType(source, R.id.item_video_actor_view, "field 'mItemVideoActorView'", TextView.class);
        target.mItemVideoCountryView = Utils.findRequiredViewAsType(source, R.id.item_video_country_view, "field 'mItemVideoCountryView'", TextView.class);
        target.mItemVideoTypeView = Utils.findRequiredViewAsType(source, R.id.item_video_type_view, "field 'mItemVideoTypeView'", TextView.class);
        target.mItemVideoTitleView = Utils.findRequiredViewAsType(source, R.id.item_video_title_view, "field 'mItemVideoTitleView'", TextView.class);
        target.mItemVideoStateView = Utils.findRequiredViewAsType(source, R.id.item_video_state_view, "field 'mItemVideoStateView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The reference is read and cleared before the fields are touched, so a second call sees
        // null and throws instead of clearing again.
        VideoSortFragment.VideoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field releases the row's views from the holder, so the fields must
        // not be used after this.
        target.mItemVideoCoverLayout = null;
        target.mItemVideoYearView = null;
        target.mItemVideoScoreView = null;
        target.mItemVideoCoverView = null;
        target.mItemVideoRankView = null;
        target.mItemVideoTrendView = null;
        target.mItemVideoCountView = null;
        target.mItemVideoActorView = null;
        target.mItemVideoCountryView = null;
        target.mItemVideoTypeView = null;
        target.mItemVideoTitleView = null;
        target.mItemVideoStateView = null;
    }
}
