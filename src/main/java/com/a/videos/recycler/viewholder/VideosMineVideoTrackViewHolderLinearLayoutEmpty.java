/*
 * Shows an empty-state row whose text is the bound string.
 */
package com.a.videos.recycler.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.videos.R;
import com.a.videos.recycler.BaseVideosViewHolder;

public class VideosMineVideoTrackViewHolderLinearLayoutEmpty extends BaseVideosViewHolder<String> {
    @BindView(R.id.videos_state_view_image)
    protected ImageView mEmptyImage;
    @BindView(R.id.videos_state_view_text)
    protected TextView mEmptyText;

    public VideosMineVideoTrackViewHolderLinearLayoutEmpty(ViewGroup parent) {
        super(parent, R.layout.azj_item_mine_video_track_linearlayout_empty);
    }

    @Override
    public void bindViewHolder(String holder) {
        super.bindViewHolder(holder);
        // A null string shows as empty text.
        mEmptyText.setText(holder);
    }
}
