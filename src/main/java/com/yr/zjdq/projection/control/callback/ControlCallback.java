package com.yr.zjdq.projection.control.callback;

import com.yr.zjdq.projection.entity.IResponse;

/**
 * Success and failure notifications of a control action, each with an IResponse of type T.
 */
public interface ControlCallback<T> {

    /**
     * ClingPlayControl calls one of these for each action it actually sends.
     */
    void success(IResponse<T> response);

    void fail(IResponse<T> response);

}
