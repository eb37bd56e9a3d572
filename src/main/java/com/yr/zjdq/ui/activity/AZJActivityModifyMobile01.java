/*
 * Sends an SMS code to the signed-in user's stored mobile number, checks the typed code with the
 * server and, on success, calls UIManager.startActivityModifyMobile02. Clicks pack an action
 * string, the number and the code into a Bundle for showLoadingPopupWindow.
 * onShowAnimatorCompleted matches that action and starts the request; its observer passes a result
 * action to hideLoadingPopupWindow, and onHideAnimatorCompleted then shows a toast, a dialog, the
 * countdown or the next screen. As the code is typed, a TextWatcher caps it at six characters, and
 * a delayed Handler message re-evaluates which buttons are enabled.
 */
package com.yr.zjdq.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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

import com.yr.zjdq.R;
import com.yr.zjdq.bean.SampleResult;
import com.yr.zjdq.dialog.AZJMessageDialog;
import com.yr.zjdq.handler.CodeCountdownHandler;
import com.yr.zjdq.manager.UIManager;
import com.yr.zjdq.manager.UserManager;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.retrofit.exception.AZJIllegalCodeException;
import com.yr.zjdq.retrofit.exception.AZJUnconnectNetworkException;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.BaseActivityAZJ;
import com.yr.zjdq.util.ToastUtil;

import java.net.ConnectException;

public class AZJActivityModifyMobile01 extends BaseActivityAZJ {

    /**
     * Shows only a masked copy of the number and is never read back, since every request takes the
     * number from UserManager.
     */
    @BindView(R.id.activity_user_bind_mobile)
    protected TextView mEditTextMobile;
    @BindView(R.id.activity_user_bind_code)
    protected EditText mEditTextCode;
    @BindView(R.id.activity_user_bind_send)
    protected TextView mTextViewSend;
    @BindView(R.id.activity_user_bind_clean)
    protected ImageView mImageView;
    @BindView(R.id.activity_user_bind_commit)
    protected TextView mTextViewCommit;

    @Override
    protected int getLayoutId() {
        return R.layout.azj_activity_modify_mobile_01;
    }

    @Override
    protected void initAllViews() {

        this.mEditTextCode.setOnFocusChangeListener(new BindFocusChangeListener());
        this.mEditTextCode.addTextChangedListener(new BindCodeChangeListener());

        // Commit starts disabled; CheckHandler enables it once six or more code characters are
        // typed and the stored number is valid.
        this.mTextViewCommit.setEnabled(false);
    }

    @Override
    protected void initAllDatum() {

        String mobile = UserManager.getInstance().getUserInfo().getMobile();

        // Mask the middle four digits of an 11-digit mobile number
        if (mobile != null && 11 == mobile.trim().length()) {
            // Example: 12345678901 becomes 123****8901; null or a number of any other trimmed
            // length is shown unchanged.
            mobile = String.format("%s****%s", mobile.trim().substring(0, 3), mobile.trim().substring(7, 11));
        }

        this.mEditTextMobile.setText(mobile);
    }

    private CodeCountdownHandler mCodeCountdownHandler;

    /**
     * Created on first use and handed the send button; onDestroy also goes through this getter, so
     * stop always has an instance to call.
     */
    private CodeCountdownHandler getCodeCountdownHandler() {
        if (null == mCodeCountdownHandler) {
            mCodeCountdownHandler = new CodeCountdownHandler();
            mCodeCountdownHandler.setTextView(mTextViewSend);
        }
        return mCodeCountdownHandler;
    }

    private CheckHandler mCheckHandler;

    /**
     * A single instance lets afterTextChanged cancel the previous pending check before posting a
     * new one.
     */
    private CheckHandler getCheckHandler() {
        if (null == mCheckHandler) {
            mCheckHandler = new CheckHandler();
        }
        return mCheckHandler;
    }

    @OnClick(R.id.activity_user_bind_send)
    public void onBindSendClicked(View view) {
        // Hides the keyboard before the loading popup appears.
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != inputMethodManager) {
            inputMethodManager.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }

        String mobile = UserManager.getInstance().getUserInfo().getMobile();

        Bundle bundle = new Bundle();
        // The action value is what onShowAnimatorCompleted dispatches on; the number sent is the
        // stored one, not the masked text on screen.
        bundle.putString("action", "azj.login.action.send");
        bundle.putString("mobile", mobile);

        this.showLoadingPopupWindow(bundle);
    }

    @OnClick(R.id.activity_user_bind_close)
    public void onLoginCloseClicked(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != inputMethodManager) {
            inputMethodManager.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }
        this.onBackPressed();
    }

    @OnClick(R.id.activity_user_bind_commit)
    public void onBindCommitClicked(View view) {
        String mobile = UserManager.getInstance().getUserInfo().getMobile();

        String code = this.mEditTextCode.getText().toString();

        // Checks run in order: empty number, number format, empty code, each stopping with its own
        // toast. The pattern accepts 11 digits starting with a listed prefix, e.g. 147 followed by
        // eight digits.
        if (mobile.trim().length() <= 0) {
            ToastUtil.showToast("手机号输入不能为空");
            return;
        }

        if (!mobile.matches("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$")) {
            ToastUtil.showToast("手机号格式不正确");
            return;
        }

        if (code.trim().length() <= 0) {
            ToastUtil.showToast("验证码输入不能为空");
            return;
        }

        final InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != inputMethodManager) {
            inputMethodManager.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }

        Bundle bundle = new Bundle();
        bundle.putString("action", "azj.login.action.bind");
        bundle.putString("operate", String.valueOf(1));
        bundle.putString("mobile", mobile);
        bundle.putString("code", code);

        this.showLoadingPopupWindow(bundle);
    }

    @OnClick(R.id.activity_user_bind_root)
    public void onLoginRootClicked(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != inputMethodManager) {
            inputMethodManager.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @OnClick(R.id.activity_user_bind_clean)
    public void onLoginCleanClicked(View view) {
        // Clearing the text goes through BindCodeChangeListener, which hides this button and
        // schedules a button-state check.
        mEditTextCode.setText("");
    }

    @Override
    public void onShowAnimatorCompleted(Bundle data) {

        // Runs when the loading popup's show animation ends; a null bundle or an unknown action
        // does nothing.
        if (null != data && "azj.login.action.send".equals(data.getString("action"))) {
            String mobile = data.getString("mobile");
            // The second argument is passed as the string "2"; the result comes back through
            // RequestMobileCodeObserver.
            AZJAPIManager.requestMobileCodeNew(mobile, String.valueOf(2), new RequestMobileCodeObserver());
        } else if (null != data && "azj.login.action.bind".equals(data.getString("action"))) {
            String mobile = data.getString("mobile");
            String code = data.getString("code");
            AZJAPIManager.checkMobile(mobile, code, new CheckMobileObserver());
        }

    }

    @Override
    public void onHideAnimatorCompleted(Bundle data) {

        // Dispatches on the action set by the observers, so the countdown starts only after the
        // popup has closed.
        if (null != data && "azj.login.action.send.success".equals(data.getString("action"))) {
            ToastUtil.showToast("短信验证码已发送，请注意查收");
            this.getCodeCountdownHandler().start();
        } else if (null != data && "azj.login.action.send.error".equals(data.getString("action"))) {
            // Defaults to -1 if no code was stored; observers store 0 for network and unknown
            // failures, so those reach the toast. Codes 2 and 3 open a dialog that falls back to a
            // built-in text when the server sent none; any other code shows the server message, or
            // a default when it is null or blank.
            int code = data.getInt("code", -1);
            String message = data.getString("message");

            if (2 == code) {
                AZJMessageDialog messageDialog = this.getAZJMessageDialogInit();
                messageDialog.setTitle("操作频繁");
                messageDialog.setMessage(null == message ? "发送次数过于频繁，请稍后再试" : message);
                messageDialog.show(null);
            } else if (3 == code) {
                AZJMessageDialog messageDialog = this.getAZJMessageDialogInit();
                messageDialog.setTitle("操作频繁");
                messageDialog.setMessage(null == message ? "发送次数已达上限，请明天再试" : message);
                messageDialog.show(null);
            } else {
                ToastUtil.showToast(null == message || message.trim().length() <= 0 ? "验证码发送失败，请重试" : message);
            }
        } else if (null != data && "azj.bind.action.bind.success".equals(data.getString("action"))) {
            // Stops the countdown and restores the send button's text and enabled state before
            // moving to the next screen.
            this.getCodeCountdownHandler().stop();

            this.mTextViewSend.setText("发送验证码");
            this.mTextViewSend.setEnabled(true);

            UIManager.startActivityModifyMobile02(this);

        } else if (null != data && "azj.bind.action.bind.error".equals(data.getString("action"))) {

            String message = data.getString("message");

            ToastUtil.showToast(null == message || message.trim().length() <= 0 ? "验证失败，请重试" : message);
        }

    }

    private AZJMessageDialog mAZJMessageDialog;

    private AZJMessageDialog getAZJMessageDialogInit() {
        if (null == this.mAZJMessageDialog) {
            this.mAZJMessageDialog = new AZJMessageDialog(this);
        }
        return this.mAZJMessageDialog;
    }

    /**
     * Unlike getAZJMessageDialogInit, this never creates the dialog, so onBackPressed does not
     * build one just to check it.
     */
    private AZJMessageDialog getAZJMessageDialog() {
        return this.mAZJMessageDialog;
    }

    @Override
    public void onBackPressed() {

        AZJMessageDialog messageDialog = this.getAZJMessageDialog();

        // Back first closes an open message dialog; only the next press leaves the screen.
        if (null != messageDialog && messageDialog.isShowing()) {
            messageDialog.dismiss();
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 424 with RESULT_OK passes success on to this activity's caller and closes
        // it.
        if (424 == requestCode && Activity.RESULT_OK == resultCode) {
            this.setResult(Activity.RESULT_OK);
            this.finish();
        }

    }

    @Override
    protected void onDestroy() {
        this.getCodeCountdownHandler().stop();

        super.onDestroy();

    }

    @SuppressLint("HandlerLeak")
    private class CheckHandler extends Handler {

        public final static int MSG_WHAT = 443;

        /**
         * Runs 320 ms after the last edit of the code field. With an empty or badly formatted
         * stored number, both buttons are disabled. Otherwise commit is enabled at six or more
         * trimmed characters, and send only while no countdown is active.
         */
        @Override
        public void handleMessage(Message msg) {

            String mobile = UserManager.getInstance().getUserInfo().getMobile();

            String code = AZJActivityModifyMobile01.this.mEditTextCode.getText().toString();

            if (mobile.trim().length() <= 0 || !mobile.matches("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$")) {
                AZJActivityModifyMobile01.this.mTextViewCommit.setEnabled(false);
                AZJActivityModifyMobile01.this.mTextViewSend.setEnabled(false);
            } else {
                AZJActivityModifyMobile01.this.mTextViewCommit.setEnabled(6 <= code.trim().length());
                AZJActivityModifyMobile01.this.mTextViewSend.setEnabled(!AZJActivityModifyMobile01.this.getCodeCountdownHandler().isActive());
            }

        }

        public void stop() {
            this.removeMessages(MSG_WHAT);
        }
    }

    private class BindFocusChangeListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            // Warns only when the code field loses focus while empty or whitespace, not on each
            // keystroke.
            if (v == AZJActivityModifyMobile01.this.mEditTextCode && !hasFocus) {

                if (AZJActivityModifyMobile01.this.mEditTextCode.getText().toString().trim().length() <= 0) {
                    ToastUtil.showToast("验证码输入不能为空");
                }

            }

        }
    }

    private class BindCodeChangeListener implements TextWatcher {

        /**
         * Maximum code length enforced in onTextChanged.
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

            String text = s.toString();
            int length = text.length();

            // Drop the excess characters from the end of the inserted text
            if (LIMIT_MAX < length) {
                // index marks where the kept part of the insertion ends. Example: with 12345 typed
                // and 678 pasted at the end, start 5, count 3, length 8, so index = 5 + (3 - 2) =
                // 6 and the text becomes 123456 with the cursor at 6. setText re-enters this
                // watcher with six characters, which skips the trim.
                int index = start + (count - (text.length() - LIMIT_MAX));
                text = text.substring(0, index) + text.substring(index + text.length() - LIMIT_MAX);
                AZJActivityModifyMobile01.this.mEditTextCode.setText(text);
                AZJActivityModifyMobile01.this.mEditTextCode.setSelection(index);
            }

            // The clear button is visible only while the code has non-blank text.
            AZJActivityModifyMobile01.this.mImageView.setVisibility(0 == text.trim().length() ? ImageView.INVISIBLE : ImageView.VISIBLE);

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Removing the pending message before posting means a burst of edits yields one check,
            // 320 ms after the last edit.
            AZJActivityModifyMobile01.this.getCheckHandler().removeMessages(CheckHandler.MSG_WHAT);
            AZJActivityModifyMobile01.this.getCheckHandler().sendEmptyMessageDelayed(CheckHandler.MSG_WHAT, 320);

        }
    }

    /**
     * Turns the send-code result into an action bundle for onHideAnimatorCompleted: network and
     * unknown errors carry code 0 with a fixed message, and server errors carry the server's code
     * and message.
     */
    private class RequestMobileCodeObserver extends BaseObserver<SampleResult> {

        @Override
        public void onNext(SampleResult result) {

            Bundle bundle = new Bundle();
            bundle.putString("action", "azj.login.action.send.success");
            AZJActivityModifyMobile01.this.hideLoadingPopupWindow(bundle);
        }

        @Override
        public void onError(Throwable e) {

            if (e instanceof AZJUnconnectNetworkException || e instanceof ConnectException) {

                Bundle bundle = new Bundle();
                bundle.putString("action", "azj.login.action.send.error");
                bundle.putString("message", "网络连接错误，请重试");
                bundle.putInt("code", 0);
                AZJActivityModifyMobile01.this.hideLoadingPopupWindow(bundle);

                return;

            }

            if (e instanceof AZJIllegalCodeException) {

                Bundle bundle = new Bundle();
                // The message may be null here; onHideAnimatorCompleted supplies the defaults.
                bundle.putString("message", ((AZJIllegalCodeException) e).getAZJMessage());
                bundle.putInt("code", ((AZJIllegalCodeException) e).getAZJCode());
                bundle.putString("action", "azj.login.action.send.error");
                AZJActivityModifyMobile01.this.hideLoadingPopupWindow(bundle);

                return;

            }

            Bundle bundle = new Bundle();
            bundle.putString("action", "azj.login.action.send.error");
            bundle.putString("message", "验证码获取失败，请重试");
            bundle.putInt("code", 0);
            AZJActivityModifyMobile01.this.hideLoadingPopupWindow(bundle);

        }

    }

    /**
     * Same mapping as RequestMobileCodeObserver for the check request, except that a null server
     * message is replaced here; onHideAnimatorCompleted reads only the message for this error.
     */
    private class CheckMobileObserver extends BaseObserver<SampleResult> {

        @Override
        public void onNext(SampleResult result) {

            Bundle bundle = new Bundle();
            bundle.putString("action", "azj.bind.action.bind.success");
            AZJActivityModifyMobile01.this.hideLoadingPopupWindow(bundle);

        }

        @Override
        public void onError(Throwable e) {

            if (e instanceof AZJUnconnectNetworkException || e instanceof ConnectException) {

                Bundle bundle = new Bundle();
                bundle.putString("action", "azj.bind.action.bind.error");
                bundle.putString("message", "网络连接错误，请重试");
                bundle.putInt("code", 0);
                AZJActivityModifyMobile01.this.hideLoadingPopupWindow(bundle);

                return;

            }

            if (e instanceof AZJIllegalCodeException) {
                int code = ((AZJIllegalCodeException) e).getAZJCode();
                String message = ((AZJIllegalCodeException) e).getAZJMessage();

                message = null == message ? "验证失败，请重试" : message;

                Bundle bundle = new Bundle();
                bundle.putString("action", "azj.bind.action.bind.error");
                bundle.putString("message", message);
                bundle.putInt("code", code);
                AZJActivityModifyMobile01.this.hideLoadingPopupWindow(bundle);

                return;

            }

            Bundle bundle = new Bundle();
            bundle.putString("action", "azj.bind.action.bind.error");
            bundle.putString("message", "验证失败，请重试");
            bundle.putInt("code", 0);
            AZJActivityModifyMobile01.this.hideLoadingPopupWindow(bundle);
        }

    }

}
