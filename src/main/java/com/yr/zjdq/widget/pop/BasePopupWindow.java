/*
 * Pairs a PopupWindow with an optional dim view placed in the parent's root view. showAtLocation
 * adds that view and gives it focus, dismiss removes it, and cancel closes through dismiss before
 * telling the listener. mClosable gates only the mask tap and the Back key.
 */
package com.yr.zjdq.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 本包弹窗的基类，内容布局由子类 setContentView。
 * 带遮罩的弹窗（默认）在 Activity 上铺一层半透明遮罩：点遮罩或按返回键即取消弹窗（可关闭时），并通知 OnCancelListener；
 * 不带遮罩的弹窗（如带输入框的评论框）可获取焦点，返回键和点外部由 PopupWindow 自己关闭。
 */
public class BasePopupWindow extends PopupWindow {

    private final Context mContext;
    private View mMaskView;
    private boolean mClosable = true;
    private OnCancelListener mOnCancelListener;

    public BasePopupWindow(Context context) {
        this(context, true);
    }

    public BasePopupWindow(Context context, boolean withMask) {
        super(context);
        mContext = context;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With a mask the popup stays unfocusable, so the Back key reaches the focused mask view
        // rather than the popup.
        setFocusable(!withMask);
        if (withMask) {
            mMaskView = new View(context);
            mMaskView.setBackgroundColor(Color.parseColor("#42000000"));
            mMaskView.setFocusableInTouchMode(true);
            mMaskView.setOnClickListener(v -> cancel());
            mMaskView.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                // Back is consumed on both down and up but cancels only on up, so one press
                // cancels once.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    cancel();
                }
                return true;
            });
        }
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * false 时点遮罩和返回键都不关闭弹窗
     */
    public void setClosable(boolean closable) {
        mClosable = closable;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        mOnCancelListener = onCancelListener;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The parent check keeps a second show from adding the mask twice; adding it to the root
        // view lays it over the activity's content beneath the popup.
        if (mMaskView != null && mMaskView.getParent() == null) {
            ((ViewGroup) parent.getRootView()).addView(mMaskView);
            mMaskView.requestFocus();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mMaskView != null && mMaskView.getParent() != null) {
            ((ViewGroup) mMaskView.getParent()).removeView(mMaskView);
        }
    }

    private void cancel() {
        if (!mClosable) {
            return;
        }
        dismiss();
        // Only cancel notifies the listener; a direct dismiss() call closes without it.
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel();
        }
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
