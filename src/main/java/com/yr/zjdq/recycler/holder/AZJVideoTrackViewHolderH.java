/*
 * Binds one MediaInfo into a list row whose cover sits in a frame sized to half the usable screen
 * width, showing a cover image, follow count, name, clarity and grade. The cover width is fixed
 * once per holder, and each bind recomputes the frame height from it, starts an image load and
 * attaches a click listener. Tapping the cover opens VideoDesActivity with the current item's
 * index and id as string extras.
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
import com.yr.zjdq.bean.MediaInfo;
import com.yr.zjdq.recycler.BaseViewHolderAZJ;
import com.yr.zjdq.ui.VideoDesActivity;

public class AZJVideoTrackViewHolderH extends BaseViewHolderAZJ<MediaInfo> {


    @BindView(R.id.item_video_cover_view)
    protected ImageView mVideoItemCoverView;
    @BindView(R.id.item_video_state_view)
    protected TextView mVideoItemStateView;
    @BindView(R.id.item_video_score_view)
    protected TextView mVideoItemScoreView;
    @BindView(R.id.item_video_title_view)
    protected TextView mVideoItemTitleView;
    @BindView(R.id.item_video_cover_layout)
    protected FrameLayout mVideoItemCoverLayout;
    @BindView(R.id.item_video_description_view)
    protected TextView mVideoItemDescriptionView;
    /**
     * Computed once during construction, after the base constructor returns: screen width minus
     * 16dp, halved with integer division, minus 4dp. For example, at 1080px and density 3 this is
     * (1080 - 48) / 2 - 12 = 504.
     */
    private int width = (DimensionUtil.getWidthPixels(getContext()) - DimensionUtil.dp2valueInt(getContext(), 16)) / 2 - DimensionUtil.dp2valueInt(getContext(), 4);

    public AZJVideoTrackViewHolderH(ViewGroup container) {
        super(container, R.layout.azj_item_video_track_h);
    }

    @Override
    public void bindViewHolder(MediaInfo model) {
        super.bindViewHolder(model);
        ViewGroup.LayoutParams params = mVideoItemCoverLayout.getLayoutParams();
        // Keeps a 480:280 aspect on the frame; a width of 504 gives 504 * 280 / 480 = 294, and the
        // int cast truncates any fraction toward zero.
        params.height = (int) ((width * 280f / 480f));
        mVideoItemCoverLayout.setLayoutParams(params);
        if (mVideoItemCoverView != null && model != null) {
            // The same drawable shows while loading and when the load fails. into() on this view
            // replaces any earlier request for it, which matters when the holder is reused for
            // another item.
            RequestOptions options = new RequestOptions().placeholder(R.drawable.default_horizontal).error(R.drawable.default_horizontal);
            Glide.with(getContext())
                    .asBitmap()
                    .load(model.getPic())
                    .apply(options)
                    .into(mVideoItemCoverView);
            mVideoItemCoverView.setOnClickListener(new VideoItemCoverClickListener());
        }
        if (mVideoItemDescriptionView != null && model != null) {
            mVideoItemDescriptionView.setText(String.format("%s人追", model.getFollow()));
        }
        if (mVideoItemTitleView != null && model != null) {
            mVideoItemTitleView.setText(model.getName());
        }
        if (mVideoItemStateView != null && model != null) {
            mVideoItemStateView.setText(model.getClarity());
        }
        if (mVideoItemScoreView != null && model != null) {
            mVideoItemScoreView.setText(model.getGrade());
        }
    }



    private class VideoItemCoverClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            goVideoDesPage(getHolder());
        }
    }

    private void goVideoDesPage(MediaInfo mediaInfo) {
        if (mediaInfo == null) {
            return;
        }
        Intent intent = new Intent(getContext(), VideoDesActivity.class);
        intent.putExtra("index", String.valueOf(mediaInfo.getIndex()));
        intent.putExtra("id", String.valueOf(mediaInfo.getId()));
        getContext().startActivity(intent);

    }
}
