/*
 * ButterKnife binding that finds the cover image by id in the item view and stores it on the
 * holder. Unbind clears the field and drops the holder reference.
 */
package com.yr.zjdq.widget.banner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class TrackFragmentBannerViewHolder_ViewBinding implements Unbinder {
    private TrackFragmentBannerViewHolder holder;

    @UiThread
    public TrackFragmentBannerViewHolder_ViewBinding(TrackFragmentBannerViewHolder target, View view) {
        this.holder = target;
        target.mBannerCoverView = Utils.findRequiredViewAsType(view, R.id.banner_cover_view, "field 'mBannerCoverView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrackFragmentBannerViewHolder target = this.holder;
        // A null holder means unbind already ran, so a second call throws.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        // With the field cleared, bindMediaInfo skips the image load.
        target.mBannerCoverView = null;
    }
}
