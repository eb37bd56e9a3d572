/*
 * Wraps the X5 WebView so that a host screen gets page events through one listener interface. Two
 * private client classes receive the engine's callbacks and forward them, and the view itself
 * forwards scrolling. An optional SwipeRefreshLayout is tied in both ways: it asks the view's
 * scroll position before allowing a pull, and it is stopped when a page finishes. onStart and
 * onStop toggle JavaScript with the host's lifecycle, and hintQQAd walks the window's view tree on
 * landscape changes, with mIsRemoveQQAd remembering across calls whether a search has already
 * succeeded.
 */
package com.yr.zjdq.web;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 应用内的 X5 WebView：开启 JavaScript，把页面加载、进度、标题、滚动、JS 消息和全屏视频事件转给
 * OnQYWebViewCustomListener（须在 loadUrl 之前设置）
 */
public class QYWebView extends WebView {

    /**
     * 本次横屏是否已隐藏 QQ 浏览器推广；回到竖屏时由页面置回 false
     */
    public boolean mIsRemoveQQAd;

    private OnQYWebViewCustomListener mOnQYWebViewCustomListener;
    /**
     * Kept only so onPageFinished can stop the refresh spinner; it stays null when no
     * pull-to-refresh is attached.
     */
    private SwipeRefreshLayout mSwipeRefreshLayout;

    public QYWebView(Context context) {
        super(context);
        init();
    }

    public QYWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Shared by both constructors, so a view built from code and one inflated from XML get the
     * same settings and clients.
     */
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new QYWebViewClient());
        setWebChromeClient(new QYWebChromeClient());
    }

    public void setOnQYWebViewCustomListener(OnQYWebViewCustomListener listener) {
        mOnQYWebViewCustomListener = listener;
    }

    /**
     * 交给 WebView 的下拉刷新：网页没滚到顶部时不能下拉，页面加载完成时结束刷新
     */
    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        mSwipeRefreshLayout = swipeRefreshLayout;
        // The callback reports that the child can still scroll up whenever the page is below its
        // top: at getWebScrollY() 120 it returns true and the pull is ignored, and only at 0 does
        // a pull start a refresh.
        swipeRefreshLayout.setOnChildScrollUpCallback((parent, child) -> getWebScrollY() > 0);
    }

    /**
     * 页面可见时恢复 JavaScript（与 onStop 成对）
     */
    public void onStart() {
        getSettings().setJavaScriptEnabled(true);
    }

    /**
     * 页面不可见时停掉 JavaScript，后台网页不再运行脚本
     */
    public void onStop() {
        getSettings().setJavaScriptEnabled(false);
    }

    /**
     * 横屏时隐藏窗口里的 QQ 浏览器推广（文字含“QQ浏览器”的控件），每次横屏隐藏成功后不再重复查找
     */
    public void hintQQAd(Activity activity, int orientation) {
        // A search that hides nothing leaves the flag false, so the next landscape call walks the
        // tree again.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE && !mIsRemoveQQAd) {
            mIsRemoveQQAd = hideQQAd(activity.getWindow().getDecorView());
        }
    }

    private boolean hideQQAd(View view) {
        // String.valueOf turns a null text into a string instead of failing on contains.
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains("QQ浏览器")) {
            view.setVisibility(View.GONE);
            return true;
        }
        boolean hidden = false;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The |= keeps walking after a hit, so every matching text view in the tree is
                // hidden, and the result is true if any one was.
                hidden |= hideQQAd(((ViewGroup) view).getChildAt(i));
            }
        }
        return hidden;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only this forward checks for a missing listener; the client callbacks below call it
        // directly.
        if (mOnQYWebViewCustomListener != null) {
            mOnQYWebViewCustomListener.onScroll(l, t, oldl, oldt);
        }
    }

    private class QYWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            mOnQYWebViewCustomListener.onPageStartLoad(webView, url, favicon);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            mOnQYWebViewCustomListener.onPageEndLoad(webView, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // The listener's answer decides the load: true stops the WebView from loading the URL
            // itself.
            return mOnQYWebViewCustomListener.shouldOverrideUrlLoading(webView, url);
        }
    }

    private class QYWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            super.onProgressChanged(webView, progress);
            mOnQYWebViewCustomListener.onProgressChanged(webView, progress);
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // Passes canGoBack and the current URL along with the title, so the host can update
            // its navigation state in one call.
            mOnQYWebViewCustomListener.onTitleChanged(webView, title, webView.canGoBack(), webView.getUrl());
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
            // The message is forwarded before super runs, so the engine's default alert handling
            // still follows.
            mOnQYWebViewCustomListener.onJsMessageListener(message);
            return super.onJsAlert(webView, url, message, result);
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            // The full-screen view and its callback go straight to the host; super is not called,
            // so showing the view is left to the host.
            mOnQYWebViewCustomListener.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            mOnQYWebViewCustomListener.onHideCustomView();
        }
    }

    /**
     * 网页事件回调
     */
    public interface OnQYWebViewCustomListener {

        void onPageStartLoad(WebView webView, String url, Bitmap favicon);

        void onPageEndLoad(WebView webView, String url);

        void onProgressChanged(WebView webView, int progress);

        /**
         * @param canGoBack  页面能否后退
         * @param currentUrl 当前页面地址
         */
        void onTitleChanged(WebView webView, String title, boolean canGoBack, String currentUrl);

        boolean shouldOverrideUrlLoading(WebView webView, String url);

        /**
         * 网页 alert 的消息
         */
        void onJsMessageListener(String message);

        void onScroll(int l, int t, int oldl, int oldt);

        void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback);

        void onHideCustomView();
    }
}
