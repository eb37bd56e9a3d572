/*
 * Subscribes to a device's transport and rendering events, and ends both subscriptions.
 */
package com.yr.zjdq.projection.control;

import android.content.Context;

import com.yr.zjdq.projection.entity.IDevice;

public interface ISubscriptionControl<T> {

    void connectTransport(IDevice<T> device, Context context);

    void connectRender(IDevice<T> device, Context context);

    void disconnect();

}
