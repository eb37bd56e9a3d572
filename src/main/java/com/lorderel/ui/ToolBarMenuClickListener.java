/*
 * Passes a click on the collection screen's toolbar menu to ActivityVideoCollection.tool_bar_menu
 * with the clicked view. Repeat taps that land before the debouncing base class re-enables clicks
 * are ignored.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToolBarMenuClickListener extends DebouncingOnClickListener {
    final ActivityVideoCollection_ViewBinding binding;
    final ActivityVideoCollection collection;

    ToolBarMenuClickListener(ActivityVideoCollection_ViewBinding activityVideoCollection_ViewBinding, ActivityVideoCollection activityVideoCollection) {
        this.binding = activityVideoCollection_ViewBinding;
        this.collection = activityVideoCollection;
    }

    @Override
    public void doClick(View view) {
        this.collection.tool_bar_menu(view);
    }
}
