/*
 * Shows a list of numbered channel labels and tracks which channel is selected. The row whose list
 * value equals selectedChannel gets the accent color, the _t background and no click listener.
 * Every other row gets white text, the _f background and a ChannelClickListener. A click stores
 * that row's value as the selection, which redraws every row, and then tells the
 * ChannelSelectListener the row index with showLoading set to true.
 */
package com.a.videos.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.videos.ErrorReporter;
import com.app.videos.R;

import java.util.List;

public class VideoChannelAdapter extends RecyclerView.Adapter {

    /**
     * Holds a channel value from the list, not a row index; it starts at 0, so a row whose value
     * is 0 shows as selected before any click.
     */
    private int selectedChannel;
    private ChannelSelectListener channelListener;
    private List<Integer> channels;
    private Context context;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ChannelHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createChannelHolder(parent, viewType);
    }

    public interface ChannelSelectListener {

        void onChannelSelect(int index, boolean showLoading);
    }

    class ChannelHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_channel)
        TextView channelText;

        public ChannelHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public VideoChannelAdapter(List<Integer> channels, Context context, ChannelSelectListener channelListener) {
        this.channelListener = channelListener;
        this.channels = channels;
        this.context = context;
    }

    @NonNull
    public ChannelHolder createChannelHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_channel, null);
        return new ChannelHolder(view);
    }

    public void bindViewHolder(@NonNull ChannelHolder holder, int position) {
        // Values are compared, not positions, so if two rows hold the same value both show as
        // selected.
        if (selectedChannel == channels.get(position)) {
            holder.channelText.setTextColor(context.getResources().getColor(R.color.videos_res_color_accent));
            holder.channelText.setBackgroundResource(R.drawable.videos_res_drawable_channel_item_bg_t);
            // The selected row has no listener, so tapping the current channel again does nothing.
            holder.channelText.setOnClickListener(null);
        } else {
            holder.channelText.setTextColor(context.getResources().getColor(R.color.white));
            holder.channelText.setBackgroundResource(R.drawable.videos_res_drawable_channel_item_bg_f);
            // The listener keeps the position it was bound with; notifyDataSetChanged rebinds all
            // rows, so that position stays current.
            holder.channelText.setOnClickListener(new ChannelClickListener(position));
        }
        // The label comes from the row position, not the channel value, e.g. row 0 reads 通道1
        // whatever value it holds.
        holder.channelText.setText(String.format("通道%s", position + 1));
    }

    /**
     * 频道单击监听
     */
    private class ChannelClickListener implements View.OnClickListener {

        private int position;

        public ChannelClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (channelListener != null) {
                try {
                    //在点击频道背景变成不可点击，点击后设置为被选择的频道
                    setSelectedChannel(channels.get(position));
                    channelListener.onChannelSelect(position, true);
                } catch (Exception e) {
                    // A failed list lookup or a failing listener is reported instead of being
                    // thrown out of the click handler.
                    ErrorReporter.report(e);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return channels == null ? 0 : channels.size();
    }

    /**
     * A null list is ignored and the old one kept. No notify is sent here, so the new list appears
     * only after a later refresh such as setSelectedChannel.
     */
    public void setChannels(List<Integer> channels) {
        if (channels == null) {
            return;
        }
        this.channels = channels;
    }

    public void setSelectedChannel(int selectedChannel) {
        this.selectedChannel = selectedChannel;
        // The whole list is refreshed because both the previously selected row and the newly
        // selected row change appearance.
        notifyDataSetChanged();
    }

}
