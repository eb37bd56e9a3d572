/*
 * Binds the list-row holder's five view fields and a row click listener from the inflated view,
 * and undoes both on unbind. Every lookup is required, so a missing id fails when the binding is
 * built.
 */
package com.a.videos.recycler.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.videos.R;

public class VideosMineVideoTrackViewHolderLinearLayout_ViewBinding implements Unbinder {
    private VideosMineVideoTrackViewHolderLinearLayout target;

    /**
     * Holds the clickable row so unbind can detach its listener.
     */
    private View itemLayoutView;

    @UiThread
    public VideosMineVideoTrackViewHolderLinearLayout_ViewBinding(final VideosMineVideoTrackViewHolderLinearLayout target, View source) {
        this.target = target;

        View view;
        target.mVideoItemTagView = Utils.findRequiredViewAsType(source, R.id.item_video_tag_view, "field 'mVideoItemTagView'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tv_title'", TextView.class);
        target.tv_new_index = Utils.findRequiredViewAsType(source, R.id.tv_new_index, "field 'tv_new_index'", TextView.class);
        target.tv_watched_index = Utils.findRequiredViewAsType(source, R.id.tv_watched_index, "field 'tv_watched_index'", TextView.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        // The description string names clickItem for the error message; the listener is built with
        // this binding and the target.
        view = Utils.findRequiredView(source, R.id.ll_item, "method 'clickItem'");
        itemLayoutView = view;
        view.setOnClickListener(new VideoTrackItemClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target first makes a repeated unbind throw instead of touching the fields again.
        VideosMineVideoTrackViewHolderLinearLayout target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoItemTagView = null;
        target.tv_title = null;
        target.tv_new_index = null;
        target.tv_watched_index = null;
        target.iv_img = null;

        itemLayoutView.setOnClickListener(null);
        itemLayoutView = null;
    }
}
