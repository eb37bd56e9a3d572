/*
 * Connects an InnerVideoHolder to the views of one inflated list row. The constructor looks up
 * each required view by id, casts it into the holder's fields, and wires click and long-click
 * listeners that call back into the holder. unbind later reverses all of it. The two views that
 * carry listeners are kept in fields so unbind can detach them, and unbind may run only once.
 */
package com.yr.zjdq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;
import com.yr.zjdq.widget.OverlapImageView;

public class OfflineCacheActivity$InnerVideoHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private OfflineCacheActivity.InnerVideoHolder target;

    /**
     * The checker view, whose click listener unbind must clear.
     */
    private View view2131231158;

    /**
     * The content-area view, which carries both a click and a long-click listener; unbind clears
     * both.
     */
    private View view2131231159;

    @UiThread
    public OfflineCacheActivity$InnerVideoHolder_ViewBinding(final OfflineCacheActivity.InnerVideoHolder target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.item_downloaded_video_title, "field 'tv_title'", TextView.class);
        target.tv_path = Utils.findRequiredViewAsType(source, R.id.item_downloaded_video_path, "field 'tv_path'", TextView.class);
        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.item_downloaded_video_album, "field 'iv_icon'", OverlapImageView.class);
        // The view is found once and then cast, so the same view both fills iv_check and receives
        // the click handler. The description string names both uses for the lookup's error
        // message.
        view = Utils.findRequiredView(source, R.id.item_downloaded_video_checker, "field 'iv_check' and method 'item_downloaded_video_checker'");
        target.iv_check = Utils.castView(view, R.id.item_downloaded_video_checker, "field 'iv_check'", ImageView.class);
        view2131231158 = view;
        // Debounced clicks go to the holder's checker handler, which toggles the row's selection.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.item_downloaded_video_checker(clicked);
            }
        });
        target.mTextSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'mTextSize'", TextView.class);
        target.mItemCheckSpace = Utils.findRequiredViewAsType(source, R.id.item_check_space, "field 'mItemCheckSpace'", Space.class);
        target.mBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mBar'", ProgressBar.class);
        target.mOfflineIcon = Utils.findRequiredViewAsType(source, R.id.offline_icon, "field 'mOfflineIcon'", ImageView.class);
        target.mItemCoverLayout = Utils.findRequiredViewAsType(source, R.id.item_downloaded_video_album_layout, "field 'mItemCoverLayout'", FrameLayout.class);
        // Only handlers are attached here and no field is set, so the view is kept just for
        // unbinding.
        view = Utils.findRequiredView(source, R.id.item_downloaded_video_content_layout, "method 'item_downloaded_video_content_layout' and method 'onLongClick'");
        view2131231159 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.item_downloaded_video_content_layout(clicked);
            }
        });
        // Returns whatever the holder's onLongClick returns, which decides whether the long press
        // is consumed.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View clicked) {
                return target.onLongClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OfflineCacheActivity.InnerVideoHolder target = this.target;
        // A null target means the bindings were already cleared, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_path = null;
        target.iv_icon = null;
        target.iv_check = null;
        target.mTextSize = null;
        target.mItemCheckSpace = null;
        target.mBar = null;
        target.mOfflineIcon = null;
        target.mItemCoverLayout = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back at the holder.
        view2131231158.setOnClickListener(null);
        view2131231158 = null;
        view2131231159.setOnClickListener(null);
        view2131231159.setOnLongClickListener(null);
        view2131231159 = null;
    }
}
