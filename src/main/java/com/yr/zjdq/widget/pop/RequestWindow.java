/*
 * Builds a configurable two-button confirmation popup. Builder collects texts, listeners, the
 * outside-touch flag and a cancel listener into a RequestWindowParams, and build hands that object
 * to the private constructor. initRequestWindow inflates the layout, binds the views and copies
 * the params onto them once, while the button handlers read their listeners from the same params
 * at click time. The Builder keeps the same params object after build, so listener setters called
 * later change what an existing window runs, while text setters called later have no effect on it.
 */
package com.yr.zjdq.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yr.zjdq.R;

public class RequestWindow extends BasePopupWindow {

    @BindView(R.id.custom_id_pop_title)
    public TextView text_title;
    @BindView(R.id.custom_id_pop_text01)
    public TextView text_message;
    @BindView(R.id.custom_id_pop_btn_left)
    public TextView btn_left;
    @BindView(R.id.custom_id_pop_btn_right)
    public TextView btn_right;

    private RequestWindowParams params;

    /**
     * Reachable only through Builder.build.
     */
    private RequestWindow(RequestWindowParams params) {
        super(params.context);
        this.params = params;
        initRequestWindow();
    }

    private void initRequestWindow() {
        setContentView(LayoutInflater.from(getContext())
                .inflate(R.layout.pop_request_layout, null));
        ButterKnife.bind(this, getContentView());
        if (params.cancelListener != null) {
            setOnCancelListener(params.cancelListener);
        }
        // The colors always come from the params defaults, since the Builder has no color setter.
        text_message.setTextColor(params.messageColor);
        text_title.setTextColor(params.titleColor);
        text_message.setText(params.message);
        text_title.setText(params.title);
        // When no text is given, the button keeps the text from the layout.
        if (params.btnLeft != null) {
            btn_left.setText(params.btnLeft);
        }
        if (params.btnRight != null) {
            btn_right.setText(params.btnRight);
        }
        setOutsideTouchable(params.outsideTouchable);
    }

    @OnClick(R.id.custom_id_pop_btn_left)
    public void leftClicked(View view) {
        // The popup is dismissed first and then the listener runs; with no listener, a click just
        // closes the popup.
        dismiss();
        if (params.leftClickListener != null) {
            params.leftClickListener.onClick(view);
        }
    }

    @OnClick(R.id.custom_id_pop_btn_right)
    public void rightClicked(View view) {
        dismiss();
        if (params.rightClickListener != null) {
            params.rightClickListener.onClick(view);
        }
    }

    /**
     * Binding a click handler makes this view clickable, so taps on it are consumed; the empty
     * body means they do nothing else.
     */
    @OnClick(R.id.custom_id_pup_pop_bg)
    public void backgroundClickListener(View view) {
    }

    /// ---------------------------- Builder ----------------------------


    private static class RequestWindowParams {
        public CharSequence title;
        public CharSequence message;
        public CharSequence btnLeft;
        public CharSequence btnRight;
        public View.OnClickListener leftClickListener;
        public View.OnClickListener rightClickListener;
        public boolean outsideTouchable = true;
        public Context context;
        public OnCancelListener cancelListener;
        /**
         * Title and message default to the same color, and no setter changes either, so every
         * window uses it.
         */
        public int titleColor = Color.parseColor("#FF727272");
        public int messageColor = Color.parseColor("#FF727272");

        public RequestWindowParams(Context context) {
            this.context = context;
        }
    }

    public static class Builder {
        private RequestWindowParams params;

        public Builder(Context context) {
            params = new RequestWindowParams(context);
        }

        public Builder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }


        public Builder setLeftButtonText(String text) {
            params.btnLeft = text;
            return this;
        }

        public Builder setRightButtonText(String text) {
            params.btnRight = text;
            return this;
        }


        public Builder setLeftButtonClickListener(View.OnClickListener leftClickListener) {
            params.leftClickListener = leftClickListener;
            return this;
        }

        public Builder setRightButtonClickListener(View.OnClickListener rightClickListener) {
            params.rightClickListener = rightClickListener;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            params.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setCancelListener(OnCancelListener cancelListener) {
            params.cancelListener = cancelListener;
            return this;
        }

        /**
         * Passes the Builder's own params rather than a copy, so a Builder reused for several
         * builds shares its listeners among all of its windows.
         */
        public RequestWindow build() {
            return new RequestWindow(params);
        }
    }

}
