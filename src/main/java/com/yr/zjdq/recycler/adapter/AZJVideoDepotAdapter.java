/*
 * Lays out a fixed three-row screen: a head row of genre, area and time filters, a container row
 * and a foot row. Filter values start from the constructor's bundle. Each notify method replaces
 * one value and rebinds row 0, which pushes all three values and the callback into the head
 * holder.
 */
package com.yr.zjdq.recycler.adapter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.yr.zjdq.bean.subject.SjVideo;
import com.yr.zjdq.recycler.BaseAdapterAZJ;
import com.yr.zjdq.recycler.holder.AZJVideoDepotViewHolderContainer;
import com.yr.zjdq.recycler.holder.AZJVideoDepotViewHolderFoot;
import com.yr.zjdq.recycler.holder.AZJVideoDepotViewHolderHead;

public class AZJVideoDepotAdapter extends BaseAdapterAZJ<SjVideo, RecyclerView.ViewHolder> {

    /**
     * Holds its own copy of the constructor's mappings, so later puts or removes on the caller's
     * bundle don't reach it; the head holder is built with this copy.
     */
    private Bundle mBundle = new Bundle();
    private String genre;
    private String area;
    private String time;

    private AZJVideoDepotViewHolderHead.Callback mCallback;

    public AZJVideoDepotAdapter(Bundle bundle) {
        mBundle.putAll(bundle);
        // The keys "genres", "area" and "time" seed the filter fields, and a missing key leaves
        // that field null.
        this.genre = mBundle.getString("genres");
        this.area = mBundle.getString("area");
        this.time = mBundle.getString("time");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns position + 1, so type 1 is the head at position 0, type 2 the
        // container at 1 and type 3 the foot at 2.
        if (1 == viewType) {
            AZJVideoDepotViewHolderHead head = new AZJVideoDepotViewHolderHead(parent, mBundle);
            head.setCallback(mCallback);
            return head;
        } else if (2 == viewType) {
            return new AZJVideoDepotViewHolderContainer(parent);
        } else if (3 == viewType) {
            return new AZJVideoDepotViewHolderFoot(parent);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only the head row takes data here. The callback is set again so that one supplied after
        // the holder was created still reaches it.
        if ( holder instanceof  AZJVideoDepotViewHolderHead) {
            AZJVideoDepotViewHolderHead head = (AZJVideoDepotViewHolderHead) holder;
            head.setCallback(mCallback);
            head.setGenre(genre);
            head.setArea(area);
            head.setTime(time);
        }
    }

    public void setCallback(AZJVideoDepotViewHolderHead.Callback callback) {
        mCallback = callback;
    }

    // 通知题材列表更新
    public void notifyGenres(String gens) {
        genre = gens;
        // Row 0 is the head, so this rebind makes onBindViewHolder pass the new value to it.
        notifyItemChanged(0);
    }

    public void notifyTimes(String times) {
        time = times;
        notifyItemChanged(0);
    }

    public void notifyAreas(String areas) {
        area = areas;
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        // The row count is three whatever the holder set contains.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return position + 1;
    }
}
