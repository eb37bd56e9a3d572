/*
 * Connects ActivityUserHome's layout to the activity. The constructor looks up six views into the
 * activity's fields and attaches click listeners to eight layout views, and unbind reverses both.
 * Lookups use ButterKnife's Utils, which throws when a required view is missing and names the
 * field or method in its message. The binding keeps the activity and the clickable views so unbind
 * can detach listeners and clear references, and it may run only once.
 */
package com.yr.zjdq.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class ActivityUserHome_ViewBinding implements Unbinder {
    private ActivityUserHome target;
    private View qqLayoutView;
    private View wxLayoutView;
    private View titleBackView;
    private View logoutLayoutView;
    private View avatarLayoutView;
    private View nicknameLayoutView;
    private View genderLayoutView;
    private View mobileLayoutView;

    /**
     * Uses the window's decor view as the root, so each id is searched in the whole activity
     * window.
     */
    @UiThread
    public ActivityUserHome_ViewBinding(ActivityUserHome target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Writes straight into the activity's fields, so they must be non-private. Each listener
     * receives this binding and the target.
     */
    @UiThread
    public ActivityUserHome_ViewBinding(final ActivityUserHome target, View source) {
        this.target = target;

        target.mItemAvatarView = Utils.findRequiredViewAsType(source, R.id.item_avatar_view, "field 'mItemAvatarView'", ImageView.class);
        target.mItemNicknameView = Utils.findRequiredViewAsType(source, R.id.item_nickname_view, "field 'mItemNicknameView'", TextView.class);
        target.mItemGenderView = Utils.findRequiredViewAsType(source, R.id.item_gender_view, "field 'mItemGenderView'", TextView.class);
        target.mItemMobileView = Utils.findRequiredViewAsType(source, R.id.item_mobile_view, "field 'mItemMobileView'", TextView.class);
        target.mItemQQView = Utils.findRequiredViewAsType(source, R.id.item_qq_view, "field 'mItemQQView'", TextView.class);
        target.mItemWXView = Utils.findRequiredViewAsType(source, R.id.item_wx_view, "field 'mItemWXView'", TextView.class);
        // The method name in the string only labels the error for a missing view; the listener
        // object handles the click.
        qqLayoutView = Utils.findRequiredView(source, R.id.item_qq_layout, "method 'onQQLayoutClicked'");
        qqLayoutView.setOnClickListener(new UserHomeQqLayoutListener(this, target));
        wxLayoutView = Utils.findRequiredView(source, R.id.item_wx_layout, "method 'onWXLayoutClicked'");
        wxLayoutView.setOnClickListener(new UserHomeWxLayoutListener(this, target));
        titleBackView = Utils.findRequiredView(source, R.id.title_back_view, "method 'onTitleBackClicked'");
        titleBackView.setOnClickListener(new UserHomeTitleBackListener(this, target));
        logoutLayoutView = Utils.findRequiredView(source, R.id.logout_button, "method 'onLogoutClicked'");
        logoutLayoutView.setOnClickListener(new UserHomeLogoutListener(this, target));
        avatarLayoutView = Utils.findRequiredView(source, R.id.avatar_layout, "method 'onAvatarLayoutClicked'");
        avatarLayoutView.setOnClickListener(new UserHomeAvatarLayoutListener(this, target));
        nicknameLayoutView = Utils.findRequiredView(source, R.id.nickname_layout, "method 'onNicknameLayoutClicked'");
        nicknameLayoutView.setOnClickListener(new UserHomeNicknameLayoutListener(this, target));
        genderLayoutView = Utils.findRequiredView(source, R.id.gender_layout, "method 'onGenderLayoutClicked'");
        genderLayoutView.setOnClickListener(new UserHomeGenderLayoutListener(this, target));
        mobileLayoutView = Utils.findRequiredView(source, R.id.mobile_layout, "method 'onMobileLayoutClicked'");
        mobileLayoutView.setOnClickListener(new UserHomeMobileLayoutListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityUserHome target = this.target;
        // target doubles as the bound flag: null means unbind already ran, so a second call throws
        // instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the field references so these fields no longer keep the views reachable.
        target.mItemAvatarView = null;
        target.mItemNicknameView = null;
        target.mItemGenderView = null;
        target.mItemMobileView = null;
        target.mItemQQView = null;
        target.mItemWXView = null;

        // Listeners are removed before the references are dropped, because each listener holds the
        // binding and the target.
        qqLayoutView.setOnClickListener(null);
        qqLayoutView = null;
        wxLayoutView.setOnClickListener(null);
        wxLayoutView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        logoutLayoutView.setOnClickListener(null);
        logoutLayoutView = null;
        avatarLayoutView.setOnClickListener(null);
        avatarLayoutView = null;
        nicknameLayoutView.setOnClickListener(null);
        nicknameLayoutView = null;
        genderLayoutView.setOnClickListener(null);
        genderLayoutView = null;
        mobileLayoutView.setOnClickListener(null);
        mobileLayoutView = null;
    }
}
