/*
 * Connects an AZJVideoEpisodeDialogView to the views in its layout with ButterKnife. The
 * constructor looks up four required views, stores them in the target's fields and sends mask
 * clicks to the target; unbind reverses all of it.
 */
package com.yr.zjdq.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class AZJVideoEpisodeDialogView_ViewBinding implements Unbinder {
  private AZJVideoEpisodeDialogView target;

  private View view7f080118;

  @UiThread
  public AZJVideoEpisodeDialogView_ViewBinding(AZJVideoEpisodeDialogView target) {
    // With one argument, the target itself is the view tree that is searched for the ids.
    this(target, target);
  }

  @UiThread
  public AZJVideoEpisodeDialogView_ViewBinding(final AZJVideoEpisodeDialogView target,
      View source) {
    this.target = target;

    View view;
    target.mEpisodeDialogRecyclerView = Utils.findRequiredViewAsType(source, R.id.episode_dialog_recycler_view, "field 'mEpisodeDialogRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.episode_dialog_mask, "field 'mEpisodeDialogMask' and method 'onMaskLayoutClicked'");
    target.mEpisodeDialogMask = view;
    view7f080118 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has finished
    // dispatching, so onMaskLayoutClicked runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMaskLayoutClicked(clicked);
      }
    });
    target.mEpisodeDialog = Utils.findRequiredView(source, R.id.video_episode_dialog, "field 'mEpisodeDialog'");
    target.mEpisodeDialogContainer = Utils.findRequiredView(source, R.id.episode_dialog_container, "field 'mEpisodeDialogContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AZJVideoEpisodeDialogView target = this.target;
    // Unbinding is allowed once; because target is cleared first, a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEpisodeDialogRecyclerView = null;
    target.mEpisodeDialogMask = null;
    target.mEpisodeDialog = null;
    target.mEpisodeDialogContainer = null;

    // The mask view is kept in its own field so its listener can still be removed after the
    // target's field has been nulled.
    view7f080118.setOnClickListener(null);
    view7f080118 = null;
  }
}
