/*
 * Lists a video's episodes as rows showing the plain episode title. Tapping a row queues a
 * download or asks a listener to play the episode, depending on the mode given to setData. Each
 * bind reads the stored download record for the video id and episode title to pick a status icon,
 * and marks the row before the one-based playing index. setData triggers no redraw; the caller
 * must notify the adapter.
 */
package com.yr.zjdq.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yr.zjdq.R;
import com.yr.zjdq.bean.EpisodeInfo;
import com.yr.zjdq.db.bean.DownloadVideoInfo;
import com.yr.zjdq.db.help.DownLoadHelp;
import com.yr.zjdq.download.VideoDownLoadManager;
import com.yr.zjdq.widget.FullVideoDownListView;

import java.util.List;

public class DownShortTitleAdapter extends RecyclerView.Adapter<DownShortTitleAdapter.ViewHolder> {

  private List<EpisodeInfo> mData;
  private Context mContext;
  private boolean isDown;
  private int mIndex;
  private String mTitle, mPic, mVideoId;
  FullVideoDownListView.FullVideoDownListener mFullVideoDownListener;

  public DownShortTitleAdapter(Context context) {
    mContext = context;
  }

  @NonNull
  @Override
  public DownShortTitleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Inflated without a parent, so layout params on the row's root in the XML are not applied and
    // the layout manager supplies default ones.
    View view = LayoutInflater.from(mContext).inflate(R.layout.item_playing_down_text_layout, null);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull DownShortTitleAdapter.ViewHolder holder, final int position) {
    // Reached only when mData is non-null, because getItemCount reports 0 for a null list.
    holder.setItemData(mData.get(position), position);
  }

  @Override
  public int getItemCount() {
    return mData == null ? 0 : mData.size();
  }

  public void setData(String videoId, String title, String pic, boolean isDown, int index, List<EpisodeInfo> data) {
    this.mTitle = title;
    this.mPic = pic;
    this.mVideoId = videoId;
    this.mData = data;
    this.mIndex = index;
    this.isDown = isDown;
  }

  class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_down_state)
    protected ImageView mDownState;
    @BindView(R.id.fl_playing_down_item_layout)
    protected FrameLayout mFlPlayingDownItemLayout;
    @BindView(R.id.tv_down_item_text)
    protected TextView mTvDownItemText;
    @BindView(R.id.iv_play_state)
    protected ImageView mPlayState;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    void setItemData(EpisodeInfo entity, int position) {
      // Always shows the plain title, never a long title.
      mTvDownItemText.setText(String.valueOf(entity.getTitle()));
      // Set again on every bind so the lambda captures this row's entity. In download mode, a
      // visible state icon means a record already exists, and the tap is ignored.
      mFlPlayingDownItemLayout.setOnClickListener(view -> {
        if (isDown) {
          if (mDownState.getVisibility() == View.VISIBLE) return;
          // Queues a record with the current time and state 6, then redraws every row so the new
          // record's icon can appear.
          DownloadVideoInfo downloadVideoInfo = new DownloadVideoInfo();
          downloadVideoInfo.setTitle(mTitle);
          downloadVideoInfo.setPicUrl(mPic);
          downloadVideoInfo.setEpisode(String.valueOf(entity.getTitle()));
          downloadVideoInfo.setVideoId(mVideoId);
          downloadVideoInfo.setDownloadDate(System.currentTimeMillis());
          downloadVideoInfo.setDownloadState(6);
          VideoDownLoadManager.getInstance().addDownVideoInfo(downloadVideoInfo);
          notifyDataSetChanged();
        } else if (mFullVideoDownListener != null) {
          // Passes the episode's own index, not the row position.
          mFullVideoDownListener.onPlayVideo(entity.getIndex());
        }
      });
      // Looked up with the same video id and episode text that a queued record receives.
      DownloadVideoInfo download = DownLoadHelp.HELP.unique(mVideoId, String.valueOf(entity.getTitle()));
      if (download != null && isDown) {
        mDownState.setVisibility(View.VISIBLE);
        // State 3 shows the complete icon. Every other state, including the 6 set when queuing,
        // shows the download icon.
        if (download.getDownloadState() == 3) {
          mDownState.setImageResource(R.drawable.icon_complete);
        } else {
          mDownState.setImageResource(R.drawable.icon_download);
        }
      } else {
        mDownState.setVisibility(View.GONE);
      }
      // mIndex is one-based. With mIndex 1, only position 0 gets the playing marker; with mIndex
      // 0, no row does.
      if (position == mIndex - 1) {
        mPlayState.setVisibility(View.VISIBLE);
      } else {
        mPlayState.setVisibility(View.GONE);
      }
    }
  }

  public FullVideoDownListView.FullVideoDownListener getFullVideoDownListener() {
    return mFullVideoDownListener;
  }

  public void setFullVideoDownListener(FullVideoDownListView.FullVideoDownListener fullVideoDownListener) {
    this.mFullVideoDownListener = fullVideoDownListener;
  }
}
