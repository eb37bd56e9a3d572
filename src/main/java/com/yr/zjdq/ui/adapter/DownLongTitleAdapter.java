/*
 * Lists a video's episodes as text rows. Depending on a mode flag, tapping a row either queues
 * that episode for download or asks a listener to play it. setData supplies the video id, title
 * and cover along with the episodes, the mode and the one-based index of the episode now playing.
 * Each bind looks up the stored download record for the video id and episode title to choose a
 * status icon, and marks the playing row. Row text uses the long title and falls back to the plain
 * title.
 */
package com.yr.zjdq.ui.adapter;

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

import com.yr.zjdq.R;
import com.yr.zjdq.bean.EpisodeInfo;
import com.yr.zjdq.db.bean.DownloadVideoInfo;
import com.yr.zjdq.db.help.DownLoadHelp;
import com.yr.zjdq.download.VideoDownLoadManager;
import com.yr.zjdq.widget.FullVideoDownListView;

import java.util.List;

public class DownLongTitleAdapter extends RecyclerView.Adapter<DownLongTitleAdapter.ViewHolder> {

  private List<EpisodeInfo> mData;
  private Context mContext;
  private boolean isDown;
  private int mIndex;
  private String mTitle, mPic, mVideoId;
  FullVideoDownListView.FullVideoDownListener mFullVideoDownListener;

  public DownLongTitleAdapter(Context context) {
    mContext = context;
  }

  /**
   * Replaces all row state at once but triggers no redraw, so the caller must notify the adapter
   * afterwards. The list is kept by reference.
   */
  public void setData(String videoId, String title, String pic, boolean isDown, int index, List<EpisodeInfo> data) {
    this.mTitle = title;
    this.mPic = pic;
    this.mVideoId = videoId;
    this.mData = data;
    this.mIndex = index;
    this.isDown = isDown;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Passing the parent with attachToRoot false gives the row its layout params from the
    // RecyclerView without adding the row to it.
    View view = LayoutInflater.from(mContext).inflate(R.layout.item_playing_down_text_layout, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
    // Reached only when mData is non-null, because getItemCount reports 0 for a null list.
    holder.setItemData(mData.get(position), position);
  }

  @Override
  public int getItemCount() {
    return mData == null ? 0 : mData.size();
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
      if (!TextUtils.isEmpty(entity.getLongTitle()))
        mTvDownItemText.setText(String.valueOf(entity.getLongTitle()));
      else
        mTvDownItemText.setText(String.valueOf(entity.getTitle()));
      // The listener is replaced on every bind, so it captures this row's entity. In download
      // mode, a row whose state icon is visible already has a record, and tapping it does nothing.
      mFlPlayingDownItemLayout.setOnClickListener(view -> {
        if (isDown) {
          if (mDownState.getVisibility() == View.VISIBLE) return;
          // Builds a record for the episode stamped with the current time and state 6, hands it to
          // the download manager, then redraws all rows so each one queries its record again.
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
      // Uses the same video id and episode text that the click handler puts into a new record.
      DownloadVideoInfo download = DownLoadHelp.HELP.unique(mVideoId, String.valueOf(entity.getTitle()));
      if (download != null && isDown) {
        mDownState.setVisibility(View.VISIBLE);
        // State 3 shows the complete icon. Any other state, including the 6 set when queuing,
        // shows the download icon.
        if (download.getDownloadState() == 3) {
          mDownState.setImageResource(R.drawable.icon_complete);
        } else {
          mDownState.setImageResource(R.drawable.icon_download);
        }
      } else {
        mDownState.setVisibility(View.GONE);
      }
      // mIndex is one-based. With mIndex 3, the row at position 2 gets the playing marker; with
      // mIndex 0, no row does.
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
