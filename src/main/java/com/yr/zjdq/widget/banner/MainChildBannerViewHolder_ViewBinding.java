/*
 * ButterKnife binding that assigns the holder's cover image from the item view by id and clears it
 * on unbind. An absent or mistyped view makes the binding throw.
 */
package com.yr.zjdq.widget.banner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class MainChildBannerViewHolder_ViewBinding implements Unbinder {
    private MainChildBannerViewHolder target;

    @UiThread
    public MainChildBannerViewHolder_ViewBinding(MainChildBannerViewHolder target, View source) {
        this.target = target;

        target.mBannerCoverView = Utils.findRequiredViewAsType(source, R.id.banner_cover_view, "field 'mBannerCoverView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainChildBannerViewHolder target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With this field null, bindVideoInfo's null check skips the Glide load.
        target.mBannerCoverView = null;
    }
}
