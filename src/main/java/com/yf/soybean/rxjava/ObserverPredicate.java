/*
 * Base Predicate holding the observer that subclasses report rejected responses to; used on its
 * own it rejects every item, since test always returns false.
 */
package com.yf.soybean.rxjava;

import io.reactivex.functions.Predicate;

/**
 * 所有responsePredicate的基类
 */

public class ObserverPredicate<T> implements Predicate<T> {

    private io.reactivex.Observer<T> observer;

    public ObserverPredicate(io.reactivex.Observer<T> observer){
        setObserver(observer);
    }

    public void setObserver(io.reactivex.Observer<T> observer) {
        this.observer = observer;
    }

    public io.reactivex.Observer<T> getObserver() {
        return observer;
    }

    @Override
    public boolean test(T t) {
        return false;
    }
}
