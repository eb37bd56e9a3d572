/*
 * Lists video channels as numbered buttons and marks the one whose value equals the stored
 * selection. A click on an unselected row sets the selection to that row's value, which redraws
 * the whole list, then reports the position to the listener with isManual true. The selected row
 * gets the accent color and background and no click handler, so clicking it again does nothing.
 */
package com.yr.zjdq.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.js.movie.u1d4eu2c8;
import com.yr.zjdq.R;

import java.util.List;

public class VideoChannelAdapter
        extends RecyclerView.Adapter<VideoChannelAdapter.ChannelHolder> {
    /**
     * Holds a channel value, not a position; it starts at 0, so a channel whose value is 0 shows
     * as selected until setSelect is called.
     */
    int select;
    List<Integer> mChannelList;
    Context mContext;
    OnItemClickListener mOnItemClickListener;

    public VideoChannelAdapter(List<Integer> channelList,
                               Context context,
                               OnItemClickListener itemClickListener) {
        mChannelList = channelList;
        mContext = context;
        mOnItemClickListener = itemClickListener;
    }

    @Override
    public ChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_video_channel, null);
        return new ChannelHolder(v);
    }

    @Override
    public void onBindViewHolder(final ChannelHolder holder, int position) {
        // Compares values rather than positions, so two rows holding equal values both show as
        // selected.
        if (select == mChannelList.get(position)) {
            holder.channelText.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            holder.channelText.setBackgroundResource(R.drawable.shape_btn_seleted_bg);
            holder.channelText.setOnClickListener(null);
        } else {
            holder.channelText.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.channelText.setBackground(null);
            holder.channelText.setOnClickListener(v -> {
                // With no listener the click is ignored and the selection stays unchanged.
                if (mOnItemClickListener == null) {
                    return;
                }
                try {
                    // The selection is updated before the listener runs; exceptions from either
                    // call are caught here and do not leave the click handler.
                    setSelect(mChannelList.get(position));
                    mOnItemClickListener.onItemClick(position, true);
                } catch (Exception e) {
                    u1d4eu2c8.ʼ(e);
                }
            });
        }
        // Labels show the 1-based position after a fixed prefix, e.g. position 0 reads 通道1,
        // whatever the channel value is.
        holder.channelText.setText("通道" + (1 + position));

    }

    @Override
    public int getItemCount() {
        return mChannelList == null ? 0 : mChannelList.size();
    }

    /**
     * A null list is ignored and the old data kept; nothing is notified here, so new rows appear
     * on the next refresh, such as the one setSelect triggers.
     */
    public void setDate(List<Integer> channelList) {
        if (channelList != null) {
            mChannelList = channelList;
        }
    }

    class ChannelHolder extends RecyclerView.ViewHolder {
        TextView channelText;

        public ChannelHolder(View itemView) {
            super(itemView);
            channelText = itemView.findViewById(R.id.tv_channel);
        }


    }

    public VideoChannelAdapter.OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setSelect(int i) {
        select = i;
        // Rebinds every row so the old and new selections both repaint.
        notifyDataSetChanged();
    }

    public static interface OnItemClickListener {
        /**
         * @param position 点击的位置
         */
        public void onItemClick(int position, boolean isManual);
    }
}
