/*
 * Drives a screen where the user enters a new mobile number and an SMS code to replace the mobile
 * bound to the current account. Text watchers cap each field's length and schedule a delayed check
 * on CheckHandler, which enables or disables the send and commit buttons. The send and commit
 * clicks pass an action bundle to showLoadingPopupWindow, and onShowAnimatorCompleted matches that
 * action to start the code or bind request. The observers end the popup with a success or error
 * bundle, and onHideAnimatorCompleted turns it into a toast, a dialog, the countdown or a finished
 * activity. The lazily built countdown handler is shared state: while it is active, CheckHandler
 * keeps the send button disabled.
 */
package com.yr.zjdq.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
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

import com.umeng.message.PushAgent;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.SampleResult;
import com.yr.zjdq.dialog.AZJMessageDialog;
import com.yr.zjdq.handler.CodeCountdownHandler;
import com.yr.zjdq.manager.UserManager;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.retrofit.exception.AZJIllegalCodeException;
import com.yr.zjdq.retrofit.exception.AZJUnconnectNetworkException;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.BaseActivityAZJ;
import com.yr.zjdq.util.ToastUtil;

import java.net.ConnectException;

public class AZJActivityModifyMobile02 extends BaseActivityAZJ {

    @BindView(R.id.activity_user_bind_mobile)
    protected EditText mEditTextMobile;
    @BindView(R.id.activity_user_bind_code)
    protected EditText mEditTextCode;
    @BindView(R.id.activity_user_bind_send)
    protected TextView mTextViewSend;
    /**
     * Clear button for the code field; BindCodeChangeListener shows it only while the code has
     * non-blank text.
     */
    @BindView(R.id.activity_user_bind_clean)
    protected ImageView mImageView;
    @BindView(R.id.activity_user_bind_commit)
    protected TextView mTextViewCommit;

    /**
     * Created lazily by getCheckHandler; both text watchers post to this one instance, so a newer
     * edit can cancel the check still pending from an older one.
     */
    private CheckHandler mCheckHandler;
    private CodeCountdownHandler mCodeCountdownHandler;
    /**
     * Built on first need by getAZJMessageDialogInit and then reused for every error dialog; it
     * stays null until an error dialog is first shown.
     */
    private AZJMessageDialog mAZJMessageDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.azj_activity_modify_mobile_02;
    }

    @Override
    protected void initAllViews() {
        mEditTextMobile.setOnFocusChangeListener(new BindFocusChangeListener());
        mEditTextMobile.addTextChangedListener(new BindMobileChangeListener());
        mEditTextCode.setOnFocusChangeListener(new BindFocusChangeListener());
        mEditTextCode.addTextChangedListener(new BindCodeChangeListener());
        // Both buttons start disabled and are only enabled by a later CheckHandler run after the
        // user types.
        mTextViewCommit.setEnabled(false);
        mTextViewSend.setEnabled(false);
    }

    @Override
    protected void initAllDatum() {
    }

    /**
     * Binds the countdown to the send button once, when it is first created; every later call
     * returns that same instance.
     */
    private CodeCountdownHandler getCodeCountdownHandler() {
        if (null == mCodeCountdownHandler) {
            mCodeCountdownHandler = new CodeCountdownHandler();
            mCodeCountdownHandler.setTextView(mTextViewSend);
        }
        return mCodeCountdownHandler;
    }

    private CheckHandler getCheckHandler() {
        if (null == mCheckHandler) {
            mCheckHandler = new CheckHandler();
        }
        return mCheckHandler;
    }

    @SuppressLint("HandlerLeak")
    private class CheckHandler extends Handler {
        public static final int MSG_WHAT = 443;

        @Override
        public void handleMessage(Message msg) {
            String mobile = mEditTextMobile.getText().toString();
            String code = mEditTextCode.getText().toString();

            // The pattern accepts exactly 11 digits with one of the listed prefixes; for example
            // "13812345678" passes through 13[0-9], while "15412345678" fails because 15[^4]
            // excludes a 4 after 15.
            if (0 >= mobile.trim().length() || !mobile.matches("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$")) {
                mTextViewCommit.setEnabled(false);
                mTextViewSend.setEnabled(false);
                return;
            }
            // The code watcher caps input at 6 characters, so this enables commit only when the
            // trimmed code is exactly 6 long.
            mTextViewCommit.setEnabled((6 <= code.trim().length()));
            // Even with a valid number, send stays disabled while a countdown is running, so a new
            // code cannot be requested before the previous countdown ends.
            mTextViewSend.setEnabled(!getCodeCountdownHandler().isActive());
        }

        public void stop() {
            removeMessages(MSG_WHAT);
        }
    }

    /**
     * Only gives feedback when a field loses focus; it shows a toast but neither blocks the focus
     * change nor changes any button state.
     */
    private class BindFocusChangeListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (view == mEditTextMobile && (!hasFocus)) {
                String mobile = mEditTextMobile.getText().toString();
                if (0 >= mobile.trim().length()) {
                    ToastUtil.showToast("手机号输入不能为空");
                    return;
                }
                if (!mobile.matches("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$")) {
                    ToastUtil.showToast("手机号格式不正确");
                    return;
                }
            }
            if (view == mEditTextCode && (!hasFocus)) {
                String code = mEditTextCode.getText().toString();
                if (0 >= code.trim().length()) {
                    ToastUtil.showToast("验证码输入不能为空");
                    return;
                }
            }
        }
    }

    /**
     * Caps the mobile field at 11 characters and schedules a button check after each edit.
     */
    private class BindMobileChangeListener implements TextWatcher {

        private final int LIMIT_MAX = 11;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null) {
                return;
            }

            String mobile = s.toString();
            // Drop the just-inserted characters that exceed the limit
            if (LIMIT_MAX < mobile.length()) {
                // For example, with 11 characters already present and 2 inserted at start 4, the
                // length is 13 and selection = 4 + (2 - 2) = 4; the next line keeps substring(0,4)
                // plus substring(6), dropping both inserted characters and leaving the caret at 4.
                int selection = start + (count - (mobile.length() - LIMIT_MAX));
                mobile = (mobile.substring(0, selection)) + (mobile.substring(mobile.length() + selection - LIMIT_MAX));
                // setText fires onTextChanged again, but the text is now within the limit, so that
                // pass leaves the text unchanged.
                mEditTextMobile.setText(mobile);
                mEditTextMobile.setSelection(selection);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Cancelling any queued check before posting a new one means only the last edit in a
            // 320 ms window triggers CheckHandler.
            getCheckHandler().removeMessages(CheckHandler.MSG_WHAT);
            getCheckHandler().sendEmptyMessageDelayed(CheckHandler.MSG_WHAT, 320);
        }
    }

    private class BindCodeChangeListener implements TextWatcher {

        private final int LIMIT_MAX = 6;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null) {
                return;
            }

            String code = s.toString();
            // Drop the just-inserted characters that exceed the limit
            if (LIMIT_MAX < code.length()) {
                // For example, pasting 3 characters at start 5 into a 5-character code gives
                // length 8 and selection = 5 + (3 - 2) = 6, so the result keeps substring(0,6)
                // plus substring(8), keeping only the first pasted character.
                int selection = start + (count - (code.length() - LIMIT_MAX));
                code = (code.substring(0, selection)) + (code.substring(code.length() + selection - LIMIT_MAX));
                mEditTextCode.setText(code);
                mEditTextCode.setSelection(selection);
            }
            // Uses the already truncated code, so the clear button reflects what remains in the
            // field.
            mImageView.setVisibility((0 != code.trim().length()) ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            getCheckHandler().removeMessages(CheckHandler.MSG_WHAT);
            getCheckHandler().sendEmptyMessageDelayed(CheckHandler.MSG_WHAT, 320);
        }
    }

    /**
     * Turns the result of the code request into a bundle with a send success or send error action
     * for onHideAnimatorCompleted; network failures and unknown errors use code 0, while a server
     * error passes on its own code and message.
     */
    private class RequestMobileCodeObserver extends BaseObserver<SampleResult> {

        @Override
        public void onNext(SampleResult sampleResult) {
            Bundle bundle = new Bundle();
            bundle.putString("action", "azj.login.action.send.success");
            AZJActivityModifyMobile02.this.hideLoadingPopupWindow(bundle);
        }

        @Override
        public void onError(Throwable throwable) {
            if (throwable instanceof AZJUnconnectNetworkException || throwable instanceof ConnectException) {
                Bundle bundle = new Bundle();
                bundle.putString("action", "azj.login.action.send.error");
                bundle.putString("message", "网络连接错误，请重试");
                bundle.putInt("code", 0);
                AZJActivityModifyMobile02.this.hideLoadingPopupWindow(bundle);
                return;
            }

            if (throwable instanceof AZJIllegalCodeException) {
                Bundle bundle = new Bundle();
                AZJIllegalCodeException exception = (AZJIllegalCodeException) throwable;
                // The server message may be null here; onHideAnimatorCompleted later falls back to
                // a default text.
                bundle.putString("message", exception.getAZJMessage());
                bundle.putInt("code", exception.getAZJCode());
                bundle.putString("action", "azj.login.action.send.error");
                AZJActivityModifyMobile02.this.hideLoadingPopupWindow(bundle);
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("action", "azj.login.action.send.error");
            bundle.putString("message", "验证码获取失败，请重试");
            bundle.putInt("code", 0);
            AZJActivityModifyMobile02.this.hideLoadingPopupWindow(bundle);
        }
    }

    /**
     * Same mapping as RequestMobileCodeObserver for the bind request, but it uses bind actions and
     * replaces a null server message right away.
     */
    private class BindObserver extends BaseObserver<SampleResult> {

        @Override
        public void onNext(SampleResult sampleResult) {
            Bundle bundle = new Bundle();
            bundle.putString("action", "azj.bind.action.bind.success");
            AZJActivityModifyMobile02.this.hideLoadingPopupWindow(bundle);
        }

        @Override
        public void onError(Throwable throwable) {
            if (throwable instanceof AZJUnconnectNetworkException || throwable instanceof ConnectException) {
                Bundle bundle = new Bundle();
                bundle.putString("action", "azj.bind.action.bind.error");
                bundle.putString("message", "网络连接错误，请重试");
                bundle.putInt("code", 0);
                AZJActivityModifyMobile02.this.hideLoadingPopupWindow(bundle);
                return;
            }

            if (throwable instanceof AZJIllegalCodeException) {
                AZJIllegalCodeException exception = (AZJIllegalCodeException) throwable;
                int code = exception.getAZJCode();
                String message = exception.getAZJMessage();

                Bundle bundle = new Bundle();
                bundle.putString("message", (message == null) ? "验证失败，请重试" : message);
                bundle.putString("action", "azj.bind.action.bind.error");
                bundle.putInt("code", code);
                AZJActivityModifyMobile02.this.hideLoadingPopupWindow(bundle);
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("action", "azj.bind.action.bind.error");
            bundle.putString("message", "绑定失败，请重试");
            bundle.putInt("code", 0);
            AZJActivityModifyMobile02.this.hideLoadingPopupWindow(bundle);
        }
    }

    @OnClick(R.id.activity_user_bind_send)
    public void onBindSendClicked(View view) {
        {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        }

        String mobile = mEditTextMobile.getText().toString();
        Bundle bundle = new Bundle();
        bundle.putString("action", "azj.login.action.send");
        bundle.putString("mobile", mobile);
        AZJActivityModifyMobile02.this.showLoadingPopupWindow(bundle);
    }

    @OnClick(R.id.activity_user_login_close)
    public void onLoginCloseClicked(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        onBackPressed();
    }

    @OnClick(R.id.activity_user_bind_commit)
    public void onBindCommitClicked(View view) {
        String mobile = mEditTextMobile.getText().toString();
        String captcha = mEditTextCode.getText().toString();

        if (0 >= mobile.trim().length()) {
            ToastUtil.showToast("手机号输入不能为空");
            return;
        }
        if (!mobile.matches("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$")) {
            ToastUtil.showToast("手机号格式不正确");
            return;
        }
        if (0 >= captcha.trim().length()) {
            ToastUtil.showToast("验证码输入不能为空");
            return;
        }

        {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("action", "azj.login.action.bind");
        bundle.putString("operate", String.valueOf(1));
        bundle.putString("mobile", mobile);
        // Here "code" holds the typed SMS code as a string; the result bundles reuse the key
        // "code" for an integer error code.
        bundle.putString("code", captcha);
        AZJActivityModifyMobile02.this.showLoadingPopupWindow(bundle);
    }

    @OnClick(R.id.activity_user_login_root)
    public void onLoginRootClicked(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Clearing the text fires BindCodeChangeListener, which hides this button and schedules a
     * check that disables commit.
     */
    @OnClick(R.id.activity_user_bind_clean)
    public void onLoginCleanClicked(View view) {
        mEditTextCode.setText("");
    }

    @Override
    public void onShowAnimatorCompleted(Bundle bundle) {
        if (bundle != null && "azj.login.action.send".equals(bundle.getString("action"))) {
            // Only the entered mobile is sent here; the "2" argument is passed to the code request
            // as given.
            AZJAPIManager.requestMobileCodeNew(bundle.getString("mobile"), String.valueOf(2), new RequestMobileCodeObserver());
            return;
        }

        if (bundle != null && "azj.login.action.bind".equals(bundle.getString("action"))) {
            // The account's current mobile comes from UserManager, while the bundle's "mobile" is
            // the new number entered on this screen.
            String mobile = UserManager.getInstance().getUserInfo().getMobile();
            String captcha = bundle.getString("code");

            AZJAPIManager.bindNew(bundle.getString("mobile"), mobile, captcha,
                    PushAgent.getInstance(this).getRegistrationId(), new BindObserver());
            return;
        }
    }

    @Override
    public void onHideAnimatorCompleted(Bundle bundle) {
        if (bundle != null && "azj.login.action.send.success".equals(bundle.getString("action"))) {
            ToastUtil.showToast("短信验证码已发送，请注意查收");
            // Once started, the countdown's active state keeps CheckHandler from enabling send
            // again until it ends.
            getCodeCountdownHandler().start();
            return;
        }

        if (bundle != null && "azj.login.action.send.error".equals(bundle.getString("action"))) {
            // Defaults to -1 when no code was stored, so only bundles with a stored 2 or 3 get a
            // dialog.
            int code = bundle.getInt("code", -1);
            String message = bundle.getString("message");

            if (2 == code) {
                AZJMessageDialog dialog = getAZJMessageDialogInit();
                dialog.setTitle("操作频繁");
                dialog.setMessage((message == null) ? "发送次数过于频繁，请稍后再试" : message);
                dialog.show(null);
                return;
            }
            if (3 == code) {
                AZJMessageDialog dialog = getAZJMessageDialogInit();
                dialog.setTitle("操作频繁");
                dialog.setMessage((message == null) ? "发送次数已达上限，请明天再试" : message);
                dialog.show(null);
                return;
            }

            // Codes 0, -1 and any other value get a toast; a null or blank message falls back to
            // the generic send failure text.
            ToastUtil.showToast((null == message || 0 >= message.trim().length()) ? "验证码发送失败，请重试" : message);
            return;
        }

        if (bundle != null && "azj.bind.action.bind.success".equals(bundle.getString("action"))) {
            ToastUtil.showToast("绑定修改成功");
            {
                // RESULT_OK tells the calling activity that the bound mobile was changed.
                setResult(RESULT_OK);
                finish();
            }
            return;
        }

        if (bundle != null && "azj.bind.action.bind.error".equals(bundle.getString("action"))) {
            int code = bundle.getInt("code", -1);
            // For bind code 2 the dialog always shows a fixed text, and any server message in the
            // bundle is ignored.
            if (2 == code) {
                AZJMessageDialog dialog = getAZJMessageDialogInit();
                dialog.setTitle("绑定失败");
                dialog.setMessage("该手机号已绑定其他账号，您可以直接用该手机号登录");
                dialog.show(null);
                return;
            }

            String message = bundle.getString("message");
            ToastUtil.showToast((null == message || 0 >= message.trim().length()) ? "绑定失败，请重试" : message);
            return;
        }
    }

    private AZJMessageDialog getAZJMessageDialogInit() {
        if (null == mAZJMessageDialog) {
            mAZJMessageDialog = new AZJMessageDialog(this);
        }
        return mAZJMessageDialog;
    }

    /**
     * Unlike getAZJMessageDialogInit it never creates a dialog, so it returns null if no error
     * dialog was ever shown.
     */
    private AZJMessageDialog getAZJMessageDialog() {
        return mAZJMessageDialog;
    }

    @Override
    public void onBackPressed() {
        AZJMessageDialog dialog = getAZJMessageDialog();
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // getCodeCountdownHandler creates the handler if the countdown never ran, so stop is
        // always called on an instance.
        getCodeCountdownHandler().stop();
        super.onDestroy();
    }
}
