/*
 * Observer for list replies in the form LocalResponseS<T>. Only onError and isUnavailable are
 * defined here, and both are delegated to a ContextErrorObserver created for the fragment passed
 * in.
 */
package com.yf.soybean.rxjava;

import android.support.v4.app.Fragment;

import com.yf.soybean.rxjava.response.LocalResponseS;
import com.yr.zjdq.rxjava.BaseObserver;

/**
 * 接收列表返回值的observer, 和ContextErrorObserver一样绑定在fragment上
 */
public class ListDataObserver<T> extends BaseObserver<LocalResponseS<T>> {

    /**
     * Created once in the constructor and never replaced, so availability checks and error
     * handling always refer to the same fragment.
     */
    private final ContextErrorObserver contextObserver;

    public ListDataObserver(Fragment fragment) {
        contextObserver = new ContextErrorObserver(fragment);
    }

    /**
     * Final, so subclasses cannot alter the check; it just reports the delegate's answer.
     */
    public final boolean isUnavailable() {
        return contextObserver.isUnavailable();
    }

    @Override
    public void onError(Throwable e) {
        contextObserver.onError(e);
    }
}
