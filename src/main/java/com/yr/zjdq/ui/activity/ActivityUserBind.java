/*
 * Binds a phone number to the current account by verifying an SMS code. The click handlers put an
 * action string and the typed inputs into a Bundle and pass it to showLoadingPopupWindow.
 * onShowAnimatorCompleted matches those same action strings to make the send or bind request
 * through AZJAPIManager. The two observers turn the result into a new action Bundle for
 * hideLoadingPopupWindow, and onHideAnimatorCompleted matches it to show a toast or dialog, start
 * the countdown, or finish with RESULT_OK. While the user types, the text watchers post a
 * debounced CheckHandler message that turns the send and commit buttons on or off.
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
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.retrofit.exception.AZJIllegalCodeException;
import com.yr.zjdq.retrofit.exception.AZJUnconnectNetworkException;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.BaseActivityAZJ;
import com.yr.zjdq.util.ToastUtil;

import java.net.ConnectException;

public class ActivityUserBind extends BaseActivityAZJ {

    @BindView(R.id.activity_user_bind_mobile)
    protected EditText mEditTextMobile;
    @BindView(R.id.activity_user_bind_code)
    protected EditText mEditTextCode;
    @BindView(R.id.activity_user_bind_send)
    protected TextView mTextViewSend;
    @BindView(R.id.activity_user_bind_commit)
    protected TextView mTextViewCommit;

    @BindView(R.id.activity_user_bind_clean)
    protected ImageView mImageViewClean;


    /**
     * Created lazily by getAZJMessageDialogInit and reused for every error dialog, so only one
     * dialog instance exists; stays null until the first error dialog is needed.
     */
    private AZJMessageDialog mAZJMessageDialog;

    /**
     * Created lazily by getCodeCountdownHandler and tied to the send button; CheckHandler asks it
     * whether a countdown is running before enabling send.
     */
    private CodeCountdownHandler mCodeCountdownHandler;
    private CheckHandler mCheckHandler;

    @Override
    protected int getLayoutId() {

        return R.layout.azj_activity_user_bind;
    }

    @Override
    protected void initAllDatum() {

    }

    @Override
    protected void initAllViews() {

        this.mEditTextMobile.setOnFocusChangeListener(new BindFocusChangeListener());
        this.mEditTextMobile.addTextChangedListener(new BindMobileChangeListener());

        this.mEditTextCode.setOnFocusChangeListener(new BindFocusChangeListener());
        this.mEditTextCode.addTextChangedListener(new BindCodeChangeListener());

        // Both buttons start disabled and are only enabled later by CheckHandler, once the
        // debounced input check passes.
        this.mTextViewCommit.setEnabled(false);
        this.mTextViewSend.setEnabled(false);
    }

    /**
     * Lazily builds the countdown handler and hands it the send TextView on first use, so each
     * caller (start, isActive, stop) shares the same instance.
     */
    public CodeCountdownHandler getCodeCountdownHandler() {

        if (null == this.mCodeCountdownHandler) {

            this.mCodeCountdownHandler = new CodeCountdownHandler();
            this.mCodeCountdownHandler.setTextView(this.mTextViewSend);
        }

        return this.mCodeCountdownHandler;
    }

    private CheckHandler getCheckHandler() {

        if (null == this.mCheckHandler) {

            this.mCheckHandler = new CheckHandler();
        }

        return this.mCheckHandler;
    }

    /**
     * Only reachable while CheckHandler has enabled the button, i.e. with a valid mobile and no
     * countdown running, so no validation is repeated here; the keyboard is hidden before the
     * loading popup opens.
     */
    @OnClick({R.id.activity_user_bind_send})
    public void onBindSendClicked(View view) {

        InputMethodManager manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {

            manager.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }

        String mobile = this.mEditTextMobile.getText().toString();

        Bundle bundle = new Bundle();
        bundle.putString("action", "azj.login.action.send");
        bundle.putString("mobile", mobile);

        this.showLoadingPopupWindow(bundle);
    }

    @OnClick({R.id.activity_user_bind_close})
    public void onLoginCloseClicked(View view) {

        InputMethodManager manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {

            manager.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }

        this.onBackPressed();
    }

    /**
     * Checks the inputs again even though CheckHandler gates the button, and stops at the first
     * failure in order: empty mobile, bad format, empty code; each failure shows one toast and
     * sends no request.
     */
    @OnClick({R.id.activity_user_bind_commit})
    public void onBindCommitClicked(View view) {

        String mobile = this.mEditTextMobile.getText().toString();
        String code = this.mEditTextCode.getText().toString();

        if (mobile.trim().length() <= 0) {

            ToastUtil.showToast("手机号输入不能为空");
            return;
        }

        // Accepts exactly 11 digits, a listed two-digit prefix followed by eight digits; for
        // example 13812345678 passes as prefix 13 plus 8 then 12345678, while a 10-digit number
        // fails.
        if (!mobile.matches("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$")) {

            ToastUtil.showToast("手机号格式不正确");
            return;
        }

        if (code.trim().length() <= 0) {

            ToastUtil.showToast("验证码输入不能为空");
            return;
        }

        InputMethodManager manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {

            manager.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }

        Bundle bundle = new Bundle();
        bundle.putString("action", "azj.login.action.bind");
        // The bind request in onShowAnimatorCompleted reads only mobile and code from this bundle.
        bundle.putString("operate", String.valueOf(1));
        bundle.putString("mobile", mobile);
        bundle.putString("code", code);

        this.showLoadingPopupWindow(bundle);
    }

    @OnClick({R.id.activity_user_bind_root})
    public void onLoginRootClicked(View view) {

        InputMethodManager manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {

            manager.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Clears only the code field; the resulting text change hides this icon again and re-runs the
     * button check.
     */
    @OnClick({R.id.activity_user_bind_clean})
    public void onLoginCleanClicked(View view) {

        this.mEditTextCode.setText("");
    }

    /**
     * Turns the bind result into a bind.success or bind.error bundle for hideLoadingPopupWindow,
     * so the user only sees the outcome in onHideAnimatorCompleted.
     */
    private class BindObserver extends BaseObserver<SampleResult> {

        @Override
        public void onNext(SampleResult sampleResult) {

            Bundle bundle = new Bundle();
            bundle.putString("action", "azj.bind.action.bind.success");

            ActivityUserBind.this.hideLoadingPopupWindow(bundle);
        }

        @Override
        public void onError(Throwable throwable) {

            // Connection failures are tested first and always get code 0; a server-side
            // AZJIllegalCodeException passes on its own code and message; anything else falls back
            // to a generic message with code 0.
            if ((throwable instanceof AZJUnconnectNetworkException) || (throwable instanceof ConnectException)) {

                Bundle bundle = new Bundle();
                bundle.putString("action", "azj.bind.action.bind.error");
                bundle.putString("message", "网络连接错误，请重试");
                bundle.putInt("code", 0);

                ActivityUserBind.this.hideLoadingPopupWindow(bundle);
            } else if (throwable instanceof AZJIllegalCodeException) {

                Bundle bundle = new Bundle();
                AZJIllegalCodeException exception = (AZJIllegalCodeException) throwable;
                bundle.putString("message", exception.getAZJMessage());
                bundle.putString("action", "azj.bind.action.bind.error");
                bundle.putInt("code", exception.getAZJCode());

                ActivityUserBind.this.hideLoadingPopupWindow(bundle);
            } else {

                Bundle bundle = new Bundle();
                bundle.putString("action", "azj.bind.action.bind.error");
                bundle.putString("message", "绑定失败，请重试");
                bundle.putInt("code", 0);

                ActivityUserBind.this.hideLoadingPopupWindow(bundle);
            }
        }
    }

    /**
     * Same pattern as BindObserver but for the SMS request, using the login.action.send result
     * actions that onHideAnimatorCompleted expects.
     */
    private class RequestMobileCodeObserver extends BaseObserver<SampleResult> {

        @Override
        public void onNext(SampleResult sampleResult) {

            Bundle bundle = new Bundle();
            bundle.putString("action", "azj.login.action.send.success");

            ActivityUserBind.this.hideLoadingPopupWindow(bundle);
        }

        @Override
        public void onError(Throwable throwable) {

            if ((throwable instanceof AZJUnconnectNetworkException) || (throwable instanceof ConnectException)) {

                Bundle bundle = new Bundle();
                bundle.putString("action", "azj.login.action.send.error");
                bundle.putString("message", "网络连接错误，请重试");
                bundle.putInt("code", 0);

                ActivityUserBind.this.hideLoadingPopupWindow(bundle);
            } else if (throwable instanceof AZJIllegalCodeException) {

                Bundle bundle = new Bundle();
                AZJIllegalCodeException exception = (AZJIllegalCodeException) throwable;
                bundle.putString("message", exception.getAZJMessage());
                bundle.putInt("code", exception.getAZJCode());
                bundle.putString("action", "azj.login.action.send.error");

                ActivityUserBind.this.hideLoadingPopupWindow(bundle);
            } else {

                Bundle bundle = new Bundle();
                bundle.putString("action", "azj.login.action.send.error");
                bundle.putString("message", "验证码获取失败，请重试");
                bundle.putInt("code", 0);

                ActivityUserBind.this.hideLoadingPopupWindow(bundle);
            }
        }
    }

    /**
     * Dispatches on the action string placed in the bundle by the click handlers; a null bundle or
     * an unknown action makes no request.
     */
    @Override
    public void onShowAnimatorCompleted(Bundle bundle) {

        if (null != bundle && "azj.login.action.send".equals(bundle.getString("action"))) {

            AZJAPIManager.requestMobileCodeNew(bundle.getString("mobile"), String.valueOf(2), new RequestMobileCodeObserver());

            return;
        }

        if (null != bundle && "azj.login.action.bind".equals(bundle.getString("action"))) {

            // Sends the push registration id from the Umeng PushAgent with the mobile and code;
            // the reply comes back through BindObserver.
            AZJAPIManager.bindNew(bundle.getString("mobile"), null, bundle.getString("code"), PushAgent.getInstance(this).getRegistrationId(), new BindObserver());

            return;
        }
    }

    /**
     * Final step for both requests; the countdown only starts after a successful send, so a failed
     * send leaves the send button usable.
     */
    @Override
    public void onHideAnimatorCompleted(Bundle bundle) {

        if (null != bundle && "azj.login.action.send.success".equals(bundle.getString("action"))) {

            ToastUtil.showToast("短信验证码已发送，请注意查收");

            this.getCodeCountdownHandler().start();

            return;
        }

        if (null != bundle && "azj.login.action.send.error".equals(bundle.getString("action"))) {

            // Defaults to -1 if no code was stored, which falls through to the toast; the
            // observers always store one, and for network and generic errors it is 0.
            int code = bundle.getInt("code", -1);
            String message = bundle.getString("message");

            // Codes 2 and 3 get a modal dialog that uses the server message when present and
            // built-in text otherwise; every other code gets a toast.
            if (2 == code) {

                AZJMessageDialog dialog = this.getAZJMessageDialogInit();
                dialog.setTitle("操作频繁");
                dialog.setMessage(null == message ? "发送次数过于频繁，请稍后再试" : message);

                dialog.show(null);

                return;
            }

            if (3 == code) {

                AZJMessageDialog dialog = this.getAZJMessageDialogInit();
                dialog.setTitle("操作频繁");
                dialog.setMessage(null == message ? "发送次数已达上限，请明天再试" : message);

                dialog.show(null);

                return;
            }

            // An empty or whitespace-only server message also falls back to the default text,
            // unlike the dialog branches above, which only check for null.
            ToastUtil.showToast(null == message || message.trim().length() <= 0 ? "验证码发送失败，请重试" : message);

            return;
        }

        if (null != bundle && "azj.bind.action.bind.success".equals(bundle.getString("action"))) {

            ToastUtil.showToast("账号绑定成功");

            // The caller sees RESULT_OK only on this path; closing the screen any other way leaves
            // the default result.
            this.setResult(RESULT_OK);
            this.finish();

            return;
        }

        if (null != bundle && "azj.bind.action.bind.error".equals(bundle.getString("action"))) {

            int code = bundle.getInt("code", -1);

            // For bind errors only code 2 opens a dialog, and its text is fixed, ignoring any
            // server message.
            if (2 == code) {

                AZJMessageDialog dialog = this.getAZJMessageDialogInit();
                dialog.setTitle("绑定失败");
                dialog.setMessage("该手机号已绑定其他账号，您可以直接用该手机号登录");

                dialog.show(null);

                return;
            }

            String message = bundle.getString("message");
            ToastUtil.showToast(null == message || message.trim().length() <= 0 ? "绑定失败，请重试" : message);

            return;
        }
    }

    private AZJMessageDialog getAZJMessageDialogInit() {

        if (null == this.mAZJMessageDialog) {

            this.mAZJMessageDialog = new AZJMessageDialog(this);
        }

        return this.mAZJMessageDialog;
    }

    /**
     * Unlike getAZJMessageDialogInit this never creates the dialog, so onBackPressed does not
     * build one just to check whether it is showing.
     */
    private AZJMessageDialog getAZJMessageDialog() {

        return this.mAZJMessageDialog;
    }

    /**
     * While an error dialog is open, back only dismisses it; a second back press leaves the
     * screen.
     */
    @Override
    public void onBackPressed() {

        AZJMessageDialog dialog = this.getAZJMessageDialog();
        if (null != dialog && dialog.isShowing()) {

            dialog.dismiss();

            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {

        // Goes through the lazy getter, so if no countdown was ever started a handler is created
        // here just to be stopped.
        this.getCodeCountdownHandler().stop();

        super.onDestroy();
    }

    private class BindCodeChangeListener implements TextWatcher {

        /**
         * Codes are capped at six characters, which is also the length CheckHandler needs before
         * enabling commit.
         */
        private final int LIMIT_MAX = 6;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (null == s) {
                return;
            }

            String str = s.toString();
            // Example: with 12345 in the field and ab typed at start 2, s is 12ab345 (length 7,
            // count 2), so index is 2 + (2 - 1) = 3, the result is 12a345, and the caret stays at
            // 3. setText runs this watcher again, but the new text is at the limit, so it falls
            // through.
            if (this.LIMIT_MAX < str.length()) {

                // drop the characters just typed beyond the limit, keeping the caret in place
                int index = start + (count - (s.length() - this.LIMIT_MAX));
                String selected = str.substring(0, index) + str.substring(index + (str.length() - this.LIMIT_MAX));

                ActivityUserBind.this.mEditTextCode.setText(selected);
                ActivityUserBind.this.mEditTextCode.setSelection(index);

                str = selected;
            }

            // The clear icon tracks the truncated text; whitespace-only input counts as empty and
            // keeps it hidden.
            ActivityUserBind.this.mImageViewClean.setVisibility(0 == str.trim().length() ? View.INVISIBLE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Debounces the button check: each change cancels the pending message and posts a new
            // one, so handleMessage runs once 320 ms after the last keystroke.
            ActivityUserBind.this.getCheckHandler().removeMessages(CheckHandler.MSG_WHAT);
            ActivityUserBind.this.getCheckHandler().sendEmptyMessageDelayed(CheckHandler.MSG_WHAT, 320);
        }
    }

    private class BindMobileChangeListener implements TextWatcher {

        /**
         * Mobile numbers are capped at 11 characters, the length the validation pattern requires.
         */
        private final int LIMIT_MAX = 11;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (null == s) {
                return;
            }

            String str = s.toString();
            if (this.LIMIT_MAX < str.length()) {

                // drop the characters just typed beyond the limit, keeping the caret in place
                int index = start + (count - (s.length() - this.LIMIT_MAX));
                String selected = str.substring(0, index) + str.substring(index + (str.length() - this.LIMIT_MAX));

                ActivityUserBind.this.mEditTextMobile.setText(selected);
                ActivityUserBind.this.mEditTextMobile.setSelection(index);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

            ActivityUserBind.this.getCheckHandler().removeMessages(CheckHandler.MSG_WHAT);
            ActivityUserBind.this.getCheckHandler().sendEmptyMessageDelayed(CheckHandler.MSG_WHAT, 320);
        }
    }

    /**
     * One shared listener class for both fields; it only reacts on focus loss, so leaving a field
     * blank or malformed shows a toast but does not block anything.
     */
    private class BindFocusChangeListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            if (v == ActivityUserBind.this.mEditTextMobile) {

                if (!hasFocus) {

                    String mobile = ActivityUserBind.this.mEditTextMobile.getText().toString();

                    if (mobile.trim().length() <= 0) {

                        ToastUtil.showToast("手机号输入不能为空");
                    } else if (!mobile.matches("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$")) {

                        ToastUtil.showToast("手机号格式不正确");
                    }
                }
            }

            if (v == ActivityUserBind.this.mEditTextCode) {

                if (!hasFocus) {

                    String code = ActivityUserBind.this.mEditTextCode.getText().toString();

                    if (code.trim().length() <= 0) {

                        ToastUtil.showToast("验证码输入不能为空");
                    }
                }
            }
        }
    }

    /**
     * Runs on the thread that created it, which is the UI thread when created from the text
     * watchers, so it can change the buttons directly.
     */
    @SuppressLint("HandlerLeak")
    private class CheckHandler extends Handler {

        /**
         * A single message id, so removeMessages in the watchers cancels exactly the pending
         * check.
         */
        public static final int MSG_WHAT = 0x01BB;

        @Override
        public void handleMessage(Message msg) {

            String mobile = ActivityUserBind.this.mEditTextMobile.getText().toString();
            String code = ActivityUserBind.this.mEditTextCode.getText().toString();

            // An invalid mobile disables both buttons whatever the code field holds; with a valid
            // mobile, commit needs at least six non-blank characters and send needs the countdown
            // to be idle.
            if (mobile.trim().length() <= 0 || !mobile.matches("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$")) {

                ActivityUserBind.this.mTextViewCommit.setEnabled(false);
                ActivityUserBind.this.mTextViewSend.setEnabled(false);
            } else {

                ActivityUserBind.this.mTextViewCommit.setEnabled(6 <= code.trim().length());
                ActivityUserBind.this.mTextViewSend.setEnabled(!ActivityUserBind.this.getCodeCountdownHandler().isActive());
            }
        }

        public void stop() {

            this.removeMessages(MSG_WHAT);
        }
    }
}
