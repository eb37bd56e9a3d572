// Stand-in for com.coder.mario.android.lib.base.dialog.BasePopupWindow (the maker's base library, not served by
// any registry). A PopupWindow with the layout of getLayoutId() at getLayoutWidth() x getLayoutHeight(), and a
// mask of setMaskColor() over the activity below it. The mask fades in when the popup is shown and out when it
// is dismissed; the fades are the show and hide animators, reported with the Bundle given to show(Bundle) or
// dismiss(Bundle) to the subclass hooks and to every PopupWindowCallback. A tap on the mask calls
// onOutsideTouched(), which dismisses only a closable popup. The mask takes no keys: the back key goes to the
// activity below, whose own back handling closes its popups.
// getState(): 311 while dismissed, 307 once the show animator has completed.
package com.coder.mario.android.lib.base.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePopupWindow extends PopupWindow {

    private static final long STATE_SHOWING = 305L;
    private static final long STATE_SHOWN = 307L;
    private static final long STATE_DISMISSING = 309L;
    private static final long STATE_DISMISSED = 311L;

    private final Context mContext;
    private final View mMaskView;
    private final List<PopupWindowCallback> mWindowCallbacks = new ArrayList<>();
    private long mState = STATE_DISMISSED;
    private boolean mClosable;
    private Bundle mShowBundle;

    public BasePopupWindow(Context context) {
        super(context);
        mContext = context;
        mMaskView = new View(context);
        mMaskView.setOnClickListener(v -> onOutsideTouched());
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(LayoutInflater.from(context).inflate(getLayoutId(), new FrameLayout(context), false));
        setWidth(getLayoutWidth());
        setHeight(getLayoutHeight());
        onViewCreated();
        initAllViews();
        initAllDatum();
    }

    public Context getContext() {
        return mContext;
    }

    public long getState() {
        return mState;
    }

    public void setMaskColor(int color) {
        mMaskView.setBackgroundColor(color);
    }

    public void setClosable(boolean closable) {
        mClosable = closable;
    }

    public void addWindowCallback(PopupWindowCallback callback) {
        mWindowCallbacks.add(callback);
    }

    /** Keeps the bundle for the show animator; subclasses then place the popup with showAtLocation. */
    public void show(Bundle bundle) {
        mShowBundle = bundle;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        mState = STATE_SHOWING;
        final Bundle bundle = mShowBundle;
        if (mMaskView.getParent() == null) {
            mMaskView.setAlpha(0f);
            ((ViewGroup) parent.getRootView()).addView(mMaskView);
        }
        mMaskView.animate().alpha(1f).withStartAction(() -> {
            onShowAnimatorStarted(bundle);
            for (PopupWindowCallback callback : mWindowCallbacks) {
                callback.onShowAnimatorStarted(bundle);
            }
        }).withEndAction(() -> {
            mState = STATE_SHOWN;
            onShowAnimatorCompleted(bundle);
            for (PopupWindowCallback callback : mWindowCallbacks) {
                callback.onShowAnimatorCompleted(bundle);
            }
        });
    }

    @Override
    public void dismiss() {
        dismiss(null);
    }

    /** Closes the popup; the bundle goes to the hide animator callbacks. */
    public void dismiss(Bundle bundle) {
        if (!isShowing()) {
            return;
        }
        super.dismiss();
        mState = STATE_DISMISSING;
        mMaskView.animate().alpha(0f).withStartAction(() -> {
            onHideAnimatorStarted(bundle);
            for (PopupWindowCallback callback : mWindowCallbacks) {
                callback.onHideAnimatorStarted(bundle);
            }
        }).withEndAction(() -> {
            ((ViewGroup) mMaskView.getParent()).removeView(mMaskView);
            mState = STATE_DISMISSED;
            onHideAnimatorCompleted(bundle);
            for (PopupWindowCallback callback : mWindowCallbacks) {
                callback.onHideAnimatorCompleted(bundle);
            }
        });
    }

    protected abstract int getLayoutId();

    protected abstract int getLayoutWidth();

    protected abstract int getLayoutHeight();

    protected abstract void initAllViews();

    protected abstract void initAllDatum();

    /** Called once the content view of getLayoutId() is set, before initAllViews(). */
    protected void onViewCreated() {
    }

    protected void onOutsideTouched() {
        if (mClosable) {
            dismiss();
        }
    }

    /** The subclasses' back hook; the back key itself goes to the activity (see above). */
    protected void onKeyBackClicked() {
    }

    protected void onShowAnimatorStarted(Bundle bundle) {
    }

    protected void onShowAnimatorCompleted(Bundle bundle) {
    }

    protected void onHideAnimatorStarted(Bundle bundle) {
    }

    protected void onHideAnimatorCompleted(Bundle bundle) {
    }

    public interface PopupWindowCallback {

        void onShowAnimatorStarted(Bundle bundle);

        void onShowAnimatorCompleted(Bundle bundle);

        void onHideAnimatorStarted(Bundle bundle);

        void onHideAnimatorCompleted(Bundle bundle);
    }
}
