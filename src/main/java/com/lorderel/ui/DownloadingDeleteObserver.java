/*
 * Handles the end of a delete of the selected downloading videos. On failure it shows a toast and
 * reports the error. On success it updates the activity's list, selection, delete button and empty
 * view, and may close the activity.
 */
package com.lorderel.ui;

import android.graphics.Color;

import com.app.videos.ErrorReporter;
import com.app.videos.BaseObserver2;
import com.app.videos.util.ToastUtil;

class DownloadingDeleteObserver extends BaseObserver2<Object> {
    final DownloadingVideoActivity activity;

    DownloadingDeleteObserver(DownloadingVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.show("删除失败");
        ErrorReporter.report(e);
    }

    @Override
    public void onComplete() {
        // This must run before selectedItems is cleared below, because the adapter removes the
        // items still held in that collection.
        this.activity.adapter.removeItems(this.activity.selectedItems);
        this.activity.adapter.notifyDataSetChanged();

        this.activity.mDeleteBtn.setEnabled(false);
        this.activity.mDeleteBtn.setTextColor(Color.GRAY);
        this.activity.selectedItems.clear();
        ToastUtil.show("删除成功");
        this.activity.updateSelectionState();
        this.activity.updateEmptyView();
        if (this.activity.closeWhenEmpty) {
            this.activity.closeActivity();
        }

    }
}
