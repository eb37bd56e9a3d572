/*
 * Binds the optional icon and text views of VideosMineChildViewHolder03 by id, leaving a field
 * null when the inflated layout has no view with that id. unbind nulls both fields and clears
 * target. A later unbind call then throws instead of clearing twice.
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

public class VideosMineChildViewHolder03_ViewBinding implements Unbinder {

    /**
     * Non-null only between construction and the first unbind.
     */
    private VideosMineChildViewHolder03 target;

    @UiThread
    public VideosMineChildViewHolder03_ViewBinding(VideosMineChildViewHolder03 target, View source) {
        this.target = target;

        target.mItemIconView = Utils.findOptionalViewAsType(source, R.id.item_icon_view,
                "field 'mItemIconView'", ImageView.class);

        target.mItemTextView = Utils.findOptionalViewAsType(source, R.id.item_text_view,
                "field 'mItemTextView'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        VideosMineChildViewHolder03 target = this.target;
        // target being null means unbind already ran once for this binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
        }

        target.mItemIconView = null;
        target.mItemTextView = null;

    }

}
