/*
 * Binds the login screen's views to fields of ActivityUserLogin and sends clicks on seven views to
 * its handler methods, using one debouncing listener class per view. The constructor looks up
 * every view under the given source root and fails at once if an id is missing or has the wrong
 * type. It also keeps its own reference to each clickable view so that unbind can detach the
 * listeners later. unbind clears the activity's fields and all seven listeners, and it can succeed
 * only once per binding.
 */
package com.lorderel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.videos.R;

public class ActivityUserLogin_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to mark the binding as already
     * cleared.
     */
    private ActivityUserLogin target;

    /**
     * The clickable views are held here because four of them (WeChat, QQ, close, root) have no
     * activity field, and unbind needs every one to remove its listener.
     */
    private View viewCommit;
    private View viewSend;
    private View viewClean;
    private View viewRoot;
    private View viewWeChat;
    private View viewClose;
    private View viewQq;

    /**
     * Searches the window's decor view, so ids are looked up across the whole activity window; the
     * content layout must already be set or the required lookups below throw.
     */
    @UiThread
    public ActivityUserLogin_ViewBinding(ActivityUserLogin target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityUserLogin_ViewBinding(final ActivityUserLogin target, View source) {
        this.target = target;

        // Reused for each clickable view, so the same View object gets both the activity field and
        // the listener.
        View view;
        // Finds and casts in one step; the quoted text only names the field in the exception
        // thrown when the id is absent or the type differs.
        target.mEditTextMobile = Utils.findRequiredViewAsType(source, R.id.activity_login_new_mobile, "field 'mEditTextMobile'", EditText.class);
        target.mEditTextCode = Utils.findRequiredViewAsType(source, R.id.activity_login_new_code, "field 'mEditTextCode'", EditText.class);
        // A view with both a field and a click handler is found once and cast separately, so the
        // field and the stored view are the same object.
        view = Utils.findRequiredView(source, R.id.activity_login_new_commit, "field 'mTextViewCommit' and method 'onLoginCommitClicked'");
        target.mTextViewCommit = Utils.castView(view, R.id.activity_login_new_commit, "field 'mTextViewCommit'", TextView.class);
        viewCommit = view;
        view.setOnClickListener(new UserLoginCommitListener(this, target));
        view = Utils.findRequiredView(source, R.id.activity_login_new_send, "field 'mTextViewSend' and method 'onLoginSendClicked'");
        target.mTextViewSend = Utils.castView(view, R.id.activity_login_new_send, "field 'mTextViewSend'", TextView.class);
        viewSend = view;
        view.setOnClickListener(new UserLoginSendListener(this, target));
        view = Utils.findRequiredView(source, R.id.activity_login_new_clean, "field 'mImageViewClean' and method 'onLoginCleanClicked'");
        target.mImageViewClean = Utils.castView(view, R.id.activity_login_new_clean, "field 'mImageViewClean'", ImageView.class);
        viewClean = view;
        view.setOnClickListener(new UserLoginCleanListener(this, target));
        target.mTextViewHint = Utils.findRequiredViewAsType(source, R.id.activity_login_new_hint, "field 'mTextViewHint'", TextView.class);
        // These last four views are bound only for clicks; no activity field receives them, so the
        // only references to them are kept in this binding.
        view = Utils.findRequiredView(source, R.id.activity_login_new_wechat, "method 'onLoginChannelWeChatClicked'");
        viewWeChat = view;
        view.setOnClickListener(new UserLoginWeChatListener(this, target));
        view = Utils.findRequiredView(source, R.id.activity_login_new_qq, "method 'onLoginChannelQQClicked'");
        viewQq = view;
        view.setOnClickListener(new UserLoginQqListener(this, target));
        view = Utils.findRequiredView(source, R.id.activity_login_new_close, "method 'onLoginCloseClicked'");
        viewClose = view;
        view.setOnClickListener(new UserLoginCloseListener(this, target));
        view = Utils.findRequiredView(source, R.id.activity_login_new_root, "method 'onLoginRootClicked'");
        viewRoot = view;
        view.setOnClickListener(new UserLoginRootListener(this, target));
    }

    /**
     * Subclasses overriding this must call super so that these fields and listeners are still
     * cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        ActivityUserLogin target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditTextMobile = null;
        target.mEditTextCode = null;
        target.mTextViewCommit = null;
        target.mTextViewSend = null;
        target.mImageViewClean = null;
        target.mTextViewHint = null;

        // Each listener holds this binding and the activity, so removing it stops the view from
        // keeping the activity reachable after unbind.
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewSend.setOnClickListener(null);
        viewSend = null;
        viewClean.setOnClickListener(null);
        viewClean = null;
        viewWeChat.setOnClickListener(null);
        viewWeChat = null;
        viewQq.setOnClickListener(null);
        viewQq = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewRoot.setOnClickListener(null);
        viewRoot = null;
    }
}
