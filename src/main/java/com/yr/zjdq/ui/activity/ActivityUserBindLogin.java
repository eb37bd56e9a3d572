/*
 * Runs a screen that binds a mobile number to the account in the incoming intent, or skips
 * binding. Each button click builds a Bundle keyed by "action" and passes it to
 * showLoadingPopupWindow. onShowAnimatorCompleted starts the network request that matches the
 * action. The request observers turn the result into a new Bundle for hideLoadingPopupWindow, and
 * onHideAnimatorCompleted turns that Bundle into a toast, a dialog or finish(). Edits in the two
 * fields are debounced through CheckHandler, which enables the send and commit buttons.
 * CheckHandler reads the shared countdown handler so the send button stays disabled while a
 * countdown runs.
 */
package com.yr.zjdq.ui.activity;

import android.annotation.SuppressLint;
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
import com.yr.zjdq.bean.UserInfo;
import com.yr.zjdq.bean.UserResult;
import com.yr.zjdq.dialog.AZJMessageDialog;
import com.yr.zjdq.handler.CodeCountdownHandler;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.retrofit.exception.AZJIllegalCodeException;
import com.yr.zjdq.retrofit.exception.AZJUnconnectNetworkException;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.BaseActivityAZJ;
import com.yr.zjdq.util.ToastUtil;

import java.io.Serializable;
import java.net.ConnectException;

public class ActivityUserBindLogin extends BaseActivityAZJ {

    @BindView(R.id.activity_user_bind_mobile)
    protected EditText mEditTextMobile;

    @BindView(R.id.activity_user_bind_code)
    protected EditText mEditTextCode;

    @BindView(R.id.activity_user_bind_clean)
    protected ImageView mImageViewClean;

    @BindView(R.id.activity_user_bind_commit)
    protected TextView mTextViewCommit;

    @BindView(R.id.activity_user_bind_send)
    protected TextView mTextViewSend;

    /**
     * Created lazily by getCodeCountdownHandler and bound to the send button. CheckHandler reads
     * its isActive state, so the send button is not re-enabled during a countdown.
     */
    private CodeCountdownHandler mCodeCountdownHandler;

    /**
     * Created only by getAZJMessageDialogInit the first time an error needs a dialog.
     * onBackPressed reads it through getAZJMessageDialog, which never creates it, so it may still
     * be null there.
     */
    private AZJMessageDialog mAZJMessageDialog;

    private CheckHandler mCheckHandler;

    /**
     * Stays null if the intent carries no usable "userInfo" entry, and is passed to loginBind as
     * it is.
     */
    private UserInfo mUserInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.azj_activity_user_login_bind;
    }

    @Override
    protected void initAllViews() {
        mEditTextMobile.setOnFocusChangeListener(new BindFocusChangeListener());
        mEditTextMobile.addTextChangedListener(new BindMobileChangeListener());
        mEditTextCode.setOnFocusChangeListener(new BindFocusChangeListener());
        mEditTextCode.addTextChangedListener(new BindCodeChangeListener());

        // Both buttons start disabled. Only CheckHandler enables them, and it runs only after a
        // text change in one of the two fields.
        mTextViewCommit.setEnabled(false);
        mTextViewSend.setEnabled(false);
    }

    @Override
    protected void initAllDatum() {
        // Each guard returns early and leaves mUserInfo null: a missing bundle, a missing key, or
        // a value that is not a UserInfo.
        final Bundle bn = getIntent().getBundleExtra("bundle");
        if (null == bn) return;
        if (!bn.containsKey("userInfo")) return;
        final Serializable serializable = bn.getSerializable("userInfo");
        if (!(serializable instanceof UserInfo)) return;
        mUserInfo = (UserInfo) serializable;
    }

    /**
     * Lazy creation binds the countdown to mTextViewSend once. onDestroy also calls this, so a
     * handler is created there even if the countdown was never started.
     */
    public CodeCountdownHandler getCodeCountdownHandler() {
        if (null == mCodeCountdownHandler) {
            mCodeCountdownHandler = new CodeCountdownHandler();
            mCodeCountdownHandler.setTextView(mTextViewSend);
        }
        return mCodeCountdownHandler;
    }

    private CheckHandler getCheckHandler() {
        if (null == mCheckHandler) mCheckHandler = new CheckHandler();
        return mCheckHandler;
    }

    ////////////////////////////////////BIND////////////////////////////////////////////

    @OnClick(R.id.activity_user_bind_send)
    public void onBindSendClicked(View anchorView) {
        // Hides the keyboard before the loading popup appears. The mobile number is not checked
        // here, because the send button is only enabled after CheckHandler has matched the number.
        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (null != inputMethodManager) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        final String mobile = mEditTextMobile.getText().toString();
        final Bundle bn = new Bundle();
        bn.putString("action", "azj.login.action.send");
        bn.putString("mobile", mobile);
        showLoadingPopupWindow(bn);
    }

    @OnClick(R.id.activity_user_bind_cancel)
    public void onBindCancelClicked(View anchorView) {
        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (null != inputMethodManager) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        final Bundle bn = new Bundle();
        bn.putString("action", "azj.login.action.bind");
        // Operate "0" means skip binding: no mobile or code is sent. The value travels through
        // LoginBindObserver so the result handling can tell skip apart from bind.
        bn.putString("operate", String.valueOf(0));
        showLoadingPopupWindow(bn);
    }

    @OnClick(R.id.activity_user_login_close)
    public void onLoginCloseClicked(View anchorView) {
        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (null != inputMethodManager) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        // Goes through the overridden onBackPressed, so an open message dialog is dismissed first
        // and the activity stays.
        onBackPressed();
    }

    @OnClick(R.id.activity_user_bind_commit)
    public void onBindCommitClicked(View anchorView) {
        final String mobile = mEditTextMobile.getText().toString();
        final String code = mEditTextCode.getText().toString();
        // The checks run in order (empty mobile, bad format, empty code), and the first failure
        // shows a toast and stops. Example: "13812345678" matches, since "138" fits 13[0-9] and
        // eight digits follow. "15412345678" fails because 15[^4] excludes 4.
        if (0 >= mobile.trim().length()) {
            ToastUtil.showToast("手机号输入不能为空");
            return;
        }
        if (!mobile.matches("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$")) {
            ToastUtil.showToast("手机号格式不正确");
            return;
        }

        if (0 >= code.trim().length()) {
            ToastUtil.showToast("验证码输入不能为空");
            return;
        }

        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (null != inputMethodManager) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }

        final Bundle bn = new Bundle();
        bn.putString("action", "azj.login.action.bind");
        // Operate "1" means bind with the entered mobile number and code.
        bn.putString("operate", String.valueOf(1));
        bn.putString("mobile", mobile);
        bn.putString("code", code);
        showLoadingPopupWindow(bn);
    }

    @OnClick(R.id.activity_user_login_root)
    public void onLoginRootClicked(View anchorView) {
        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (null != inputMethodManager) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @OnClick(R.id.activity_user_bind_clean)
    public void onLoginCleanClicked(View anchorView) {
        mEditTextCode.setText("");
    }

    @Override
    public void onShowAnimatorCompleted(Bundle bn) {
        // Chooses the request by the action that the click handler stored. A bundle with any other
        // action, or a null bundle, does nothing.
        if (null != bn && "azj.login.action.send".equals(bn.getString("action"))) {
            AZJAPIManager.requestMobileCodeNew(bn.getString("mobile"), String.valueOf(2), new RequestMobileCodeObserver());
            return;
        }

        if (null != bn && "azj.login.action.bind".equals(bn.getString("action"))) {
            final String operate = bn.getString("operate");
            final String mobile = bn.getString("mobile");
            final String code = bn.getString("code");
            // Sends the Umeng push registration id along with the bind request.
            final String rid = PushAgent.getInstance(this).getRegistrationId();
            AZJAPIManager.loginBind(mUserInfo, mobile, code, operate, rid, new LoginBindObserver(operate));
            return;
        }
    }

    @Override
    public void onHideAnimatorCompleted(Bundle bn) {
        // Only a successful send starts the countdown on the send button.
        if (null != bn && "azj.login.action.send.success".equals(bn.getString("action"))) {
            ToastUtil.showToast("短信验证码已发送，请注意查收");
            getCodeCountdownHandler().start();
            return;
        }

        if (null != bn && "azj.login.action.send.error".equals(bn.getString("action"))) {
            // The code defaults to -1 if absent. Server codes 2 and 3 show a dialog that uses the
            // server message or a default text. Every other code, including the 0 set for network
            // and unknown errors, falls through to a toast.
            final int code = bn.getInt("code", -1);
            final String message = bn.getString("message");
            if (2 == code) {
                final AZJMessageDialog azjMessageDialog = getAZJMessageDialogInit();
                azjMessageDialog.setTitle("操作频繁");
                azjMessageDialog.setMessage(null == message ? "发送次数过于频繁，请稍后再试" : message);
                azjMessageDialog.show(null);
                return;
            }
            if (3 == code) {
                final AZJMessageDialog azjMessageDialog = getAZJMessageDialogInit();
                azjMessageDialog.setTitle("操作频繁");
                azjMessageDialog.setMessage(null == message ? "发送次数已达上限，请明天再试" : message);
                azjMessageDialog.show(null);
                return;
            }
            ToastUtil.showToast((null == message || 0 >= message.trim().length()) ? "验证码发送失败，请重试" : message);
            return;
        }

        if (null != bn && "azj.login.action.bind.success".equals(bn.getString("action"))) {
            // Only a real bind (operate "1") shows a success toast. Skipping just closes the
            // screen.
            if ("1".equals(bn.getString("operate"))) {
                ToastUtil.showToast("账号绑定成功");
            }
            finish();
            return;
        }

        if (null != bn && "azj.login.action.bind.error".equals(bn.getString("action"))) {
            final String operate = bn.getString("operate");
            final int code = bn.getInt("code", -1);
            // A bind that fails with server code 2 gets a dialog instead of a toast.
            if ("1".equals(operate) && 2 == code) {
                final AZJMessageDialog azjMessageDialog = getAZJMessageDialogInit();
                azjMessageDialog.setTitle("绑定失败");
                azjMessageDialog.setMessage("该手机号已绑定其他账号，您可以直接用该手机号登录");
                azjMessageDialog.show(null);
                return;
            }
            String message = bn.getString("message");
            if ("1".equals(operate) && (null == message || 0 >= message.trim().length())) {
                message = "绑定失败，请重试";
            }
            // A blank message becomes a default text for operate "1" (above) and for operate "0"
            // here. The network-error path stores no operate, so operate is null and its fixed
            // network message is shown as it is.
            ToastUtil.showToast(("0".equals(operate) && (null == message || 0 >= message.trim().length())) ? "操作失败，请重试" : message);
            return;
        }
    }

    /**
     * Reuses one dialog instance for every error dialog, so the title and message are overwritten
     * on each use.
     */
    private AZJMessageDialog getAZJMessageDialogInit() {
        if (null == mAZJMessageDialog) {
            mAZJMessageDialog = new AZJMessageDialog(this);
        }
        return mAZJMessageDialog;
    }

    private AZJMessageDialog getAZJMessageDialog() {
        return mAZJMessageDialog;
    }

    @Override
    public void onBackPressed() {
        final AZJMessageDialog azjMessageDialog = getAZJMessageDialog();
        if (null != azjMessageDialog && azjMessageDialog.isShowing()) {
            azjMessageDialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before teardown so it no longer updates mTextViewSend.
        getCodeCountdownHandler().stop();
        super.onDestroy();
    }

    ////////////////////////////////////REQUEST////////////////////////////////////////////

    private class RequestMobileCodeObserver extends BaseObserver<SampleResult> {
        @Override
        public void onNext(SampleResult value) {
            final Bundle bn = new Bundle();
            bn.putString("action", "azj.login.action.send.success");
            hideLoadingPopupWindow(bn);
        }

        @Override
        public void onError(Throwable e) {
            // There are three error shapes. Network failures and unknown errors get a fixed
            // message with code 0. An AZJIllegalCodeException passes on the server's own code and
            // message, which drive the dialog cases in onHideAnimatorCompleted.
            if (e instanceof AZJUnconnectNetworkException || e instanceof ConnectException) {
                final Bundle bn = new Bundle();
                bn.putString("action", "azj.login.action.send.error");
                bn.putString("message", "网络连接错误，请重试");
                bn.putInt("code", 0);
                hideLoadingPopupWindow(bn);
            } else if (e instanceof AZJIllegalCodeException) {
                final Bundle bn = new Bundle();
                bn.putString("message", ((AZJIllegalCodeException) e).getAZJMessage());
                bn.putInt("code", ((AZJIllegalCodeException) e).getAZJCode());
                bn.putString("action", "azj.login.action.send.error");
                hideLoadingPopupWindow(bn);
            } else {
                final Bundle bn = new Bundle();
                bn.putString("action", "azj.login.action.send.error");
                bn.putString("message", "验证码获取失败，请重试");
                bn.putInt("code", 0);
                hideLoadingPopupWindow(bn);
            }
        }
    }

    private class LoginBindObserver extends BaseObserver<UserResult> {
        /**
         * Captured per request, so the result bundle says which button (bind "1" or skip "0")
         * started it.
         */
        private String mOperate;

        public LoginBindObserver(final String operate) {
            mOperate = operate;
        }

        @Override
        public void onNext(UserResult value) {
            final Bundle bn = new Bundle();
            bn.putString("action", "azj.login.action.bind.success");
            bn.putString("operate", mOperate);
            hideLoadingPopupWindow(bn);
        }

        @Override
        public void onError(Throwable e) {
            // This branch stores no "operate", so onHideAnimatorCompleted shows the network
            // message for both bind and skip.
            if (e instanceof AZJUnconnectNetworkException || e instanceof ConnectException) {
                final Bundle bn = new Bundle();
                bn.putString("action", "azj.login.action.bind.error");
                bn.putString("message", "网络连接错误，请重试");
                bn.putInt("code", 0);
                hideLoadingPopupWindow(bn);
            } else if (e instanceof AZJIllegalCodeException) {
                final Bundle bn = new Bundle();
                bn.putString("message", ((AZJIllegalCodeException) e).getAZJMessage());
                bn.putString("action", "azj.login.action.bind.error");
                bn.putInt("code", ((AZJIllegalCodeException) e).getAZJCode());
                bn.putString("operate", mOperate);
                hideLoadingPopupWindow(bn);
            } else {
                final Bundle bn = new Bundle();
                bn.putString("action", "azj.login.action.bind.error");
                // Only "1" or "0" get a fallback message. Any other operate value leaves the
                // message null.
                if ("1".equals(mOperate))
                    bn.putString("message", "绑定失败，请重试");
                if ("0".equals(mOperate))
                    bn.putString("message", "操作失败，请重试");
                bn.putString("operate", mOperate);
                bn.putInt("code", 0);
                hideLoadingPopupWindow(bn);
            }
        }
    }

    ////////////////////////////////////CHECK////////////////////////////////////////////

    @SuppressLint("HandlerLeak")
    private class CheckHandler extends Handler {
        /**
         * Single message id. The text watchers remove any pending copy and post a new one 320 ms
         * later, so only the last edit in a burst triggers a check.
         */
        public static final int MSG_WHAT = 0x1BB;

        @Override
        public void handleMessage(Message msg) {
            // Recomputes both buttons from the current field text. Commit needs a valid mobile and
            // a trimmed code of at least 6 characters, which with the 6-character cap means
            // exactly 6. Send needs a valid mobile and no active countdown.
            final String mobile = mEditTextMobile.getText().toString();
            final String code = mEditTextCode.getText().toString();

            if (0 < mobile.trim().length() && mobile.matches("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$")) {
                mTextViewCommit.setEnabled((6 <= code.trim().length()));
                mTextViewSend.setEnabled(!getCodeCountdownHandler().isActive());
            } else {
                mTextViewCommit.setEnabled(false);
                mTextViewSend.setEnabled(false);
            }
        }

        public void stop() {
            removeMessages(MSG_WHAT);
        }
    }

    private class BindFocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Runs only when a field loses focus, and only shows a toast. The buttons are left to
            // CheckHandler.
            if (v == mEditTextMobile && !hasFocus) {
                final String mobile = mEditTextMobile.getText().toString();
                if (0 >= mobile.trim().length()) {
                    ToastUtil.showToast("手机号输入不能为空");
                } else if (!mobile.matches("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$")) {
                    ToastUtil.showToast("手机号格式不正确");
                }
            }

            if (v == mEditTextCode && !hasFocus) {
                final String code = mEditTextCode.getText().toString();
                if (0 >= code.trim().length()) {
                    ToastUtil.showToast("验证码输入不能为空");
                }
            }
        }
    }

    private class BindMobileChangeListener implements TextWatcher {
        /**
         * Caps the mobile field at 11 characters, the length the pattern accepts.
         */
        private final int LIMIT_MAX = 11;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (null == s) return;
            String text = s.toString();
            // Drop the overflow from the just-typed part so the text stays at LIMIT_MAX
            if (LIMIT_MAX < text.length()) {
                // Example: the text is "1381234567" (10 chars) and "89" is pasted at start 10 with
                // count 2. The length becomes 12, so the overflow is 1 and position = 10 + (2 - 1)
                // = 11. The text becomes "13812345678" with the cursor at 11. setText fires this
                // watcher again, but with 11 chars nothing is cut.
                final int position = start + (count - (text.length() - LIMIT_MAX));
                text = text.substring(0, position) + text.substring(position + (text.length() - LIMIT_MAX));
                mEditTextMobile.setText(text);
                mEditTextMobile.setSelection(position);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Debounces the button check. Removing the pending message first keeps at most one
            // check queued.
            getCheckHandler().removeMessages(CheckHandler.MSG_WHAT);
            getCheckHandler().sendEmptyMessageDelayed(CheckHandler.MSG_WHAT, 320);
        }
    }

    private class BindCodeChangeListener implements TextWatcher {
        /**
         * Caps the code field at 6 characters. CheckHandler enables commit only when at least 6
         * trimmed characters are present.
         */
        private final int LIMIT_MAX = 6;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (null == s) return;
            String text = s.toString();
            // Drop the overflow from the just-typed part so the text stays at LIMIT_MAX
            if (LIMIT_MAX < text.length()) {
                // Example: the text is "12345" and "678" is pasted at start 5 with count 3. The
                // length becomes 8, so the overflow is 2 and position = 5 + (3 - 2) = 6. The text
                // becomes "123456" with the cursor at 6, so only the first pasted character is
                // kept.
                final int position = start + (count - (text.length() - LIMIT_MAX));
                text = text.substring(0, position) + text.substring(position + (text.length() - LIMIT_MAX));
                mEditTextCode.setText(text);
                mEditTextCode.setSelection(position);
            }
            // Uses the text after any cutting. The clear icon shows only when the code has
            // non-blank text, and INVISIBLE keeps its layout space.
            mImageViewClean.setVisibility((0 == text.trim().length()) ? View.INVISIBLE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {
            getCheckHandler().removeMessages(CheckHandler.MSG_WHAT);
            getCheckHandler().sendEmptyMessageDelayed(CheckHandler.MSG_WHAT, 320);
        }
    }
}
