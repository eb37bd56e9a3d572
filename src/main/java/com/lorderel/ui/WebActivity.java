/*
 * Shows a web page in a QYWebView, taking its start URL and a layout type from the launch intent's
 * "url" and "type" extras. Types 12 and 13 go full screen before the views are made, types 11 and
 * 12 hide the title bar, and any positive type turns off pull-to-refresh. WebViewCallbacks feeds
 * page events into the progress bar, both title views and a full-screen dialog for custom views,
 * and keeps url pointing at the latest page. The bar is advanced by handler ticks until real
 * progress passes 98. Back walks the web history first; with the title hidden, it then asks
 * through an exit warning dialog before finishing.
 */
package com.lorderel.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.videos.R;
import com.lorderel.dialog.VideosH5ExitWarningDialog;
import com.app.videos.util.ResourceLookup;
import com.app.videos.util.StringUtils;
import com.a.videos.web.JsBridge;
import com.a.videos.web.QYWebView;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class WebActivity extends BaseActivity
{

    /**标准类型*/
    public static final int TYPE_NORMAL = 1;
    /**标题隐藏*/
    public static final int TYPE_TITLE_HIDDEN = 11;
    /**隐藏状态栏*/
    public static final int TYPE_HIDDEN_BAR = 12;
    /**全屏*/
    public static final int TYPE_LANDSCAPE = 13;


    /**页面加载完成*/
    public static final int PROGRESS_DONE = 100;

    /**进度*/
    private static final int MSG_PROGRESS_TICK = 100;
    /**下拉刷新后发送*/
    private static final int MSG_REFRESH_DONE = 101;

    /**下拉刷新*/
    @BindView(R.id.srl_refresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    /**进度条*/
    @BindView(R.id.progress_bar)
    protected ProgressBar mProgressBar;
    @BindView(R.id.qy_web)
    protected QYWebView mQyWebView;

    /**
     * This title is set together with tv_web_title1 whenever the page reports a title.
     */
    @BindView(R.id.tv_web_title)
    protected TextView mTvTitle;
    /**标题*/
    @BindView(R.id.fg_home_web_search)
    protected RelativeLayout mTitleLayout;
    @BindView(R.id.main_top_bar)
    protected RelativeLayout main_top_bar;

    @BindView(R.id.fg_home_web_search1)
    protected RelativeLayout fg_home_web_search1;

    @BindView(R.id.iv_back1)
    protected ImageView iv_back1;
    @BindView(R.id.tv_web_title1)
    protected TextView tv_web_title1;

    /**默认初始网页*/
    private String url = "https://www.videos-home.example?source=2&channel=2";

    /**回调*/
    private WebViewCallbacks webViewListener;

    /**启动类型*/
    int type = 0;

    /**标题隐藏*/
    private boolean titleHidden;

    /**消息处理*/
    private Handler handler = new WebActivityHandler(WebActivity.this);

    /**退出提示弹窗*/
    private VideosH5ExitWarningDialog exitWarningDialog;

    /**
     * 网页回调
     *
     */
    public class WebViewCallbacks implements QYWebView.QYWebViewListener
    {
        /**全屏显示自定义内容的弹窗*/
        private Dialog customViewDialog;

        /**
         * Each page start shows the bar from 0 and starts the simulated tick progress. The ticks
         * run until real progress above 98 takes over.
         */
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon)
        {
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setProgress(0);
            /**轮询*/
            incrementProgress();
        }

        @Override
        public void onPageFinished(WebView webView, String url)
        {
            // Both this and a reported progress of exactly 100 hide the bar.
            mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress)
        {
            updateProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView webView, String title, boolean override, String url)
        {
            // Both title views get the text, and url takes the page's address, so a later
            // pull-to-refresh reloads this page rather than the start page.
            mTvTitle.setText(title);
            tv_web_title1.setText(title);
            WebActivity.this.url = url;
        }

        @Override
        public boolean shouldOverrideUrl(WebView webView, String url)
        {
            // An empty url loads nothing. Any other url is loaded in this same view, and false is
            // returned in both cases.
            if (!StringUtils.isEmpty(url))
            {
                if ("inpage".equalsIgnoreCase(Uri.parse(url).getHost()))
                {
                    url = url.replace("inpage/", "");
                }
                mQyWebView.loadUrl(url);
            }
            return false;
        }

        @Override
        public void onUrlChanged(String title)
        {

        }

        /**
         * Forces landscape and shows the page's custom view in a black full-screen dialog.
         * Dismissing the dialog, by any route, tells the web view through customViewCallback that
         * the view is gone.
         */
        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback)
        {
            // 设置横屏
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            customViewDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            view.setBackgroundColor(ResourceLookup.getColor(context, android.R.color.black));
            customViewDialog.setContentView(view);
            customViewDialog.setOnDismissListener(dialog -> customViewCallback.onCustomViewHidden());
            customViewDialog.show();
        }

        @Override
        public void onHideCustomView()
        {
            // Returns to portrait, then dismisses the dialog if it is showing. That dismissal also
            // fires the dismiss listener and so calls onCustomViewHidden.
            if (activity != null)
            {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);   //"竖屏"
            }
            if (customViewDialog != null && customViewDialog.isShowing())
            {
                customViewDialog.dismiss();
            }

        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt)
        {

        }
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent; the extras themselves are
        // parsed only in initBeforeCreate.
        setIntent(intent);
    }

    @Override
    protected void initBeforeCreate()
    {
        // Extras are read before layout so that type is known both for the full-screen choice here
        // and later in initViews.
        parseIntentExtras();

        if (type == TYPE_HIDDEN_BAR || type == TYPE_LANDSCAPE)
        {
            setFullScreen();
        }
    }
    @Override
    protected void initViews()
    {
        if (null == webViewListener)
        {
            webViewListener = new WebViewCallbacks();
        }
        mQyWebView.setOnQYWebViewCustomListener(webViewListener);
        // The bridge is exposed to page scripts under the name "java_qy" and receives the launch
        // type.
        JsBridge jsBridge = new JsBridge(this.activity, mQyWebView, type);
        mQyWebView.addJavascriptInterface(jsBridge, "java_qy");

        // Any positive type turns off pull-to-refresh. Types 11 and 12 also hide the title layout
        // and set titleHidden, which makes back ask before exiting.
        if (type > 0)
        {

            if (type == TYPE_TITLE_HIDDEN || type == TYPE_HIDDEN_BAR)
            {
                mTitleLayout.setVisibility(View.GONE);
                titleHidden = true;
            }

            mSwipeRefreshLayout.setEnabled(false);
        }
        else
        {
            mQyWebView.setSwipeRefreshLayout(mSwipeRefreshLayout);
            mSwipeRefreshLayout.setColorSchemeColors(
                ResourceLookup.getColor(context, R.color.videos_res_color_accent));
            // A pull reloads the current url and posts MSG_REFRESH_DONE through the handler 500 ms
            // later.
            mSwipeRefreshLayout.setOnRefreshListener(() -> {
                mQyWebView.loadUrl(url);
                handler.sendEmptyMessageDelayed(MSG_REFRESH_DONE, 500);
            });


        }
        // Loads the intent's url, or the default start page when no "url" extra was given.
        mQyWebView.loadUrl(url);
    }


    private void parseIntentExtras()
    {
        // Missing extras keep the defaults, which are the built-in start url and type 0.
        if (getIntent().hasExtra("url"))
        {
            url = getIntent().getStringExtra("url");
        }

        if (getIntent().hasExtra("type"))
        {
            type = getIntent().getIntExtra("type", 0);
        }
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_web;
    }


    /**
     * 回退
     *
     * @param view 控件
     */
    public void back(View view)
    {
        // Web history comes first; the activity finishes only when there is no page to go back to.
        if (canGoBack())
        {
            goBack();
        }
        else
        {
            finish();
        }
    }


    @OnClick(R.id.iv_back)
    public void onBackClick(View view)
    {
        back(view);
    }

    @OnClick(R.id.iv_back1)
    public void onBack1Click(View view)
    {
        back(view);
    }

    /**
     * The close buttons finish at once, skipping the web history.
     */
    @OnClick(R.id.iv_close)
    public void onCloseClick(View view)
    {
        finish();
    }

    @OnClick(R.id.iv_close1)
    public void onClose1Click(View view)
    {
        finish();
    }



    @Override
    public void onBackPressed()
    {
        // Order matters here. An open exit warning is closed first, then the web history is
        // walked, then a hidden-title page asks before leaving, and only a page with its title
        // shown falls through to the default back behavior.
        VideosH5ExitWarningDialog exitWarningDialog = this.getExitWarningDialog();
        if (exitWarningDialog != null && exitWarningDialog.isShowing())
        {
            exitWarningDialog.dismiss();
            return;
        }

        if (canGoBack())
        {
            goBack();
        }
        else if (titleHidden)
        {
            this.showExitWarning();
        }
        else
        {
            super.onBackPressed();
        }
    }

    /**
     * 显示退出警告
     */
    private void showExitWarning()
    {
        Bundle bundle = new Bundle();
        bundle.putString("action", "videos.h5.exit.warning");
        this.getOrCreateExitWarningDialog().show(bundle);
    }

    @Override
    public void onHideAnimatorCompleted(Bundle args)
    {
        // Finishes only when the dialog reports the action "videos.h5.exit.warning.r"; null args
        // or any other action leave the page open.
        if (args != null && "videos.h5.exit.warning.r".equals(
            args.getString("action")))
        {
            finish();
        }
    }

    final void incrementProgress()
    {
        // Each call adds 1 and queues MSG_PROGRESS_TICK, after 10 ms up to 80 and after 50 ms
        // above 80. So 80 becomes 81 with a 10 ms wait, but 81 becomes 82 with a 50 ms wait. At 98
        // or more nothing is queued, which leaves the last steps to real progress.
        if (mProgressBar == null)
        {
            return;
        }
        int progress = mProgressBar.getProgress();
        if (progress >= 98)
        {
            return;
        }

        if (progress > 80)
        {
            mProgressBar.setProgress(progress + 1);
            handler.sendEmptyMessageDelayed(MSG_PROGRESS_TICK, 50);
        }
        else
        {
            mProgressBar.setProgress(progress + 1);
            handler.sendEmptyMessageDelayed(MSG_PROGRESS_TICK, 10);
        }

    }

    /**
     * 修改loading......
     *
     * @param progress 完成进度
     */
    public void updateProgress(int progress)
    {
        if (mProgressBar == null)
        {
            return;
        }
        // Values up to 98 are ignored so that the ticks drive the bar. A value of 99 cancels the
        // queued ticks and shows 99, and 100 hides the bar.
        if (progress > 98)
        {
            if (progress == PROGRESS_DONE)
            {
                mProgressBar.setVisibility(View.GONE);
                return;
            }
            handler.removeMessages(MSG_PROGRESS_TICK);
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setProgress(progress);
        }
    }

    /**
     * 是否可回退
     *
     * @return true, 可回退. false, 不可回退
     */
    public boolean canGoBack()
    {
        return mQyWebView.canGoBack();
    }

    /**
     * 回退一步.
     */
    public void goBack()
    {
        mQyWebView.goBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        // Entering landscape lets the web view react through onLandscape; any other orientation
        // just clears its landscape flag.
        if (newConfig != null)
        {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
            {
                mQyWebView.onLandscape(WebActivity.this,
                    newConfig.orientation);
            }
            else
            {
                mQyWebView.landscape = false;
            }
        }
    }
    @Override
    public void onResume()
    {
        super.onResume();
        mQyWebView.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        mQyWebView.onPause();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        mQyWebView.onActivityStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Besides the lifecycle notice, stopping the activity halts any page that is still
        // loading.
        mQyWebView.onActivityStop();
        mQyWebView.stopLoading();
    }
    @Override
    public void onDestroy()
    {
        if (mQyWebView != null)
        {
            // The web view is destroyed and every queued handler message is removed, so no tick or
            // refresh message runs after teardown. The dialog is released before super runs.
            mQyWebView.destroy();
        }

        if (handler != null)
        {
            handler.removeCallbacksAndMessages(null);
        }
        if (exitWarningDialog != null)
        {
            exitWarningDialog.release();
            exitWarningDialog = null;
        }
        super.onDestroy();
    }

    @Override
    protected boolean isEventBusEnabled()
    {
        return false;
    }
    /*
     * 获取退出提示弹窗
     */
    private VideosH5ExitWarningDialog getExitWarningDialog()
    {
        return exitWarningDialog;
    }

    /**
     * 获取退出提示弹窗, 没有则创建
     * @return exitWarningDialog
     */
    private VideosH5ExitWarningDialog getOrCreateExitWarningDialog()
    {
        // The dialog is created on first use and registers this activity as a window callback;
        // later calls reuse it until onDestroy releases it.
        if (null == exitWarningDialog)
        {
            exitWarningDialog = new VideosH5ExitWarningDialog(WebActivity.this);
            exitWarningDialog.addWindowCallback(this);
        }

        return exitWarningDialog;
    }
}
