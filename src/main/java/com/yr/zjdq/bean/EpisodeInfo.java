/*
 * Stores an episode's index, short and long titles and a remark flag, and copies them through a
 * Parcel in one fixed order shared by the constructor and writeToParcel. The only constructor
 * reads from a Parcel, so instances come from CREATOR rather than being assembled field by field.
 */
package com.yr.zjdq.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 剧集（选集列表中的一集），可在 Intent 中传递
 */
public class EpisodeInfo implements Parcelable {

    private int index;
    private String title;
    private String longTitle;
    private boolean remark;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other silently misassigns values.
     */
    protected EpisodeInfo(Parcel in) {
        index = in.readInt();
        title = in.readString();
        longTitle = in.readString();
        remark = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(title);
        dest.writeString(longTitle);
        // The boolean travels as one byte, 1 for true and 0 for false, matching the non-zero test
        // on the read side.
        dest.writeByte((byte) (remark ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EpisodeInfo> CREATOR = new Creator<EpisodeInfo>() {
        @Override
        public EpisodeInfo createFromParcel(Parcel in) {
            return new EpisodeInfo(in);
        }

        @Override
        public EpisodeInfo[] newArray(int size) {
            return new EpisodeInfo[size];
        }
    };

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public boolean isRemark() {
        return remark;
    }
}
