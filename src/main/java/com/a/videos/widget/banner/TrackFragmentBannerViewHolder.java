package com.a.videos.widget.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.app.videos.R;
import com.a.videos.bean.MediaInfo;
import com.a.videos.manager.ActivityNavigator;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

/**
 * One banner page showing a media item's cover; a tap opens its detail screen by id and index.
 */
public class TrackFragmentBannerViewHolder extends VideosBannerLayoutViewHolder<MediaInfo> {
    @BindView(R.id.banner_cover_view)
    ImageView mBannerCoverView;

    public TrackFragmentBannerViewHolder(ViewGroup parent) {
        super(parent, R.layout.azj_item_track_fragment_banner);
    }

    @Override
    public void bindViewHolder(MediaInfo data) {
        this.bindMediaInfo(data);
    }

    public void bindMediaInfo(MediaInfo data) {
        super.bindViewHolder(data);
        // The image load is skipped when the view is not bound or there is no data, but the click
        // listener is still attached.
        if (null != mBannerCoverView && null != data) {
            RequestOptions options = new RequestOptions()
                    .ˆ(R.drawable.videos_res_drawable_main_child_banner_cover_default)
                    .ˉ(R.drawable.videos_res_drawable_main_child_banner_cover_default);
            Glide.ʽ(getContext())
                    .ʼ(data.getPic())
                    .ʻ(options)
                    .ʻ(mBannerCoverView);
        }
        // A new listener is made on every bind. It looks the item up through getHolder() when
        // tapped instead of capturing it here.
        itemView.setOnClickListener(new ItemClickListener());
    }

    private class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            MediaInfo holder = getHolder();
            ActivityNavigator.openVideoDetail(getContext(), String.valueOf(holder.getId()), String.valueOf(holder.getIndex()));
        }
    }
}
