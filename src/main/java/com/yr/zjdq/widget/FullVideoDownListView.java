/*
 * An overlay that lists a video's episodes for playing or downloading. setData stores the video
 * and builds the views from the episode list, and show re-runs setData with the current mode and
 * index, so setData must first be called with real data. A single episode gets a standalone title
 * row that either queues a download or asks the listener to play. Several episodes go to a
 * RecyclerView whose adapter and decoration depend on title length. Tapping the backdrop or the
 * list fades the overlay out over 300 ms.
 */
package com.yr.zjdq.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.EpisodeInfo;
import com.yr.zjdq.db.bean.DownloadVideoInfo;
import com.yr.zjdq.db.help.DownLoadHelp;
import com.yr.zjdq.download.VideoDownLoadManager;
import com.yr.zjdq.ui.adapter.DownLongTitleAdapter;
import com.yr.zjdq.ui.adapter.DownShortTitleAdapter;

import java.util.List;

public class FullVideoDownListView extends LinearLayout {

    @BindView(R.id.rv_down_list)
    protected RecyclerView mRvDownList;

    @BindView(R.id.fl_alone_down_layout)
    protected FrameLayout mDownAlonLayout;

    @BindView(R.id.tv_alone_title)
    protected GradientLinTextView mGradientLinTextView;

    @BindView(R.id.iv_play_state)
    protected ImageView mPlayState;

    @BindView(R.id.iv_down_state)
    protected ImageView mDownState;

    private String videoId;
    String pic;
    private String title;
    private int index;
    /**
     * True means download mode and false means play mode. It is set only by show and is read by
     * the single-episode click handler at the moment of the tap.
     */
    private boolean isDown;
    private List<EpisodeInfo> list;
    private FullVideoDownListener mFullVideoDownListener;
    public FullVideoDownListView(Context context) {
        this(context,null);
    }

    public FullVideoDownListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FullVideoDownListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_full_down_view, this, true);
        ButterKnife.bind(this,rootView);
    }

    public void setData(String videoId,String title,String pic,int index, List<EpisodeInfo> list){
        this.videoId = videoId;
        this.title = title;
        this.pic = pic;
        this.index = index;
        this.list = list;
        // A null or empty list stops here after the fields are stored, so the views keep whatever
        // the previous call set.
        if(list == null || list.size() < 1){
            return;
        }
        if(list.size() == 1){
            mDownAlonLayout.setVisibility(VISIBLE);
            mRvDownList.setVisibility(GONE);
            mGradientLinTextView.setText(title);
            // The lambda captures this call's parameters but reads isDown from the field when
            // clicked; each setData call replaces the listener.
            mGradientLinTextView.setOnClickListener(view -> {
                   if(isDown) {
                       // A visible state icon means a record for this episode was found, so a
                       // repeat tap queues nothing.
                       if (mDownState.getVisibility() == VISIBLE) {
                           return;
                       }
                       DownloadVideoInfo downVideoInfo = new DownloadVideoInfo();
                       downVideoInfo.setTitle(title);
                       downVideoInfo.setPicUrl(pic);
                       downVideoInfo.setEpisode(String.valueOf(list.get(0).getTitle()));
                       downVideoInfo.setVideoId(videoId);
                       downVideoInfo.setDownloadDate(System.currentTimeMillis());
                       // The record is handed to VideoDownLoadManager with state 6; the icon logic
                       // below treats state 3 as finished.
                       downVideoInfo.setDownloadState(6);
                       VideoDownLoadManager.getInstance().addDownVideoInfo(downVideoInfo);

                       // Re-reads the database by video id and episode title, so the icon reflects
                       // whether a record now exists.
                       DownloadVideoInfo unique = DownLoadHelp.HELP.unique(videoId, String.valueOf(list.get(0).getTitle()));
                       if (unique == null || !isDown) {
                           mDownState.setVisibility(GONE);
                       } else {
                           mDownState.setVisibility(VISIBLE);
                           if (downVideoInfo.getDownloadState() == 3) {
                               mDownState.setImageResource(R.drawable.icon_complete);
                           } else {
                               mDownState.setImageResource(R.drawable.icon_download);
                           }
                       }

                   }else if(mFullVideoDownListener != null){  // 播放视频
                       // Play mode always passes 1 for the lone episode, regardless of the index
                       // field.
                       mFullVideoDownListener.onPlayVideo(1);
                   }
            });
            // Sets the initial icon: hidden unless in download mode with a stored record; state 3
            // shows the completed icon and any other state shows the download icon.
            DownloadVideoInfo unique = DownLoadHelp.HELP.unique(videoId, String.valueOf(list.get(0).getTitle()));
            if (unique == null || !isDown) {
                mDownState.setVisibility(GONE);
            } else {
                mDownState.setVisibility(VISIBLE);
                if (unique.getDownloadState() == 3) {
                    mDownState.setImageResource(R.drawable.icon_complete);
                } else {
                    mDownState.setImageResource(R.drawable.icon_download);
                }
            }
            mPlayState.setVisibility(VISIBLE);
        }else{
            // Decorations survive setAdapter and setLayoutManager, so the list is emptied from
            // index 0 until the count reaches zero.
            while (mRvDownList.getItemDecorationCount() > 0) {
                mRvDownList.removeItemDecorationAt(0);
            }
            // Only the first episode decides the layout. A long title of more than two characters
            // selects the single-column list, and a shorter or empty one selects the six-column
            // grid, so "ab" gives the grid and "abc" the list.
            if (!TextUtils.isEmpty(list.get(0).getLongTitle()) && list.get(0).getLongTitle().length() > 2){
                DownLongTitleAdapter downLongTitleAdapter = new DownLongTitleAdapter(getContext());
                downLongTitleAdapter.setData(videoId, title, pic, isDown, index, list);
                // The adapter gets the listener present right now; a later
                // setFullVideoDownListener reaches it only after the next setData or show.
                downLongTitleAdapter.setFullVideoDownListener(mFullVideoDownListener);
                mRvDownList.setLayoutManager(new LinearLayoutManager(getContext()));
                // Earlier decorations are removed above, so only one is attached to the
                // RecyclerView.
                mRvDownList.addItemDecoration(new DownLongTitleDecoration());
                mRvDownList.setAdapter(downLongTitleAdapter);
            }else{
                DownShortTitleAdapter downShortTitleAdapter = new DownShortTitleAdapter(getContext());
                downShortTitleAdapter.setData(videoId, title, pic, isDown, index, list);
                downShortTitleAdapter.setFullVideoDownListener(mFullVideoDownListener);
                // Six spans match the index-modulo-6 columns that DownShortTitleDecoration
                // assumes.
                mRvDownList.setLayoutManager(new GridLayoutManager(getContext(),6));
                mRvDownList.addItemDecoration(new DownShortTitleDecoration());
                mRvDownList.setAdapter(downShortTitleAdapter);
            }
        }
    }

    public void show(boolean isDown, int index) {
        this.index = index;
        this.isDown = isDown;
        // Rebuilds from the stored fields so the new mode and index reach the views and adapters;
        // fadeIn then animates over 300 ms.
        setData(videoId, title, pic, index, list);
        QMUIViewHelper.fadeIn(this, 300, null, true);
    }

    public void hide(){
        QMUIViewHelper.fadeOut(this, 300, null, true);
    }

    @OnClick(R.id.rl_root)
    public void rl_root(View view){
        QMUIViewHelper.fadeOut(this, 300, null, true);
    }

    @OnClick(R.id.rv_down_list)
    public void rv_down_list(View view){
        QMUIViewHelper.fadeOut(this, 300, null, true);
    }

    public FullVideoDownListener getFullVideoDownListener() {
        return mFullVideoDownListener;
    }

    public void setFullVideoDownListener(FullVideoDownListener fullVideoDownListener) {
        mFullVideoDownListener = fullVideoDownListener;
    }

    public interface FullVideoDownListener{
        void onPlayVideo(int index);
    }
}
