/*
 * Binds and clears the hint and divider fields of AZJVideoDepotViewHolderFoot, throwing if a
 * required view is missing under source.
 */
package com.yr.zjdq.recycler.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class AZJVideoDepotViewHolderFoot_ViewBinding implements Unbinder {
	private AZJVideoDepotViewHolderFoot target;

	@UiThread
	public AZJVideoDepotViewHolderFoot_ViewBinding(AZJVideoDepotViewHolderFoot target, View source) {
		this.target = target;

		target.mItemHintView = Utils.findRequiredViewAsType(source, R.id.item_hint_view, "field 'mItemHintView'", TextView.class);
		// The divider field is a plain View, so it is found without a type cast.
		target.mItemDivView = Utils.findRequiredView(source, R.id.item_div_view, "field 'mItemDivView'");
	}

	@Override
	@CallSuper
	public void unbind() {
		AZJVideoDepotViewHolderFoot target = this.target;
		// Calling unbind after the target is cleared throws rather than being ignored.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mItemHintView = null;
		target.mItemDivView = null;
	}
}
