/*
 * Binder-side implementation of the remote network interface in which asyncSend, getConnection and
 * syncSend each return null, so a caller of this binder receives no future, connection or
 * response.
 */
package com.app.videos;

import android.os.RemoteException;

import anetwork.channel.aidl.NetworkResponse;
import anetwork.channel.aidl.ParcelableRequest;

@Deprecated
public class DeprecatedNetworkStub extends anetwork.channel.aidl.RemoteNetwork.Stub {

    @Override
    @Deprecated
    public anetwork.channel.aidl.ParcelableFuture asyncSend(ParcelableRequest parcelableRequest, anetwork.channel.aidl.ParcelableNetworkListener listener) {
        return null;
    }

    @Override
    @Deprecated
    public anetwork.channel.aidl.Connection getConnection(ParcelableRequest parcelableRequest) throws RemoteException {
        return null;
    }

    @Override
    @Deprecated
    public NetworkResponse syncSend(ParcelableRequest parcelableRequest) {
        return null;
    }
}
