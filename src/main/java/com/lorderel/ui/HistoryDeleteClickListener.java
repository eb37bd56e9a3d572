/*
 * Routes a click on the history screen's delete button to
 * VideoHistoryActivity.include_video_operate_tool_bar_btn_delete with the clicked view. The
 * debouncing base class drops taps that arrive too soon after the last one.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistoryDeleteClickListener extends DebouncingOnClickListener {
    final VideoHistoryActivity_ViewBinding binding;
    final VideoHistoryActivity activity;

    HistoryDeleteClickListener(VideoHistoryActivity_ViewBinding videoHistoryActivity_ViewBinding, VideoHistoryActivity videoHistoryActivity) {
        this.binding = videoHistoryActivity_ViewBinding;
        this.activity = videoHistoryActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.include_video_operate_tool_bar_btn_delete(view);
    }
}
