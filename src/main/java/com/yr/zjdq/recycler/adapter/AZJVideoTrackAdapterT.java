/*
 * Shows the videos of one ColumnResult.BoxResult in a RecyclerView, one AZJVideoTrackViewHolderT
 * per item. The constructor installs the box's video list as the holder set, and getItemCount
 * reads the box's bottom-right entry to decide whether the list is cut short.
 */
package com.yr.zjdq.recycler.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.yr.zjdq.bean.ColumnResult;
import com.yr.zjdq.bean.MediaInfo;
import com.yr.zjdq.recycler.BaseAdapterAZJ;
import com.yr.zjdq.recycler.holder.AZJVideoTrackViewHolderT;

public class AZJVideoTrackAdapterT extends BaseAdapterAZJ<MediaInfo, AZJVideoTrackViewHolderT> {

    private ColumnResult.BoxResult mResult;

    public AZJVideoTrackAdapterT(ColumnResult.BoxResult result) {
        mResult = result;
        // result must be non-null, because its video list becomes the rows this adapter binds.
        setHolderSet(result.getVideos());
    }

    @NonNull
    @Override
    public AZJVideoTrackViewHolderT onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AZJVideoTrackViewHolderT(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull AZJVideoTrackViewHolderT holder, int position) {
        holder.bindViewHolder(getHolderSet().get(position));
    }

    @Override
    public int getItemCount() {
        // When the bottom-right entry has type "swith_video", the count is the smaller of
        // getShowNum() and the list size. A showNum of 3 with 6 videos gives 3 rows, and a showNum
        // of 10 gives 6.
        if (mResult.botton_right != null && "swith_video".equals(mResult.botton_right.getType())) {
            return mResult.getShowNum() < getHolderSet().size()
                    ? mResult.getShowNum() : getHolderSet().size();
        }

        // With no bottom-right entry, or one of another type, every video shows.
        return getHolderSet().size();
    }
}
