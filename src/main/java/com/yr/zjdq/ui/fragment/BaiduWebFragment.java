/*
 * Shows a web page in a QYWebView inside a swipe-to-refresh layout, with a loading animation until
 * the first page finishes. Arguments come from one of two newInstance forms: an app id and
 * channel, or a URL and title. The page loads once per view creation, once the fragment is both
 * resumed and visible, through onResume or setUserVisibleHint. Links under the current URL open in
 * place, others start the web activity through UIManager. Pulling to refresh reloads the current
 * URL and stops the spinner after a short delay.
 */
package com.yr.zjdq.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.yr.zjdq.R;
import com.yr.zjdq.manager.UIManager;
import com.yr.zjdq.ui.BaseActivity;
import com.yr.zjdq.util.Logger;
import com.yr.zjdq.util.ResourcesUtils;
import com.yr.zjdq.web.QYWebView;
import com.yr.zjdq.web.QyJsInterface;

public class BaiduWebFragment extends BaseFragment {


    private String mAppID;
    private int mChannel;

    @BindView(R.id.swipe_layout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.x5_webView)
    protected QYWebView mQyWebView;

    @BindView(R.id.ll_loading)
    protected LinearLayout mPreloadView;

    @BindView(R.id.iv_loading)
    protected ImageView mLoadView;
    private AnimationDrawable mIvLoadingDrawable;
    @BindView(R.id.found_title)
    protected TextView mTitleView;

    private String mCurrentUrl;
    private String mTitle;

    /**
     * This form stores no url argument, so mCurrentUrl stays null and onVisible loads no page.
     */
    public static BaiduWebFragment newInstance(String appId, int channel) {
        Bundle args = new Bundle();
        args.putString("app_id", appId);
        args.putInt("channel", channel);
        BaiduWebFragment fragment = new BaiduWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static BaiduWebFragment newInstance(String url, String title) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        BaiduWebFragment fragment = new BaiduWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_baidu_web_layout;
    }

    private static Logger sLogger = new Logger(BaiduWebFragment.class);

    @Override
    protected void initView() {
        // The loading image's background must be an AnimationDrawable, or this cast throws; it
        // animates until onPageEndLoad hides the preload view.
        mIvLoadingDrawable = ((AnimationDrawable) mLoadView.getBackground());
        mIvLoadingDrawable.start();
        // Reset here so a newly created view loads its page again, even if an earlier view of this
        // fragment already did.
        hasVisible = false;

        // Both argument sets are read; keys missing from the chosen newInstance form come back
        // null, or 0 for channel.
        if (getArguments() != null) {
            mAppID = getArguments().getString("app_id");
            mChannel = getArguments().getInt("channel");
            mCurrentUrl = getArguments().getString("url");
            mTitle = getArguments().getString("title");
        }

        mSwipeRefreshLayout.setColorSchemeColors(ResourcesUtils.getColor(mAppContext, R.color.colorAccent));
        mQyWebView.setSwipeRefreshLayout(mSwipeRefreshLayout);
        // Reloads the current URL and posts message 1 to stop the refresh spinner after 500 ms,
        // whether or not the page has finished.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mQyWebView.loadUrl(mCurrentUrl);

            mHandler.sendEmptyMessageDelayed(1, 500);
        });
        // Enables pull-to-refresh only for gestures more vertical than horizontal while
        // getWebScrollY is under 2000; e.g. a drag from (100,50) to (110,120) at scroll 0 gives
        // offsets 10 and 70 and enables it.
        mQyWebView.setOnTouchListener((v, event) -> {
            int rawX = (int) event.getX();
            int rawY = (int) event.getY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The down position is the origin for later move events; on the down event
                    // itself both offsets are 0, which fails the strict comparison and disables
                    // refresh.
                    mLastX = (int) event.getX();
                    mLastY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                // Up, cancel and other actions skip the check and leave the refresh state as it
                // was.
                default:
                    return false;
            }
            int offsetX = rawX - mLastX;
            int offsetY = rawY - mLastY;
            if (Math.abs(offsetX) < Math.abs(offsetY) && mQyWebView.getWebScrollY() < 2000) {
                mSwipeRefreshLayout.setEnabled(true);
            } else {
                mSwipeRefreshLayout.setEnabled(false);
            }
            // Returning false lets the web view handle every event as usual.
            return false;
        });

        QyJsInterface qji = new QyJsInterface((BaseActivity) getActivity(), mQyWebView);
        // Exposes QyJsInterface to page scripts under the name java_qy.
        mQyWebView.addJavascriptInterface(qji, "java_qy");
        mQyWebView.setOnQYWebViewCustomListener(new BaiduWebOnQYWebViewCustomListener());
    }

    /**
     * Makes sure the page loads only once per created view, the first time it is both resumed and
     * visible to the user.
     */
    private boolean hasVisible = false;

    @Override
    public void onResume() {
        super.onResume();
        // Covers a hint that was already true before the fragment resumed.
        if (getUserVisibleHint() && !hasVisible) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Covers a tab becoming visible while already resumed; together with onResume, whichever
        // condition is met last triggers the load.
        if (isVisibleToUser && !hasVisible && isResumed()) {
            onVisible();
        }
    }

    private void onVisible() {
        // Set first so a later onResume or hint change does not load again.
        hasVisible = true;

        if (!TextUtils.isEmpty(mCurrentUrl)) {
            // The title bar is shown only when a title was supplied; otherwise it keeps the
            // visibility the layout gives it.
            if (!TextUtils.isEmpty(mTitle)) {
                mTitleView.setVisibility(View.VISIBLE);
                mTitleView.setText(mTitle);
            }

            StringBuilder url = new StringBuilder(mCurrentUrl);
            mQyWebView.loadUrl(url.toString());
        }
    }

    /**
     * Any message stops the refresh spinner, whatever its what; this file only sends message 1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    };

    /**
     * Touch origin recorded on ACTION_DOWN for the refresh direction check.
     */
    private int mLastX = 0;
    private int mLastY = 0;

    public class BaiduWebOnQYWebViewCustomListener implements QYWebView.OnQYWebViewCustomListener {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onPageStartLoad(WebView webView, String url, Bitmap bitmap) {
        }

        @Override
        public void onPageEndLoad(WebView webView, String s) {
            // Only the first finished page hides the preload view; later loads find it gone and
            // skip this.
            if (mPreloadView.getVisibility() == View.VISIBLE) {
                mIvLoadingDrawable.stop();
                mPreloadView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onJsMessageListener(String s) {

        }

        @Override
        public void onScroll(int i, int i1, int i2, int i3) {

        }

        @Override
        public void onTitleChanged(WebView webView, String s, boolean b, String s1) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            sLogger.infoLog("shouldOverrideUrlLoading :" + url);
            // With mCurrentUrl equal to U, U + "/list" loads in this view, while U + "/detail/7",
            // any URL not starting with U, or a null URL starts the web activity instead.
            if (url != null && mCurrentUrl != null && url.startsWith(mCurrentUrl) && !url.startsWith(mCurrentUrl + "/detail")) {
                webView.loadUrl(url);
            } else {
                UIManager.startWebActivityTemp();
            }
            // Returning true means the web view does not continue the original navigation itself;
            // in-place loads go through the explicit loadUrl above.
            return true;
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            sLogger.infoLog("onShowCustomView");
        }

        @Override
        public void onHideCustomView() {
            sLogger.infoLog("onHideCustomView");
        }
    }

}
