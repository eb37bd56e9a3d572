/*
 * The builder owns a padded TextView, applies colors and text to it directly, and build wraps that
 * same view in a popup sized to its content. After building, the popup's setMessage and getMessage
 * write and read that view, and show centers it on the parent's window.
 */
package com.yr.zjdq.widget.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 居中显示一行消息的 PopupWindow，由 {@link MessagePopupWindowBuilder} 创建
 */
public class MessagePopupWindow extends PopupWindow {

    private final TextView mMessageView;

    /**
     * Private, so instances come only from the builder.
     */
    private MessagePopupWindow(TextView messageView) {
        super(messageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.mMessageView = messageView;
    }

    public String getMessage() {
        return mMessageView.getText().toString();
    }

    public void setMessage(String message) {
        mMessageView.setText(message);
    }

    /**
     * Gravity.CENTER with zero offsets centers the popup in the window that holds parent.
     */
    public void show(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public static class MessagePopupWindowBuilder {

        private final TextView mMessageView;
        private boolean mOutsideTouchable;

        public MessagePopupWindowBuilder(Context context) {
            mMessageView = new TextView(context);
            // 16 dp converted to pixels and truncated: a density of 1.5 gives 24 px on every side.
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            mMessageView.setPadding(padding, padding, padding, padding);
        }

        public MessagePopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.mOutsideTouchable = outsideTouchable;
            return this;
        }

        public MessagePopupWindowBuilder setBackgroundColor(int color) {
            mMessageView.setBackgroundColor(color);
            return this;
        }

        public MessagePopupWindowBuilder setTextColor(int color) {
            mMessageView.setTextColor(color);
            return this;
        }

        public MessagePopupWindowBuilder setMessage(String message) {
            mMessageView.setText(message);
            return this;
        }

        public MessagePopupWindow build() {
            // The popup takes the builder's own TextView, so setters called on the builder
            // afterwards still change what the popup shows.
            MessagePopupWindow popupWindow = new MessagePopupWindow(mMessageView);
            popupWindow.setOutsideTouchable(mOutsideTouchable);
            return popupWindow;
        }
    }
}
