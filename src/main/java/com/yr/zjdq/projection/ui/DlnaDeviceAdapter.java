/*
 * Shows Cling devices in a RecyclerView, one row per device with its friendly name, and passes row
 * taps to an optional listener as an index. The constructor keeps the given list by reference, so
 * the row count and rows follow that list, though changes still need a notify call before they
 * appear.
 */
package com.yr.zjdq.projection.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yr.zjdq.R;
import com.yr.zjdq.projection.entity.ClingDevice;

import java.util.List;

public class DlnaDeviceAdapter extends RecyclerView.Adapter<DlnaDeviceAdapter.DlnaDeviceViewHolder> {

    List<ClingDevice> mClingDevice;
    Context mContext;

    public DlnaDeviceAdapter(List<ClingDevice> clingDevice, Context context) {
        mClingDevice = clingDevice;
        mContext = context;
    }

    @NonNull
    @Override
    public DlnaDeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dlna_divice, null);
        DlnaDeviceViewHolder holder = new DlnaDeviceViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DlnaDeviceViewHolder holder, int position) {
        // The tap handler looks up the listener when the tap happens, so a listener set after
        // binding still gets taps; the index it reports is the position this row was bound at.
        holder.deviceName.setText(mClingDevice.get(position).getDevice().getDetails().getFriendlyName());
        holder.deviceName.setOnClickListener(view -> {
            if(mOnItemClickListener!=null){
                mOnItemClickListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mClingDevice.size();
    }

    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    OnItemClickListener mOnItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class DlnaDeviceViewHolder extends RecyclerView.ViewHolder {
        TextView deviceName;

        public DlnaDeviceViewHolder(View itemView) {
            super(itemView);
            deviceName = (TextView) itemView.findViewById(R.id.tv_device_name);
        }

    }

    public interface OnItemClickListener{
        void onItemClick(int index);
    }
}
