/*
 * Lists a video's episodes as rows labelled with the long title when one is set, else the plain
 * title. setVideoInfo stores the list and video fields that every bind and tap reads; with no list
 * getItemCount is 0 and nothing binds. Each bind looks up a stored download record by video id and
 * episode title to pick the status icon, and a tap in download mode queues a record through
 * DownloadManager2 and redraws all rows, while otherwise it goes to the item listener.
 */
package com.a.videos.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.videos.R;
import com.a.videos.bean.EpisodeInfo;
import com.a.videos.db.bean.DownloadVideoInfo;
import com.a.videos.db.help.DownLoadHelp;
import com.a.videos.download.DownloadManager2;
import com.a.videos.widget.FullVideoDownListView;

import java.util.List;

public class DownLongTitleAdapter extends RecyclerView.Adapter {
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's own
        // ViewHolder.
        bindViewHolder(((ViewHolder) holder), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    private Context context;
    private List<EpisodeInfo> episodes;
    /**
     * Kept apart from episodes.size(): only the row whose position equals episodeCount - 1 shows
     * the play marker.
     */
    private int episodeCount;
    private String videoId;
    /**
     * Decides both what a tap does and whether the download status icon may appear at all.
     */
    private boolean downloadMode;
    private String title;
    private String picUrl;

    public DownLongTitleAdapter(Context context) {
        this.context = context;
    }

    public void setVideoInfo(String videoId, String title, String picUrl, boolean downloadMode,
                             int episodeCount, List<EpisodeInfo> episodes) {
        this.videoId = videoId;
        this.downloadMode = downloadMode;
        this.title = title;
        this.episodeCount = episodeCount;
        this.episodes = episodes;
        this.picUrl = picUrl;
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's XML layout parameters apply while
        // leaving the attach step to RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_playing_down_text_layout, parent, false);
        return new ViewHolder(itemView);
    }

    public void bindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(episodes.get(position), position);
    }

    @Override
    public int getItemCount() {
        return episodes == null ? 0 : episodes.size();
    }


    FullVideoDownListView.DownloadItemListener itemListener;

    public FullVideoDownListView.DownloadItemListener getItemListener() {
        return itemListener;
    }

    public void setItemListener(FullVideoDownListView.DownloadItemListener itemListener) {
        this.itemListener = itemListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.tv_down_item_text)
        protected TextView mTvDownItemText;
        @BindView(R.id.fl_playing_down_item_layout)
        protected FrameLayout mFlPlayingDownItemLayout;
        @BindView(R.id.iv_down_state)
        protected ImageView mDownState;
        @BindView(R.id.iv_play_state)
        protected ImageView mPlayState;

        void bind(EpisodeInfo episodeInfo, int position) {
            // An empty or null long title falls back to the plain title.
            if (!TextUtils.isEmpty(episodeInfo.getLongTitle())) {
                mTvDownItemText.setText(String.valueOf(episodeInfo.getLongTitle()));
            } else {
                mTvDownItemText.setText(String.valueOf(episodeInfo.getTitle()));
            }
            mFlPlayingDownItemLayout.setOnClickListener(view -> {
                if (downloadMode) {
                    // The icon is only visible in download mode when a stored record exists, so
                    // this stops the same episode being queued twice.
                    if (mDownState.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    DownloadVideoInfo info = new DownloadVideoInfo();
                    info.setTitle(title);
                    info.setPicUrl(picUrl);
                    // The episode title is the key the lookup below uses, so the queued record can
                    // be matched on the next bind.
                    info.setEpisode(String.valueOf(episodeInfo.getTitle()));
                    info.setVideoId(videoId);
                    info.setDownloadDate(System.currentTimeMillis());
                    // initial state of a newly queued download
                    info.setDownloadState(6);
                    DownloadManager2.getInstance().addTask(info);
                    // Rebinding every row re-runs that lookup, so this row shows its icon once a
                    // record exists.
                    notifyDataSetChanged();
                } else {
                    if (itemListener != null)
                        itemListener.onEpisodeClick(episodeInfo.getIndex());
                }
            });

            DownloadVideoInfo downloadInfo = DownLoadHelp.HELP.unique(videoId, String.valueOf(episodeInfo.getTitle()));
            if (downloadInfo != null && downloadMode) {
                mDownState.setVisibility(View.VISIBLE);
                // state 3 marks a finished download
                if (downloadInfo.getDownloadState() == 3) {
                    mDownState.setImageResource(R.drawable.icon_complete);
                } else {
                    // Any other state, such as the 6 set when queueing, shows the download icon.
                    mDownState.setImageResource(R.drawable.icon_download);
                }
            } else {
                mDownState.setVisibility(View.GONE);
            }
            // With episodeCount 12, only position 11 shows the marker; with 0, no row does.
            if (position == episodeCount - 1) {
                mPlayState.setVisibility(View.VISIBLE);
            } else {
                mPlayState.setVisibility(View.GONE);
            }
        }
    }
}
