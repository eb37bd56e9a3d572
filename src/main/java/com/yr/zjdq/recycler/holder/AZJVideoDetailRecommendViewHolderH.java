/*
 * Shows one recommended video in a two-column cell. Binding sizes the cover frame from a computed
 * column width and loads the cover with Glide. It then fills the title, description, clarity and
 * grade. Tapping the cover starts VideoDesActivity with the item's index and id, then finishes the
 * current activity.
 */
package com.yr.zjdq.recycler.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.coder.mario.android.lib.utils.DimensionUtil;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.VideoInfo;
import com.yr.zjdq.recycler.BaseViewHolderAZJ;
import com.yr.zjdq.ui.VideoDesActivity;

public class AZJVideoDetailRecommendViewHolderH extends BaseViewHolderAZJ<VideoInfo> {

    private class VideoItemCoverClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Takes the item from getHolder() at click time rather than from the bind call.
            goVideoDesPage(getHolder());
        }
    }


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
     * Column width is (screen width − 16dp) / 2 − 4dp. For example, on a 1080px screen at density
     * 3: (1080 − 48) / 2 − 36 / 3 = 516 − 12 = 504 px.
     */
    private int width = (DimensionUtil.getWidthPixels(getContext()) - DimensionUtil.dp2valueInt(getContext(), 16)) / 2 - DimensionUtil.dp2valueInt(getContext(), 4);


    public AZJVideoDetailRecommendViewHolderH(ViewGroup parent) {
        super(parent, R.layout.azj_item_video_detail_recomment_h);
    }

    @Override
    public void bindViewHolder(VideoInfo videoInfo) {
        super.bindViewHolder(videoInfo);
        ViewGroup.LayoutParams layoutParams = mVideoItemCoverLayout.getLayoutParams();
        // The cover height keeps a 480:280 ratio and is truncated to an int; a 504 px width gives
        // 504 × 280 / 480 = 294 px.
        layoutParams.height = (int) (width * 280f / 480f);
        mVideoItemCoverLayout.setLayoutParams(layoutParams);
        if (null != mVideoItemCoverView && null != videoInfo) {

            // The same drawable serves as both the loading placeholder and the error image.
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.default_horizontal).error(R.drawable.default_horizontal);

            Glide.with(getContext())
                    .asBitmap()
                    .load(videoInfo.getPic())
                    .apply(requestOptions)
                    .into(mVideoItemCoverView);
            // A new listener is attached on every bind and replaces the previous one.
            mVideoItemCoverView.setOnClickListener(new VideoItemCoverClickListener());
        }

        if (null != mVideoItemDescriptionView && null != videoInfo) {
            String desc = videoInfo.getDescription();
            String desc1 = videoInfo.getDes();
            // Falls back to getDes() when getDescription() is null or blank; the fallback is set
            // even if it is null itself.
            if (null != desc && desc.trim().length() > 0) {
                mVideoItemDescriptionView.setText(desc);
            } else {
                mVideoItemDescriptionView.setText(desc1);
            }
        }

        if (null != mVideoItemTitleView && null != videoInfo) {
            mVideoItemTitleView.setText(videoInfo.getTitle());
        }
        if (null != mVideoItemStateView && null != videoInfo) {
            mVideoItemStateView.setText(videoInfo.getClarity());
        }
        if (null != mVideoItemScoreView && null != videoInfo) {
            mVideoItemScoreView.setText(videoInfo.getGrade());
        }
    }


    /**
     * A null item does nothing. Index and id are sent as strings via String.valueOf.
     */
    private void goVideoDesPage(VideoInfo holder) {
        if (null == holder) {
            return;
        }
        Intent it = new Intent(getContext(), VideoDesActivity.class);
        it.putExtra("index", String.valueOf(holder.getIndex()));
        it.putExtra("id", String.valueOf(holder.getId()));
        // The cast on the next line requires the holder's context to be an Activity; after
        // starting the detail screen, the current one is finished.
        getContext().startActivity(it);
        ((Activity) getContext()).finish();
    }
}
