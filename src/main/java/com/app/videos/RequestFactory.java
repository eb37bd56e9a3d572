/*
 * Creates results, submits requests as Futures with a Handler callback and options, and builds a
 * u2bb from a key and object.
 */
package com.app.videos;

import android.os.Handler;

import java.util.concurrent.Future;

public interface RequestFactory {

    RequestResult createResult(RequestKey config, Object object);

    Future<RequestResult> submit(RequestKey config, Object result, Handler callback,
                                 RequestOptions options);

    anetwork.channel.aidl.u2bb createCall(RequestKey config, Object object);

}
