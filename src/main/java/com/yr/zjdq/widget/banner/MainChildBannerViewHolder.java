/*
 * View holder for one main banner item. Binding stores the VideoInfo and loads its picture into
 * the cover with Glide, using a default drawable while loading and on error. A tap calls
 * UIManager.startVideoDesActivity with the item's id and index as strings.
 */
package com.yr.zjdq.widget.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.yr.zjdq.R;
import com.yr.zjdq.db.bean.VideoInfo;
import com.yr.zjdq.manager.UIManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

public class MainChildBannerViewHolder extends AZJBannerLayoutViewHolder<VideoInfo> {
    @BindView(R.id.banner_cover_view)
    protected ImageView mBannerCoverView;

    public MainChildBannerViewHolder(ViewGroup parent) {
        super(parent, R.layout.videos_res_item_main_child_banner_01);
    }

    @Override
    public void bindViewHolder(VideoInfo holder) {
        this.bindVideoInfo(holder);
    }

    public void bindVideoInfo(VideoInfo holder) {
        // super.bindViewHolder runs first; the click listener later reads the item back through
        // getHolder.
        super.bindViewHolder(holder);
        if (null != mBannerCoverView && null != holder) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.azj_drawable_main_child_banner_cover_default)
                    .error(R.drawable.azj_drawable_main_child_banner_cover_default);
            Glide.with(getContext())
                    .load(holder.getPic())
                    .apply(options)
                    .into(mBannerCoverView);
        }
        // A new listener is set on every bind and replaces the one from the view's previous item.
        itemView.setOnClickListener(new ItemClickListener());
    }

    private class ItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            VideoInfo holder = getHolder();
            UIManager.startVideoDesActivity(getContext(), String.valueOf(holder.getId()), String.valueOf(holder.getIndex()));
        }
    }
}
