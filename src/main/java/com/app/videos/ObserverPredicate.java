package com.app.videos;

/**
 * 所有responsePredicate的基类
 */

public class ObserverPredicate<T> implements RxPredicate<T> {

    /**
     * Holds the observer that subclasses cast to their own type. The base test rejects every item,
     * so a subclass must override it.
     */
    private io.reactivex.u640u640<T> observer;

    public ObserverPredicate(io.reactivex.u640u640<T> observer){
        setObserver(observer);
    }

    public void setObserver(io.reactivex.u640u640<T> observer) {
        this.observer = observer;
    }

    public io.reactivex.u640u640<T> getObserver() {
        return observer;
    }

    @Override
    public boolean test(T t) {
        return false;
    }
}
