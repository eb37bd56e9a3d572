/*
 * Binds the album image of VideosMineChildViewHolder04 as a required view and routes its clicks to
 * the holder through AdCancelClickListener. findRequiredView fails at bind time if the layout
 * lacks the id. unbind reverses both the field binding and the click listener.
 */
package com.a.videos.recycler.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.videos.R;

public class VideosMineChildViewHolder04_ViewBinding implements Unbinder {

    private VideosMineChildViewHolder04 target;

    /**
     * Kept so unbind can detach the listener even after the holder's own field has been nulled.
     */
    private View albumView;

    @UiThread
    public VideosMineChildViewHolder04_ViewBinding(
            final VideosMineChildViewHolder04 target, View source) {

        this.target = target;

        View view = Utils.findRequiredView(
                source, R.id.videos_res_id_advertisement_album, "method 'onAdvertisementCancelClicked'");

        // The found view is cast to ImageView before it is stored in the holder field.
        target.mImageViewAlbum = Utils.castView(view,
                R.id.videos_res_id_advertisement_album, "field 'mImageViewAlbum'", ImageView.class);

        albumView = view;

        view.setOnClickListener(new AdCancelClickListener(this, target));

    }

    @Override
    @CallSuper
    public void unbind() {
        VideosMineChildViewHolder04 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
        }

        target.mImageViewAlbum = null;

        // Removing the listener stops the view from keeping this binding and the holder reachable
        // after unbind.
        albumView.setOnClickListener(null);

        albumView = null;

    }

}
