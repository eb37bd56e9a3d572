/*
 * Shows the empty state of the followed-video list: the bound string is the message text, and the
 * image is always the no-video drawable.
 */
package com.yr.zjdq.recycler.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.yr.zjdq.R;
import com.yr.zjdq.recycler.BaseViewHolderAZJ;

/**
 * 我的追的片串空类型模块
 */
public class AZJMineVideoTrackViewHolderLinearLayoutEmpty extends BaseViewHolderAZJ<String> {

    @BindView(R.id.empty_image)
    protected ImageView mEmptyImage;

    @BindView(R.id.empty_text)
    protected TextView mEmptyText;

    public AZJMineVideoTrackViewHolderLinearLayoutEmpty(ViewGroup parent) {
        super(parent, R.layout.azj_item_mine_video_track_linearlayout_empty);
    }

    @Override
    public void bindViewHolder(String model) {
        super.bindViewHolder(model);
        // The message comes entirely from the caller; this holder supplies no default text.
        mEmptyText.setText(model);
        mEmptyImage.setImageResource(R.drawable.img_empty_no_video);
    }
}
