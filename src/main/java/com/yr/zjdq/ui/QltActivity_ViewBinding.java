/*
 * Binds QltActivity's three quality check boxes as fields and routes clicks on the SD, HD and SHD
 * labels and the toolbar arrow to sd_text, hd_text, shd_text and onBack. The constructor finds
 * every view in source, keeps each clickable view in its own private field and attaches a
 * debouncing listener that forwards the click to the activity. unbind detaches those four
 * listeners and nulls the check-box fields; it may run only once.
 */
package com.yr.zjdq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class QltActivity_ViewBinding implements Unbinder {
  private QltActivity target;

  private View view2131231490;

  private View view2131231112;

  private View view2131231518;

  private View view2131231600;

  @UiThread
  public QltActivity_ViewBinding(QltActivity target) {
    // The decor view covers the whole window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QltActivity_ViewBinding(final QltActivity target, View source) {
    this.target = target;

    View view;
    target.mSD_Box = Utils.findRequiredViewAsType(source, R.id.sd_check_box, "field 'mSD_Box'", ImageView.class);
    target.mHD_Box = Utils.findRequiredViewAsType(source, R.id.hd_check_box, "field 'mHD_Box'", ImageView.class);
    // The check boxes get no listeners; only the labels beside them respond to clicks.
    target.mSHD_Box = Utils.findRequiredViewAsType(source, R.id.shd_check_box, "field 'mSHD_Box'", ImageView.class);
    // The labels are found untyped because only View.setOnClickListener is needed on them.
    view = Utils.findRequiredView(source, R.id.sd_text, "method 'sd_text'");
    view2131231490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sd_text(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hd_text, "method 'hd_text'");
    view2131231112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hd_text(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shd_text, "method 'shd_text'");
    view2131231518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shd_text(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'onBack'");
    view2131231600 = view;
    // onBack is package-private on the activity; the call compiles because this binding is in the
    // same package.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QltActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSD_Box = null;
    target.mHD_Box = null;
    target.mSHD_Box = null;

    view2131231490.setOnClickListener(null);
    view2131231490 = null;
    view2131231112.setOnClickListener(null);
    view2131231112 = null;
    view2131231518.setOnClickListener(null);
    view2131231518 = null;
    view2131231600.setOnClickListener(null);
    view2131231600 = null;
  }
}
