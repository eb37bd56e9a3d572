/*
 * Forwards a click on the collection screen to ActivityVideoCollection.selectOrUnselectAllItems
 * and hands over the clicked view. The debouncing base class ignores repeat taps that arrive
 * before it re-enables clicks.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectAllClickListener extends DebouncingOnClickListener {
    final ActivityVideoCollection_ViewBinding binding;
    final ActivityVideoCollection collection;

    SelectAllClickListener(ActivityVideoCollection_ViewBinding activityVideoCollection_ViewBinding, ActivityVideoCollection activityVideoCollection) {
        this.binding = activityVideoCollection_ViewBinding;
        this.collection = activityVideoCollection;
    }

    @Override
    public void doClick(View view) {
        this.collection.selectOrUnselectAllItems(view);
    }
}
