/*
 * Runs the login screen, which signs a user in with a phone number and SMS code, or through WeChat
 * or QQ via the Umeng share API. Each click packs a Bundle whose "action" key says what to do and
 * hands it to showLoadingPopupWindow. onShowAnimatorCompleted then starts the matching network
 * call, and the observers turn each outcome into a new Bundle for hideLoadingPopupWindow.
 * onHideAnimatorCompleted acts on that outcome: it finishes, opens the bind screen, shows a toast
 * or dialog, or starts the resend countdown. Text watchers cap input length and schedule a delayed
 * check through LoginCheckHandler, which is the only place the send and commit buttons are
 * enabled.
 */
package com.yr.zjdq.ui.activity;

import android.annotation.SuppressLint;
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

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.SampleResult;
import com.yr.zjdq.bean.UserResult;
import com.yr.zjdq.dialog.AZJMessageDialog;
import com.yr.zjdq.exception.UmengCancelException;
import com.yr.zjdq.exception.UmengNoClientException;
import com.yr.zjdq.handler.CodeCountdownHandler;
import com.yr.zjdq.manager.UIManager;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.retrofit.exception.AZJIllegalCodeException;
import com.yr.zjdq.retrofit.exception.AZJUnconnectNetworkException;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.BaseActivityAZJ;
import com.yr.zjdq.umeng.AZJUmengPushAgentEnableCallback;
import com.yr.zjdq.util.ToastUtil;

import java.net.ConnectException;

/**
 * The action strings written by the click handlers and observers must match the ones tested in the
 * two animator callbacks exactly; a Bundle whose action matches no branch is ignored.
 */
public class ActivityUserLogin extends BaseActivityAZJ {

    @BindView(R.id.activity_login_new_mobile)
	protected EditText mEditTextMobile;

    @BindView(R.id.activity_login_new_code)
	protected EditText mEditTextCode;

    @BindView(R.id.activity_login_new_send)
	protected TextView mTextViewSend;

    @BindView(R.id.activity_login_new_commit)
	protected TextView mTextViewCommit;

    @BindView(R.id.activity_login_new_clean)
	protected ImageView mImageViewClean;
	
	/**
	 * Created lazily and bound to mTextViewSend; LoginCheckHandler reads isActive() so the send
	 * button stays disabled while the countdown runs.
	 */
	private CodeCountdownHandler mCodeCountdownHandler;

	/**
	 * Created lazily on the first text change; it debounces the button check.
	 */
	private LoginCheckHandler mLoginCheckHandler;

    /**
     * Created only when a rate-limit error first needs it; onBackPressed reads it without creating
     * it.
     */
    private AZJMessageDialog mAZJMessageDialog;

	/**
	 * Both buttons start disabled until the delayed check finds valid input. Each field gets its
	 * own focus listener instance, and the listener tells the fields apart by the view it
	 * receives.
	 */
	@Override
	protected void initAllViews() {
		mEditTextMobile.setOnFocusChangeListener(new LoginFocusChangeListener());
		mEditTextMobile.addTextChangedListener(new LoginMobileChangeListener());
		mEditTextCode.setOnFocusChangeListener(new LoginFocusChangeListener());
		mEditTextCode.addTextChangedListener(new LoginCodeChangeListener());
		mTextViewCommit.setEnabled(false);
		mTextViewSend.setEnabled(false);
	}
	
	@Override
	protected void initAllDatum() { }

	@Override 
    protected int getLayoutId() {
        return R.layout.azj_activity_user_login;
    }

    /**
     * The TextView is bound only once, when the handler is first built, so every later start()
     * drives the same button.
     */
    public CodeCountdownHandler getCodeCountdownHandler() {
    	if (mCodeCountdownHandler == null) {
    		mCodeCountdownHandler = new CodeCountdownHandler();
    		mCodeCountdownHandler.setTextView(mTextViewSend);
    	}
    	
    	return mCodeCountdownHandler;
    }
    
    private LoginCheckHandler getLoginCheckHandler() {
    	if (mLoginCheckHandler == null) {
    		mLoginCheckHandler = new LoginCheckHandler();
    	}
    	
    	return mLoginCheckHandler;
    }

    /**
     * Only records the analytics event and opens the loading popup; the login itself starts from
     * onShowAnimatorCompleted once the "wechat" channel is read back.
     */
    @OnClick(R.id.activity_login_new_wechat)
    public void onLoginChannelWeChatClicked(View view) {
    	MobclickAgent.onEvent(this, "wechat_login");
		Bundle bundle = new Bundle();
		bundle.putString("action", "azj.login.action.login");
		bundle.putString("channel", "wechat");
		showLoadingPopupWindow(bundle);
    }

    @OnClick(R.id.activity_login_new_qq)
	public void onLoginChannelQQClicked(View view) {
		MobclickAgent.onEvent(this, "qq_login");
        Bundle bundle = new Bundle();
        bundle.putString("action", "azj.login.action.login");
        bundle.putString("channel", "qq");
        showLoadingPopupWindow(bundle); 	
	}

    /**
     * The number is passed without checking here, because the send button is enabled only after
     * LoginCheckHandler has matched the mobile pattern.
     */
    @OnClick(R.id.activity_login_new_send)
	public void onLoginSendClicked(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
		}

		String mobile = mEditTextMobile.getText().toString();
        Bundle data = new Bundle();
        data.putString("action", "azj.login.action.send");
		data.putString("mobile", mobile);
		showLoadingPopupWindow(data);
	}

    /**
     * Uses the same login action as the social buttons, but with channel "native", so the branch
     * taken depends on the channel key.
     */
    @OnClick(R.id.activity_login_new_commit)
	public void onLoginCommitClicked(View view) {
		String mobile = mEditTextMobile.getText().toString();
		String code = mEditTextCode.getText().toString();

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
		}

		Bundle data = new Bundle();
		data.putString("action", "azj.login.action.login");
		data.putString("channel", "native");
		data.putString("mobile", mobile);
		data.putString("code", code);
		showLoadingPopupWindow(data);
	}

    @OnClick(R.id.activity_login_new_close)
	public void onLoginCloseClicked(View view) {
		onBackPressed();
	}

    /**
     * Clears only the code field; the code watcher then sees empty text and hides this clean icon
     * again.
     */
    @OnClick(R.id.activity_login_new_clean)
	public void onLoginCleanClicked(View view) {
		mEditTextCode.setText("");
	}

    @OnClick(R.id.activity_login_new_root)
    public void onLoginRootClicked(View v) {
        // 点击背景时收起输入法
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

	/**
	 * The channel is trimmed before it is compared. An unknown channel closes the popup with a
	 * null Bundle, and a null Bundle matches no branch of onHideAnimatorCompleted.
	 */
	@Override
	public void onShowAnimatorCompleted(Bundle bundle) {
        if (null != bundle &&
                "azj.login.action.login".equals(bundle.getString("action"))) {
            String channel = bundle.getString("channel");
            if (null != channel && "native".equals(channel.trim())) {
                String mobile = bundle.getString("mobile");
                String code = bundle.getString("code");
                login(mobile, code);
            } else if (null != channel && "wechat".equals(channel.trim())) {
                login(SHARE_MEDIA.WEIXIN);
            } else if (null != channel && "qq".equals(channel.trim())) {
                login(SHARE_MEDIA.QQ);
            } else {
                hideLoadingPopupWindow(null);
            }
        } else if (null != bundle &&
                "azj.login.action.send".equals(bundle.getString("action"))) {
            // The send Bundle carries only action and mobile. The result goes to
            // RequestMobileCodeObserver, which always answers through hideLoadingPopupWindow.
            AZJAPIManager.requestMobileCodeNew(bundle.getString("mobile"),
                    String.valueOf(1), new RequestMobileCodeObserver());
        }
	}

	/**
	 * Reacts to the outcome Bundles built by the two observers; anything else, including null, is
	 * ignored.
	 */
	@Override
	public void onHideAnimatorCompleted(Bundle bundle) {
        if (null != bundle &&
                "azj.login.action.login.success".equals(bundle.getString("action"))) {
            AppContext.getInstance().refreshPursueData();
            // The push preference defaults to true, so push is enabled unless the user turned it
            // off; it is set again after each successful login.
            boolean enablePush = AZJConfigPreferencesHelper.getBooleanSync("enable_push", true);
            if (!enablePush) {
                PushAgent.getInstance(this).disable(new AZJUmengPushAgentEnableCallback());
            } else {
                PushAgent.getInstance(this).enable(new AZJUmengPushAgentEnableCallback());
            }
            ToastUtil.showToast("登录成功");
            finish();
        } else if (null != bundle &&
                "azj.login.action.login.error".equals(bundle.getString("action"))) {
            String error = bundle.getString("message");
            ToastUtil.showToast(error == null ? "登录失败，请重试" : error);
        } else if (null != bundle &&
                "azj.login.action.login.bind".equals(bundle.getString("action"))) {
            // The bind screen opens only when the observer stored non-null user data; otherwise
            // nothing is shown and the screen stays open.
            if (bundle.containsKey("userInfo") && null != bundle.getSerializable("userInfo")) {
                UIManager.startActivityUserBindLogin(this, bundle);
                finishWithout();
            }
        } else if (null != bundle &&
                "azj.login.action.send.success".equals(bundle.getString("action"))) {
			ToastUtil.showToast("短信验证码已发送，请注意查收");
            // 开始计时
            getCodeCountdownHandler().start();
        } else if (null != bundle &&
                "azj.login.action.send.error".equals(bundle.getString("action"))) {
            // A missing code reads as -1. The observers put 0 for network and unknown errors, so
            // only a server code carried by AZJIllegalCodeException can reach the 2 or 3 dialogs.
            int code = bundle.getInt("code", -1);
            String msg = bundle.getString("message");
            if (2 == code) {
                AZJMessageDialog azjMessageDialog = getAZJMessageDialogInit();
                azjMessageDialog.setTitle("操作频繁");
                azjMessageDialog.setMessage(msg == null ? "发送次数过于频繁，请稍后再试" : msg);
                azjMessageDialog.show(null);
            } else if (3 == code) {
                AZJMessageDialog azjMessageDialog = getAZJMessageDialogInit();
                azjMessageDialog.setTitle("操作频繁");
                azjMessageDialog.setMessage(msg == null ? "发送次数已达上限，请明天再试" : msg);
                azjMessageDialog.show(null);
            } else {
                // A message that is null or only whitespace falls back to the generic text. The
                // dialog branches above check only for null.
                ToastUtil.showToast(msg == null || msg.trim().length() <= 0
                        ? "验证码发送失败，请重试" : msg);
            }
        }
	}

    /**
     * The push registration id is sent along with the number and code.
     */
    private void login(String mobile, String code) {
		// REGISTRATION_ID
		String registrationId = PushAgent.getInstance(this).getRegistrationId();
		AZJAPIManager.login(mobile, code, registrationId, new UserLoginObserver());
	}

	/**
	 * Passes this activity to the Umeng login; the third-party app's answer comes back through
	 * onActivityResult below.
	 */
	private void login(SHARE_MEDIA channel) {
		AZJAPIManager.login(this, channel, new UserLoginObserver());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// UMShareAPI needs the activity result forwarded to it to finish a WeChat or QQ
		// authorization and report to UserLoginObserver.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}


    private AZJMessageDialog getAZJMessageDialogInit() {
        if (mAZJMessageDialog == null) {
            mAZJMessageDialog = new AZJMessageDialog(this);
        }

        return mAZJMessageDialog;
    }

    /**
     * Unlike getAZJMessageDialogInit, this never creates a dialog, so it may return null.
     */
    private AZJMessageDialog getAZJMessageDialog() {
        return mAZJMessageDialog;
    }

    /**
     * A back press first closes an open rate-limit dialog; only when none is showing does the
     * screen close.
     */
    @Override
    public void onBackPressed() {
        AZJMessageDialog azjMessageDialog = getAZJMessageDialog();
        if (azjMessageDialog != null && azjMessageDialog.isShowing()) {
            azjMessageDialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
	protected void onDestroy() {
		// Stops the countdown that updates mTextViewSend before the activity is torn down.
		getCodeCountdownHandler().stop();
		super.onDestroy();
	}
	
	/**
	 * Every outcome, success or failure, is passed to hideLoadingPopupWindow, so the send-code
	 * popup closes in each case.
	 */
	private class RequestMobileCodeObserver extends BaseObserver<SampleResult> {
		@Override
		public void onNext(SampleResult t) {
            Bundle bundle = new Bundle();
            bundle.putString("action", "azj.login.action.send.success");
            hideLoadingPopupWindow(bundle);
		}
		@Override
		public void onError(Throwable t) {
            if (t instanceof AZJUnconnectNetworkException || t instanceof ConnectException) {
                Bundle bundle = new Bundle();
                bundle.putString("action", "azj.login.action.send.error");
                bundle.putString("message", "网络连接错误，请重试");
                bundle.putInt("code", 0);
                hideLoadingPopupWindow(bundle);
            } else if (t instanceof AZJIllegalCodeException) {
                Bundle bundle = new Bundle();
                AZJIllegalCodeException e = (AZJIllegalCodeException) t;
                bundle.putString("message", e.getAZJMessage());
                bundle.putInt("code", e.getAZJCode());
                bundle.putString("action", "azj.login.action.send.error");
                hideLoadingPopupWindow(bundle);
            } else {
                Bundle args = new Bundle();
                args.putString("action", "azj.login.action.send.error");
                args.putString("message", "验证码获取失败，请重试");
                args.putInt("code", 0);
                hideLoadingPopupWindow(args);
            }
		}
	}
	
	/**
	 * Only result codes 1 (logged in) and 2 (needs binding, with user data attached) are turned
	 * into a Bundle here.
	 */
	private class UserLoginObserver extends BaseObserver<UserResult> {
		@Override
		public void onNext(UserResult t) {
            if (1 == t.getCode()) {
                Bundle args = new Bundle();
                args.putString("action", "azj.login.action.login.success");
                hideLoadingPopupWindow(args);
            } else if (2 == t.getCode()) {
                Bundle args = new Bundle();
                args.putSerializable("userInfo", t.getData());
                args.putString("action", "azj.login.action.login.bind");
                hideLoadingPopupWindow(args);
            }
		}
		@Override
		public void onError(Throwable t) {
            if (t instanceof AZJUnconnectNetworkException || t instanceof ConnectException) {
                Bundle args = new Bundle();
                args.putString("action", "azj.login.action.login.error");
                args.putString("message", "网络连接错误，请重试");
                args.putInt("code", 0);
                hideLoadingPopupWindow(args);
            } else if (t instanceof AZJIllegalCodeException) {
                Bundle args = new Bundle();
                AZJIllegalCodeException e = (AZJIllegalCodeException) t;
                args.putString("message", e.getAZJMessage());
                args.putInt("code", e.getAZJCode());
                args.putString("action", "azj.login.action.login.error");
                hideLoadingPopupWindow(args);
            } else if (t instanceof UmengNoClientException) {
                Bundle args = new Bundle();
                args.putString("message", ((UmengNoClientException) t).getMessage());
                args.putInt("code", 0);
                args.putString("action", "azj.login.action.login.error");
                hideLoadingPopupWindow(args);
            } else if (t instanceof UmengCancelException) {
                Bundle args = new Bundle();
                args.putString("message", "取消登录");
                args.putInt("code", 0);
                args.putString("action", "azj.login.action.login.error");
                hideLoadingPopupWindow(args);
            } else {
                Bundle args = new Bundle();
                args.putString("action", "azj.login.action.login.error");
                args.putString("message", "登录失败，请重试");
                args.putInt("code", 0);
                hideLoadingPopupWindow(args);
            }
		}
	}

    /**
     * Caps the mobile field at 11 characters by dropping the overflow from the text that was just
     * typed.
     */
    private class LoginMobileChangeListener implements TextWatcher {
        // 处理手机号
        private final int LIMIT_MAX = 11;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null) {
                return;
            }

            String content = s.toString();
            if (LIMIT_MAX < content.length()) {
                // Keeps only as much of the new insertion as fits. Example: 10 digits with "89"
                // pasted at the end gives start=10, count=2, length 12, so position = 10 + (2 - 1)
                // = 11. The text becomes substring(0, 11) + substring(12), so "8" is kept and "9"
                // is dropped.
                int position = start + (count - (content.length() - LIMIT_MAX));
                content = content.substring(0, position) + content.substring(content.length() + position - LIMIT_MAX);

                // setText runs this watcher again, but the text is now exactly at the limit, so
                // this branch is skipped on that pass.
                mEditTextMobile.setText(content);
                mEditTextMobile.setSelection(position);
            }
        }

        @Override
        public void afterTextChanged(Editable content) {
            // 延迟检查输入状态
            getLoginCheckHandler().removeMessages(LoginCheckHandler.MSG_WHAT);
            // Removing the pending message first means fast typing leads to a single check, 320 ms
            // after the last change.
            getLoginCheckHandler().sendEmptyMessageDelayed(LoginCheckHandler.MSG_WHAT, 320);
        }
    }

    /**
     * Uses the same overflow trim as the mobile watcher, but with a 6-character cap.
     */
    private class LoginCodeChangeListener implements TextWatcher {
        // 处理验证码
        private final int LIMIT_MAX = 6;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null) {
                return;
            }

            String content = s.toString();
            // 超出长度时截去多余的输入
            if (LIMIT_MAX < content.length()) {
                int position = start + (count - (content.length() - LIMIT_MAX));
                content = content.substring(0, position) + content.substring(content.length() + position - LIMIT_MAX);

                mEditTextCode.setText(content);
                mEditTextCode.setSelection(position);
            }

            // 清除按钮按钮的显示
            mImageViewClean.setVisibility(content.trim().length() == 0 ? View.INVISIBLE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable content) {
            // 延迟检查输入状态
            getLoginCheckHandler().removeMessages(LoginCheckHandler.MSG_WHAT);
            getLoginCheckHandler().sendEmptyMessageDelayed(LoginCheckHandler.MSG_WHAT, 320);
        }
    }

    /**
     * Checks a field only when it loses focus and only shows a toast; it never blocks input or
     * changes the buttons.
     */
    private class LoginFocusChangeListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (v == mEditTextMobile && !hasFocus) {
                String mobile = mEditTextMobile.getText().toString();
				if (mobile.trim().length() <= 0) {
					ToastUtil.showToast("手机号输入不能为空");
                } else if (!mobile.matches("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$")) {
					ToastUtil.showToast("手机号格式不正确");
                }
            }

            if (v == mEditTextCode && !hasFocus) {
                String code = mEditTextCode.getText().toString();
                if (code.trim().length() <= 0) {
                    ToastUtil.showToast("验证码输入不能为空");
                }
            }
        }
    }

    @SuppressLint("HandlerLeak")
	private class LoginCheckHandler extends Handler {
    	/**
    	 * Only tags the debounced check so it can be removed and posted again.
    	 */
    	public static final int MSG_WHAT = 0x01BB;
    	
    	/**
    	 * Reads both fields at the moment the delayed message runs, not when it was posted.
    	 */
    	@Override
    	public void handleMessage(Message msg) {
    		String mobile = mEditTextMobile.getText().toString();
    		String code = mEditTextCode.getText().toString();
    		
    		boolean mobileEnabled = !mobile.trim().isEmpty()
    				&& mobile.matches("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$");
    		if (mobileEnabled) {
    			// With the 6-character cap, this needs exactly six characters that are not leading
    			// or trailing spaces.
    			mTextViewCommit.setEnabled(mobileEnabled && 6 <= code.trim().length());
    			// Send stays off while the countdown is active, even when the number is valid.
    			mTextViewSend.setEnabled(mobileEnabled && !getCodeCountdownHandler().isActive());
    		} else {
    			mTextViewCommit.setEnabled(false);
    			mTextViewSend.setEnabled(false);
    		}
    	}
    	
    	/**
    	 * Drops a pending check without running it.
    	 */
    	public void stop() {
    		removeMessages(MSG_WHAT);
    	}
    }
}
