/*
 * A base RecyclerView holder for media items, with one nested holder that inflates a vertical item
 * layout, keeps its child views and fills them from a MediaInfo in updateVideoInfo. The follow
 * state is set separately through setCaught. The nested class also exposes a static array of rank
 * icon drawables.
 */
package com.yr.zjdq.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.coder.mario.android.lib.utils.DimensionUtil;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.MediaInfo;

public abstract class MediaItemHolder extends RecyclerView.ViewHolder {
    public MediaItemHolder(View itemView) {
        super(itemView);
    }

    public abstract void updateVideoInfo(MediaInfo videoInfo);

    public static class MediaVerticalTrackerItemHolder extends MediaItemHolder {
        public final ImageView ivVideoCover;
        public final TextView tvVideoTitle;
        public final TextView tvUpdateProgress;
        public final TextView tvTrackNum;
        public final ViewGroup layoutCatchBtn;
        public final TextView tvCatchBtn;
        public final TextView tvRankNum;
        public final TextView tvType;
        public final ImageView ivCatchBtnIcon;
        public final RelativeLayout rlCoverLayout;

        public MediaVerticalTrackerItemHolder(ViewGroup parent) {
            // Inflates with attachToRoot false, because RecyclerView attaches item views itself.
            // The parent is still passed so the layout's params resolve.
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_video_vertical_time_item, parent, false));
            ivVideoCover = itemView.findViewById(R.id.iv_video_cover);
            tvVideoTitle = itemView.findViewById(R.id.tv_video_name);
            tvUpdateProgress = itemView.findViewById(R.id.tv_update_progress);
            tvTrackNum = itemView.findViewById(R.id.tv_tracker_num);
            layoutCatchBtn = itemView.findViewById(R.id.layout_catch_btn);
            tvCatchBtn = itemView.findViewById(R.id.tv_catch_btn);
            tvRankNum = itemView.findViewById(R.id.tv_rank_num);
            tvType = itemView.findViewById(R.id.tv_type);
            ivCatchBtnIcon = itemView.findViewById(R.id.iv_catch_btn_icon);
            rlCoverLayout = itemView.findViewById(R.id.layout_cover);
        }

        @Override
        public void updateVideoInfo(MediaInfo videoInfo) {
            ViewGroup.LayoutParams layoutParams = rlCoverLayout.getLayoutParams();
            // The cover is 64/250 of the screen width and has a 250:330 aspect ratio. On a 1080 px
            // screen the width is 64*1080/250 = 276.48, truncated to 276, and the height is
            // 276*330/250 = 364.32, truncated to 364. The size is recomputed on every bind.
            layoutParams.width = (int) (64 * DimensionUtil.getWidthPixels(itemView.getContext()) / 250f);
            layoutParams.height = (int) (layoutParams.width * 330f / 250);
            rlCoverLayout.setLayoutParams(layoutParams);
            tvVideoTitle.setText(videoInfo.getName());
            // The same drawable is shown while the image loads and if it fails, so a bad or
            // missing pic url still fills the slot.
            RequestOptions option = new RequestOptions()
                    .placeholder(R.drawable.default_vertical).error(R.drawable.default_vertical)
                    .centerCrop();
            // Glide binds the request to the context's lifecycle. Loading into a recycled
            // ImageView cancels that view's earlier request, so stale covers do not show up.
            Glide.with(itemView.getContext())
                    .asBitmap()
                    .load(videoInfo.getPic())
                    .apply(option)
                    .into(ivVideoCover);

            tvUpdateProgress.setText(videoInfo.getClarity());
            // Appends a fixed suffix to the follow count. Because %s accepts any value, a null
            // count prints as "null".
            tvTrackNum.setText(String.format("%s人追", videoInfo.getFollow()));
            tvType.setText(videoInfo.getType());
        }

        /**
         * The selected state is set to the opposite of caught, so selected styling applies to
         * items not yet followed. The button text switches between two fixed labels.
         */
        public void setCaught(boolean caught) {
            if (caught) {
                layoutCatchBtn.setSelected(false);
                tvCatchBtn.setText("已追剧");
            } else {
                layoutCatchBtn.setSelected(true);
                tvCatchBtn.setText("追剧");
            }
        }

        /**
         * There are three entries, so valid indices are 0 to 2. Callers must limit rank positions
         * to that range before indexing.
         */
        public static int[] RANK_BG_RES = {
                R.drawable.rank_icon_1,
                R.drawable.rank_icon_2,
                R.drawable.rank_icon_3};
    }
}
