/*
 * View holder for one track banner item. Binding stores the MediaInfo and loads its picture into
 * the cover with Glide, using a default drawable while loading and on error. A tap calls
 * UIManager.startVideoDesActivity with the item's id and index as strings.
 */
package com.yr.zjdq.widget.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.yr.zjdq.R;
import com.yr.zjdq.bean.MediaInfo;
import com.yr.zjdq.manager.UIManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

public class TrackFragmentBannerViewHolder extends AZJBannerLayoutViewHolder<MediaInfo> {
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
        // The base call runs first, so getHolder in the click listener returns this item.
        super.bindViewHolder(data);
        if (null != mBannerCoverView && null != data) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.azj_drawable_main_child_banner_cover_default)
                    .error(R.drawable.azj_drawable_main_child_banner_cover_default);
            Glide.with(getContext())
                    .load(data.getPic())
                    .apply(options)
                    .into(mBannerCoverView);
        }
        // Each bind replaces the previous listener, so a recycled view opens its newest item.
        itemView.setOnClickListener(new ItemClickListener());
    }

    private class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            MediaInfo holder = getHolder();
            UIManager.startVideoDesActivity(getContext(), String.valueOf(holder.getId()), String.valueOf(holder.getIndex()));
        }
    }
}
