/*
 * Shows one ranked media item as a list row. The row scales its cover to a share of the screen
 * width and fills title, cover, clarity, follower count and type from a MediaInfo. The first three
 * positions also get a numbered badge. The tracking toggle asks the DownloadManager2 singleton
 * whether the item's id is tracked. A tap on it first checks login, then calls track or untrack,
 * handing over a TrackStateRunnable that re-reads the state and repaints the label. A tap on the
 * whole row opens the item's detail screen for a result.
 */
package com.a.videos.recycler.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.videos.R;
import com.a.videos.bean.MediaInfo;
import com.a.videos.manager.ActivityNavigator;
import com.a.videos.manager.DownloadManager2;
import com.a.videos.manager.LoginManager;
import com.a.videos.recycler.BaseVideosViewHolder;
import com.lorderel.ui.BaseActivityVideos;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.coder.mario.android.lib.utils.DimensionUtil;
import com.umeng.analytics.MobclickAgent;

public class VideosRankFragmentViewHolder extends BaseVideosViewHolder {
    @BindView(R.id.videos_res_id_cover_layout) protected RelativeLayout mItemCoverLayout;
    @BindView(R.id.videos_res_id_cover_view) protected ImageView mItemCoverView;
    @BindView(R.id.videos_res_id_rank_view) protected TextView mItemRankView;
    @BindView(R.id.videos_res_id_title_view) protected TextView mItemTitleView;
    @BindView(R.id.videos_res_id_progress_view) protected TextView mItemProgressView;
    @BindView(R.id.videos_res_id_tracker_view) protected TextView mItemTrackerView;
    @BindView(R.id.videos_res_id_type_view) protected TextView mItemTypeView;
    @BindView(R.id.videos_res_id_track_layout) protected LinearLayout mItemTrackLayout;
    @BindView(R.id.videos_res_id_track_layout_hint) protected TextView mItemTrackLayoutHint;
    @BindView(R.id.videos_res_id_track_layout_icon) protected ImageView mItemTrackLayoutIcon;

    /**
     * Singleton fetched in the constructor; every tracked check, track and untrack call in this
     * holder goes through it.
     */
    private DownloadManager2 trackManager = null;

    // icon res
    public final int[] rankIcons = {
            R.drawable.rank_icon_1,
            R.drawable.rank_icon_2,
            R.drawable.rank_icon_3,
    };

    /**
     * Inflates the rank row layout through the superclass and caches the tracking manager that
     * binding and clicks rely on.
     */
    public VideosRankFragmentViewHolder(ViewGroup parent) {
        super(parent, R.layout.videos_res_item_rank_fragment);
        trackManager = DownloadManager2.getInstance();
    }

    @Override
    protected void initAllViews() {
        super.initAllViews();

        // 重设封面大小
        ViewGroup.LayoutParams params = mItemCoverLayout.getLayoutParams();
        // Cover width is 64/250 of the screen width and height keeps a 250:330 ratio; on a 1080 px
        // wide screen the width is 276 px (276.48 truncated) and the height 364 px (364.32
        // truncated).
        params.width = (int) (DimensionUtil.getWidthPixels(itemView.getContext()) * 64f / 250f);
        params.height = (int) (params.width * 330f / 250f);
        mItemCoverLayout.setLayoutParams(params);

        // One row listener per holder, set here rather than on each bind; it reads the current
        // item through getHolder() when tapped.
        itemView.setOnClickListener(new ItemClickListener());
    }

    @Override
    public void bindViewHolder(Object holder) {
        // Casts without a check, so the adapter must give this holder only MediaInfo items.
        MediaInfo mediaInfo = (MediaInfo) holder;

        bindMediaInfo(mediaInfo);
    }

    public void bindMediaInfo(MediaInfo info) {
        // Passes the item to the superclass; the click handlers below read the item through
        // getHolder() rather than from a field of this class.
        super.bindViewHolder(info);

        // 位置
        int position = getAdapterPosition();
        // Only positions 0 to 2 get a badge, indexing rankIcons directly: position 0 shows
        // rank_icon_1 with text 1, position 2 shows rank_icon_3 with text 3. Position 3 and later
        // hide the badge, so a recycled row does not keep an old one.
        if(position < 3) {
            mItemRankView.setBackgroundResource(rankIcons[position]);
            mItemRankView.setText(String.valueOf(position + 1));
            mItemRankView.setVisibility(View.VISIBLE);
        } else {
            mItemRankView.setVisibility(View.GONE);
        }

        mItemTitleView.setText(info.getName());

        // Icon
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.videos_res_img_default_cover_ver)
                .error(R.drawable.videos_res_img_default_cover_ver)
                .centerCrop();
        // The default vertical cover shows while loading and when loading fails, centre-cropped
        // into the resized cover view.
        Glide.with(itemView.getContext()).asBitmap()
                .load(info.getPic())
                .apply(options)
                .into(mItemCoverView);

        mItemProgressView.setText(info.getClarity());
        // The follow value replaces %s, so 1200 gives 1200 followed by the literal suffix; a null
        // value would print as null.
        mItemTrackerView.setText(String.format("%s人追", info.getFollow()));
        mItemTypeView.setText(info.getType());

        // The selected flag is the inverse of the tracked state, so an untracked item shows
        // selected; TrackStateRunnable repeats this same pair of calls after a toggle.
        mItemTrackLayoutHint.setText(trackManager.isTracked(info.getId()) ? "已追剧" : "追剧");
        mItemTrackLayout.setSelected(!trackManager.isTracked(info.getId()));
    }

    @OnClick(R.id.videos_res_id_track_layout)
    public void onTrackLayoutClicked(View view) {
        boolean isLogin = LoginManager.getInstance().isLoggedIn();

        // Without a login the tap only records an analytics event and opens the login screen;
        // tracking state is left unchanged.
        if(!isLogin) {
            MobclickAgent.onEvent(getContext(), "click_zj_btn_nulogin");
            ActivityNavigator.openLogin(getContext());
            return;
        }


        String id = ((MediaInfo) getHolder()).getId();

        // Toggles by the manager's current state: a tracked id is untracked, an untracked one
        // tracked. Both branches require the holder's context to be a BaseActivityVideos.
        if(trackManager.isTracked(id)) {
            trackManager.untrack((BaseActivityVideos) getContext(), id, new TrackStateRunnable());
        } else {
            // Name, cover, maximum and clarity come from the bound item. The boolean argument is
            // true only when clarity equals the literal compared here, and false for a null
            // clarity because equals is called on the literal.
            trackManager.track((BaseActivityVideos) getContext(),
                    ((MediaInfo) getHolder()).getId(),
                    ((MediaInfo) getHolder()).getName(),
                    ((MediaInfo) getHolder()).getPic(),
                    0,
                    ((MediaInfo) getHolder()).getMaximum(),
                    ((MediaInfo) getHolder()).getClarity(),
                    "完结".equals(((MediaInfo) getHolder()).getClarity()),
                    0.0f,
                    new TrackStateRunnable());
        }
    }

    /**
     * Item 点击监听
     */
    private class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Requires the context to be an Activity; the item index is sent as a string, and 1124
            // is the request code, distinct from the 1126 used by the schedule row.
            ActivityNavigator.openDetailForResult((Activity) getContext(),
                    ((MediaInfo) getHolder()).getId(),
                    String.valueOf(((MediaInfo) getHolder()).getIndex()),
                    1124);
        }
    }

    /**
     * 追剧状态设定任务
     */
    private class TrackStateRunnable implements Runnable {
        @Override
        public void run() {
            // Reads the holder's item when it runs, not when it was created, so it repaints
            // whichever item the holder shows at that moment.
            String id = ((MediaInfo) getHolder()).getId();
            mItemTrackLayoutHint.setText(trackManager.isTracked(id) ? "已追剧" : "追剧");
            mItemTrackLayout.setSelected(!trackManager.isTracked(id));
        }
    }
}
