package com.app.videos;

import android.os.RemoteException;

import anetwork.channel.aidl.NetworkResponse;
import anetwork.channel.aidl.ParcelableRequest;

/**
 * Every override returns null, so callers routed here always get null back.
 */
@Deprecated
public class DeprecatedNetworkStub extends anetwork.channel.aidl.u5d9.u2bb {

    @Override
    @Deprecated
    public anetwork.channel.aidl.u2c9 ʻ(ParcelableRequest parcelableRequest, anetwork.channel.aidl.u2ce listener) {
        return null;
    }

    @Override
    @Deprecated
    public anetwork.channel.aidl.u2bb ʼ(ParcelableRequest parcelableRequest) throws RemoteException {
        return null;
    }

    @Override
    @Deprecated
    public NetworkResponse ʻ(ParcelableRequest parcelableRequest) {
        return null;
    }
}
