/*
 * No-op PopupWindowCallback: each of the four show and hide animator hooks ignores its Bundle, so
 * it can be passed where no callback is wanted or subclassed to override only some hooks.
 */
package com.lorderel.dialog;

import android.os.Bundle;

import com.coder.mario.android.lib.base.dialog.BasePopupWindow;

public class EmptyPopupWindowCallback implements BasePopupWindow.PopupWindowCallback {
    @Override
    public void onShowAnimatorStarted(Bundle params) {
        //Empty Logic;
    }

    @Override
    public void onShowAnimatorCompleted(Bundle params) {
        //Empty Logic;
    }

    @Override
    public void onHideAnimatorStarted(Bundle params) {
        //Empty Logic;
    }

    @Override
    public void onHideAnimatorCompleted(Bundle params) {
        //Empty Logic;
    }
}
