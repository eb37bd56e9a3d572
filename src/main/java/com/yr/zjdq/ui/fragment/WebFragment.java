/*
 * Shows a web page in a QYWebView inside a swipe-refresh container, with a loading overlay and an
 * animation that stay up until the first page starts loading. initView reads the url from the
 * arguments, falling back to UriConfig.DEFAULT_HAOWAN. It then registers a QyJsInterface under the
 * name java_qy, sets the custom listener and loads the page. The fragment's lifecycle callbacks
 * are passed on to the web view. On each navigation, the inner listener decides whether to load
 * the page in place or open a new web activity. mCurrentUrl is shared by the first load, the
 * refresh listener and that navigation check.
 */
package com.yr.zjdq.ui.fragment;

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

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.yr.zjdq.R;
import com.yr.zjdq.UriConfig;
import com.yr.zjdq.manager.UIManager;
import com.yr.zjdq.ui.BaseActivity;
import com.yr.zjdq.ui.MainActivity;
import com.yr.zjdq.util.Logger;
import com.yr.zjdq.util.ResourcesUtils;
import com.yr.zjdq.util.StringUtils;
import com.yr.zjdq.web.QYWebView;
import com.yr.zjdq.web.QyJsInterface;

public class WebFragment extends BaseFragment {

  private static Logger sLogger = new Logger(WebFragment.class);

  @BindView(R.id.qy_web) QYWebView mQyWebView;
  @BindView(R.id.srl_refresh) SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.ll_loading) View mLLLoading;
  @BindView(R.id.iv_loading) ImageView mIvLoading;
  @BindView(R.id.tv_loading_name) TextView mTvLoadingName;

  private String mCurrentUrl = UriConfig.DEFAULT_HAOWAN;
  private AnimationDrawable mIvLoadingDrawable;
  private BaseActivity mBaseActivity;

  public static WebFragment newInstance(String url) {
    Bundle bundle = new Bundle();
    bundle.putString("url", url);
    WebFragment webFragment = new WebFragment();
    webFragment.setArguments(bundle);
    return webFragment;
  }

  /**
   * Stores app_id and channel, but initView reads only the url key, so a fragment built here loads
   * the default mCurrentUrl.
   */
  public static WebFragment newInstance(String appId,int channel) {
    Bundle bundle = new Bundle();
      bundle.putString("app_id",appId);
      bundle.putInt("channel", channel);
      WebFragment webFragment = new WebFragment();
    webFragment.setArguments(bundle);
    return webFragment;
  }

  @Override protected int getLayoutId() {
    return R.layout.fg_web;
  }

  @Override protected void initView() {
    mBaseActivity = (BaseActivity) getActivity();
    // The cast requires the loading image's background to be an AnimationDrawable. The animation
    // started here is stopped in onPageStartLoad.
    mIvLoadingDrawable = (AnimationDrawable) mIvLoading.getBackground();
    mIvLoadingDrawable.start();
    Bundle arguments = getArguments();
    // The refresh gesture is turned off, so the refresh listener set below fires only if the
    // layout is enabled again.
    mSwipeRefreshLayout.setEnabled(false);
    if (arguments != null) {
      // The default applies only when the key is missing or null. A stored empty string replaces
      // it and then skips the load below.
      mCurrentUrl = arguments.getString("url", mCurrentUrl);
    }
    QyJsInterface qyJsInterface =
        new QyJsInterface((BaseActivity) getActivity(), mQyWebView);
    mSwipeRefreshLayout.setColorSchemeColors(
        ResourcesUtils.getColor(mAppContext, R.color.colorAccent));
    mSwipeRefreshLayout.setOnRefreshListener(() -> mQyWebView.loadUrl(mCurrentUrl));
    mQyWebView.addJavascriptInterface(qyJsInterface, "java_qy");
    mQyWebView.setOnQYWebViewCustomListener(
        new WebArtOnQYWebViewCustomListener(mBaseActivity));
    if (!TextUtils.isEmpty(mCurrentUrl)) {
      mQyWebView.loadUrl(mCurrentUrl);
    }
    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
  }

  @Override public void onResume() {
    super.onResume();
    mQyWebView.onResume();
  }

  @Override public void onPause() {
    super.onPause();
    mQyWebView.onPause();
  }

  @Override public void onStart() {
    super.onStart();
    mQyWebView.onStart();
  }

  @Override public void onStop() {
    super.onStop();
    mQyWebView.onStop();
    // Stops any page still loading once the fragment is no longer visible.
    mQyWebView.stopLoading();
  }

  @Override public void onDestroy() {
    // Guards against the view field being null, so destroy is not called on a missing view.
    if (mQyWebView != null) {
      mQyWebView.destroy();
    }
    super.onDestroy();
  }

  /**
   * When the fragment becomes visible it returns early. When it becomes hidden it reloads the
   * page, so the user finds a fresh copy on return.
   */
  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      return;
    }
    if (mQyWebView != null) {
      mQyWebView.reload();
    }
  }

  public class WebArtOnQYWebViewCustomListener
      implements QYWebView.OnQYWebViewCustomListener {
    MainActivity mainActivity;

    public WebArtOnQYWebViewCustomListener(BaseActivity activity) {
      // Checks the fragment's mBaseActivity rather than the parameter. initView passes that same
      // object, so the cast matches the check.
      if (mBaseActivity instanceof MainActivity) {
        this.mainActivity = (MainActivity) activity;
      }
    }

    @Override public void onPageStartLoad(com.tencent.smtt.sdk.WebView webView, String s,
        Bitmap bitmap) {
      // Hides the overlay at the first page start. The visibility check turns later page starts
      // into no-ops.
      if (mLLLoading.getVisibility() == View.VISIBLE) {
        mIvLoadingDrawable.stop();
        mLLLoading.setVisibility(View.GONE);
      }
    }

    @Override public void onPageEndLoad(com.tencent.smtt.sdk.WebView webView, String s) {
    }

    @Override public void onProgressChanged(com.tencent.smtt.sdk.WebView webView, int i) {
    }

    @Override public void onTitleChanged(com.tencent.smtt.sdk.WebView webView, String s,
        boolean b, String s1) {

    }

    @Override public void onJsMessageListener(String s) {

    }

    @Override public void onScroll(int i, int i1, int i2, int i3) {

    }

    @Override public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView,
        String url) {
      sLogger.infoLog("shouldOverrideUrlLoading :" + url);

      if (!StringUtils.isEmpty(url)) {
        // "inpage" links and the current page stay in this view; others open a new activity
        if ("inpage".equalsIgnoreCase(Uri.parse(url).getHost())
            || mCurrentUrl.equalsIgnoreCase(url)) {
          String replace = url.replace("inpage/", "");
          mQyWebView.loadUrl(replace);
        } else {
          UIManager.startWebActivity(getActivity(), url);
        }
      }
      return true;
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
      sLogger.infoLog("onShowCustomView");
    }

    @Override public void onHideCustomView() {
      sLogger.infoLog("onHideCustomView");
    }
  }

  /**
   * Reloads whatever page the view currently shows, which after in-place navigation may differ
   * from mCurrentUrl.
   */
  public void reloadUri() {
    mQyWebView.reload();
  }
}
