/*
 * Shows an app-update popup that compares a version config with the installed version code, then
 * either offers to install an APK already saved under the update path or downloads it first. The
 * commit hint's text also serves as the dialog's state: setVersionInfo, the warning buttons and
 * the download callbacks write one of several fixed strings into it, and onBtnCommitLayoutClicked
 * picks install or download by matching that text. Downloads report back through
 * InnerDownloadCallback, which posts every view change to the main thread. A forced update hides
 * the close button and makes close() do nothing.
 */
package com.yr.zjdq.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coder.mario.android.utils.DimensionUtil;
import com.yr.zjdq.AppConfig;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.config.AZJVersionConfig;
import com.yr.zjdq.download.AZJDownloadManager;
import com.yr.zjdq.download.DownloadError;
import com.yr.zjdq.download.DownloadListener;
import com.yr.zjdq.util.AppUtils;
import com.yr.zjdq.util.Base64Utils;
import com.yr.zjdq.util.NetworkUtil;

import java.io.File;

public class AZJUpdateDialog extends PopupWindowAZJ {

    @BindView(R.id.update_container)
    protected LinearLayout mLinearLayoutContainer;

    @BindView(R.id.update_progress_layout)
    protected LinearLayout mLinearLayoutProgressLayout;

    @BindView(R.id.update_progress)
    protected ImageView mImageViewProgress;

    @BindView(R.id.update_btn_commit_hint)
    protected TextView mTextViewCommitHint;

    @BindView(R.id.update_btn_commit_layout)
    protected LinearLayout mLinearLayoutCommitLayout;

    @BindView(R.id.update_btn_close_layout)
    protected LinearLayout mLinearLayoutCloseLayout;

    @BindView(R.id.update_btn_close_view)
    protected ImageView mLinearLayoutCloseView;

    @BindView(R.id.update_message)
    protected TextView mTextViewMessage;

    @BindView(R.id.update_version)
    protected TextView mTextViewVersion;

    @BindView(R.id.update_warning_layout)
    protected LinearLayout mLinearLayoutWarningLayout;

    @BindView(R.id.update_warning_btn_l)
    protected TextView mTextViewWarningBtnL;

    @BindView(R.id.update_warning_btn_r)
    protected TextView mTextViewWarningBtnR;

    @BindView(R.id.update_warning_hint)
    protected TextView mTextViewWarningHint;

    /**
     * Set only by setVersionInfo, and only when the config is newer than the installed app;
     * otherwise it stays null, and close() then always dismisses.
     */
    private AZJVersionConfig mVersionConfig;

    public AZJUpdateDialog(Context context) {
        super(context);
    }

    @Override
    protected void initAllViews() {

        // Sizes the container to the full screen width with a fixed 1125:1167 width-to-height
        // ratio; for a 1080 px wide screen the height is 1080 * 1167 / 1125 = 1120.32, cast down
        // to 1120.
        ViewGroup.LayoutParams layoutParams = mLinearLayoutContainer.getLayoutParams();
        layoutParams.width = DimensionUtil.getWidthPixels(getContext());
        layoutParams.height = (int) (1.0F * 1167.0F * layoutParams.width / 1125.0F);
        mLinearLayoutContainer.setLayoutParams(layoutParams);
    }

    @Override
    protected void initAllDatum() {
        // Drawable levels run from 0 to 10000, so level 0 starts the progress image empty;
        // onLoading raises it as bytes arrive.
        mImageViewProgress.getDrawable().setLevel(0);
    }

    public void setVersionInfo(AZJVersionConfig config) {
        if (config == null) {
            return;
        }
        // Nothing is shown unless the config's version code is greater than the installed one, so
        // an equal or older version never opens the dialog.
        if (config.getCodeInt() > AppUtils.getVersionCode(getContext())) {
            this.mVersionConfig = config;
            this.mTextViewMessage.setText(config.getMessageString());
            this.mTextViewVersion.setText(String.format("v%s", config.getVersion()));
            // A forced value of 0 marks the update as optional, and only then is the close button
            // visible.
            this.mLinearLayoutCloseLayout.setVisibility((config.getForcedInt() == 0) ? View.VISIBLE : View.GONE);

            File file = new File(AppConfig.DEFAULT_UPDATE_APK_PATH, "video-install.apk");
            // A saved APK counts only if its MD5 matches the config's; a stale or partial file
            // falls through to the download hints.
            if (file.exists() && Base64Utils.getFileMD5(file).equals(config.getMd5())) {
                if (config.getForcedInt() == 0) {
                    mTextViewCommitHint.setText("免流量安装");
                } else {
                    mTextViewCommitHint.setText("版本过低，点击安装");
                }
                show(null);
            } else {
                if (config.getForcedInt() == 0) {
                    mTextViewCommitHint.setText("版本更新");
                } else {
                    mTextViewCommitHint.setText("版本过低，立即更新");
                }
                show(null);
            }
        }
    }

    /**
     * Downloads into the same folder and file name that the install paths read, passing the
     * expected MD5 and the app name; results arrive on a new InnerDownloadCallback. A null config
     * starts nothing.
     */
    private void startDownloadApk(AZJVersionConfig config) {
        if (config != null) {
            AZJDownloadManager.getInstance().download(getContext(),
                    config.getUrl(),
                    AppConfig.DEFAULT_UPDATE_APK_PATH,
                    "video-install.apk",
                    true,
                    config.getMd5(),
                    getContext().getString(R.string.app_name),
                    new InnerDownloadCallback()
            );
        }
    }

    public void close() {
        // Lets callers close the popup unless a forced update is showing.
        if (mVersionConfig == null || mVersionConfig.getForcedInt() == 0) {
            dismiss();
        }
    }

    @Override
    public void show(Bundle args) {
        super.show(args);
        // The context must be an Activity or this cast throws ClassCastException; the popup is
        // centered over that Activity's decor view.
        View decorView = ((Activity) getContext()).getWindow().getDecorView();
        this.showAtLocation(decorView, Gravity.CENTER, 0, 0);
    }

    @OnClick(R.id.update_btn_commit_layout)
    public void onBtnCommitLayoutClicked(View view) {
        // The branch is chosen by exact match on the trimmed hint, so these literals must stay
        // identical to the ones written in setVersionInfo, onWarningBtnLClicked and the callbacks;
        // any other text makes the click do nothing.
        String hint = mTextViewCommitHint.getText().toString();
        if ("版本过低，点击安装".equals(hint.trim()) || "免流量安装".equals(hint.trim()) || "立即安装".equals(hint.trim())) {
            // For an install hint the dialog closes and passes an install action and the APK's
            // absolute path in the bundle given to dismiss, leaving installation to whoever
            // handles that bundle.
            Bundle args = new Bundle();
            File file = new File(AppConfig.DEFAULT_UPDATE_APK_PATH, "video-install.apk");
            args.putString("action", "azj.install.update");
            args.putString("path", file.getAbsolutePath());
            dismiss(args);
        } else if ("版本过低，立即更新".equals(hint.trim()) || "版本更新".equals(hint.trim()) || "重新下载".equals(hint.trim())) {
            // Off WiFi, the download waits behind a warning panel whose right button continues and
            // whose left button cancels; on WiFi it starts at once.
            if (!NetworkUtil.isNetworkUnderWifi(getContext())) {
                mLinearLayoutCommitLayout.setVisibility(View.GONE);
                mLinearLayoutProgressLayout.setVisibility(View.GONE);
                mTextViewWarningHint.setText("当前为非WiFi网络，是否继续下载 ？");
                mTextViewWarningBtnL.setText("取消");
                mTextViewWarningBtnR.setText("继续下载");
                mLinearLayoutWarningLayout.setVisibility(View.VISIBLE);
                mTextViewWarningHint.setVisibility(View.VISIBLE);
            } else {
                startDownloadApk(mVersionConfig);
            }
        }
    }

    @OnClick(R.id.update_warning_btn_l)
    public void onWarningBtnLClicked(View view) {
        mLinearLayoutCommitLayout.setVisibility(View.VISIBLE);
        mLinearLayoutProgressLayout.setVisibility(View.GONE);
        mLinearLayoutWarningLayout.setVisibility(View.GONE);
        mTextViewWarningHint.setVisibility(View.INVISIBLE);

        File file = new File(AppConfig.DEFAULT_UPDATE_APK_PATH, "video-install.apk");
        // The saved-file check runs first and the WiFi check second, so off WiFi the download hint
        // written below replaces any install hint set here.
        if (file.exists() && Base64Utils.getFileMD5(file).equals(mVersionConfig.getMd5())) {
            if (mVersionConfig.getForcedInt() == 0) {
                mTextViewCommitHint.setText("免流量安装");
            } else {
                mTextViewCommitHint.setText("版本过低，点击安装");
            }
        }

        if (!NetworkUtil.isNetworkUnderWifi(getContext())) {
            if (mVersionConfig.getForcedInt() == 0) {
                mTextViewCommitHint.setText("版本更新");
            } else {
                mTextViewCommitHint.setText("版本过低，立即更新");
            }
        }
    }

    @OnClick(R.id.update_warning_btn_r)
    public void onWarningBtnRClicked(View view) {
        // Continuing on a non-WiFi network replaces the warning panel with the progress bar and
        // starts the download.
        mLinearLayoutProgressLayout.setVisibility(View.VISIBLE);
        mLinearLayoutWarningLayout.setVisibility(View.GONE);
        mLinearLayoutCommitLayout.setVisibility(View.GONE);
        mTextViewWarningHint.setVisibility(View.INVISIBLE);
        startDownloadApk(mVersionConfig);
    }

    @OnClick(R.id.update_btn_close_view)
    public void onBtnCloseClicked(View view) {
        dismiss();
    }

    private class InnerDownloadCallback implements DownloadListener {

        @Override
        public void onPrepare() {

        }

        @Override
        public void onStart() {

        }

        /**
         * Every progress update hides the commit and warning panels again, so the progress bar is
         * the only control left showing.
         */
        @Override
        public void onLoading(String url, long loaded, long total) {
            // 主线程中运行
            new Handler(Looper.getMainLooper()).post(() -> {
                mLinearLayoutCommitLayout.setVisibility(View.GONE);
                mLinearLayoutWarningLayout.setVisibility(View.GONE);
                mLinearLayoutProgressLayout.setVisibility(View.VISIBLE);
                // The level is the loaded fraction scaled to 0 to 10000; 512 of 2048 bytes gives
                // 0.25 and level 2500.
                mImageViewProgress.getDrawable().setLevel((int) (10000.0F * (loaded * 1.0F / total)));
            });
        }

        @Override
        public void onFileExist(String url, File file) {

        }

        @Override
        public void onProgress(String tag, String text) {
            DownloadListener.super.onProgress(tag, text);
        }

        @Override
        public void onSuccess(String url, String path) {
            new Handler(Looper.getMainLooper()).post(() -> {
                // When getState() returns 307, the commit button comes back with the install hint
                // and the user installs by clicking it; any other state installs the downloaded
                // file right away.
                if (307L == getState()) {
                    mLinearLayoutCommitLayout.setVisibility(View.VISIBLE);
                    mLinearLayoutProgressLayout.setVisibility(View.GONE);
                    mTextViewCommitHint.setText("立即安装");
                } else {
                    File file = new File(AppConfig.DEFAULT_UPDATE_APK_PATH, "video-install.apk");
                    AppUtils.installApkFromLocalPath(getContext(), file.getAbsolutePath());
                }
            });
        }

        @Override
        public void onFailure(String url, DownloadError error) {
            // On failure the error hint is shown and the commit hint becomes the retry text, which
            // onBtnCommitLayoutClicked treats as a download request.
            new Handler(Looper.getMainLooper()).post(() -> {
                mTextViewWarningHint.setVisibility(View.VISIBLE);
                mTextViewWarningHint.setText("下载出错");
                mTextViewCommitHint.setText("重新下载");
                mLinearLayoutCommitLayout.setVisibility(View.VISIBLE);
                mLinearLayoutProgressLayout.setVisibility(View.GONE);
                mLinearLayoutWarningLayout.setVisibility(View.GONE);
            });
        }

        @Override
        public void onPause() {

        }
    }

    public interface Observer {
        /**
         * 是否展示升级
         */
        boolean shouldShowUpdate();
    }

    @Override
    protected int getLayoutWidth() {
        // The popup window spans the full screen width and wraps its content height, matching the
        // container sized in initAllViews.
        return DimensionUtil.getWidthPixels(getContext());
    }

    @Override
    protected int getLayoutHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.azj_dialog_update;
    }
}
