/*
 * Filter predicate for list responses: it passes a LocalResponseS only when its status is 200, its
 * data list is non-empty and the ListDataObserver is still available. Null, bad-status and empty
 * responses are reported to that observer's onError before returning false, while an unavailable
 * observer just drops the item. Subclasses can hook acceptList to inspect or veto a good list;
 * checkResponse is @CallSuper so overrides must keep these checks.
 */
package com.yf.soybean.rxjava;

import android.support.annotation.CallSuper;

import com.yf.soybean.rxjava.exception.EmptyDataException;
import com.yf.soybean.rxjava.exception.IllegalStatusException;
import com.yf.soybean.rxjava.exception.NullResponseException;
import com.yf.soybean.rxjava.response.LocalResponseS;

import java.util.List;

public class ListResponsePredicate<T> extends ObserverPredicate<LocalResponseS<T>> {


    @Override
    @CallSuper
    public boolean test(LocalResponseS<T> response) {
        return checkResponse(response);
    }

    @Override
    public io.reactivex.Observer getObserver() {
        return getListObserver();
    }

    public ListResponsePredicate(ListDataObserver<T> observer) {
        super(observer);
    }
    //Just for cast.

    public final ListDataObserver<T> getListObserver() {
        // The constructor only accepts a ListDataObserver, so this cast holds unless setObserver
        // later replaced the observer.
        return (ListDataObserver<T>) super.getObserver();
    }

    @CallSuper
    public boolean checkResponse(LocalResponseS<T> response) {
        //Validate the list observer
        ListDataObserver<T> observer = getListObserver();
        if (observer.isUnavailable()) {
            //Ignore the result.
            return false;
        }
        // Checks run in order: a null response gives NullResponseException, a status other than
        // 200 gives IllegalStatusException with that status and msg, and a null or empty list
        // gives EmptyDataException.
        if (null == response) {
            //Broadcast unknown error.
            getListObserver().onError(new NullResponseException());
            return false;
        } else {
            int status = response.getStatus();
            //Validate the response code.
            if (200 != status) {
                String message = response.getMsg();
                getListObserver().onError(new IllegalStatusException(status, message));
                return false;
            }

            //Validate the data list.
            final List<T> data = response.getData();
            if (null == data || data.size() <= 0) {
                getListObserver().onError(new EmptyDataException());
                return false;
            }

            if (observer.isUnavailable()) {
                //Ignore the result.
                return false;
            }

            return acceptList(data);
        }
    }

    //Handle the data list.
    public boolean acceptList(List<T> list) {
        return true;
    }

}
