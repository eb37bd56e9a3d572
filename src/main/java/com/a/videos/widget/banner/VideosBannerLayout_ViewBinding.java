/*
 * ButterKnife binding for the banner layout. It looks up the title, indicator row and recycler
 * views by id, assigns them to the layout's fields and clears them on unbind.
 */
package com.a.videos.widget.banner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.videos.R;

public class VideosBannerLayout_ViewBinding implements Unbinder {
    private VideosBannerLayout target;

    @UiThread
    public VideosBannerLayout_ViewBinding(VideosBannerLayout target) {
        // The single-argument form searches for the child views inside the layout itself.
        this(target, target);
    }

    @UiThread
    public VideosBannerLayout_ViewBinding(VideosBannerLayout target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and
        // names the field in the message.
        target.mBannerIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.banner_indicator_layout, "field 'mBannerIndicatorLayout'", LinearLayout.class);
        target.mBannerRecyclerView = Utils.findRequiredViewAsType(source, R.id.banner_recycler_view, "field 'mBannerRecyclerView'", VideosBannerRecyclerView.class);
        target.mBannerTitleView = Utils.findRequiredViewAsType(source, R.id.banner_title_view, "field 'mBannerTitleView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideosBannerLayout target = this.target;
        // A second unbind throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mBannerIndicatorLayout = null;
        target.mBannerRecyclerView = null;
        target.mBannerTitleView = null;
    }
}
