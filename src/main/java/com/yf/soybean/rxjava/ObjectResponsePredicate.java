/*
 * Filter predicate for single-object responses: a LocalResponseO passes only with status 200,
 * non-null data and an observer that is still available, and then the acceptData hook decides.
 * Null, bad-status and null-data responses go to the ObjectDataObserver's onError and return
 * false, so the filter drops the item while the observer still learns why.
 */
package com.yf.soybean.rxjava;

import android.support.annotation.CallSuper;

import com.yf.soybean.rxjava.exception.EmptyDataException;
import com.yf.soybean.rxjava.exception.IllegalStatusException;
import com.yf.soybean.rxjava.exception.NullResponseException;
import com.yf.soybean.rxjava.response.LocalResponseO;

/**
 * 返回值为单个对象的responsePredicate
 */

public class ObjectResponsePredicate<T> extends ObserverPredicate<LocalResponseO<T>> {

    @Override
    @CallSuper
    public boolean test(LocalResponseO<T> response) {
        return checkResponse(response);
    }

    @Override
    public io.reactivex.Observer getObserver() {
        return getDataObserver();
    }

    public ObjectResponsePredicate(ObjectDataObserver<T> observer) {
        super(observer);

    }

    /**
     * Holds because the constructor only takes an ObjectDataObserver, unless setObserver later
     * stored another type.
     */
    public final ObjectDataObserver<T> getDataObserver() {
        return (ObjectDataObserver<T>) super.getObserver();
    }

    @CallSuper
    public boolean checkResponse(LocalResponseO<T> response) {
        //Validate the data observer
        ObjectDataObserver<T> observer = getDataObserver();
        if (observer.isUnavailable()) {
            //Ignore the result.
            return false;
        }
        if (null == response) {
            //Broadcast unknown error.
            getDataObserver().onError(new NullResponseException());
            return false;
        } else {
            int status = response.getStatus();
            //Validate the response code.
            if (200 != status) {
                String message = response.getMsg();
                getDataObserver().onError(new IllegalStatusException(status, message));
                return false;
            }

            //Validate the data.

            T data = response.getData();
            // Only null counts as empty here; an empty collection or blank value as T still
            // passes.
            if (null == data) {
                getDataObserver().onError(new EmptyDataException());
                return false;
            }

            // Availability is checked again just before the hook; if it fails, the item is dropped
            // with no error reported.
            if (observer.isUnavailable()) {
                //Ignore the result.
                return false;
            }

            return acceptData(data);
        }
    }

    //Handle the data.
    public boolean acceptData(T data) {
        return true;
    }
}
