/*
 * Connects AZJVideoPasteAdvertisementView to its inflated layout for ButterKnife. The constructor
 * finds each required view by id, casts it into the target's bound field and attaches debounced
 * click listeners that call the view's handler methods. The four clickable views are also kept
 * here so that unbind can detach their listeners. unbind clears the target's fields and these
 * references and may run only once.
 */
package com.yr.zjdq.advertisement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class AZJVideoPasteAdvertisementView_ViewBinding implements Unbinder {
    private AZJVideoPasteAdvertisementView target;
    private View mAlbumView;
    private View mShareView;
    private View mClickView;
    private View mSkipView;

    @UiThread
    public AZJVideoPasteAdvertisementView_ViewBinding(AZJVideoPasteAdvertisementView view) {
        // The view serves both as the target and as the root for lookups, since it inflates its
        // layout into itself.
        this(view, view);
    }

    @UiThread
    public AZJVideoPasteAdvertisementView_ViewBinding(final AZJVideoPasteAdvertisementView target, View source) {
        this.target = target;
        // Each required lookup throws when the id is missing from the layout; the description
        // string names the field and method in that error.
        target.mFrameLayoutContainer = Utils.findRequiredViewAsType(source, R.id.advertisement_container_layout, "field 'mFrameLayoutContainer'", FrameLayout.class);
        View mAlbumView = Utils.findRequiredView(source, R.id.advertisement_album, "field 'mImageViewAlbum' and method 'onAdvertisementAlbumClicked'");
        target.mImageViewAlbum = Utils.castView(mAlbumView, R.id.advertisement_album, "field 'mImageViewAlbum'", ImageView.class);
        this.mAlbumView = mAlbumView;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding a click to the
        // target's handler.
        mAlbumView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAdvertisementAlbumClicked(p0);
            }
        });
        target.mImageViewLogoGDT = Utils.findRequiredViewAsType(source, R.id.advertisement_logo_gdt, "field 'mImageViewLogoGDT'", ImageView.class);
        target.mFrameLayoutControlLayout = Utils.findRequiredViewAsType(source, R.id.advertisement_control_layout, "field 'mFrameLayoutControlLayout'", FrameLayout.class);
        target.mLinearLayoutTimerLayout = Utils.findRequiredViewAsType(source, R.id.advertisement_timer_layout, "field 'mLinearLayoutTimerLayout'", LinearLayout.class);
        View mShareView = Utils.findRequiredView(source, R.id.advertisement_share_view, "field 'mTextViewShareView' and method 'onAdvertisementShareViewClicked'");
        target.mTextViewShareView = Utils.castView(mShareView, R.id.advertisement_share_view, "field 'mTextViewShareView'", TextView.class);
        this.mShareView = mShareView;
        mShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAdvertisementShareViewClicked(p0);
            }
        });
        target.mTextViewTimerView = Utils.findRequiredViewAsType(source, R.id.advertisement_timer_view, "field 'mTextViewTimerView'", TextView.class);
        View mClickView = Utils.findRequiredView(source, R.id.advertisement_click_view, "field 'mTextViewClickView' and method 'onAdvertisementClickViewClicked'");
        target.mTextViewClickView = Utils.castView(mClickView, R.id.advertisement_click_view, "field 'mTextViewClickView'", TextView.class);
        this.mClickView = mClickView;
        mClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAdvertisementClickViewClicked(p0);
            }
        });
        View mSkipView = Utils.findRequiredView(source, R.id.advertisement_skip_view, "field 'mTextViewSkipView' and method 'onAdvertisementSkipViewClicked'");
        target.mTextViewSkipView = Utils.castView(mSkipView, R.id.advertisement_skip_view, "field 'mTextViewSkipView'", TextView.class);
        this.mSkipView = mSkipView;
        mSkipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAdvertisementSkipViewClicked(p0);
            }
        });
        // The timer gap is bound as a plain View with no cast, since the target only uses its
        // layout params.
        target.mViewTimerGap = Utils.findRequiredView(source, R.id.advertisement_timer_gap, "field 'mViewTimerGap'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AZJVideoPasteAdvertisementView target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFrameLayoutContainer = null;
        target.mImageViewAlbum = null;
        target.mImageViewLogoGDT = null;
        target.mFrameLayoutControlLayout = null;
        target.mLinearLayoutTimerLayout = null;
        target.mTextViewShareView = null;
        target.mTextViewTimerView = null;
        target.mTextViewClickView = null;
        target.mTextViewSkipView = null;
        target.mViewTimerGap = null;

        // Listeners are removed from the kept views so that later clicks no longer call into the
        // unbound view.
        mAlbumView.setOnClickListener(null);
        mAlbumView = null;
        mShareView.setOnClickListener(null);
        mShareView = null;
        mClickView.setOnClickListener(null);
        mClickView = null;
        mSkipView.setOnClickListener(null);
        mSkipView = null;
    }
}
