/*
 * Drives a login screen that signs users in by mobile number plus SMS code, or through WeChat or
 * QQ via the Umeng SDK. Text watchers cut input to length limits and post a debounced check that
 * enables the send and commit buttons only for a well-formed number. Each click builds a Bundle
 * whose "action" (and "channel") strings go to showLoading, and onShowAnimatorCompleted dispatches
 * on those same strings to start the network call. The observers turn results or errors into new
 * action bundles for hideLoading, and onHideAnimatorCompleted reacts with toasts, dialogs, the
 * resend countdown, navigation or finishing.
 */
package com.lorderel.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.videos.AppContext;
import com.app.videos.AdLoader;
import com.app.videos.BaseObserver2;
import com.app.videos.PreferenceHelper;
import com.app.videos.PushCallback;
import com.app.videos.R;
import com.app.videos.SendCodeCountdownHandler;
import com.app.videos.bean.SampleResult;
import com.app.videos.bean.UserResult;
import com.lorderel.dialog.VideosDefaultMessageDialog;
import com.app.videos.exception.UmengCancelException;
import com.app.videos.exception.UmengNoClientException;
import com.app.videos.retrofit.exception.VideosIllegalCodeException;
import com.app.videos.retrofit.exception.VideosUnconnectedException;
import com.app.videos.util.ToastUtil;
import com.a.videos.manager.ActivityNavigator;
import com.lorderel.ui.BaseActivityVideos;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.net.ConnectException;

public class ActivityUserLogin extends BaseActivityVideos {

    @BindView(2131492908)
    protected EditText mEditTextMobile;
    @BindView(2131492905)
    protected EditText mEditTextCode;
    @BindView(2131492903)
    protected ImageView mImageViewClean;
    @BindView(2131492907)
    protected TextView mTextViewHint;
    @BindView(2131492906)
    protected TextView mTextViewCommit;
    @BindView(2131492911)
    protected TextView mTextViewSend;

    /**
     * Created lazily by getLoadingPopup; whether it is running decides if InputHandler may enable
     * the send button.
     */
    private SendCodeCountdownHandler sendCodeTimer;
    private InputHandler inputHandler;
    private VideosDefaultMessageDialog messageDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.videos_activity_user_login;
    }

    @Override
    protected void initAllViews() {
        mEditTextMobile.setOnFocusChangeListener(new FocusListener());
        mEditTextMobile.addTextChangedListener(new MobileTextWatcher());
        mEditTextCode.setOnFocusChangeListener(new FocusListener());
        mEditTextCode.addTextChangedListener(new CodeTextWatcher());
        // Both buttons start disabled, and only InputHandler turns them on, after the first
        // debounced check.
        mTextViewCommit.setEnabled(false);
        mTextViewSend.setEnabled(false);
    }

    @Override
    protected void initAllDatum() {
        // The app name from resources fills the %s placeholder of the new-user hint.
        mTextViewHint.setText(String.format("新用户第一次使用手机号快速登录将自动创建%s账号",
                getString(R.string.videos_res_string_app_name)));
    }

    /**
     * Lazily creates the resend countdown bound to the send button, so the input check, send
     * success and onDestroy all share one timer.
     */
    public SendCodeCountdownHandler getLoadingPopup() {
        if (sendCodeTimer == null) {
            sendCodeTimer = new SendCodeCountdownHandler();
            sendCodeTimer.setTextView(mTextViewSend);
        }
        return sendCodeTimer;
    }

    /**
     * First called from a watcher callback on the UI thread, so the no-argument Handler attaches
     * to the main looper and its checks run there.
     */
    private InputHandler getInputHandler() {
        if (inputHandler == null) {
            inputHandler = new InputHandler();
        }
        return inputHandler;
    }

    // Re-validates the entered mobile number and code to enable the buttons
    @SuppressLint("HandlerLeak")
    private class InputHandler extends Handler {
        /**
         * This is the only message type, and the watchers remove any pending one before posting,
         * so at most one check is queued.
         */
        public static final int MSG_CHECK_INPUT = 443;

        @Override
        public void handleMessage(Message msg) {
            // Both fields are read when the message is delivered, so the check reflects the text
            // after the last edit, not the edit that posted it.
            String mobile = mEditTextMobile.getText().toString();
            String code = mEditTextCode.getText().toString();
            // The pattern needs a three-character prefix from the listed groups followed by
            // exactly 8 digits, 11 characters in all; e.g. "13" plus nine more digits passes,
            // while a 10-digit number or one starting "12" fails.
            if (0 < mobile.trim().length() && mobile.matches("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$")) {
                // Commit needs at least 6 non-blank code characters, and send stays off while the
                // countdown runs, so a code cannot be requested again early.
                mTextViewCommit.setEnabled(6 <= code.trim().length());
                mTextViewSend.setEnabled(!getLoadingPopup().isRunning());
            } else {
                // An empty or invalid number disables both buttons, whatever the code field holds.
                mTextViewCommit.setEnabled(false);
                mTextViewSend.setEnabled(false);
            }
        }

        public void cancelCheck() {
            removeMessages(MSG_CHECK_INPUT);
        }
    }

    private class MobileTextWatcher implements TextWatcher {
        /**
         * Matches the 11 characters that the mobile pattern accepts.
         */
        private final int maxLength = 11;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (null == s) {
                return;
            }
            String text = s.toString();
            // Cut the overflowing part of the inserted text
            if (maxLength < text.length()) {
                // index marks where the kept part of the insertion ends: pasting count=3
                // characters at start=5 into 10 characters gives 13, an overflow of 2, and index
                // 5+(3-2)=6. The result is text[0,6) plus text from 13+(6-11)=8, so 6+5=11
                // characters, with the last 2 inserted ones dropped and the caret at 6. setText
                // fires this watcher again, but at 11 characters the branch is skipped.
                int index = (start + (count - (text.length() - maxLength)));
                text = text.substring(0, index)
                        + text.substring(text.length() + (index - maxLength));
                mEditTextMobile.setText(text);
                mEditTextMobile.setSelection(index);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Debounce: removing the pending check and posting it again 320 ms later means a burst
            // of keystrokes triggers one check, 320 ms after the last one.
            getInputHandler().removeMessages(
                    InputHandler.MSG_CHECK_INPUT);
            getInputHandler().sendEmptyMessageDelayed(
                    InputHandler.MSG_CHECK_INPUT, 320);
        }
    }

    private class CodeTextWatcher implements TextWatcher {
        /**
         * Six is also the minimum length InputHandler requires before it enables commit.
         */
        private final int maxLength = 6;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (null == s) {
                return;
            }
            String text = s.toString();
            // Cut the overflowing part of the inserted text
            if (maxLength < text.length()) {
                int index = (start + (count - (text.length() - maxLength)));
                text = text.substring(0, index)
                        + text.substring(text.length() + (index - maxLength));
                mEditTextCode.setText(text);
                mEditTextCode.setSelection(index);
            }
            // Uses the possibly truncated text. INVISIBLE hides the clear icon but keeps its
            // layout space while the code is blank.
            mImageViewClean.setVisibility(0 == text.trim().length() ? View.INVISIBLE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both watchers share one InputHandler, so edits in either field reset the same
            // pending check.
            getInputHandler().removeMessages(InputHandler.MSG_CHECK_INPUT);
            getInputHandler().sendEmptyMessageDelayed(InputHandler.MSG_CHECK_INPUT, 320);
        }
    }

    /**
     * Validates only on focus loss and only by toasting; button state stays with InputHandler.
     */
    private class FocusListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (v == mEditTextMobile && !hasFocus) {
                String mobile = mEditTextMobile.getText().toString();
                // Empty and malformed numbers get different toasts, and the format test uses the
                // same pattern as InputHandler.
                if (0 >= mobile.trim().length()) {
                    ToastUtil.show("手机号输入不能为空");
                } else if (!mobile.matches("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$")) {
                    ToastUtil.show("手机号格式不正确");
                }
            }
            // Only emptiness is checked here; the 6-character minimum takes effect only through
            // the commit button.
            if (v == mEditTextCode && !hasFocus) {
                String code = mEditTextCode.getText().toString();
                if (0 >= code.trim().length()) {
                    ToastUtil.show("验证码输入不能为空");
                }
            }
        }
    }

    @OnClick(R.id.textview_id_activity_user_login_label_1)
    public void onLoginChannelWeChatClicked(View view) {
        // Logs an analytics event first; the WeChat login itself starts in
        // onShowAnimatorCompleted.
        MobclickAgent.onEvent(this, "wechat_login");
        Bundle bundle = new Bundle();
        bundle.putString("action", "azj.login.action.login");
        bundle.putString("channel", "wechat");
        showLoading(bundle);
    }

    @OnClick(R.id.textview_id_activity_user_login_label_0)
    public void onLoginChannelQQClicked(View view) {
        MobclickAgent.onEvent(this, "qq_login");
        Bundle bundle = new Bundle();
        bundle.putString("action", "azj.login.action.login");
        bundle.putString("channel", "qq");
        showLoading(bundle);
    }

    @OnClick(R.id.textview_id_activity_user_login_send)
    public void onLoginSendClicked(View view) {
        // Hides the keyboard before the loading UI appears; a null service is skipped.
        final InputMethodManager imm = (InputMethodManager) getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                    0);
        }

        String mobile = mEditTextMobile.getText().toString();
        Bundle bundle = new Bundle();
        // The number is sent as typed; the send button is enabled only after the debounced pattern
        // check.
        bundle.putString("action", "azj.login.action.send");
        bundle.putString("mobile", mobile);
        showLoading(bundle);
    }

    @OnClick(R.id.textview_id_activity_user_login_login)
    public void onLoginCommitClicked(View view) {

        String mobile = mEditTextMobile.getText().toString();
        String code = mEditTextCode.getText().toString();

        final InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                    0);
        }

        // Native login carries both mobile and code so onShowAnimatorCompleted can hand them to
        // loginWithCode.
        Bundle bundle = new Bundle();
        bundle.putString("action", "azj.login.action.login");
        bundle.putString("channel", "native");
        bundle.putString("mobile", mobile);
        bundle.putString("code", code);
        showLoading(bundle);
    }

    @OnClick(R.id.imageview_id_activity_user_login_close)
    public void onLoginCloseClicked(View view) {
        // Goes through onBackPressed so an open message dialog is dismissed first instead of the
        // screen closing.
        onBackPressed();
    }

    @OnClick(R.id.imageview_id_activity_user_login_clean)
    public void onLoginCleanClicked(View view) {
        // Clearing fires CodeTextWatcher, which hides this icon and schedules a check that
        // disables commit.
        mEditTextCode.setText("");
    }

    @OnClick(R.id.relativelayout_id_activity_user_login)
    public void onLoginRootClicked(View view) {
        // Tapping the background only hides the keyboard.
        final InputMethodManager imm = (InputMethodManager) getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                    0);
        }
    }

    @Override
    public void onShowAnimatorCompleted(Bundle data) {
        // Dispatches on the action and channel strings written by the click handlers, and channels
        // are trimmed before comparing. An unknown or missing channel hides the loading UI with a
        // null bundle, which onHideAnimatorCompleted ignores.
        if (null != data && "azj.login.action.login".equals(data.getString("action"))) {
            String channel = data.getString("channel");
            if (null != channel && "native".equals(channel.trim())) {
                loginWithCode(data.getString("mobile"), data.getString("code"));
            } else if (null != channel && "wechat".equals(channel.trim())) {
                loginWithPlatform(SHARE_MEDIA.WEIXIN);
            } else if (null != channel && "qq".equals(channel.trim())) {
                loginWithPlatform(SHARE_MEDIA.QQ);
            } else {
                hideLoading(null);
            }
        } else if (null != data && "azj.login.action.send".equals(data.getString("action"))) {
            // The reply, success or failure, arrives through SendCodeObserver.
            AdLoader.sendCode(data.getString("mobile"), String.valueOf(1),
                    new SendCodeObserver());
        }
    }

    @Override
    public void onHideAnimatorCompleted(Bundle data) {
        // Handles the bundles the observers pass to hideLoading; a null bundle or an unknown
        // action does nothing.
        if (null != data && "azj.login.action.login.success".equals(data.getString("action"))) {
            // Push follows the stored "enable_push" preference, which counts as enabled when it
            // was never set, and is applied before the screen finishes.
            if (!PreferenceHelper.getBoolean("enable_push", true)) {
                PushAgent.getInstance(this).disable(new PushCallback());
            } else {
                PushAgent.getInstance(this).enable(new PushCallback());
            }
            ToastUtil.show("登录成功");
            finish();
        } else if (null != data && "azj.login.action.login.error".equals(data.getString("action"))) {
            String message = data.getString("message");
            ToastUtil.show(null == message ? "登录失败，请重试" : message);
        } else if (null != data && "azj.login.action.login.bind".equals(data.getString("action"))) {
            // The bind flow needs the serialized user data, and without it the screen stays open
            // and nothing happens. The whole bundle, action included, is forwarded to
            // ActivityNavigator.
            if (data.containsKey("userInfo") && null != data.getSerializable("userInfo")) {
                ActivityNavigator.navigate(this, data);
                superFinish();
            }
        } else if (null != data && "azj.login.action.send.success".equals(data.getString("action"))) {
            ToastUtil.show("短信验证码已发送，请注意查收");
            // Started only once sending is confirmed; while it runs, InputHandler checks keep the
            // send button disabled.
            getLoadingPopup().start();
        } else if (null != data && "azj.login.action.send.error".equals(data.getString("action"))) {
            // The code defaults to -1 when absent. Codes 2 and 3 come from
            // VideosIllegalCodeException and get a dialog; every other code, including the 0 used
            // for network and unknown failures, gets a toast.
            int code = data.getInt("code", -1);
            String message = data.getString("message");

            if (2 == code) {
                // One dialog instance serves both cases; only its title and message change.
                VideosDefaultMessageDialog dialog = getMessageDialog();
                dialog.setTitleText("操作频繁");
                dialog.setMessageText(null == message ? "发送次数过于频繁，请稍后再试" : message);
                dialog.show(null);
            } else if (3 == code) {
                VideosDefaultMessageDialog dialog = getMessageDialog();
                dialog.setTitleText("操作频繁");
                dialog.setMessageText(null == message ? "发送次数已达上限，请明天再试" : message);
                dialog.show(null);
            } else {
                // A null or blank message falls back to a generic failure text.
                if (null == message || 0 >= message.trim().length()) {
                    message = "验证码发送失败，请重试";
                }
                ToastUtil.show(message);
            }
        }
    }

    private void loginWithCode(String phone, String code) {
        // The Umeng push registration id is sent with the number and code.
        AdLoader.loginWithCode(phone, code,
                PushAgent.getInstance(this).getRegistrationId(),
                new LoginObserver());
    }

    private void loginWithPlatform(SHARE_MEDIA platform) {
        // Third-party authorization results come back through onActivityResult, which forwards
        // them to UMShareAPI.
        AdLoader.loginWithPlatform(this, platform, new LoginObserver());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng's share SDK needs activity results forwarded to it to finish WeChat or QQ
        // authorization.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Turns the send-code reply into send.success or send.error bundles for hideLoading; the
     * content of a successful reply is not inspected.
     */
    private class SendCodeObserver extends BaseObserver2 {
        @Override
        public void onNext(Object obj) {
            handleSendResult((SampleResult) obj);
        }

        public void handleSendResult(SampleResult result) {
            Bundle info = new Bundle();
            info.putString("action", "azj.login.action.send.success");
            hideLoading(info);
        }

        @Override
        public void onError(Throwable t) {
            // Network and unknown failures get code 0 and fixed messages. Only
            // VideosIllegalCodeException passes on a server code and message, which is how codes 2
            // and 3 reach the dialog branch.
            if (t instanceof VideosUnconnectedException || t instanceof ConnectException) {
                Bundle info = new Bundle();
                info.putString("action", "azj.login.action.send.error");
                info.putString("message", "网络连接错误，请重试");
                info.putInt("code", 0);
                hideLoading(info);
            } else if (t instanceof VideosIllegalCodeException) {
                Bundle info = new Bundle();
                VideosIllegalCodeException e = (VideosIllegalCodeException) t;
                info.putString("message", e.getAZJMessage());
                info.putInt("code", e.getAZJCode());
                info.putString("action", "azj.login.action.send.error");
                hideLoading(info);
            } else {
                Bundle info = new Bundle();
                info.putString("action", "azj.login.action.send.error");
                info.putString("message", "验证码获取失败，请重试");
                info.putInt("code", 0);
                hideLoading(info);
            }
        }

    }

    /**
     * Maps result code 1 to success and code 2 to the bind flow carrying the returned user data.
     */
    private class LoginObserver extends BaseObserver2 {
        @Override
        public void onNext(Object obj) {
            handleLoginResult((UserResult) obj);
        }

        public void handleLoginResult(UserResult result) {
            if (1 == result.getCode()) {
                Bundle info = new Bundle();
                info.putString("action", "azj.login.action.login.success");
                hideLoading(info);
            } else if (2 == result.getCode()) {
                Bundle info = new Bundle();
                info.putSerializable("userInfo", result.getData());
                info.putString("action", "azj.login.action.login.bind");
                hideLoading(info);
            }
        }

        @Override
        public void onError(Throwable t) {
            // Every error bundle uses the login.error action. onHideAnimatorCompleted shows only
            // its message, so the code is not used for login errors.
            if (t instanceof VideosUnconnectedException || t instanceof ConnectException) {
                Bundle info = new Bundle();
                info.putString("action", "azj.login.action.login.error");
                info.putString("message", "网络连接错误，请重试");
                info.putInt("code", 0);
                hideLoading(info);
            } else if (t instanceof VideosIllegalCodeException) {
                Bundle info = new Bundle();
                VideosIllegalCodeException e = (VideosIllegalCodeException) t;
                info.putString("message", e.getAZJMessage());
                info.putInt("code", e.getAZJCode());
                info.putString("action", "azj.login.action.login.error");
                hideLoading(info);
            } else if (t instanceof UmengNoClientException) {
                Bundle info = new Bundle();
                info.putString("message", t.getMessage());
                info.putInt("code", 0);
                info.putString("action", "azj.login.action.login.error");
                hideLoading(info);
            } else if (t instanceof UmengCancelException) {
                Bundle info = new Bundle();
                info.putString("message", "取消登录");
                info.putInt("code", 0);
                info.putString("action", "azj.login.action.login.error");
                hideLoading(info);
            } else {
                Bundle info = new Bundle();
                info.putString("action", "azj.login.action.login.error");
                info.putString("message", "登录失败，请重试");
                info.putInt("code", 0);
                hideLoading(info);
            }
        }

    }

    /**
     * Built lazily on the first send error that needs a dialog.
     */
    private VideosDefaultMessageDialog getMessageDialog() {
        if (null == messageDialog) {
            messageDialog = new VideosDefaultMessageDialog(this);
        }
        return messageDialog;
    }

    /**
     * Returns the dialog without creating it, so a back press before any dialog exists creates
     * none.
     */
    private VideosDefaultMessageDialog peekMessageDialog() {
        return messageDialog;
    }

    @Override
    public void onBackPressed() {
        VideosDefaultMessageDialog dialog = peekMessageDialog();
        // Back first closes a showing dialog; the screen closes only when none is showing.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the resend countdown before teardown; getLoadingPopup first creates one if no code
        // was ever sent.
        getLoadingPopup().stop();
        super.onDestroy();
    }
}
