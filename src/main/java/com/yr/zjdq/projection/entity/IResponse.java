package com.yr.zjdq.projection.entity;

/**
 * The answer T of a control action.
 */
public interface IResponse<T> {
    /**
     * ClingPlayControl supplies this as a lambda returning the ActionInvocation.
     */
    T getResponse();
}
