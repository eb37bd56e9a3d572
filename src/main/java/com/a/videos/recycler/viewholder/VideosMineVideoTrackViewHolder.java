/*
 * Shows one followed video as a grid cell with a cover, title, clarity text, watch state and an
 * update tag. initAllViews sizes the cover area from the screen width for three columns.
 * bindViewHolder fills the views from a PursueVideoBean and installs a cover click listener that
 * opens the video at its saved episode index.
 */
package com.a.videos.recycler.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.videos.R;
import com.a.videos.db.bean.PursueVideoBean;
import com.a.videos.manager.ActivityNavigator;
import com.a.videos.manager.LoginManager;
import com.a.videos.recycler.BaseVideosViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.coder.mario.android.lib.utils.DimensionUtil;

public class VideosMineVideoTrackViewHolder extends BaseVideosViewHolder<PursueVideoBean> {
    @BindView(R.id.item_video_tag_view)
    protected TextView mVideoItemTagView;
    @BindView(R.id.item_video_score_view)
    protected TextView mVideoItemScoreView;
    @BindView(R.id.item_video_state_view)
    protected TextView mVideoItemStateView;
    @BindView(R.id.item_video_cover_view)
    protected ImageView mVideoItemCoverView;
    @BindView(R.id.item_video_title_view)
    protected TextView mVideoItemTitleView;
    @BindView(R.id.item_video_cover_layout)
    protected FrameLayout mVideoItemCoverLayout;
    @BindView(R.id.item_video_description_view)
    protected TextView mVideoItemDescriptionView;

    public VideosMineVideoTrackViewHolder(ViewGroup parent) {
        super(parent, R.layout.azj_item_mine_video_track);
    }

    @Override
    protected void initAllViews() {
        super.initAllViews();
        // Three columns across the screen width minus 16dp, then 4dp taken off each cell, with
        // integer division before the subtraction. At 1080 px and density 3: (1080 - 48) / 3 - 12
        // = 332 px wide, so the cover gets 332 * 330 / 250 = 438 px high.
        int itemWidth = (DimensionUtil.getWidthPixels(getContext()) -
                DimensionUtil.dp2valueInt(getContext(), 16.0F)) / 3 - DimensionUtil.dp2valueInt(getContext(), 4.0F);
        ViewGroup.LayoutParams params = mVideoItemCoverLayout.getLayoutParams();
        params.height = (int) (itemWidth * 330f / 250f);
        mVideoItemCoverLayout.setLayoutParams(params);
    }

    @Override
    public void bindViewHolder(PursueVideoBean holder) {
        super.bindViewHolder(holder);

        if (mVideoItemCoverView != null && holder != null) {
            RequestOptions options = new RequestOptions().placeholder(R.drawable.videos_res_img_default_cover_ver)
                    .error(R.drawable.videos_res_img_default_cover_ver);
            Glide.with(getContext()).asBitmap().load(holder.getPic()).apply(options).into(mVideoItemCoverView);
            // A new listener is set on each bind; it reads getHolder at click time, so it opens
            // whichever bean is bound then.
            mVideoItemCoverView.setOnClickListener(new CoverClickListener());
        }

        if (mVideoItemDescriptionView != null && holder != null) {
            mVideoItemDescriptionView.setText(holder.getClarity());
        }

        if (mVideoItemTitleView != null && holder != null) {
            mVideoItemTitleView.setText(holder.getTittle());
        }

        if (mVideoItemStateView != null && holder != null) {
            // Index 0 shows the fixed not-yet-watched text; any other index fills the %s of the
            // episode text, e.g. 4.
            if (getHolder().getIndex() == 0) {
                mVideoItemStateView.setText("还未观看");
            } else {
                mVideoItemStateView.setText(String.format("看到第%s集", getHolder().getIndex()));
            }
        }

        // The tag shows only when a user is logged in and the watched index is below maximum, e.g.
        // index 3 of 5; INVISIBLE keeps its space, so the cell does not shift.
        int maximum = getHolder().getMaximum();
        mVideoItemTagView.setVisibility((LoginManager.getInstance().isLoggedIn() &&
                getHolder().getIndex() < maximum) ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Sends the video id and index as strings, and does nothing for a null bean.
     */
    private void openVideo(PursueVideoBean holder) {
        if (holder != null) {
            ActivityNavigator.openVideo(getContext(), String.valueOf(holder.getVideo_id()), String.valueOf(holder.getIndex()));
        }
    }

    private class CoverClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            openVideo(getHolder());
        }
    }
}
