/*
 * Wires the head holder's view fields from an inflated view tree and clears them again on unbind.
 * Every field except the login layout is looked up as optional, so a layout that lacks a view
 * leaves its field null, which the holder's null checks expect. The login layout is required
 * because it carries the click listener. The binding can be unbound once.
 */
package com.a.videos.recycler.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.videos.R;

public class VideosMineGroupViewHolderHeadBase_ViewBinding implements Unbinder {
    private VideosMineGroupViewHolderHeadBase target;

    /**
     * Kept so unbind can remove the listener installed here.
     */
    private View loginLayoutView;

    @UiThread
    public VideosMineGroupViewHolderHeadBase_ViewBinding(final VideosMineGroupViewHolderHeadBase target, View source) {
        this.target = target;

        View view;
        target.mItemRecyclerView = Utils.findOptionalViewAsType(source, R.id.item_recycler_view, "field 'mItemRecyclerView'", RecyclerView.class);
        target.mItemSignatureView = Utils.findOptionalViewAsType(source, R.id.item_signature_view, "field 'mItemSignatureView'", TextView.class);
        target.mItemNicknameView = Utils.findOptionalViewAsType(source, R.id.item_nickname_view, "field 'mItemNicknameView'", TextView.class);
        target.mItemAvatarView = Utils.findOptionalViewAsType(source, R.id.item_avatar_view, "field 'mItemAvatarView'", ImageView.class);
        target.mItemGenderView = Utils.findOptionalViewAsType(source, R.id.item_gender_view, "field 'mItemGenderView'", ImageView.class);
        // This required lookup fails with an error naming the click method if the id is missing;
        // castView then checks that the same view is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.item_login_layout, "method 'onLoginLayoutClicked'");
        target.mItemLoginLayout = Utils.castView(view, R.id.item_login_layout, "field 'mItemLoginLayout'", LinearLayout.class);
        loginLayoutView = view;
        // The listener is built with this binding and the target, and unbind removes it again.
        view.setOnClickListener(new HeadBaseLoginClickListener(this, target));
        target.mItemMineHeadLayout = Utils.findOptionalViewAsType(source, R.id.item_mine_head_layout, "field 'mItemMineHeadLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target before the fields makes a second unbind throw instead of clearing twice.
        VideosMineGroupViewHolderHeadBase target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemRecyclerView = null;
        target.mItemSignatureView = null;
        target.mItemNicknameView = null;
        target.mItemAvatarView = null;
        target.mItemGenderView = null;
        target.mItemLoginLayout = null;
        target.mItemMineHeadLayout = null;

        loginLayoutView.setOnClickListener(null);
        loginLayoutView = null;
    }
}
