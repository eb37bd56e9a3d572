/*
 * Android's Parcelable factory for VPlayResult: it rebuilds one from a Parcel or allocates an
 * array of the requested size.
 */
package com.yr.zjdq.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class VPlayResultCreator implements Parcelable.Creator<VPlayResult> {
    @Override
    public VPlayResult createFromParcel(Parcel source) {
        return new VPlayResult(source);
    }

    @Override
    public VPlayResult[] newArray(int size) {
        return new VPlayResult[size];
    }
}
