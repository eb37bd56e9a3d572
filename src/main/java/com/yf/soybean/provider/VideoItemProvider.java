/*
 * Binds a video content row, view type 1, by sizing its cover frame, showing the formatted
 * duration and configuring an inline GSY video player for the item. convert casts the row and
 * calls bindVideo, which lays out the frame and then calls setupPlayer to load the cover through
 * Glide and build the player. Type 1 videos get a 16:9 frame with a center-cropped cover. Other
 * types get a square frame, a cover sized from the image's aspect ratio by CoverImageTarget, and a
 * blurred copy behind it. playerBuilder and roundBackground are replaced on each bind, so they
 * only hold objects from the most recent row.
 */
package com.yf.soybean.provider;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.coder.mario.android.utils.DimensionUtil;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.drawable.RoundMaskDrawable;
import com.yf.soybean.visibility.items.ListItem;
import com.yf.soybean.widget.gsyvideo.HomePagerGSYVideo;
import com.yr.zjdq.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class VideoItemProvider extends BaseItemProvider implements ListItem {
    /**
     * Passed as the play tag to each player built here, alongside the row position.
     */
    public static final String TAG = "xp";

    public interface ActiveListener {
        void onActive(View view, int position);

        void onDeactive(View view, int position);
    }

    private ActiveListener activeListener;

    private String imageHost;
    /**
     * Reassigned in every setupPlayer call.
     */
    private GSYVideoOptionBuilder playerBuilder;
    /**
     * Reassigned in every createRoundBackground call.
     */
    private RoundMaskDrawable roundBackground;


    @Override
    public int layout() {
        return R.layout.soybean_item_homepage_content_33;
    }

    @Override
    public int viewType() {
        return 1;
    }

    public void setActiveListener(ActiveListener listener) {
        activeListener = listener;
    }

    public String getImageHost() {
        return imageHost;
    }

    public void setImageHost(String host) {
        imageHost = host;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o, int i) {
        SoybeanContentInfoPlus item = (SoybeanContentInfoPlus) o;
        bindVideo(baseViewHolder, item, i);
    }

    @Override
    public void onClick(BaseViewHolder baseViewHolder, Object o, int i) {
        SoybeanContentInfoPlus item = (SoybeanContentInfoPlus) o;
        onItemClick(baseViewHolder, item, i);
    }

    @Override
    public boolean onLongClick(BaseViewHolder baseViewHolder, Object o, int i) {
        SoybeanContentInfoPlus item = (SoybeanContentInfoPlus) o;
        return onItemLongClick(baseViewHolder, item, i);
    }

    @Override
    public void setActive(View view, int i) {
        if (activeListener != null){
            activeListener.onActive(view, i);
        }
    }

    @Override
    public void deactivate(View view, int i) {
        if (activeListener != null){
            activeListener.onDeactive(view, i);
        }
    }

    public void onItemClick(BaseViewHolder helper, SoybeanContentInfoPlus data, int position) {
    }

    public boolean onItemLongClick(BaseViewHolder helper, SoybeanContentInfoPlus data, int position) {
        return false;
    }

    public void bindVideo(BaseViewHolder helper, SoybeanContentInfoPlus data, int position){
        FrameLayout coverLayout = helper.getView(R.id.item_cover_layout);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) coverLayout.getLayoutParams();

        int type = data.getVideoTypeInt();
        int imageWidth = DimensionUtil.getWidthPixels(mContext) - DimensionUtil.dp2valueInt(mContext, 20);
        // Type 1 gets a 16:9 frame and any other type a square: for a width of 1000, type 1 gives
        // 562 (562.5 truncated) and type 2 gives 1000.
        int imageHeight = type == 1 ? (int) (1.0F * imageWidth * 9 / 16) : imageWidth;

        params.width = imageWidth;
        params.height = imageHeight;
        coverLayout.setLayoutParams(params);

        // The static cover view and play icon are hidden; the cover is shown through the player's
        // own cover image loaded in setupPlayer.
        helper.setGone(R.id.item_cover_view, false);
        helper.setGone(R.id.iv_play_icon, false);


        long duration = data.getVideoDurationLong();
        // Duration is split as seconds: 125 gives 2 and 5, shown as 02:05. Minutes are not split
        // into hours, so 3725 shows 62:05.
        long minute = duration / 60;
        long second = duration % 60;
        String formatMinute = minute < 10 ? "0" +  minute : minute + "";
        String formatSecond = second < 10 ? "0" +  second : second + "";
        helper.setText(R.id.item_video_duration, formatMinute + ":" + formatSecond);
        // Registers the cover layout for the adapter's child-click callback.
        helper.addOnClickListener(R.id.item_cover_layout);
        // A new rounded white mask is created on every bind.
        helper.setImageDrawable(R.id.item_round_mask , createRoundBackground());

        setupPlayer(helper, data, position);
    }

    /**
     * Builds a white mask with the same radius on all four corners, stores it in roundBackground
     * and returns it.
     */
    public RoundMaskDrawable createRoundBackground(){
        int radius = DimensionUtil.dp2valueInt(mContext, 5);
        int[] radii = new int[]{radius, radius, radius, radius};
        roundBackground = new RoundMaskDrawable(Color.WHITE, radii);
        return roundBackground;
    }

    private void setupPlayer(BaseViewHolder helper, SoybeanContentInfoPlus data, int position){
        HomePagerGSYVideo gsyVideo = helper.getView(R.id.home_pager_gsy_video);
        gsyVideo.setVisibility(View.VISIBLE);
        // A fresh builder per bind, so options set for a previous row do not carry over.
        playerBuilder = new GSYVideoOptionBuilder();
        gsyVideo.setData(data);
        gsyVideo.initUIState();
        String content = data.getContent();
        // Empty content falls back to a fixed placeholder URL, so the player always gets a
        // non-empty address.
        if (TextUtils.isEmpty(content)){
            content = "http://www.baidu.com";
        }

        ImageView blurView = helper.getView(R.id.item_blur_view);

        // A CoverImageTarget from an earlier bind of this recycled view is kept as a tag on the
        // cover image. Clearing it cancels that load, so an old cover cannot land on the new row.
        // The next clear cancels any load made straight into the view by the type-1 branch.
        Object previousTarget = gsyVideo.mCoverImage.getTag(R.id.home_pager_gsy_video);
        if (previousTarget instanceof CoverImageTarget) {
            Glide.with(mContext).clear((CoverImageTarget) previousTarget);
        }
        Glide.with(mContext).clear(gsyVideo.mCoverImage);

        if (1 == data.getVideoTypeInt()){
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.soybean_drawable_radius_cover_default)
                    .error(R.drawable.soybean_drawable_radius_cover_default);
            String url = String.format("%s%s", getImageHost(), data.getCover());
            // Loaded as a bitmap straight into the view; the blur view gets a fixed mask resource
            // instead of a blurred copy.
            Glide.with(mContext).asBitmap().load(url).apply(options).into(gsyVideo.mCoverImage);
            blurView.setImageResource(R.drawable.aoybean_drawable_mask_cover_default);
            // Match-parent with center crop fills the 16:9 frame without distortion.
            ViewGroup.LayoutParams params = gsyVideo.mCoverImage.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            gsyVideo.mCoverImage.setAdjustViewBounds(false);
            gsyVideo.mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            gsyVideo.mCoverImage.setLayoutParams(params);
        }else {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.soybean_drawable_radius_cover_default)
                    .error(R.drawable.soybean_drawable_radius_cover_default);
            String url = String.format("%s%s", getImageHost(), data.getCover());
            // The target is stored as a tag so the next bind of this view can find and clear it.
            CoverImageTarget target = new CoverImageTarget(gsyVideo.mCoverImage);
            gsyVideo.mCoverImage.setTag(R.id.home_pager_gsy_video, target);
            Glide.with(mContext).asDrawable().load(url).apply(options).into(target);

            // A second request for the same URL draws a blurred copy into the view behind the
            // cover.
            RequestOptions blurOptions = new RequestOptions()
                    .error(R.drawable.aoybean_drawable_mask_cover_default)
                    .placeholder(R.drawable.aoybean_drawable_mask_cover_default)
                    .transform(new BlurTransformation());

            Glide.with(mContext).asBitmap().load(url).apply(blurOptions).into(blurView);

            // Wrap-content height with adjustViewBounds lets the view follow the image;
            // CoverImageTarget sets explicit sizes once the drawable arrives.
            ViewGroup.LayoutParams params = gsyVideo.mCoverImage.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            gsyVideo.mCoverImage.setAdjustViewBounds(true);
            gsyVideo.mCoverImage.setLayoutParams(params);
        }

        // Touch gestures are off, controls hide after 1000 ms, fullscreen locks to landscape, and
        // playback is not cached. The row position and TAG identify this player, and errors go to
        // VideoPlayCallback.
        playerBuilder.setIsTouchWiget(false)
                .setDismissControlTime(1000)
                .setShowPauseCover(true)
                .setUrl(content)
                .setThumbPlay(false)
                .setSetUpLazy(true).setVideoTitle(data.getTitle())
                .setCacheWithPlay(false)
                .setRotateViewAuto(false)
                .setLockLand(true)
                .setPlayTag(TAG)
                .setShowFullAnimation(false)
                .setNeedShowWifiTip(false)
                .setNeedLockFull(true)
                .setPlayPosition(position)
                .setVideoAllCallBack(new VideoPlayCallback(this, gsyVideo))
                .build(gsyVideo);


    }

    /**
     * Glide target that resizes the cover view from the loaded image before showing it; imageWidth
     * is computed once per target, the same way as the frame width in bindVideo.
     */
    private class CoverImageTarget extends SimpleTarget<Drawable> {
        private int imageWidth = DimensionUtil.getWidthPixels(mContext) - DimensionUtil.dp2valueInt(mContext, 20);
        private ImageView imageView;
        public CoverImageTarget(ImageView view){
            imageView = view;
        }

        @Override
        public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
            int height = drawable.getIntrinsicHeight();
            int width = drawable.getIntrinsicWidth();
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.height = (imageWidth);
            // Height is set to imageWidth and width scales by aspect ratio: an 800x600 image with
            // imageWidth 1000 gets height 1000 and width 1333. A drawable with no intrinsic size
            // reports -1 for both, giving a ratio of 1.
            params.width = (int) ((1.0F * width / height) * imageWidth );
            imageView.setImageDrawable(drawable);
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
            // On clear, the view shows only the supplied placeholder, which may be null, and drops
            // the released drawable.
            imageView.setImageDrawable(placeholder);
        }
    }

}
