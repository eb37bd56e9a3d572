/*
 * Attaches the header holder's optional views by id and wires a click listener on the login layout
 * to onLoginLayoutClicked; unbind clears every field and removes that listener. The login layout
 * lookup is required, so a header layout without item_login_layout fails at binding time. The
 * other five views may be absent and then stay null.
 */
package com.yr.zjdq.recycler.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class AZJMineGroupViewHolderHeadBase_ViewBinding implements Unbinder {
  private AZJMineGroupViewHolderHeadBase target;

  /**
   * Kept so that unbind can detach the click listener set here.
   */
  private View loginLayoutView;

  @UiThread
  public AZJMineGroupViewHolderHeadBase_ViewBinding(final AZJMineGroupViewHolderHeadBase target,
      View source) {
    this.target = target;

    View view;
    target.mItemRecyclerView = Utils.findOptionalViewAsType(source, R.id.item_recycler_view, "field 'mItemRecyclerView'", RecyclerView.class);
    target.mItemSignatureView = Utils.findOptionalViewAsType(source, R.id.item_signature_view, "field 'mItemSignatureView'", TextView.class);
    target.mItemNicknameView = Utils.findOptionalViewAsType(source, R.id.item_nickname_view, "field 'mItemNicknameView'", TextView.class);
    target.mItemAvatarView = Utils.findOptionalViewAsType(source, R.id.item_avatar_view, "field 'mItemAvatarView'", ImageView.class);
    target.mItemGenderView = Utils.findOptionalViewAsType(source, R.id.item_gender_view, "field 'mItemGenderView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_login_layout, "method 'onLoginLayoutClicked'");
    loginLayoutView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap leads to a
    // single onLoginLayoutClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginLayoutClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AZJMineGroupViewHolderHeadBase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemRecyclerView = null;
    target.mItemSignatureView = null;
    target.mItemNicknameView = null;
    target.mItemAvatarView = null;
    target.mItemGenderView = null;

    // Removing the listener drops the anonymous class's captured reference to target.
    loginLayoutView.setOnClickListener(null);
    loginLayoutView = null;
  }
}
