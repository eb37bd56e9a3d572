/*
 * Binds the head holder's three scroll containers and three chip layouts: it finds each view by id
 * in the source view and assigns it to the matching holder field. unbind sets those fields back to
 * null. The holder's fields stay null until this constructor has run, and again after unbind.
 */
package com.yr.zjdq.recycler.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class AZJVideoDepotViewHolderHead_ViewBinding implements Unbinder {
  private AZJVideoDepotViewHolderHead target;

  @UiThread
  public AZJVideoDepotViewHolderHead_ViewBinding(AZJVideoDepotViewHolderHead target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted field name is used in that error message.
    target.mGenresScrollLayout = Utils.findRequiredViewAsType(source, R.id.depot_tab_genres_scroll, "field 'mGenresScrollLayout'", HorizontalScrollView.class);
    target.mAreaScrollLayout = Utils.findRequiredViewAsType(source, R.id.depot_tab_area_scroll, "field 'mAreaScrollLayout'", HorizontalScrollView.class);
    target.mTimeScrollLayout = Utils.findRequiredViewAsType(source, R.id.depot_tab_time_scroll, "field 'mTimeScrollLayout'", HorizontalScrollView.class);
    target.mGenresLayout = Utils.findRequiredViewAsType(source, R.id.depot_genres_layout, "field 'mGenresLayout'", LinearLayout.class);
    target.mAreaLayout = Utils.findRequiredViewAsType(source, R.id.depot_area_layout, "field 'mAreaLayout'", LinearLayout.class);
    target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.depot_time_layout, "field 'mTimeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AZJVideoDepotViewHolderHead target = this.target;
    // A second unbind throws. The reference is cleared before the fields are nulled, so the
    // binding no longer holds the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGenresScrollLayout = null;
    target.mAreaScrollLayout = null;
    target.mTimeScrollLayout = null;
    target.mGenresLayout = null;
    target.mAreaLayout = null;
    target.mTimeLayout = null;
  }
}
