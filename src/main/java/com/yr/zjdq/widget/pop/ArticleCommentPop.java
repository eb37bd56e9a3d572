/*
 * Bottom-anchored popup for typing an article comment that hands the text to a caller-supplied
 * callback only when the popup closes through its commit button. showPop shows the window,
 * schedules a delayed message that focuses the input and opens the soft keyboard, installs the
 * dismiss listener and resets the commit flag. Typing turns the commit button on or off depending
 * on whether the text has any non-blank characters. A commit click sets the flag and dismisses the
 * popup; the dismiss listener then reads the flag and passes the current input text to the
 * callback.
 */
package com.yr.zjdq.widget.pop;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yr.zjdq.R;

import java.lang.ref.WeakReference;

/**
 * 文章评论lpop
 */

public class ArticleCommentPop extends BasePopupWindow {

    @BindView(R.id.pop_article_comment_input)
    EditText mArticleCommentInput;
    @BindView(R.id.pop_article_comment_commit)
    TextView mArticleCommentCommit;

    /**
     * Separates a dismissal caused by the commit button from one caused any other way; only the
     * first triggers the callback.
     */
    private boolean commitAfterDismiss = false; // 是否是点击提交之后的关闭
    private ContentCommitCallback mCommitCallback;
    private InternalHandler mHandler;

    public ArticleCommentPop(Context pContext) {
        // Builds the content view at once, so the bound fields are ready before showPop is called.
        super(pContext, false);
        initArticleCommentPop();
    }

    private void initArticleCommentPop() {
        View vContentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_article_comment, null);
        setContentView(vContentView);
        // The content view must be focusable for the EditText inside the popup to take focus and
        // keyboard input.
        getContentView().setFocusableInTouchMode(true);
        setAnimationStyle(android.R.style.Animation_InputMethod);
        getContentView().setFocusable(true);
        // Binding has to come before the listener line below because mArticleCommentInput stays
        // null until it has run.
        ButterKnife.bind(this, getContentView());
        mArticleCommentInput.addTextChangedListener(new InternalTextWatch());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void setCommitAfterDismiss(boolean pCommitAfterDismiss) {
        commitAfterDismiss = pCommitAfterDismiss;
    }

    private boolean getCommitAfterDismiss() {
        return commitAfterDismiss;
    }

    public void showPop(View pParent, ContentCommitCallback pCallback) {
        // Calls the superclass directly because this class overrides showAtLocation with an empty
        // body; showPop is the only way shown here to display the popup.
        super.showAtLocation(pParent, Gravity.BOTTOM, 0, 0);
        // The keyboard request is delayed 300 ms by the handler, which gives the window time to
        // appear before the input asks for focus.
        sendMsg(InternalHandler.MSG_WHAT_SHOW_KEY_BOARD);
        setOnDismissListener(new InternalDismissListener());
        mCommitCallback = pCallback;
        // Clears any flag left over from an earlier showing, so a reused popup does not fire the
        // callback unless commit is clicked again.
        setCommitAfterDismiss(false);
    }

    /**
     * Empty override: any caller using a show method other than showPop gets no popup.
     */
    @Deprecated
    @Override
    public void showAsDropDown(View anchor) {
    }

    @Deprecated
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
    }

    @Deprecated
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
    }

    @Deprecated
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
    }

    @OnClick(R.id.pop_article_comment_commit)
    public void onCommitClick(View v) {
        // The flag is set before dismiss so that the dismiss listener, which dismiss triggers,
        // already sees it as true.
        setCommitAfterDismiss(true);
        dismiss();
    }

    private class InternalTextWatch implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String vContent = s.toString();
            // Text made only of whitespace, such as three spaces, trims to length 0 and disables
            // the button.
            boolean vCommitEnable = !(vContent == null || vContent.trim().length() <= 0);
            mArticleCommentCommit.setEnabled(vCommitEnable);
        }
    }

    private class InternalDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // A missing callback means there is nowhere to deliver the text, so the dismissal is
            // ignored.
            if (mCommitCallback == null) {
                return;
            }
            // Touching outside or pressing back leaves the flag false, so the typed text is not
            // delivered in that case.
            if (getCommitAfterDismiss()) {
                mCommitCallback.onCommit(mArticleCommentInput.getText().toString());
            }
        }
    }

    private static class InternalHandler extends Handler {

        public static final int MSG_WHAT_SHOW_KEY_BOARD = 0x25;

        /**
         * The weak reference lets a pending delayed message run without keeping a dismissed popup
         * alive; if it has been collected, the message does nothing.
         */
        WeakReference<ArticleCommentPop> mWeakReference;

        public InternalHandler(ArticleCommentPop pArticleCommentPop) {
            // The no-argument Handler attaches to the calling thread's Looper, so the first
            // sendMsg must happen on a thread that has one, here the UI thread from showPop.
            super();
            mWeakReference = new WeakReference<>(pArticleCommentPop);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) {
                return;
            }
            switch (msg.what) {
                case MSG_WHAT_SHOW_KEY_BOARD:
                    if (mWeakReference.get() != null) {
                        mWeakReference.get().showKeyBoard();
                    }
                    break;
            }
        }
    }

    private void sendMsg(int pMsgWhat) {
        if (mHandler == null) {
            mHandler = new InternalHandler(this);
        }
        // The handler is created lazily and then reused; each showPop queues another delayed
        // message.
        mHandler.sendEmptyMessageDelayed(pMsgWhat, 300);
    }

    private void showKeyBoard() {
        mArticleCommentInput.setFocusable(true);
        mArticleCommentInput.setFocusableInTouchMode(true);
        mArticleCommentInput.requestFocus();
        InputMethodManager vInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it; it opens only if the input
        // actually has focus.
        vInputMethodManager.showSoftInput(mArticleCommentInput, InputMethodManager.SHOW_IMPLICIT);
    }

    public interface ContentCommitCallback {
        void onCommit(String pContent);
    }


}
