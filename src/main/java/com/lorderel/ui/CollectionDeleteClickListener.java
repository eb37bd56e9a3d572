/*
 * Sends a click on the collection screen to ActivityVideoCollection.deleteAllSelectedItems with
 * the clicked view. ButterKnife's debouncing onClick calls doClick, so repeat taps that land
 * before it re-enables clicks are dropped.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CollectionDeleteClickListener extends DebouncingOnClickListener {
    final ActivityVideoCollection_ViewBinding binding;
    final ActivityVideoCollection collection;

    CollectionDeleteClickListener(ActivityVideoCollection_ViewBinding activityVideoCollection_ViewBinding, ActivityVideoCollection activityVideoCollection) {
        this.binding = activityVideoCollection_ViewBinding;
        this.collection = activityVideoCollection;
    }

    @Override
    public void doClick(View view) {
        this.collection.deleteAllSelectedItems(view);
    }
}
