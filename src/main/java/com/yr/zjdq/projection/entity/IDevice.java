package com.yr.zjdq.projection.entity;

/**
 * A device found for projection, wrapping the device T of the UPnP stack.
 */
public interface IDevice<T> {
    /**
     * ClingDevice returns the Cling Device given at construction.
     */
    T getDevice();
}
