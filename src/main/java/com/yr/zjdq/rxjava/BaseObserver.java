package com.yr.zjdq.rxjava;

import com.js.movie.u1d4eu2c8;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer with empty callbacks, so subclasses override only the events they need. Errors
 * (AZJ*Exception from AZJAPIManager among them) arrive in onError; unhandled ones are logged.
 */
public class BaseObserver<T> implements Observer<T> {

    /**
     * Subclasses that override onError skip the default handling unless they call super.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        u1d4eu2c8.ʼ(e);
    }

    @Override
    public void onComplete() {
    }
}
