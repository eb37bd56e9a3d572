/*
 * Shows one followed video as a list row with a cover thumbnail, title, clarity text, watch
 * progress and an update tag. The constructor sizes the thumbnail once from the screen width.
 * bindViewHolder fills every view from the bean, and a click on the row opens the video at its
 * saved episode index.
 */
package com.a.videos.recycler.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.videos.R;
import com.a.videos.db.bean.PursueVideoBean;
import com.a.videos.manager.ActivityNavigator;
import com.a.videos.manager.LoginManager;
import com.a.videos.recycler.BaseVideosViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.coder.mario.android.lib.utils.DimensionUtil;

public class VideosMineVideoTrackViewHolderLinearLayout extends BaseVideosViewHolder<PursueVideoBean> {

    @BindView(R.id.item_video_tag_view)
    protected TextView mVideoItemTagView;
    @BindView(R.id.tv_video_title)
    protected TextView tv_title;
    @BindView(R.id.tv_new_index)
    protected TextView tv_new_index;
    @BindView(R.id.tv_watched_index)
    protected TextView tv_watched_index;
    @BindView(R.id.iv_img)
    protected ImageView iv_img;

    public VideosMineVideoTrackViewHolderLinearLayout(ViewGroup parent) {
        super(parent, R.layout.azj_item_mine_video_track_linearlayout);
        // Runs right after super, so the views must already be bound by then. Width is 64/250 of
        // the screen and height keeps a 250:330 shape; at 1080 px that is 276 px wide and 364 px
        // high.
        ViewGroup.LayoutParams params = iv_img.getLayoutParams();
        params.width = (int) (DimensionUtil.getWidthPixels(itemView.getContext()) * 64f / 250f);
        params.height = (int) (params.width * 330f / 250f);
        iv_img.setLayoutParams(params);
    }

    @Override
    public void bindViewHolder(final PursueVideoBean holder) {
        super.bindViewHolder(holder);

        // A null bean returns early and leaves the previous row contents in place.
        if (holder == null) return;

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.videos_res_img_default_cover_ver)
                .error(R.drawable.videos_res_img_default_cover_ver);
        Glide.with(getContext()).asBitmap()
                .load(holder.getPic())
                .apply(options)
                .into(iv_img);

        //更新至
        tv_new_index.setText(holder.getClarity());
        tv_title.setText(holder.getTittle());

        //观看到
        float progress = holder.getProgress();
        // maximum is used only by the tag below, which shows when the user is logged in and index
        // is below it.
        int maximum = holder.getMaximum();
        int index = holder.getIndex();
        // Progress is a fraction: index 2 with 0.456 prints episode 2 at 45, because the cast
        // truncates, and %% yields a literal percent sign. An index of 0 or below shows the
        // not-yet-watched text.
        if (index > 0) {
            tv_watched_index.setText(String.format("第%s集观看至%s%%", index, (int) (progress * 100f)));
        } else {
            tv_watched_index.setText("还未观看");
        }

        //未观看
        mVideoItemTagView.setVisibility((LoginManager.getInstance().isLoggedIn() &&
                index < maximum) ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Reads the bound bean at click time and ignores clicks that come before any bind.
     */
    @OnClick(R.id.ll_item)
    public void clickItem(View view) {
        if (getHolder() != null) {
            ActivityNavigator.openVideo(getContext(), String.valueOf(getHolder().getVideo_id()), String.valueOf(getHolder().getIndex()));
        }
    }
}
