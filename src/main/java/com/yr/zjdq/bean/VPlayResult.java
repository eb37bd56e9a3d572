/*
 * Carries a status code and a list of episodes across Android Parcels, writing and reading them in
 * a fixed order through writeToParcel and the protected constructor, which VPlayResultCreator
 * calls through CREATOR.
 */
package com.yr.zjdq.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VPlayResult implements Parcelable {

    private int status;
    private List<EpisodeInfo> moves;

    /**
     * Must read the status first and then the list, matching the order in writeToParcel; the list
     * elements are rebuilt with this class's class loader.
     */
    protected VPlayResult(Parcel in) {
        status = in.readInt();
        moves = in.readArrayList(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeList(moves);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final  Creator<VPlayResult> CREATOR = new VPlayResultCreator();

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<EpisodeInfo> getMoves() {
        return moves;
    }

    public void setMoves(List<EpisodeInfo> moves) {
        this.moves = moves;
    }
}
