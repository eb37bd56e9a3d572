/*
 * Binds one followed-video entry into a list row. The constructor fixes the cover size from the
 * screen width. Each bind loads the cover with Glide, fills clarity, title and watch progress, and
 * toggles the tag; a tap on the row opens VideoDesActivity for the bound bean.
 */
package com.yr.zjdq.recycler.holder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.coder.mario.android.lib.utils.DimensionUtil;
import com.yr.zjdq.R;
import com.yr.zjdq.db.bean.PursueVideoBean;
import com.yr.zjdq.manager.UserManager;
import com.yr.zjdq.recycler.BaseViewHolderAZJ;
import com.yr.zjdq.ui.VideoDesActivity;

/**
 * 我的追的片串的类型模块
 */
public class AZJMineVideoTrackViewHolderLinearLayout extends BaseViewHolderAZJ<PursueVideoBean> {
    @BindView(R.id.item_video_tag_view)
    protected TextView mVideoItemTagView;
    @BindView(R.id.tv_new_index)
    protected TextView tv_new_index;
    @BindView(R.id.tv_video_title)
    protected TextView tv_title;
    @BindView(R.id.tv_watched_index)
    protected TextView tv_watched_index;
    @BindView(R.id.iv_img)
    protected ImageView iv_img;

    public AZJMineVideoTrackViewHolderLinearLayout(ViewGroup parent) {
        super(parent, R.layout.azj_item_mine_video_track_linearlayout);
        ViewGroup.LayoutParams layoutParams = iv_img.getLayoutParams();
        // Cover width is 64/250 of the screen width, and the height keeps a 250:330 ratio. A 1080
        // px screen gives 276 by 364 px (276.48 and 364.32, truncated).
        layoutParams.width = (int) (((DimensionUtil.getWidthPixels(itemView.getContext()) * 64f) / 250f));
        layoutParams.height = (int) ((layoutParams.width * 330.0f) / 250f);
        iv_img.setLayoutParams(layoutParams);
    }

    @Override
    public void bindViewHolder(PursueVideoBean model) {
        super.bindViewHolder(model);
        // With a null bean, the row keeps whatever an earlier bind put into its views.
        if (model == null) {
            return;
        }
        RequestOptions options = new RequestOptions().placeholder(R.drawable.default_vertical).error(R.drawable.default_vertical);
        Glide.with(getContext()).asBitmap()
                .load(model.getPic())
                .apply(options)
                .into(iv_img);

        tv_new_index.setText(model.getClarity());
        tv_title.setText(model.getTittle());
        float progress = model.getProgress();
        int mTotalVideo = model.getMaximum();
        int index = model.getIndex();
        // Progress is multiplied by 100 and truncated, then shown after the episode index. For
        // example, index 4 with 0.456 gives 第4集观看至45%; the %% prints a literal percent sign.
        if (index > 0) {
            tv_watched_index.setText(String.format("第%s集观看至%s%%", index, (int) (progress * 100)));
        } else {
            tv_watched_index.setText("还未观看");
        }

        // Same tag rule as the grid cell, but the maximum is read from the bean itself.
        if (UserManager.getInstance().isLoggedIn() && index < mTotalVideo) {
            mVideoItemTagView.setVisibility(View.VISIBLE);
        } else {
            mVideoItemTagView.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.ll_item)
    public void clickItem(View view) {
        Intent intent = new Intent(getContext(), VideoDesActivity.class);
        intent.putExtra("index", String.valueOf(getHolder().getIndex()));
        intent.putExtra("id", String.valueOf(getHolder().getVideo_id()));
        getContext().startActivity(intent);
    }
}
