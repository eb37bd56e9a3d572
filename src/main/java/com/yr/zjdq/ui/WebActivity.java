/*
 * Shows a web page in a QYWebView, taking the URL and an integer display type from the launching
 * intent. The type decides the chrome: 11 and 12 hide the title bar and ask before leaving, 12 and
 * 13 also call hideBottomUIMenu, and only type 0 gets pull-to-refresh. Page loading drives a
 * progress bar that a Handler advances step by step on its own until the page reports near
 * completion. Back first walks the page history, then either shows an exit warning dialog or
 * closes. Lifecycle calls are passed on to the web view, and full-screen video plays in a
 * landscape dialog.
 */
package com.yr.zjdq.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.yr.zjdq.R;
import com.yr.zjdq.UriConfig;
import com.yr.zjdq.dialog.AZJH5ExitWarningDialog;
import com.yr.zjdq.util.ResourcesUtils;
import com.yr.zjdq.util.StringUtils;
import com.yr.zjdq.web.QYWebView;
import com.yr.zjdq.web.QyJsInterface;

public class WebActivity extends BaseActivity {

    /**
     * Any type above 0, including TYPE_NORMAL and TYPE_PRELOAD, turns off pull-to-refresh; only
     * the default 0, used when no type extra is given, keeps it.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_NO_TITLE = 11;
    public static final int TYPE_FULL_AND_NO_TITLE = 12;
    public static final int TYPE_FULL = 13;
    public static final int TYPE_PRELOAD = 100;

    //handle code
    private static final int HANDLE_CODE_100 = 100;
    private static final int HANDLE_CODE_101 = 101;

    /**
     * Starts as the default page and is overwritten by the url extra, then by each title change,
     * so a refresh reloads the page currently shown.
     */
    private String mCurrentUrl = UriConfig.DEFAULT_HAOWAN;

    int mType = 0;

    @BindView(R.id.qy_web)
    protected QYWebView mQyWebView;
    @BindView(R.id.tv_web_title)
    protected TextView mTvTitle;
    @BindView(R.id.tv_web_title1)
    protected TextView tv_web_title1;
    @BindView(R.id.progress_bar)
    protected ProgressBar mProgressBar;
    @BindView(R.id.srl_refresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fg_home_web_search)
    protected RelativeLayout mTitleLayout;
    @BindView(R.id.fg_home_web_search1)
    protected RelativeLayout fg_home_web_search1;

    @BindView(R.id.iv_back1)
    protected ImageView iv_back1;
    @BindView(R.id.main_top_bar)
    protected RelativeLayout main_top_bar;

    @Override
    protected boolean shouldBindEvent() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls read its extras instead of those from the
        // first launch.
        setIntent(intent);
    }

    @Override
    protected void initBefore() {
        // initView reads mType and mCurrentUrl, so the extras must be read before it runs.
        initData();
        if (mType == TYPE_FULL_AND_NO_TITLE || mType == TYPE_FULL) {
            hideBottomUIMenu();
        }
    }

    private WebFrgOnQYWebViewCustomListener mWebFrgOnQYWebViewCustomListener;

    @Override
    protected void initView() {
        if (null == mWebFrgOnQYWebViewCustomListener) {
            mWebFrgOnQYWebViewCustomListener = new WebFrgOnQYWebViewCustomListener();
        }
        mQyWebView.setOnQYWebViewCustomListener(mWebFrgOnQYWebViewCustomListener);
        // Exposes QyJsInterface to page scripts as the object java_qy.
        QyJsInterface qji = new QyJsInterface(mActivity, mQyWebView, mType);
        mQyWebView.addJavascriptInterface(qji, "java_qy");

        if (mType > 0) {
            //不是一般浏览模式，根据类型隐藏标题栏
            if (mType == TYPE_NO_TITLE || mType == TYPE_FULL_AND_NO_TITLE) {
                mTitleLayout.setVisibility(View.GONE);
                // Only these two types ask for confirmation on back press once the history is
                // exhausted.
                mIsBackShowPop = true;
            }
            //不需要使用SwipeRefreshLayout
            mSwipeRefreshLayout.setEnabled(false);
        } else {
            //把SwipeRefreshLayout交给qy_web
            mQyWebView.setSwipeRefreshLayout(mSwipeRefreshLayout);
            //设置SwipeRefreshLayout的颜色
            mSwipeRefreshLayout.setColorSchemeColors(ResourcesUtils.getColor(mContext, R.color.colorAccent));
            //设置SwipeRefreshLayout刷新事件
            mSwipeRefreshLayout.setOnRefreshListener(() -> {
                mQyWebView.loadUrl(mCurrentUrl);
                // Stops the refresh spinner after 500 ms, whether or not the reload has finished.
                mHandler.sendEmptyMessageDelayed(HANDLE_CODE_101, 500);
            });
        }

        mQyWebView.loadUrl(mCurrentUrl);
    }

    private void initData() {
        if (getIntent().hasExtra("url")) {
            mCurrentUrl = getIntent().getStringExtra("url");
        }
        if (getIntent().hasExtra("type")) {
            mType = getIntent().getIntExtra("type", 0);
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View view) {
        // The title-bar buttons never show the exit dialog; they step back in history or finish.
        back(view);
    }

    @OnClick(R.id.iv_back1)
    public void onBack1Click(View view) {
        back(view);
    }

    public void back(View view) {
        if (canGoBack()) {
            goBack();
        } else {
            finish();
        }
    }

    @OnClick(R.id.iv_close)
    public void onCloseClick(View view) {
        finish();
    }
    @OnClick(R.id.iv_close1)
    public void onClose1Click(View view) {
        finish();
    }

    public class WebFrgOnQYWebViewCustomListener implements QYWebView.OnQYWebViewCustomListener {

        private Dialog dialog;

        @Override
        public void onPageStartLoad(WebView webView, String s, Bitmap bitmap) {
            // Each new page restarts the simulated progress from 0.
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setProgress(0);
            startProgressAnim();
        }

        @Override
        public void onPageEndLoad(WebView webView, String s) {
            mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            onProgress(i);
        }

        @Override
        public void onTitleChanged(WebView webView, String title, boolean b, String currentUrl) {
            mTvTitle.setText(title);
            tv_web_title1.setText(title);
            // Tracks the current URL so a pull-to-refresh reloads this page.
            mCurrentUrl = currentUrl;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (!StringUtils.isEmpty(url)) {
                String tempUrl = url;
                if ("inpage".equalsIgnoreCase(Uri.parse(url).getHost())) {
                    tempUrl = tempUrl.replace("inpage/", "");
                }
                mQyWebView.loadUrl(tempUrl);
            }
            return false;
        }

        @Override
        public void onJsMessageListener(String msg) {

        }

        @Override
        public void onScroll(int i, int i1, int i2, int i3) {

        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            // Forces landscape and shows the video view in a full-screen black dialog; dismissing
            // the dialog by any route tells the page that the custom view is hidden.
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            view.setBackgroundColor(ResourcesUtils.getColor(mContext, android.R.color.black));
            dialog.setContentView(view);
            // 对话框关闭时通知隐藏全屏视图
            dialog.setOnDismissListener(dialog1 -> callback.onCustomViewHidden());
            dialog.show();
        }

        @Override
        public void onHideCustomView() {
            // Returns to portrait, then dismisses the dialog only if one exists and is still
            // showing.
            if(mActivity != null){
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            if (dialog == null || !dialog.isShowing()) {
                return;
            }
            dialog.dismiss();
        }
    }

    private boolean mIsBackShowPop;
    private AZJH5ExitWarningDialog mExitWarningDialog;

    @Override
    public void onBackPressed() {
        // An open exit dialog is closed first, so pressing back on it does not leave the page.
        AZJH5ExitWarningDialog dialog = getExitWarningDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return;
        }

        // Order: page history, then the exit dialog for types 11 and 12, else the normal activity
        // back.
        if (canGoBack()) {
            goBack();
        } else if (mIsBackShowPop) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void showExitDialog() {
        Bundle bundle = new Bundle();
        // Tags the request with the action azj.h5.exit.warning.
        bundle.putString("action", "azj.h5.exit.warning");
        getExitWarningDialogInit().show(bundle);
    }

    @Override
    public void onHideAnimatorCompleted(Bundle bundle) {
        // Closes only when the returned action is azj.h5.exit.warning.r; a null bundle or any
        // other action leaves the page open.
        if (bundle != null && "azj.h5.exit.warning.r".equals(bundle.getString("action"))) {
            finish();
        }
    }

    /**
     * Simulates steady progress: each call adds 1 and schedules the next step, 10 ms apart up to
     * 81 and 50 ms apart after that, stopping at 98. From 0 this is 81 quick steps (about 0.8 s),
     * then 17 slow ones (about 0.85 s).
     */
    final void startProgressAnim() {
        if (mProgressBar == null) {
            return;
        }
        int progress = mProgressBar.getProgress();
        if (progress >= 98) {
            return;
        }
        if (progress > 80) {
            mProgressBar.setProgress(progress + 1);
            mHandler.sendEmptyMessageDelayed(HANDLE_CODE_100, 50);
        } else {
            mProgressBar.setProgress(progress + 1);
            mHandler.sendEmptyMessageDelayed(HANDLE_CODE_100, 10);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLE_CODE_100:
                    startProgressAnim();
                    break;
                case HANDLE_CODE_101:
                    if (mType == 0) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    break;
            }
        }
    };

    /**
     * Reported progress up to 98 is ignored, leaving the simulated steps in charge. At 99 the
     * pending steps are cancelled and 99 is shown; at 100 the bar is hidden.
     */
    public void onProgress(int i){
        if (mProgressBar == null) {
            return;
        }
        if (i > 98) {
            if (i == 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                mHandler.removeMessages(HANDLE_CODE_100);
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(i);
            }
        }
    }

    public boolean canGoBack() {
        return mQyWebView.canGoBack();
    }

    public void goBack() {
        mQyWebView.goBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null != newConfig) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏删除扣扣
                mQyWebView.hintQQAd(this, newConfig.orientation);
            } else {
                // Any non-landscape orientation clears mIsRemoveQQAd on the view.
                mQyWebView.mIsRemoveQQAd = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mQyWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mQyWebView.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        mQyWebView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mQyWebView.onStop();
        // Also halts any load in progress while the activity is not visible.
        mQyWebView.stopLoading();
    }

    @Override
    public void onDestroy() {
        if (mQyWebView != null) {
            // Destroys the web view and drops all queued messages before super.onDestroy, so no
            // progress step or refresh reset runs after the activity is gone.
            mQyWebView.destroy();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Returns null until the dialog is first shown; onBackPressed checks for that.
     */
    private AZJH5ExitWarningDialog getExitWarningDialog() {
        return mExitWarningDialog;
    }

    /**
     * Creates the dialog on first use and registers this activity as its window callback only
     * then, so the registration happens once.
     */
    private AZJH5ExitWarningDialog getExitWarningDialogInit() {
        if (mExitWarningDialog == null) {
            mExitWarningDialog = new AZJH5ExitWarningDialog(this);
            mExitWarningDialog.addWindowCallback(this);
        }
        return mExitWarningDialog;
    }
}
