/*
 * Builds a settings screen that shows and edits stored preferences (video quality, storage
 * location, mobile-network downloads, push, skipping the opening of a video), shows the cache
 * size, and runs cache cleaning and update checks. Clicks open a warning dialog or a loading popup
 * with a Bundle whose "action" string names the step. The base class reports back through
 * onShowAnimatorCompleted and onHideAnimatorCompleted, which branch on that action. A shown
 * loading popup starts the background work. Its observer hides the popup with a result action, and
 * the hide callback then shows a toast or the update dialog.
 */
package com.yr.zjdq.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.message.PushAgent;
import com.yr.zjdq.AppConfig;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.ApplicationConfigResult;
import com.yr.zjdq.bean.config.AZJVersionConfig;
import com.yr.zjdq.dialog.AZJCleanCacheWarningDialog;
import com.yr.zjdq.dialog.AZJDownloadNetworkWarningDialog;
import com.yr.zjdq.dialog.AZJUpdateDialog;
import com.yr.zjdq.manager.UserManager;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.retrofit.exception.AZJIllegalCodeException;
import com.yr.zjdq.retrofit.exception.AZJUnconnectNetworkException;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.umeng.AZJUmengPushAgentEnableCallback;
import com.yr.zjdq.util.AppUtils;
import com.yr.zjdq.util.ToastUtil;
import com.yr.zjdq.widget.PHSwitch;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;

public class SettingActivity extends BaseActivityAZJ {

    @BindView(R.id.app_version)
    protected TextView mAppVersion;
    @BindView(R.id.app_cache_size)
    protected TextView mCacheSize;
    @BindView(R.id.ll_path_bar)
    protected LinearLayout mPathBar;
    @BindView(R.id.tv_path)
    protected TextView mPathText;

    @BindView(R.id.quality_text)
    protected TextView mQText;
    /**
     * Mirrors the "NO_WIFI_DOWN" preference; its checked and autoCheck states are always set
     * together.
     */
    @BindView(R.id.switch_4G)
    protected PHSwitch mSwitch;//允许使用移动网络下载
    @BindView(R.id.switch_video_push)
    protected PHSwitch phSwitch;//消息推送
    @BindView(R.id.switch_video_jump)
    protected PHSwitch switch_video_jump;//视频跳过片头

    /**
     * The three dialogs start null and are created by the *Init getters; the plain getters may
     * return null, which onBackPressed checks.
     */
    private AZJCleanCacheWarningDialog mAZJCleanCacheWarningDialog;
    private AZJDownloadNetworkWarningDialog mAZJDownloadNetworkWarningDialog;
    private AZJUpdateDialog mAZJUpdateDialog;

    /**
     * Created with the activity on the main thread, so runnables posted from setCacheSize's worker
     * thread run on the UI thread.
     */
    private Handler mHandler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initAllDatum() {
    }

    @Override
    protected void initAllViews() {

        String versionName = AppUtils.getVersionName(this);
        mAppVersion.setText(versionName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so values changed in QltActivity or PathSelectActivity appear on
        // return.
        update();
    }

    @OnClick(R.id.qity_hde)
    public void select_qty(View view) {
        startActivity(new Intent(this, QltActivity.class));
    }

    @OnClick(R.id.switch_4G)
    public void switch_4G(View view) {
        // Turning the option on is not done here. When the preference is false, the warning dialog
        // opens, and only its ".r" result stores true and checks the switch. When it is true, a
        // click stores false at once.
        if (!AZJConfigPreferencesHelper.getBooleanSync("NO_WIFI_DOWN", false)) {
            showNetToast();
        } else {
            mSwitch.setAutoCheck(false);
            AZJConfigPreferencesHelper.putBooleanSync("NO_WIFI_DOWN", false);
        }
    }

    @OnClick(R.id.clear_cache_btn)
    public void clear_cache_btn(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("action", "azj.clean.cache.warning.dialog");
        // Its ".l" and ".r" results are matched in onHideAnimatorCompleted.
        getAZJCleanCacheWarningDialogInit().show(bundle);

    }

    @OnClick(R.id.update_app_btn)
    public void update_app_btn(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("action", "azj.check.update.loading");
        // Only opens the popup; the config request starts once onShowAnimatorCompleted receives
        // this same action.
        showLoadingPopupWindow(bundle);

    }

    @OnClick(R.id.ll_path_bar)
    public void ll_path_bar(View view) {
        startActivity(new Intent(this, PathSelectActivity.class));
    }

    private void update() {
        setCacheSize();

        //更新清晰度
        String quality = AZJConfigPreferencesHelper.getStringSync("quality", null);
        // A missing or blank value shows the HD label and stores "HD". The local quality stays
        // null, so the three checks below do not match this time.
        if (quality == null || quality.trim().length() <= 0) {
            mQText.setText("高清");
            AZJConfigPreferencesHelper.putStringSync("quality", "HD");
        }
        // A stored value other than SD, HD or SHD changes no label, so the text already in the
        // view stays.
        if ("SD".equals(quality)) {
            mQText.setText("标清");
        }
        if ("HD".equals(quality)) {
            mQText.setText("高清");
        }
        if ("SHD".equals(quality)) {
            mQText.setText("超清");
        }

        //更新路径
        String path = AZJConfigPreferencesHelper.getStringSync("sp_key_storage", "phone");
        // Any value other than "phone", including an unknown one, shows the SD card label.
        if ("phone".equals(path)) {
            mPathText.setText("手机存储");
        } else {
            mPathText.setText("SD卡存储");
        }

        //允许使用移动网络下载
        if (AZJConfigPreferencesHelper.getBooleanSync("NO_WIFI_DOWN", false)) {
            mSwitch.setAutoCheck(true);
            mSwitch.setChecked(true);
        } else {
            mSwitch.setChecked(false);
            mSwitch.setAutoCheck(false);
        }
        //消息推送
        phSwitch.setChecked(AZJConfigPreferencesHelper.getBooleanSync("enable_push", true));
        switch_video_jump.setChecked(AZJConfigPreferencesHelper.getBooleanSync("sp_key_jump_start_video", true));
    }


    @OnCheckedChanged(R.id.switch_4G)
    void onChanged(boolean checked) {
        // Keeps autoCheck in step with every checked change, including ones made by setChecked in
        // update().
        mSwitch.setAutoCheck(checked);
    }

    @OnCheckedChanged(R.id.switch_video_push)
    void onPushSwitch(boolean checked) {
        // Push is enabled only for a logged-in user turning it on. Turning it on while logged out
        // still disables the agent but stores true.
        if (UserManager.getInstance().isLoggedIn() && checked) {
            PushAgent.getInstance(this).enable(new AZJUmengPushAgentEnableCallback());
        } else {
            PushAgent.getInstance(this).disable(new AZJUmengPushAgentEnableCallback());
        }
        AZJConfigPreferencesHelper.putBooleanSync("enable_push", checked);
    }

    @OnCheckedChanged(R.id.switch_video_jump)
    void onJumpSwitch(boolean checked) {
        AZJConfigPreferencesHelper.putBooleanSync("sp_key_jump_start_video", checked);
    }

    private void setCacheSize() {
        // Creates the cache directory if absent before its size is read.
        File file = new File(AppConfig.DEFAULT_CACHE_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The size is computed on a plain thread to keep the UI thread free. The post checks for a
        // null view, and an empty result keeps the old text.
        new Thread(() -> {
            final String formatSize = AppContext.getInstance().getFormatCacheSize();
            mHandler.post(() -> {
                if (mCacheSize != null && !TextUtils.isEmpty(formatSize)) {
                    mCacheSize.setText(formatSize);
                }
            });
        }).start();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    private void showNetToast() {
        Bundle bundle = new Bundle();
        bundle.putString("action", "azj.download.network.warning.dialog");
        getAZJDownloadNetworkWarningDialogInit().show(bundle);
    }


    @OnClick(R.id.activity_top_bar_title_back_btn)
    void onBack(View view) {
        onBackPressed();
    }


    @Override
    public void onHideAnimatorCompleted(Bundle bundle) {
        // Every branch requires a non-null bundle, so a null bundle or an unmatched action does
        // nothing.
        if (bundle != null && "azj.download.network.warning.dialog.l".equals(bundle.getString("action", null))) {
            //nothing to do
        } else if (bundle != null && "azj.install.update".equals(bundle.getString("action", null))) {
            // Installs only when a non-blank path was supplied.
            String localPath = bundle.getString("path", null);
            if (localPath != null && localPath.trim().length() > 0) {
                AppUtils.installApkFromLocalPath(this, localPath);
            }
        } else if (bundle != null && "azj.download.network.warning.dialog.r".equals(bundle.getString("action", null))) {
            // Confirmation in the network dialog stores true and checks the switch, completing the
            // flow begun in switch_4G.
            AZJConfigPreferencesHelper.putBooleanSync("NO_WIFI_DOWN", true);
            mSwitch.setAutoCheck(true);
            mSwitch.setChecked(true);
        } else if (bundle != null && "azj.clean.cache.warning.dialog.l".equals(bundle.getString("action", null))) {
            //nothing to do
        } else if (bundle != null && "azj.clean.cache.warning.dialog.r".equals(bundle.getString("action", null))) {
            // Confirmation in the clean dialog opens the loading popup; deletion begins when
            // onShowAnimatorCompleted sees "azj.clean.cache.loading".
            Bundle bundle1 = new Bundle();
            bundle1.putString("action", "azj.clean.cache.loading");
            showLoadingPopupWindow(bundle1);
        } else if (bundle != null && "azj.clean.cache.loading.error".equals(bundle.getString("action", null))) {
            ToastUtil.showToast("清理失败");
        } else if (bundle != null && "azj.clean.cache.loading.success".equals(bundle.getString("action", null))) {
            ToastUtil.showToast("清理成功");
            // Recomputes the displayed size after a successful delete.
            setCacheSize();
        } else if (bundle != null && "azj.check.update.loading.error".equals(bundle.getString("action", null))) {
            // ConfigObserver always sets a message, but a missing one falls back to the generic
            // retry text.
            String message = bundle.getString("message");
            if (message == null) {
                message = "请求失败，请重试";
            }
            ToastUtil.showToast(message);
        } else if (bundle != null && "azj.check.update.loading.success".equals(bundle.getString("action", null))) {
            // Success carries an AZJVersionConfig under "data". Any other type is ignored, and the
            // update dialog is created on first use.
            Serializable serializable = bundle.getSerializable("data");
            if (serializable instanceof AZJVersionConfig) {
                getAZJUpdateDialogInit().setVersionInfo(((AZJVersionConfig) serializable));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the first dialog found showing, checked in this order: network warning,
        // clean warning, update. The activity handles back only when none is showing. The plain
        // getters are used so back never creates a dialog.
        AZJDownloadNetworkWarningDialog azjDownloadNetworkWarningDialog = getAZJDownloadNetworkWarningDialog();
        if (azjDownloadNetworkWarningDialog != null && azjDownloadNetworkWarningDialog.isShowing()) {
            azjDownloadNetworkWarningDialog.dismiss();
            return;
        }

        AZJCleanCacheWarningDialog azjCleanCacheWarningDialog = getAZJCleanCacheWarningDialog();
        if (azjCleanCacheWarningDialog != null && azjCleanCacheWarningDialog.isShowing()) {
            azjCleanCacheWarningDialog.dismiss();
            return;
        }

        AZJUpdateDialog azjUpdateDialog = getAZJUpdateDialog();
        if (azjUpdateDialog != null && azjUpdateDialog.isShowing()) {
            azjUpdateDialog.dismiss();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onShowAnimatorCompleted(Bundle bundle) {
        if (bundle != null && "azj.clean.cache.loading".equals(bundle.getString("action", null))) {
            // Deletion runs on the io scheduler with results delivered on the main thread. An
            // exception from deleteCacheFile reaches onError instead of onComplete. AutoDispose
            // ends the subscription with the lifecycle, so the observer does not touch a finished
            // activity.
            Observable.create((ObservableOnSubscribe<Object>) e -> {
                AppContext.getInstance().deleteCacheFile();
                e.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new CleanCacheObserver());
        } else if (bundle != null && "azj.check.update.loading".equals(bundle.getString("action", null))) {
            // The response or failure arrives in ConfigObserver, which hides the popup with a
            // success or error action.
            AZJAPIManager.getApplicationConfig(new ConfigObserver());
        }
    }


    /**
     * Maps completion or failure to the action passed to hideLoadingPopupWindow. The source emits
     * no items, so onNext is not overridden.
     */
    private class CleanCacheObserver extends BaseObserver<Object> {

        @Override
        public void onError(Throwable e) {
            Bundle bundle = new Bundle();
            bundle.putString("action", "azj.clean.cache.loading.error");
            hideLoadingPopupWindow(bundle);
        }

        @Override
        public void onComplete() {
            Bundle bundle = new Bundle();
            bundle.putString("action", "azj.clean.cache.loading.success");
            hideLoadingPopupWindow(bundle);
        }
    }

    private class ConfigObserver extends BaseObserver<ApplicationConfigResult> {

        @Override
        public void onNext(ApplicationConfigResult applicationConfigResult) {
            // A newer version is reported only when the result, its data and its version config
            // are all non-null and getModeInt() is not 1. For example, mode 1 or missing data goes
            // to the error action with the already-latest message.
            if (applicationConfigResult != null && applicationConfigResult.getData() != null
                    && applicationConfigResult.getData().getVertionConfig() != null
                    && 1 != applicationConfigResult.getData().getVertionConfig().getModeInt()) {
                AZJVersionConfig azjVersionConfig = applicationConfigResult.getData().getVertionConfig();
                Bundle bundle = new Bundle();
                bundle.putString("action", "azj.check.update.loading.success");
                bundle.putSerializable("data", azjVersionConfig);
                hideLoadingPopupWindow(bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("action", "azj.check.update.loading.error");
                bundle.putString("message", "已是最新版本");
                hideLoadingPopupWindow(bundle);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Chooses the message by error type: a network-connection failure, a server-code
            // exception with its own message (blank falls back to the generic text), or the
            // generic retry text for anything else.
            if (e instanceof AZJUnconnectNetworkException) {
                Bundle bundle = new Bundle();
                bundle.putString("action", "azj.check.update.loading.error");
                bundle.putString("message", "网络连接失败，请重试");
                hideLoadingPopupWindow(bundle);
            } else if (e instanceof AZJIllegalCodeException) {
                String message = ((AZJIllegalCodeException) e).getAZJMessage();
                if (message == null || message.trim().length() <= 0) {
                    message = "请求失败，请重试";
                }
                Bundle bundle = new Bundle();
                bundle.putString("action", "azj.check.update.loading.error");
                bundle.putString("message", message);
                hideLoadingPopupWindow(bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("action", "azj.check.update.loading.error");
                bundle.putString("message", "请求失败，请重试");
                hideLoadingPopupWindow(bundle);
            }
        }
    }

    /**
     * Creates the dialog and registers this activity as its window callback only once. Later calls
     * return the same instance.
     */
    private AZJDownloadNetworkWarningDialog getAZJDownloadNetworkWarningDialogInit() {
        if (mAZJDownloadNetworkWarningDialog == null) {
            mAZJDownloadNetworkWarningDialog = new AZJDownloadNetworkWarningDialog(this);
            mAZJDownloadNetworkWarningDialog.addWindowCallback(this);
        }
        return mAZJDownloadNetworkWarningDialog;
    }

    private AZJDownloadNetworkWarningDialog getAZJDownloadNetworkWarningDialog() {
        return mAZJDownloadNetworkWarningDialog;
    }

    private AZJCleanCacheWarningDialog getAZJCleanCacheWarningDialogInit() {
        if (mAZJCleanCacheWarningDialog == null) {
            mAZJCleanCacheWarningDialog = new AZJCleanCacheWarningDialog(this);
            mAZJCleanCacheWarningDialog.addWindowCallback(this);
        }
        return mAZJCleanCacheWarningDialog;
    }

    private AZJCleanCacheWarningDialog getAZJCleanCacheWarningDialog() {
        return mAZJCleanCacheWarningDialog;
    }

    private AZJUpdateDialog getAZJUpdateDialogInit() {
        if (mAZJUpdateDialog == null) {
            mAZJUpdateDialog = new AZJUpdateDialog(this);
            mAZJUpdateDialog.addWindowCallback(this);
        }
        return mAZJUpdateDialog;
    }

    private AZJUpdateDialog getAZJUpdateDialog() {
        return mAZJUpdateDialog;
    }
}
