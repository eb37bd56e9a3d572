/*
 * Shows a centered popup with QQ, WeChat and Weibo login buttons. Each button logs an analytics
 * event and calls otherLogin with the matching platform. otherLogin asks UserManager to log in
 * through the Activity passed to show. On success it rebuilds the local collected-video records
 * from the returned data, stores the user info, refreshes the pursue data and tells the listener.
 * show must be called before any button is tapped, because the login call and both result paths
 * read the activity and listener it stores.
 */
package com.yr.zjdq.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.js.movie.u1d4eu2c8;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.CollectInfo;
import com.yr.zjdq.bean.SubVBean;
import com.yr.zjdq.bean.UserResult;
import com.yr.zjdq.db.help.HVideoHelp;
import com.yr.zjdq.exception.UmengCancelException;
import com.yr.zjdq.manager.UserManager;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.util.ToastUtil;

public class MediaLoginWindow extends BasePopupWindow {

    public interface LoginListener {
        void ok();

        void fail();
    }

    @BindView(R.id.tv_title)
    protected TextView mTvTitle;

    /**
     * Set by show and passed to UserManager.login; it is null until show runs.
     */
    Activity activity;

    /**
     * May stay null; both result paths check it before calling it.
     */
    LoginListener loginListener;

    public MediaLoginWindow(Context context) {
        super(context);
        initRequestWindow();
    }

    private void initRequestWindow() {
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.pop_layout_media_login, null));
        ButterKnife.bind(this, getContentView());
        setOutsideTouchable(true);
        // The title is "登入" followed by the app_main_name string, read through the application
        // context rather than the popup's own context.
        mTvTitle.setText("登入" + AppContext.getInstance().getResources().getString(R.string.app_main_name));
    }

    /**
     * Stores the activity and listener before displaying the popup, so a later click uses the
     * values from the most recent show call.
     */
    public void show(View parentView, Activity activity, LoginListener loginListener) {
        this.loginListener = loginListener;
        this.activity = activity;
        super.showAtLocation(parentView, Gravity.CENTER, 0, 0);
    }

    @OnClick(R.id.iv_login_qq)
    public void iv_login_qq(View view) {
        MobclickAgent.onEvent(AppContext.getInstance(), "qq_login_media");
        otherLogin(SHARE_MEDIA.QQ);
    }

    @OnClick(R.id.iv_login_wechat)
    public void iv_login_wechat(View view) {
        MobclickAgent.onEvent(AppContext.getInstance(), "wechat_login_media");
        otherLogin(SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R.id.iv_login_weibo)
    public void iv_login_weibo(View view) {
        MobclickAgent.onEvent(AppContext.getInstance(), "weibo_login_media");
        otherLogin(SHARE_MEDIA.SINA);
    }

    private void otherLogin(SHARE_MEDIA type) {
        // Results are observed on the main thread because the handlers show toasts and call the
        // listener.
        UserManager.getInstance().login(type, activity).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<UserResult>() {
            @Override
            public void onNext(UserResult result) {
                if (result == null) return;
                // A result code of 0 is handled as a refusal: its message is shown and the
                // listener is not called. Every other code on a non-null result takes the success
                // branch.
                if (result.getCode() == 0) {
                    ToastUtil.showToast(result.getMsg());
                } else {
                    // Runs before the loop, so the entries added below replace what was stored
                    // before, even when the returned list is empty or missing.
                    HVideoHelp.HELP.deleteSjAll();
                    if (result.getData() != null && result.getData().getVideoCollected() != null && result.getData().getVideoCollected().size() > 0) {
                        for (int i = 0; i < result.getData().getVideoCollected().size(); i++) {
                            SubVBean bean = new SubVBean();
                            CollectInfo collectInfo = result.getData().getVideoCollected().get(i);
                            bean.setV_id(collectInfo.getVideo_id());
                            bean.setV_img(collectInfo.getImg());
                            bean.setV_sbTitle(collectInfo.getTitle());
                            bean.setV_title(collectInfo.getTitle());
                            bean.setV_index(collectInfo.getIndex());
                            // Each bean is stamped with the device clock at the moment it is
                            // added, not with a time from the server.
                            bean.setTime(System.currentTimeMillis());
                            HVideoHelp.HELP.addSjVidoe(bean);
                        }
                    }
                    UserManager.getInstance().setUserInfo(result.getData());
                    AppContext.getInstance().refreshPursueData();
                    ToastUtil.showToast("登入成功");
                    if (loginListener != null)
                        loginListener.ok();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A cancelled login gets its own toast and any other error counts as a failure;
                // both paths end by calling fail.
                if (e instanceof UmengCancelException) ToastUtil.showToast("取消登入");
                else ToastUtil.showToast("登入失败");
                u1d4eu2c8.ʼ(e);
                if (loginListener != null)
                    loginListener.fail();
            }
        });
    }

}
