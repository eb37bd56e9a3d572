/*
 * Runs a 60-second countdown on a TextView, posting one message per second and showing the seconds
 * left until the view is enabled again with the resend text. The implicit no-arg Handler
 * constructor binds the handler to the looper of the thread that creates it, and each tick touches
 * the view, so it must be created on the main thread. setTextView must be called before start.
 */
package com.app.videos;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

public class SendCodeCountdownHandler extends Handler {

    public static final int COUNTDOWN_MSG = 445;
    private final int totalSeconds = 60;

    private TextView textView;

    private int remainingSeconds;

    private int running = 0;

    /**
     * 设置显示剩余时间的TextView
     */
    public void setTextView(TextView view) {
        textView = view;
    }

    private TextView getTextView() {
        return textView;
    }

    @Override
    public void handleMessage(Message msg) {
        // start shows 60, and the ticks then show 59 down to 1. The 60th tick brings the count to
        // 0, stops rescheduling and enables the view.
        remainingSeconds -= 1;
        if (remainingSeconds <= 0) {
            running = 0;
            getTextView().setEnabled(true);
            getTextView().setText("重新发送");
        } else {
            getTextView().setEnabled(false);
            sendEmptyMessageDelayed(COUNTDOWN_MSG, 1000);
            getTextView().setText(String.format("%s秒后发送", remainingSeconds));
        }
    }

    /**
     * 启动倒计时
     */
    public void start() {
        // Clearing any pending tick first makes a restart begin a single fresh countdown instead
        // of two overlapping ones.
        removeMessages(COUNTDOWN_MSG);
        remainingSeconds = totalSeconds;
        running = 1;
        getTextView().setEnabled(false);
        sendEmptyMessageDelayed(COUNTDOWN_MSG, 1000);
        getTextView().setText(String.format("%s秒后发送", remainingSeconds));
    }

    /**
     * 停止倒计时
     */
    public void stop() {
        running = 0;
        // Only pending ticks are removed; the view keeps its current text and disabled state.
        removeMessages(COUNTDOWN_MSG);
    }

    /**
     * @return 是否正在进行倒计时
     */
    public boolean isRunning() {
        return (1 == running);
    }
}
