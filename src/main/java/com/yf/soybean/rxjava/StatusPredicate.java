/*
 * Filter predicate that checks only the status of a LocalResponse, not its data, and routes
 * failures to a ContextErrorObserver. A null response or a status other than 200 is reported
 * through onError and dropped; a response with status 200 passes only if the observer's host is
 * still available.
 */
package com.yf.soybean.rxjava;

import android.support.annotation.CallSuper;

import com.yf.soybean.rxjava.exception.IllegalStatusException;
import com.yf.soybean.rxjava.exception.NullResponseException;
import com.yf.soybean.rxjava.response.LocalResponse;

public class StatusPredicate extends ObserverPredicate<LocalResponse> {



    @Override
    @CallSuper
    public boolean test(LocalResponse response) {
        return validateResponse(response);
    }

    @Override
    public io.reactivex.Observer getObserver() {
        return getStatusObserver();
    }

    public StatusPredicate(ContextErrorObserver observer) {
        super(observer);
    }

    //Validate the response
    @CallSuper
    public boolean validateResponse(LocalResponse response) {
        ContextErrorObserver observer = getStatusObserver();
        if (observer.isUnavailable()) {
            //Ignore the result.
            return false;
        }
        if (null == response) {
            //Broadcast unknown error.
            getStatusObserver().onError(new NullResponseException());
            return false;
        } else {
            int status = response.getStatus();
            //Validate the response code.
            if (200 != status) {
                String message = response.getMsg();
                // Example: status 500 with msg "busy" becomes IllegalStatusException(500, "busy"),
                // which ContextErrorObserver.onError hands to ErrorMessageManager for a toast
                // unless the host is gone or no non-blank message results.
                getStatusObserver().onError(new IllegalStatusException(status, message));
                return false;
            }
        }
        return !observer.isUnavailable();
    }


    //Just for cast.
    public final ContextErrorObserver getStatusObserver() {
        return (ContextErrorObserver) super.getObserver();
    }
}
