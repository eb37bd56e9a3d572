/*
 * Defines RecyclerView holders that fill a row from a MediaInfo. A subclass inflates its row
 * layout, looks up its child views once when it is constructed, and fills them in bindData each
 * time the row is bound. The vertical tracker holder sizes its cover from the width value, loads
 * the cover picture with Glide, and shows the name, clarity, follow count and type. setCatchState
 * is called separately to switch the catch button between its two states.
 */
package com.a.videos.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.videos.R;
import com.a.videos.bean.MediaInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.coder.mario.android.lib.utils.DimensionUtil;

public abstract class MediaItemHolder extends RecyclerView.ViewHolder {

    public MediaItemHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(MediaInfo mediaInfo);

    public static class MediaVerticalTrackerItemHolder extends MediaItemHolder {

        public static int[] RANK_ICONS = new int[] {
                R.drawable.rank_icon_1,
                R.drawable.rank_icon_2,
                R.drawable.rank_icon_3
        };

        /**
         * These initializers run right after super(itemView) returns, so itemView is already set
         * and each view lookup happens once per holder rather than on every bind.
         */
        public final ImageView coverImage = (ImageView) itemView.findViewById(R.id.iv_video_cover);
        public final TextView nameText = (TextView) itemView.findViewById(R.id.tv_video_name);
        public final TextView updateProgressText = (TextView) itemView.findViewById(R.id.tv_update_progress);
        public final TextView trackerNumText = (TextView) itemView.findViewById(R.id.tv_tracker_num);
        public final ViewGroup catchButtonLayout = (ViewGroup) itemView.findViewById(R.id.layout_catch_btn);
        public final TextView catchButtonText = (TextView) itemView.findViewById(R.id.tv_catch_btn);

        public final TextView rankNumText = (TextView) itemView.findViewById(R.id.tv_rank_num);
        public final TextView typeText = (TextView) itemView.findViewById(R.id.tv_type);

        public final ImageView catchButtonIcon = (ImageView) itemView.findViewById(R.id.iv_catch_btn_icon);

        public final RelativeLayout coverLayout = (RelativeLayout) itemView.findViewById(R.id.layout_cover);

        public MediaVerticalTrackerItemHolder(ViewGroup parent) {
            // Inflating with the parent but with attachToRoot false gives the row the parent's
            // layout params while leaving attachment to RecyclerView.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_video_vertical_time_item, parent, false));
        }

        @Override
        public void bindData(MediaInfo mediaInfo) {
            ViewGroup.LayoutParams lp = coverLayout.getLayoutParams();
            // The cover width is 64/250 of the width value and the height is 1.32 times that
            // width; for 1000 px the width is (int)(64000/250F) = 256 and the height is
            // (int)(84480/250F) = 337.
            lp.width = (int)(64 * (DimensionUtil.getWidthPixels(itemView.getContext())) / 250F);
            lp.height = (int)(330 * lp.width / 250F);
            coverLayout.setLayoutParams(lp);
            nameText.setText(mediaInfo.getName());

            // The same default cover is used as placeholder and error image, so a loading or
            // failed picture still shows the default cover.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.videos_res_img_default_cover_ver)
                    .error(R.drawable.videos_res_img_default_cover_ver)
                    .centerCrop();

            Glide.with(itemView.getContext())
                    .asBitmap()
                    .load(mediaInfo.getPic())
                    .apply(requestOptions)
                    .into(coverImage);
            updateProgressText.setText(mediaInfo.getClarity());
            trackerNumText.setText(String.format("%s人追", mediaInfo.getFollow()));
            typeText.setText(mediaInfo.getType());
        }

        public void setCatchState(boolean catchState) {
            // A true state clears the button's selected flag and shows the first label; a false
            // state sets it selected and shows the second label.
            if (catchState) {
                catchButtonLayout.setSelected(false);
                catchButtonText.setText("已追剧");
            } else {
                catchButtonLayout.setSelected(true);
                catchButtonText.setText("追剧");
            }
        }

    }
}
