/*
 * Binds one followed-video entry (a PursueVideoBean) into a grid cell. The constructor works out a
 * cell width once from the screen width. Each bind uses that width to size the cover box, loads
 * the cover with Glide, fills the description, title and watch state, and toggles the tag. Tapping
 * the cover opens VideoDesActivity for the bean.
 */
package com.yr.zjdq.recycler.holder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.coder.mario.android.lib.utils.DimensionUtil;
import com.yr.zjdq.R;
import com.yr.zjdq.db.bean.PursueVideoBean;
import com.yr.zjdq.manager.UserManager;
import com.yr.zjdq.recycler.BaseViewHolderAZJ;
import com.yr.zjdq.ui.VideoDesActivity;

/**
 * 追的片串的类型模块
 */
public class AZJMineVideoTrackViewHolder extends BaseViewHolderAZJ<PursueVideoBean> {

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


    /**
     * Cell width in pixels, fixed at construction and reused by every bind to size the cover box.
     */
    private int width;

    public AZJMineVideoTrackViewHolder(ViewGroup parent) {
        super(parent, R.layout.azj_item_mine_video_track);
        // The screen width minus a 16 dp margin is split three ways, then 4 dp is taken off each
        // cell. For example, on a 1080 px screen where the two dp values come to 48 and 12 px, the
        // width is (1032 / 3) - 12 = 332.
        width = DimensionUtil.getWidthPixels(getContext()) - DimensionUtil.dp2valueInt(getContext(), 16);
        width = (width / 3) - DimensionUtil.dp2valueInt(getContext(), 4);
    }

    @Override
    public void bindViewHolder(PursueVideoBean model) {
        super.bindViewHolder(model);
        ViewGroup.LayoutParams layoutParams = mVideoItemCoverLayout.getLayoutParams();
        // The cover box keeps a 250:330 width-to-height ratio, so a width of 332 gives 332 * 330 /
        // 250 = 438.24, truncated to 438.
        layoutParams.height = (int) ((width * 330.0f) / 250f);
        mVideoItemCoverLayout.setLayoutParams(layoutParams);
        if (mVideoItemCoverView != null && model != null) {
            RequestOptions options = new RequestOptions().placeholder(R.drawable.default_vertical).error(R.drawable.default_vertical);
            Glide.with(getContext()).asBitmap()
                    .load(model.getPic())
                    .apply(options)
                    .into(mVideoItemCoverView);
            // A new listener is set on each bind. It reads getHolder() at click time, so it opens
            // whatever bean the cell holds then.
            mVideoItemCoverView.setOnClickListener(new VideoItemCoverClickListener());
        }
        if (mVideoItemDescriptionView != null && model != null) {
            mVideoItemDescriptionView.setText(model.getClarity());
        }
        if (mVideoItemTitleView != null && model != null) {
            mVideoItemTitleView.setText(model.getTittle());
        }
        if (mVideoItemStateView != null && model != null) {
            // Index 0 shows the not-yet-watched text; any other index shows the episode reached,
            // e.g. 5 gives 看到第5集.
            if (getHolder().getIndex() == 0) {
                mVideoItemStateView.setText("还未观看");
            } else {
                mVideoItemStateView.setText(String.format("看到第%s集", getHolder().getIndex()));
            }
        }
        int mTotalVideo = getHolder().getMaximum();
        // The tag shows only for a logged-in user whose index is below the maximum, e.g. 3 of 10
        // shows it and 10 of 10 hides it. INVISIBLE keeps the tag's space, so the layout does not
        // shift.
        if (UserManager.getInstance().isLoggedIn() && getHolder().getIndex() < mTotalVideo) {
            mVideoItemTagView.setVisibility(View.VISIBLE);
        } else {
            mVideoItemTagView.setVisibility(View.INVISIBLE);
        }


    }

    private class VideoItemCoverClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            goVideoDesPage(getHolder());
        }
    }

    /**
     * Does nothing for a null bean; otherwise it passes the index and video id to the detail
     * screen, both as strings.
     */
    private void goVideoDesPage(PursueVideoBean model) {
        if (model == null) {
            return;
        }
        Intent intent = new Intent(getContext(), VideoDesActivity.class);
        intent.putExtra("index", String.valueOf(model.getIndex()));
        intent.putExtra("id", String.valueOf(model.getVideo_id()));
        getContext().startActivity(intent);
    }
}
