/*
 * Fragment that shows a page in a QYWebView, with a looping loading animation that stops when a
 * page first finishes. initAllViews picks the URL from the fragment's arguments or a default,
 * exposes a JsBridge to page scripts, and loads the page. WebViewListener keeps inpage links and
 * links to the current URL inside this view, and sends all other links to ActivityNavigator. The
 * lifecycle callbacks pass resume, pause, start, stop and destroy on to the web view.
 */
package com.lorderel.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.videos.R;
import com.app.videos.util.ResourceLookup;
import com.app.videos.util.StringUtils;
import com.a.videos.manager.ActivityNavigator;
import com.app.videos.web.JsBridge;
import com.app.videos.web.QYWebView;
import com.lorderel.ui.BaseActivity;
import com.lorderel.ui.BaseFragmentVideos;
import com.lorderel.ui.MainActivity;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class WebFragment extends BaseFragmentVideos {
    @BindView(R.id.qy_web)
    protected QYWebView mQyWebView;
    @BindView(R.id.srl_refresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_loading)
    protected View mLLLoading;
    @BindView(R.id.iv_loading)
    protected ImageView mIvLoading;
    @BindView(R.id.tv_loading_name)
    protected TextView mTvLoadingName;

    //动画
    private AnimationDrawable loadingAnimation;
    /**
     * Set in initAllViews; WebViewListener's constructor reads it.
     */
    private BaseActivity  activity;

    /**
     * Stores the URL under the "url" key, which initAllViews reads to replace the default pageUrl.
     */
    public static WebFragment createWithUrl(String url){
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        WebFragment webFragment = new WebFragment();
        webFragment.setArguments(bundle);
        return webFragment;
    }

    /**
     * Stores "app_id" and "channel" only. initAllViews reads just the "url" key, so a fragment
     * built this way keeps the default pageUrl.
     */
    public static WebFragment createWithAppChannel(String appid,int channel){
        Bundle bundle = new Bundle();
        bundle.putString("app_id",appid);
        bundle.putInt("channel",channel);
        WebFragment fg = new WebFragment();
        fg.setArguments(bundle);
        return fg;
    }


    /**
     * Default page, used when the arguments are null or have no "url" key.
     */
    private String pageUrl = "https://www.videos.example?source=2&channel=2";

    @Override
    protected void initAllViews() {
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity)getActivity();
         // mIvLoading's background must be an AnimationDrawable. The animation runs until
         // onPageFinished stops it.
         loadingAnimation = (AnimationDrawable) mIvLoading.getBackground();
        loadingAnimation.start();
        Bundle arguments = getArguments();
        // Pull-to-refresh is turned off, so the refresh listener set below runs only if the layout
        // is enabled again.
        mSwipeRefreshLayout.setEnabled(false);
        if (arguments != null){
            // The default pageUrl is kept when the key is missing. getString returns null only if
            // the key maps to null, and the isEmpty check below then skips loading.
            pageUrl = arguments.getString("url", pageUrl);
        }
        JsBridge jsBridge = new JsBridge((BaseActivity) getActivity(), mQyWebView);
        mSwipeRefreshLayout.setColorSchemeColors(ResourceLookup.getColor(getContext(),R.color.videos_res_color_accent));
        // The lambda reads pageUrl when a refresh happens, not when it is created.
        mSwipeRefreshLayout.setOnRefreshListener(() -> mQyWebView.loadUrl(pageUrl));
        // The bridge is registered before the first loadUrl, so page scripts can reach it as
        // "java_qy" on the first load.
        mQyWebView.addJavascriptInterface(jsBridge, "java_qy");
        mQyWebView.setOnQYWebViewCustomListener(new WebViewListener(activity));
        if (!TextUtils.isEmpty(pageUrl)) {
            mQyWebView.loadUrl(pageUrl);
        }
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_web;
    }

    @Override
    protected void initAllDatum() {

    }

    /**
     * Inner listener for QYWebView events. It hides the loading view and routes link clicks; all
     * other callbacks do nothing.
     */
    public class WebViewListener implements QYWebView.QYWebViewListener {

        MainActivity mainActivity;

        /**
         * The check reads the fragment's activity field while the cast uses the parameter.
         * initAllViews passes that same field, so both are one object, and mainActivity stays null
         * for any host other than MainActivity.
         */
        public WebViewListener(BaseActivity activity) {
            if (WebFragment.this.activity instanceof MainActivity) {
                mainActivity = (MainActivity) activity;
            }
        }

        @Override
        public void onPageFinished(WebView webView, String s, Bitmap bitmap) {
            // The loading view is hidden only while it is still visible, so only the first
            // finished page stops the animation.
            if (mLLLoading.getVisibility() == View.VISIBLE) {
                loadingAnimation.stop();
                mLLLoading.setVisibility(View.GONE);
            }
        }

        @Override
        public void onLoadComplete() {

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            if (!StringUtils.isEmpty(s)) {
                if ("inpage".equalsIgnoreCase(Uri.parse(s).getHost()) || pageUrl.equalsIgnoreCase(s)) { //inpage 主机或当前页地址在本页内加载
                    String newUrl = s.replace("inpage/", "");
                    mQyWebView.loadUrl(newUrl);
                } else {
                    ActivityNavigator.openUrl(getActivity(), s);
                }
            }
            return true;
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
        }

        @Override
        public void onProgressChanged(WebView webView, int progress) {
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
        }

        @Override
        public void onTitleAndFlagChanged(WebView webView, String title, boolean flag, String url) {

        }

        @Override
        public void onJsMessage(String s) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the resume on so the web view restarts what it paused.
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
        // The web view starts each time the fragment becomes visible and stops in onStop.
        mQyWebView.startWebView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The web view is stopped first, then any page load still in progress is halted.
        mQyWebView.stopWebView();
        mQyWebView.stopLoading();
    }

    @Override
    public void onDestroy() {
        // mQyWebView may be null if the views were never bound or were already unbound.
        if (mQyWebView != null){
            mQyWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The page reloads when the fragment becomes hidden, not when it is shown. The null check
        // covers calls made before the views are bound.
        if (!isVisibleToUser && mQyWebView != null){
            mQyWebView.reload();
        }
    }

    /**
     * Assumes the views are bound, since mQyWebView is used without a null check.
     */
    public void reloadPage(){
        mQyWebView.reload();
    }
}
