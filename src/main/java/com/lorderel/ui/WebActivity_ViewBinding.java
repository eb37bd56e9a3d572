/*
 * Binds the web screen's views from a root view into WebActivity's fields and connects the two
 * back buttons and the two close buttons to listener objects. The four clickable views are kept
 * here so that unbind can detach their listeners. unbind clears the target and every field it set,
 * and it may run only once; a second call throws IllegalStateException.
 */
package com.lorderel.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.videos.R;
import com.a.videos.web.QYWebView;

public class WebActivity_ViewBinding implements Unbinder
{
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    private WebActivity target;
    /**
     * backTopView is iv_back1, backView is iv_back, closeView is iv_close and closeTopView is
     * iv_close1; each holds the listener that was set on it.
     */
    private View backTopView;
    private View backView;
    private View closeView;
    private View closeTopView;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target)
    {
        // Uses the window's decor view as the root, so the content view must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(final WebActivity target, View source)
    {
        this.target = target;
        View view;
        // Each findRequiredViewAsType throws with the quoted description if the id is missing or
        // of the wrong type, so a layout lacking any of these views fails here.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh,
                "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);

        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar,
                "field 'mProgressBar'", ProgressBar.class);

        target.mQyWebView = Utils.findRequiredViewAsType(source, R.id.qy_web, "field 'mQyWebView'",
                QYWebView.class);

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'mTvTitle'",
                TextView.class);

        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.fg_home_web_search,
                "field 'mTitleLayout'", RelativeLayout.class);
        target.main_top_bar = Utils.findRequiredViewAsType(source, R.id.main_top_bar,
                "field 'main_top_bar'", RelativeLayout.class);

        target.fg_home_web_search1 = Utils.findRequiredViewAsType(source, R.id.fg_home_web_search1,
                "field 'fg_home_web_search1'", RelativeLayout.class);

        // iv_back1 is both a field and a click target, so it is fetched as a View, cast for the
        // field and kept for unbind. iv_back, iv_close and iv_close1 are only click targets and
        // have no activity field.
        view = Utils.findRequiredView(source, R.id.iv_back1, "field 'iv_back1' and method 'onBack1Click'");
        target.iv_back1 = Utils.castView(view, R.id.iv_back1, "field 'iv_back1'", ImageView.class);
        backTopView = view;
        view.setOnClickListener(new WebBackClickListener(this, target));

        target.tv_web_title1 = Utils.findRequiredViewAsType(source, R.id.tv_web_title1, "field 'tv_web_title1'",
                TextView.class);

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new WebBackButtonClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
        closeView = view;
        view.setOnClickListener(new WebCloseClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.iv_close1, "method 'onClose1Click'");
        closeTopView = view;
        view.setOnClickListener(new WebCloseOneClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // The local copy keeps the activity reachable for clearing its fields after this.target
        // has been nulled.
        WebActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mProgressBar = null;
        target.mQyWebView = null;
        target.mTvTitle = null;
        target.mTitleLayout = null;
        target.main_top_bar = null;
        target.fg_home_web_search1 = null;
        target.iv_back1 = null;
        target.tv_web_title1 = null;

        /**释放点击监听*/
        backTopView.setOnClickListener(null);
        backTopView = null;
        backView.setOnClickListener(null);
        backView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        closeTopView.setOnClickListener(null);
        closeTopView = null;
    }
}
