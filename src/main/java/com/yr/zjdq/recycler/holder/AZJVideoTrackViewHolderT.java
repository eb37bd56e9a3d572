/*
 * Binds one MediaInfo into a full-width list row showing a cover image, the name as topic and a
 * follow count. The width is fixed once per holder. Each bind sizes the cover view itself, starts
 * its image load and attaches a click listener that opens VideoDesActivity with the item's index
 * and id.
 */
package com.yr.zjdq.recycler.holder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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

public class AZJVideoTrackViewHolderT extends BaseViewHolderAZJ<MediaInfo> {


    @BindView(R.id.item_video_cover_view)
    protected ImageView mVideoItemCoverView;
    @BindView(R.id.item_video_topic_view)
    protected TextView mVideoItemTopicView;
    @BindView(R.id.item_video_description_view)
    protected TextView mVideoItemDescriptionView;


    /**
     * Screen width minus 20dp, taken once when the holder is built; at 1080px and density 3 this
     * is 1080 - 60 = 1020.
     */
    private int width = DimensionUtil.getWidthPixels(getContext()) - DimensionUtil.dp2valueInt(getContext(), 20);

    public AZJVideoTrackViewHolderT(ViewGroup container) {
        super(container, R.layout.azj_item_video_track_t);
    }

    @Override
    public void bindViewHolder(MediaInfo model) {
        super.bindViewHolder(model);
        ViewGroup.LayoutParams params = mVideoItemCoverView.getLayoutParams();
        // Keeps a 670:400 aspect on the image view. For example, 1020 * 400 / 670 is about 608.96,
        // and the int cast cuts it to 608.
        params.height = (int) ((width * 400f / 670f));
        mVideoItemCoverView.setLayoutParams(params);
        if (mVideoItemCoverView != null && model != null) {
            RequestOptions options = new RequestOptions().placeholder(R.drawable.default_horizontal).error(R.drawable.default_horizontal);
            Glide.with(getContext())
                    .asBitmap()
                    .load(model.getPic())
                    .apply(options)
                    .into(mVideoItemCoverView);
            mVideoItemCoverView.setOnClickListener(new VideoItemCoverClickListener());
        }
        if (mVideoItemDescriptionView != null && model != null) {
            // %s renders the follow value through its string form, ahead of the fixed suffix.
            mVideoItemDescriptionView.setText(String.format("%s人追", model.getFollow()));
        }
        if (mVideoItemTopicView != null && model != null) {
            mVideoItemTopicView.setText(model.getName());
        }
    }


    private class VideoItemCoverClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Uses whatever getHolder() returns at click time, not the model from the bind that
            // attached this listener. A null result makes goVideoDesPage return without starting
            // anything.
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
