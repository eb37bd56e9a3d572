/*
 * Lets the user pick one of two gender options and save the choice. The two layouts act as a radio
 * pair through their selected state, which starts from the stored user info. On commit, an
 * unchanged value just closes the screen; a changed value opens a loading popup, and the popup's
 * show-animation callback sends the modify request. ModifyUserInfoObserver hides the popup with a
 * Bundle whose "action" key routes onHideAnimatorCompleted. Success returns RESULT_OK, error code
 * 9 clears login data and shows an offline warning, and other errors show a toast.
 */
package com.yr.zjdq.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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

public class ActivityUserHomeGender extends BaseActivityAZJ {

    /**
     * Created lazily by getAZJWarningDialogInit and stays null until the first offline warning,
     * which onBackPressed relies on.
     */
    private AZJWarningDialog mAZJWarningDialog;

    @BindView(R.id.item_gender_layout_01)
    protected LinearLayout mGenderLayout01;

    @BindView(R.id.item_gender_layout_02)
    protected LinearLayout mGenderLayout02;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_home_gender;
    }

    @Override
    protected void initAllViews() {

    }

    @Override
    protected void initAllDatum() {
        // A stored 1 selects the first layout and 2 the second; any other value, such as 0, leaves
        // both unselected.
        int gender = UserManager.getInstance().getUserInfo().getGenderInt();
        mGenderLayout01.setSelected(1 == gender);
        mGenderLayout02.setSelected(2 == gender);
    }

    @OnClick(R.id.item_gender_layout_01)
    public void onGenderLayout01Selected(View view) {
        // Selecting one item and clearing the other keeps at most one selected; tapping an item
        // that is already selected leaves it selected.
        view.setSelected(true);
        mGenderLayout02.setSelected(false);
    }

    @OnClick(R.id.item_gender_layout_02)
    public void onGenderLayout02Selected(View view) {
        view.setSelected(true);
        mGenderLayout01.setSelected(false);
    }

    @OnClick(R.id.title_layout_commit)
    public void onTitleCommitClicked(View view) {
        // Maps the selection back to 1 or 2 and stays 0 when neither is selected; if both were
        // selected, the second check wins and gives 2.
        int gender = 0;
        gender = mGenderLayout01.isSelected() ? 1 : gender;
        gender = mGenderLayout02.isSelected() ? 2 : gender;

        int userGender = UserManager.getInstance().getUserInfo().getGenderInt();
        // With no change, the screen closes without a request or result.
        if (userGender != gender) {
            String action = "azj.modify.user.info";
            Bundle bundle = new Bundle();
            bundle.putString("action", action);
            bundle.putInt("gender", gender);
            // The bundle comes back in onShowAnimatorCompleted, so the request starts only after
            // the popup's show animation has finished.
            showLoadingPopupWindow(bundle);
        } else {
            finish();
        }
    }

    @Override
    public void onShowAnimatorCompleted(Bundle bundle) {
        if (bundle != null && "azj.modify.user.info".equals(bundle.getString("action"))) {
            AZJAPIManager.modifyUserInfo(null, null,
                    bundle.getInt("gender", 0), new ModifyUserInfoObserver());
        }
    }

    @Override
    public void onHideAnimatorCompleted(Bundle bundle) {
        if (bundle != null && "action.modify.user.info.success".equals(bundle.getString("action"))) {
            // Tells the caller the gender was saved.
            setResult(RESULT_OK);
            finish();
        }

        if (bundle != null && "action.modify.user.info.error".equals(bundle.getString("action"))) {
            // Code 9: the account has been logged out on another device
            if (9 == bundle.getInt("code")) {
                // Local login and PursueManager data are cleared before the warning appears, so
                // the session is already gone whatever the user does next.
                UserManager.getInstance().clearLoginData(ActivityUserHomeGender.this);
                PursueManager.getInstance().deleteAll();

                String message = bundle.getString("message");
                getAZJWarningDialogInit().setTitle("下线提醒");
                // Uses the fixed offline text when the server sent no message.
                message = (message == null ? "您的账号已在另一设备上解除绑定，请重新登录" : message);
                getAZJWarningDialogInit().setMessage(message);

                Bundle warningBundle = new Bundle();
                warningBundle.putString("action", "azj.offline.warning");
                getAZJWarningDialogInit().show(warningBundle);
            } else {
                ToastUtil.showToast(bundle.getString("message"));
            }
        }

        if (bundle != null && "azj.offline.warning.commit".equals(bundle.getString("action"))) {
            // After the offline warning is confirmed, opens login, reports -2 to the caller and
            // closes through finishWithout.
            UIManager.startActivityUserLogin(this);
            setResult(-2);
            finishWithout();
            return;
        }

        if (bundle != null && "azj.offline.warning.commit".equals(bundle.getString("action"))) {
            return;
        }
    }

    private AZJWarningDialog getAZJWarningDialogInit() {
        // Builds the dialog once and reuses it for later warnings.
        if (mAZJWarningDialog == null) {
            mAZJWarningDialog = new AZJWarningDialog(this);
            mAZJWarningDialog.addWindowCallback(this);
        }
        return mAZJWarningDialog;
    }

    /**
     * Returns the dialog without creating one, so a back press never builds a dialog just to check
     * it.
     */
    private AZJWarningDialog getAZJWarningDialog() {
        return mAZJWarningDialog;
    }

    @OnClick(R.id.title_layout_back)
    public void onTitleBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        AZJWarningDialog warningDialog = getAZJWarningDialog();
        // A showing warning is closed first and the back press goes no further.
        if (warningDialog != null && warningDialog.isShowing()) {
            warningDialog.dismiss();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Every path calls hideLoadingPopupWindow with an action, so the popup is always hidden and
     * onHideAnimatorCompleted decides what happens next.
     */
    public class ModifyUserInfoObserver extends BaseObserver<UserResult> {
        @Override
        public void onNext(UserResult userResult) {
            String action = "action.modify.user.info.success";
            Bundle bundle = new Bundle();
            bundle.putString("action", action);
            hideLoadingPopupWindow(bundle);
        }

        @Override
        public void onError(Throwable e) {
            // Network failures use code 0, so they reach the toast branch rather than the offline
            // handling.
            if (e instanceof AZJUnconnectNetworkException || e instanceof ConnectException) {
                String message = "网络异常，请重试";
                String action = "action.modify.user.info.error";
                Bundle bundle = new Bundle();
                bundle.putInt("code", 0);
                bundle.putString("message", message);
                bundle.putString("action", action);
                hideLoadingPopupWindow(bundle);
                return;
            }

            // Keeps the server's code so that code 9 can trigger the offline handling; a missing
            // message falls back to a generic one.
            if (e instanceof AZJIllegalCodeException) {
                AZJIllegalCodeException exception = (AZJIllegalCodeException) e;
                int code = exception.getAZJCode();
                String message = exception.getAZJMessage();
                message = (message == null ? "请求失败，请重试" : message);

                String action = "action.modify.user.info.error";
                Bundle bundle = new Bundle();
                bundle.putInt("code", code);
                bundle.putString("message", message);
                bundle.putString("action", action);
                hideLoadingPopupWindow(bundle);
                return;
            }

            // Any other error gets code 0 and a generic message.
            String message = "请求失败，请重试";
            String action = "action.modify.user.info.error";
            Bundle bundle = new Bundle();
            bundle.putInt("code", 0);
            bundle.putString("message", message);
            bundle.putString("action", action);
            hideLoadingPopupWindow(bundle);
        }
    }
}
