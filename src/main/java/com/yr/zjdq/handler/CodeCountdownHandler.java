/*
 * Runs a 60-second countdown on this handler's looper, updating one TextView each second. start()
 * resets the count and posts the first delayed message. Each handleMessage decrements the count,
 * reposts and relabels the view, until the count reaches zero and the view is re-enabled with a
 * resend label. setTextView must be called before start, since every step dereferences the view.
 */
package com.yr.zjdq.handler;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

/**
 * 验证码发送倒计时 Handler
 */

public class CodeCountdownHandler extends Handler {

    public static final int MSG_WHAT = 0x01BD;
    private final int ValueMaximum = 60;
    private int mValue;
    private TextView mTextView;
    private int mState = 0; // 0 为没有启动；1 为启动

    public void setTextView(TextView textView) {
        this.mTextView = textView;
    }

    private TextView getTextView() {
        return this.mTextView;
    }

    @Override
    public void handleMessage(Message msg) {
        this.mValue--;
        if (this.mValue <= 0) {
            this.mState = 0;
            this.getTextView().setEnabled(true);
            this.getTextView().setText("重新发送");

        } else {
            this.getTextView().setEnabled(false);
            sendEmptyMessageDelayed(MSG_WHAT, 1000L);
            this.getTextView().setText(String.format("%s秒后发送", this.mValue));
        }
    }

    public void start() {
        // Removing any pending tick first means a restart while counting cannot run two chains of
        // ticks at once.
        this.removeMessages(MSG_WHAT);
        this.mValue = ValueMaximum;
        this.mState = 1;

        this.getTextView().setEnabled(false);

        sendEmptyMessageDelayed(MSG_WHAT, 1000L);
        this.getTextView().setText(String.format("%s秒后发送", this.mValue));
    }

    public void stop() {
        this.mState = 0;
        this.removeMessages(MSG_WHAT);
    }

    public boolean isActive() {
        return 1 == this.mState;
    }
}
