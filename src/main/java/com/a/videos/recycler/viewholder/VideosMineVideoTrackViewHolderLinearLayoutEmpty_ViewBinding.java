/*
 * Binds the empty-state holder's image and text fields from the inflated row and clears them on
 * unbind. Both views are required, so a layout missing either id fails when the binding is built
 * rather than later during a bind. Unbind can run once; a second call throws because target is
 * already null.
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

public class VideosMineVideoTrackViewHolderLinearLayoutEmpty_ViewBinding implements Unbinder {
    private VideosMineVideoTrackViewHolderLinearLayoutEmpty target;

    @UiThread
    public VideosMineVideoTrackViewHolderLinearLayoutEmpty_ViewBinding(VideosMineVideoTrackViewHolderLinearLayoutEmpty target, View source) {
        this.target = target;

        target.mEmptyImage = Utils.findRequiredViewAsType(source, R.id.videos_state_view_image, "field 'mEmptyImage'", ImageView.class);
        target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.videos_state_view_text, "field 'mEmptyText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideosMineVideoTrackViewHolderLinearLayoutEmpty target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyImage = null;
        target.mEmptyText = null;
    }
}
