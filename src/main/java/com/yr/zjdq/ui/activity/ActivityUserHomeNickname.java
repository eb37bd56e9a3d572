/*
 * Lets the user edit their nickname. Typed or pasted text passes a letter/CJK filter, is trimmed
 * to 12 characters as it is entered, and must be 2 to 12 characters long at commit. An unchanged
 * nickname just closes the screen. A new one goes through a loading popup whose bundle "action"
 * links the steps: onShowAnimatorCompleted sends the request, ModifyUserInfoObserver packs the
 * outcome into a bundle for hideLoadingPopupWindow, and onHideAnimatorCompleted acts on that
 * bundle.
 */
package com.yr.zjdq.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.yr.zjdq.R;
import com.yr.zjdq.bean.UserResult;
import com.yr.zjdq.dialog.AZJWarningDialog;
import com.yr.zjdq.manager.PursueManager;
import com.yr.zjdq.manager.UIManager;
import com.yr.zjdq.manager.UserManager;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.retrofit.exception.AZJIllegalCodeException;
import com.yr.zjdq.retrofit.exception.AZJUnconnectNetworkException;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.BaseActivityAZJ;
import com.yr.zjdq.util.ToastUtil;

import java.net.ConnectException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ActivityUserHomeNickname extends BaseActivityAZJ {
    @BindView(R.id.item_edit_layout)
    protected EditText mEditLayout;
    @BindView(R.id.item_edit_clean)
    protected ImageView mEditClean;

    /**
     * Created lazily by getTextChangeListener; initAllViews and the commit check both go through
     * that getter, so they share one instance bound to mEditLayout.
     */
    private TextChangeListener mTextChangeListener;
    private AZJWarningDialog mAZJWarningDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_home_nickname;
    }

    @OnClick(R.id.title_layout_back)
    public void onTitleBackClicked(View v) {
        onBackPressed();
    }

    @OnClick(R.id.item_edit_clean)
    public void onEditCleanClicked(View v) {
        mEditLayout.setText("");
    }

    @OnClick(R.id.title_layout_commit)
    public void onTitleCommitClicked(View v) {
        String nickname = mEditLayout.getText().toString();
        // Empty input is rejected with its own toast before the 2 to 12 length check, which would
        // otherwise report the range.
        if (nickname.length() <= 0) {
            Toast.makeText(this, "输入不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!getTextChangeListener().check()) return;
        // 在请求的时候把软键盘 隐藏起来
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        // Submitting the current nickname unchanged skips the network call. A null stored nickname
        // never equals a non-empty input, so that case always goes to the request.
        if (!nickname.equals(UserManager.getInstance().getUserInfo().getNickname())) {
            Bundle bundle = new Bundle();
            bundle.putString("action", "azj.modify.user.info");
            bundle.putString("nickname", nickname);
            showLoadingPopupWindow(bundle);
        } else {
            finish();
        }
    }

    @Override
    protected void initAllViews() {
        // setFilters replaces any filters already on the view, so this filter alone decides which
        // inserted text is accepted.
        mEditLayout.setFilters(new InputFilter[]{new NicknameFilter()});
        getTextChangeListener().setView(mEditLayout);
    }

    @Override
    protected void initAllDatum() {
        String oldNickname = UserManager.getInstance().getUserInfo().getNickname();
        // A null or blank stored nickname falls back to a fixed prompt. Either way the value is
        // only a hint, so the field starts empty.
        String nickname = (oldNickname == null || oldNickname.trim().length() <= 0) ? "请输入你的昵称" : oldNickname;
        mEditLayout.setHint(nickname);
    }

    /**
     * 显示动画结束
     */
    @Override
    public void onShowAnimatorCompleted(Bundle data) {
        if (data != null && "azj.modify.user.info".equals(data.getString("action"))) {
            String nickname = data.getString("nickname", null);
            // The result arrives in ModifyUserInfoObserver, which reports back by hiding the popup
            // with an outcome bundle.
            AZJAPIManager.modifyUserInfo(nickname, null, 0,
                    new ModifyUserInfoObserver());
        }
    }

    /**
     * 隐藏动画结束
     */
    @Override
    public void onHideAnimatorCompleted(Bundle data) {
        if (data != null && "action.modify.user.info.success".equals(data.getString("action"))) {
            setResult(Activity.RESULT_OK);
            finish();
        }
        if (data != null && "action.modify.user.info.error".equals(data.getString("action"))) {
            int code = data.getInt("code");
            String message = data.getString("message");
            // Code 9 is treated as a forced logout: local login data and the pursue list are wiped
            // before the warning is shown. For example, code 9 with a null message shows the fixed
            // offline text.
            if (9 == code) {
                UserManager.getInstance().clearLoginData(this);
                PursueManager.getInstance().deleteAll();
                getAZJWarningDialogInit().setTitle("下线提醒");
                getAZJWarningDialogInit().setMessage(message == null ? "您的账号已在另一设备上接触绑定，请重新登录" : message);
                Bundle bundle = new Bundle();
                bundle.putString("action", "azj.offline.warning");
                getAZJWarningDialogInit().show(bundle);
            } else {
                ToastUtil.showToast(message == null ? "请求失败，请重试" : message);
            }
        }
        if (data != null && "azj.offline.warning.commit".equals(data.getString("action"))) {
            UIManager.startActivityUserLogin(this);
            // 下线后返回的结果码
            setResult(-2);
            finishWithout();
        } else if (data != null && "azj.offline.warning.commit".equals(data.getString("action"))) {
            return;
        }
    }

    /**
     * Maps each request outcome onto a bundle with action, code and message, so every path ends by
     * closing the popup.
     */
    public class ModifyUserInfoObserver extends BaseObserver<UserResult> {
        @Override
        public void onNext(UserResult result) {
            Bundle bundle = new Bundle();
            bundle.putString("action", "action.modify.user.info.success");
            hideLoadingPopupWindow(bundle);
        }

        @Override
        public void onError(Throwable throwable) {
            // Network failures and unclassified errors both carry code 0, so they end in a toast
            // and never reach the logout branch.
            if (throwable instanceof AZJUnconnectNetworkException || throwable instanceof ConnectException) {
                Bundle bundle = new Bundle();
                bundle.putInt("code", 0);
                bundle.putString("message", "网络异常，请重试");
                bundle.putString("action", "action.modify.user.info.error");
                hideLoadingPopupWindow(bundle);
            } else if (throwable instanceof AZJIllegalCodeException) {
                AZJIllegalCodeException exception = (AZJIllegalCodeException) throwable;
                // A server rejection passes its code through unchanged, which is how code 9
                // reaches the logout branch.
                int code = exception.getAZJCode();
                String message = exception.getAZJMessage();
                message = message == null ? "请求失败，请重试" : message;
                Bundle bundle = new Bundle();
                bundle.putInt("code", code);
                bundle.putString("action", "action.modify.user.info.error");
                bundle.putString("message", message);
                hideLoadingPopupWindow(bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("code", 0);
                bundle.putString("message", "请求失败，请重试");
                bundle.putString("action", "action.modify.user.info.error");
                hideLoadingPopupWindow(bundle);
            }
        }
    }

    /**
     * Builds the dialog and registers this activity as its window callback on first use only.
     * getAZJWarningDialog, by contrast, never creates one.
     */
    private AZJWarningDialog getAZJWarningDialogInit() {
        if (mAZJWarningDialog == null) {
            mAZJWarningDialog = new AZJWarningDialog(this);
            mAZJWarningDialog.addWindowCallback(this);
        }
        return mAZJWarningDialog;
    }

    private AZJWarningDialog getAZJWarningDialog() {
        return mAZJWarningDialog;
    }

    private class NicknameFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
            // Accepts an inserted chunk only if every character fits the class; otherwise the
            // whole chunk is dropped, so pasting "ab1" inserts nothing. On deletion the source is
            // empty and fails the match, and returning "" leaves the deletion as it is.
            String regex = "[a-zA-Z|\u4E00-\u9FA5]+";
            Pattern pattern = Pattern.compile(regex);
            String data = charSequence.toString();
            Matcher matcher = pattern.matcher(data);
            if (!matcher.matches())
                return "";
            return null;
        }
    }

    public TextChangeListener getTextChangeListener() {
        if (mTextChangeListener == null) mTextChangeListener = new TextChangeListener();
        return mTextChangeListener;
    }

    private class TextChangeListener implements TextWatcher {
        /**
         * The upper bound is enforced while typing in onTextChanged; both bounds are checked,
         * inclusively, in check().
         */
        private final int LIMIT_MAX = 12;
        private final int LIMIT_MIN = 2;

        private EditText mView;

        public EditText getView() {
            return mView;
        }

        /**
         * check() reads the text through mView, so this must run first. A second call would
         * register the watcher twice.
         */
        public void setView(EditText view) {
            mView = view;
            mView.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (charSequence == null) return;
            String text = charSequence.toString();
            // Over-long text is cut by dropping the tail of the chunk just inserted. Example: with
            // 10 characters present, paste 5 at position 0. The length becomes 15, offset is 3 and
            // cursor is 0 + (5 - 3) = 2, so the first 2 pasted characters stay, 3 are removed, and
            // the text is back to 12 characters. The setText call fires this watcher again, but 12
            // is within the limit, so it stops there.
            if (LIMIT_MAX < text.length()) {
                int offset = text.length() - LIMIT_MAX;
                int cursor = i + (i2 - offset);
                text = text.substring(0, cursor) + text.substring(cursor + text.length() - LIMIT_MAX);
                getView().setText(text);
                getView().setSelection(cursor);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            mEditClean.setVisibility(editable.toString().length() <= 0 ? View.INVISIBLE : View.VISIBLE);
        }

        public boolean check() {
            String text = getView().getText().toString();
            // Inclusive range: 2 and 12 characters pass, while 1 shows the range toast and blocks
            // submission.
            if (LIMIT_MIN <= text.length() && LIMIT_MAX >= text.length()) return true;
            else {
                ToastUtil.showToast(String.format("字符限制在%s-%s之间", LIMIT_MIN, LIMIT_MAX));
                return false;
            }
        }
    }

    @Override
    public void onBackPressed() {
        AZJWarningDialog dialog = getAZJWarningDialog();
        // Uses the non-creating getter. A visible warning dialog absorbs the back press; only a
        // press with no dialog showing leaves the screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return;
        }
        super.onBackPressed();
    }
}
