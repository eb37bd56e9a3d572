/*
 * Bottom-anchored share sheet that reports the user's choice as an int under the key "channel" in
 * a Bundle passed to dismiss. Each of the four share buttons writes its own channel constant. The
 * dismiss button, the back key and an outside touch all write SHARE_CHANNEL_NONE. One lazily
 * created Bundle is reused and cleared before every write.
 */
package com.yr.zjdq.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yr.zjdq.R;
import com.yr.zjdq.dialog.PopupWindowAZJ;

public class SharePopupWindow extends PopupWindowAZJ {
    /**
     * Channel codes written into the result Bundle; 0 means the sheet closed without a share
     * choice.
     */
    public static final int SHARE_CHANNEL_NONE = 0;//不分享
    public static final int SHARE_CHANNEL_QQ = 1;
    public static final int SHARE_CHANNEL_QZONE = 2;
    public static final int SHARE_CHANNEL_WEIXIN = 3;
    public static final int SHARE_CHANNEL_WEIXIN_CIRCLE = 4;
    @BindView(R.id.share_dialog_tips)
    protected TextView mShareDialogTips;

    /**
     * Shared result Bundle, reached only through getBundle, which creates it on first use.
     */
    private Bundle mBundle;

    /**
     * 构造方法
     *
     * @param context Context
     */
    public SharePopupWindow(Context context) {
        super(context);
        setAnimationStyle(R.style.Coder_Mario_Anim_Input_Method);
    }

    @Override
    public void show(Bundle bundle) {
        // The base show runs first, then the window is placed at the bottom of the activity's
        // decor view; getContext must be an Activity or the cast throws ClassCastException.
        super.show(bundle);
        showAtLocation(((Activity) getContext()).getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);
    }

    /**
     * Does nothing while the tips view is unbound.
     */
    public void setTips(String tips){
        if(mShareDialogTips != null)
            mShareDialogTips.setText(tips);
    }

    /**
     * 朋友圈
     *
     * @param view View
     */
    @OnClick(R.id.share_dialog_weixin_circle)
    public void onIvWxcircleClick(View view) {
        // Clearing first drops any other keys a reused Bundle may hold, so the receiver sees only
        // "channel", here 4.
        getBundle().clear();
        getBundle().putInt("channel", SHARE_CHANNEL_WEIXIN_CIRCLE);
        dismiss(getBundle());
    }

    /**
     * 微信好友
     *
     * @param view View
     */
    @OnClick(R.id.share_dialog_weixin)
    public void onIvWechatClick(View view) {
        getBundle().clear();
        getBundle().putInt("channel", SHARE_CHANNEL_WEIXIN);
        dismiss(getBundle());
    }

    /**
     * QQZone
     *
     * @param view View
     */
    @OnClick(R.id.share_dialog_qzone)
    public void onQzoneClick(View view) {
        getBundle().clear();
        getBundle().putInt("channel", SHARE_CHANNEL_QZONE);
        dismiss(getBundle());
    }

    /**
     * QQ
     *
     * @param view View
     */
    @OnClick(R.id.share_dialog_qq)
    public void onQQClick(View view) {
        getBundle().clear();
        getBundle().putInt("channel", SHARE_CHANNEL_QQ);
        dismiss(getBundle());
    }

    /**
     * 不分享
     *
     * @param view View
     */
    @OnClick(R.id.share_dialog_dismiss)
    public void JumpOnClick(View view) {
        getBundle().clear();
        getBundle().putInt("channel", SHARE_CHANNEL_NONE);
        dismiss(getBundle());
    }

    /**
     * Pressing the back key counts as declining to share, giving the same result as the dismiss
     * button.
     */
    @Override
    protected void onKeyBackClicked() {
        getBundle().clear();
        getBundle().putInt("channel", SHARE_CHANNEL_NONE);
        dismiss(getBundle());
    }

    @Override
    protected void onOutsideTouched() {
        getBundle().clear();
        getBundle().putInt("channel", SHARE_CHANNEL_NONE);
        dismiss(getBundle());
    }

    private Bundle getBundle() {
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        return mBundle;
    }

    /**
     * Wrap-content height with the match-parent width below makes a full-width strip at the
     * bottom.
     */
    @Override
    protected int getLayoutHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_layout_share;
    }

    @Override
    protected int getLayoutWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void initAllDatum() {

    }

    @Override
    protected void initAllViews() {

    }

}
