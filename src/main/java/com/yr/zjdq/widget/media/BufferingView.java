/*
 * A spinner that always spins, shown or removed through visibility; hiding uses GONE, so it also
 * gives up its layout space.
 */
package com.yr.zjdq.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

/**
 * 播放器缓冲中的转圈提示
 */
public class BufferingView extends ProgressBar {

    public BufferingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void showLoading() {
        setVisibility(View.VISIBLE);
    }

    public void hintLoading() {
        setVisibility(View.GONE);
    }
}
