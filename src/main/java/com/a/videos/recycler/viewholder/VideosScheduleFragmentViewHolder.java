/*
 * Shows one scheduled media item as a list row, with the same cover sizing, text fields and
 * tracking toggle as the rank row but no rank badge. Binding fills cover, title, clarity, follower
 * count and type from a MediaInfo, and reads the tracked state from the DownloadManager2
 * singleton. A tap on the toggle checks login, then tracks or untracks, handing the manager a
 * TrackStateRunnable that repaints the label. A tap on the row opens the detail screen for a
 * result with its own request code.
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

public class VideosScheduleFragmentViewHolder extends BaseVideosViewHolder {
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
     * Singleton fetched in the constructor and shared by binding, the toggle handler and the
     * repaint task.
     */
    private DownloadManager2 trackManager = null;

    public VideosScheduleFragmentViewHolder(ViewGroup parent) {
        super(parent, R.layout.videos_res_item_schedule_fragment);
        trackManager = DownloadManager2.getInstance();
    }

    @Override
    protected void initAllViews() {
        super.initAllViews();

        // 重设封面大小
        ViewGroup.LayoutParams params = mItemCoverLayout.getLayoutParams();
        // Width is the screen width times 64/250 and height the width times 330/250; a 720 px
        // screen gives 184 px wide (184.32 truncated) and 242 px high (242.88 truncated).
        params.width = (int) (DimensionUtil.getWidthPixels(itemView.getContext()) * 64f / 250f);
        params.height = (int) (params.width * 330f / 250f);
        mItemCoverLayout.setLayoutParams(params);

        // The row listener is created once per holder and finds the current item through
        // getHolder() at tap time, so rebinding needs no new listener.
        itemView.setOnClickListener(new ItemClickListener());
    }

    @Override
    public void bindViewHolder(Object obj) {
        // Unchecked cast: any item that is not a MediaInfo throws ClassCastException here.
        MediaInfo mediaInfo = (MediaInfo) obj;

        bindMediaInfo(mediaInfo);
    }

    public void bindMediaInfo(MediaInfo info) {
        // The rank badge view is left as the layout defines it; only the fields below are
        // refreshed on each bind.
        super.bindViewHolder(info);

        mItemTitleView.setText(info.getName());

        // Icon
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.videos_res_img_default_cover_ver)
                .error(R.drawable.videos_res_img_default_cover_ver)
                .centerCrop();
        // Placeholder and error image are the same default cover, so a missing or failed picture
        // looks the same as one still loading.
        Glide.with(itemView.getContext()).asBitmap()
                .load(info.getPic())
                .apply(options)
                .into(mItemCoverView);

        mItemProgressView.setText(info.getClarity());
        // A follow value of 35 becomes 35 followed by the literal suffix.
        mItemTrackerView.setText(String.format("%s人追", info.getFollow()));
        mItemTypeView.setText(info.getType());

        mItemTrackLayoutHint.setText(trackManager.isTracked(info.getId()) ? "已追剧" : "追剧");
        // Selected means not tracked; TrackStateRunnable runs the same two calls again after a
        // toggle.
        mItemTrackLayout.setSelected(!trackManager.isTracked(info.getId()));
    }

    @OnClick(R.id.videos_res_id_track_layout)
    public void onTrackLayoutClicked(View view) {
        boolean isLogin = LoginManager.getInstance().isLoggedIn();

        // A logged-out tap records an analytics event and opens login; no tracking call is made.
        if(!isLogin) {
            MobclickAgent.onEvent(getContext(), "click_zj_btn_nulogin");
            ActivityNavigator.openLogin(getContext());
            return;
        }


        String id = ((MediaInfo) getHolder()).getId();

        // The branch follows the manager's current state rather than the label, and both calls
        // need the context to be a BaseActivityVideos.
        if(trackManager.isTracked(id)) {
            trackManager.untrack((BaseActivityVideos) getContext(), id, new TrackStateRunnable());
        } else {
            // The completion flag is true only for the exact clarity literal compared here, and
            // false when clarity is null; the other values come straight from the bound item.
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
            // The context must be an Activity; 1126 is passed as the request code, distinct from
            // the rank row's 1124.
            ActivityNavigator.openDetailForResult((Activity) getContext(),
                    ((MediaInfo) getHolder()).getId(),
                    String.valueOf(((MediaInfo) getHolder()).getIndex()),
                    1126);
        }
    }

    /**
     * 追剧状态设定任务
     */
    private class TrackStateRunnable implements Runnable {
        @Override
        public void run() {
            // Uses whatever item the holder has when invoked and queries the manager again for it.
            String id = ((MediaInfo) getHolder()).getId();
            mItemTrackLayoutHint.setText(trackManager.isTracked(id) ? "已追剧" : "追剧");
            mItemTrackLayout.setSelected(!trackManager.isTracked(id));
        }
    }
}
