/*
 * Base observer bound to either an Activity or a support Fragment that silently drops errors once
 * that host is gone. For IllegalStatusException it asks ErrorMessageManager to toast the status
 * message; other errors get no handling here. StatusPredicate calls its isUnavailable and onError
 * before letting a response through.
 */
package com.yf.soybean.rxjava;

import android.app.Activity;
import android.support.annotation.CallSuper;
import android.support.v4.app.Fragment;

import com.yf.soybean.manager.ErrorMessageManager;
import com.yf.soybean.rxjava.exception.IllegalStatusException;
import com.yf.soybean.rxjava.response.LocalResponse;
import com.yr.zjdq.rxjava.BaseObserver;

public class ContextErrorObserver extends BaseObserver<LocalResponse> {

    private Activity activity;
    private Fragment fragment;

    public ContextErrorObserver(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public ContextErrorObserver(Fragment fragment) {
        this.fragment = fragment;
        this.activity = null;
    }

    public final Activity getActivity() {
        return activity;
    }

    public final Fragment getFragment() {
        return fragment;
    }

    /**
     * True when the activity is finishing or destroyed, or the fragment has no activity, is
     * detached or is not added; false when neither host was given.
     */
    public final boolean isUnavailable() {
        return ((getActivity() != null) && (getActivity().isFinishing() || getActivity().isDestroyed()))
                ||
                ((getFragment() != null) && (getFragment().getActivity() == null || getFragment().isDetached() || !getFragment().isAdded()));
    }


    @Override
    @CallSuper
    public void onError(Throwable e) {
        //Ignore error on no context.
        if (isUnavailable()) {
            return;
        }
        //Show proper message according to the default error format.
        if (e instanceof IllegalStatusException) {
            IllegalStatusException exception = (IllegalStatusException) e;
            // getActivity() is null for observers built from a fragment, so the fragment's
            // activity is used in that case.
            Activity context = getActivity() != null ? getActivity()
                    : (getFragment() != null ? getFragment().getActivity() : null);
            ErrorMessageManager.getInstance().showStatusMessage(context, exception);
        }
    }
}
