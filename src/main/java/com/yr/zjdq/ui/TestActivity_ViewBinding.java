/*
 * Binds TestActivity's views and connects its click, long-click and checked-change handlers. The
 * constructor finds each view under the source view and fills the activity fields. It attaches one
 * listener object per handler and keeps each listened-to view in a viewNNN field. unbind nulls the
 * activity fields, detaches each listener and clears those references. It throws if called twice.
 */
package com.yr.zjdq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  /**
   * Each viewNNN field below keeps the view that got a listener, so unbind can remove that
   * listener later.
   */
  private View view2131231561;

  private View view2131230915;

  private View view2131231226;

  private View view2131230895;

  private View view2131231680;

  private View view2131230891;

  private View view2131230892;

  private View view2131231232;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // Searches from the window's decor view, so all bound ids must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'mEditText'", EditText.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The switch serves both as the mRootSwitch field and as the source of onRootSwitch, so it is
    // found untyped and then cast.
    view = Utils.findRequiredView(source, R.id.switch_root, "field 'mRootSwitch' and method 'onRootSwitch'");
    target.mRootSwitch = Utils.castView(view, R.id.switch_root, "field 'mRootSwitch'", Switch.class);
    view2131231561 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new TestRootSwitchListener(this, target));
    target.mLlMm = Utils.findRequiredViewAsType(source, R.id.ll_mm, "field 'mLlMm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.close_app, "field 'close_app' and method 'closeApp'");
    target.close_app = Utils.castView(view, R.id.close_app, "field 'close_app'", Button.class);
    view2131230915 = view;
    view.setOnClickListener(new TestCloseAppClickListener(this, target));
    // Bound for its click only, so no activity field is set for this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131231226 = view;
    view.setOnClickListener(new TestBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_web, "method 'webClick'");
    view2131230895 = view;
    view.setOnClickListener(new TestWebClickListener(this, target));
    // This one view gets two listeners: a click runs testWxPay and a long press runs testOnOff.
    view = Utils.findRequiredView(source, R.id.tv_paly, "method 'testWxPay' and method 'testOnOff'");
    view2131231680 = view;
    view.setOnClickListener(new TestWxPayClickListener(this, target));
    view.setOnLongClickListener(new TestOnLongClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_decode, "method 'testdecode'");
    view2131230891 = view;
    view.setOnClickListener(new TestDecodeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_is_m3u8, "method 'm3u8Click'");
    view2131230892 = view;
    view.setOnClickListener(new TestM3u8ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'finish'");
    view2131231232 = view;
    view.setOnClickListener(new TestCloseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // Guards against a second unbind call; target becomes null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mTvContent = null;
    target.mRootSwitch = null;
    target.mLlMm = null;
    target.close_app = null;

    ((CompoundButton) view2131231561).setOnCheckedChangeListener(null);
    view2131231561 = null;
    view2131230915.setOnClickListener(null);
    view2131230915 = null;
    view2131231226.setOnClickListener(null);
    view2131231226 = null;
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
    view2131231680.setOnClickListener(null);
    // The long-click listener is removed too, since both listeners were set on this same view.
    view2131231680.setOnLongClickListener(null);
    view2131231680 = null;
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
  }
}
