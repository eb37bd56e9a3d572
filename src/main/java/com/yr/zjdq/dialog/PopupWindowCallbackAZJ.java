/*
 * Gives empty bodies for the four show and hide animator callbacks, so a caller overrides only the
 * ones it needs.
 */
package com.yr.zjdq.dialog;

import android.os.Bundle;

import com.coder.mario.android.lib.base.dialog.BasePopupWindow;

public class PopupWindowCallbackAZJ implements BasePopupWindow.PopupWindowCallback {

    @Override
    public void onShowAnimatorStarted(Bundle bundle) {

    }

    @Override
    public void onShowAnimatorCompleted(Bundle bundle) {

    }

    @Override
    public void onHideAnimatorStarted(Bundle bundle) {

    }

    @Override
    public void onHideAnimatorCompleted(Bundle bundle) {

    }
}
