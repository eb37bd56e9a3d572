/*
 * Sends a click on the history screen's select button to
 * VideoHistoryActivity.include_video_operate_tool_bar_btn_select with the clicked view. Taps that
 * arrive before the debouncing base class re-enables clicks are dropped.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistorySelectClickListener extends DebouncingOnClickListener {
    final VideoHistoryActivity_ViewBinding binding;
    final VideoHistoryActivity activity;

    HistorySelectClickListener(VideoHistoryActivity_ViewBinding videoHistoryActivity_ViewBinding, VideoHistoryActivity videoHistoryActivity) {
        this.binding = videoHistoryActivity_ViewBinding;
        this.activity = videoHistoryActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.include_video_operate_tool_bar_btn_select(view);
    }
}
