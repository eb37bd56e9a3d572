/*
 * Binds a video row. The cover area is sized to 16:9 and a label shows the item's count. A
 * HomePageEmptyControlVideo is then configured through a GSYVideoOptionBuilder to loop the item's
 * video with on-disk caching. The video and its thumbnail are both addressed relative to the cover
 * prefix, so setCoverUrlPrefix must be called before binding. List visibility changes are
 * forwarded to an optional Mp4VisibilityListener.
 */
package com.yf.soybean.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.coder.mario.android.utils.DimensionUtil;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.visibility.items.ListItem;
import com.yf.soybean.widget.gsyvideo.HomePageEmptyControlVideo;
import com.yr.zjdq.R;

import java.io.File;

public class Mp4ItemProvider extends BaseItemProvider implements ListItem {

    public static final String TAG = VideoItemProvider.class.getSimpleName();

    /**
     * Prefix for both the thumbnail and the video path in bindPlayer.
     */
    private String coverUrlPrefix;
    private String gifUrlPrefix;
    private Mp4VisibilityListener listener;
    /**
     * Rebuilt on every bind, so it holds only the builder of the most recently bound row.
     */
    private GSYVideoOptionBuilder videoManager;

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        bindItem(helper, (SoybeanContentInfoPlus) item, position);
    }

    public String getCoverUrlPrefix() {
        return coverUrlPrefix;
    }

    public void setCoverUrlPrefix(String coverUrlPrefix) {
        this.coverUrlPrefix = coverUrlPrefix;
    }

    public String getGifUrlPrefix() {
        return gifUrlPrefix;
    }

    public void setGifUrlPrefix(String gifUrlPrefix) {
        this.gifUrlPrefix = gifUrlPrefix;
    }

    public void setListener(Mp4VisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    public int viewType() {
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.soybean_item_home_page_content_mp4;
    }

    public void bindItem(BaseViewHolder helper, SoybeanContentInfoPlus item, int position) {
        FrameLayout imageLayout = helper.getView(R.id.item_cover_layout);
        LinearLayout.LayoutParams hsp = (LinearLayout.LayoutParams) imageLayout.getLayoutParams();
        // Same sizing as the other rows: the screen width less 20 dp, with a height of 9/16 of
        // that. For example, a width of 1020 px gives a height of 573.
        int width = DimensionUtil.getWidthPixels(mContext) - DimensionUtil.dp2valueInt(mContext, 20);
        hsp.width = width;
        hsp.height = (int) ((float) width * 9 / 16);
        imageLayout.setLayoutParams(hsp);
        helper.setText(R.id.item_video_duration, item.getGifNum() + "图");
        helper.addOnClickListener(R.id.item_cover_layout);
        item.getTopicTag();
        bindPlayer(helper, item, position);
    }

    private void bindPlayer(BaseViewHolder helper, SoybeanContentInfoPlus item, int position) {
        HomePageEmptyControlVideo gsyVideoPlayer = helper.getView(R.id.home_pager_mp4_gsy_video);
        // A recycled view is reset to visible and to its initial UI state before it is configured
        // for the new item.
        gsyVideoPlayer.setVisibility(View.VISIBLE);
        videoManager = new GSYVideoOptionBuilder();
        gsyVideoPlayer.initUIState();
        String videoUrl = item.getGifCover();
        videoUrl = TextUtils.isEmpty(videoUrl) ? "http://www.baidu.com" : videoUrl;
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.soybean_drawable_radius_cover_default)
                .error(R.drawable.soybean_drawable_radius_cover_default);
        String coverUrLPath = String.format("%s%s", getCoverUrlPrefix(), item.getCover());
        // The thumbnail loads into the player's own thumb image view, with the default radius
        // cover as the placeholder and on error.
        Glide.with(mContext).load(coverUrLPath).apply(requestOptions).into(gsyVideoPlayer.mThumbImage);
        // While they play, videos are cached under the app cache directory in mp4_cache.
        File cachePath = new File(mContext.getCacheDir(), "mp4_cache");
        String url = String.format("%s%s", getCoverUrlPrefix(), videoUrl);
        // Lazy setup defers preparing the player until playback is requested. The play tag and the
        // row position let the player tell which list item is playing. Touch controls are disabled
        // and looping is on.
        videoManager.setIsTouchWiget(false)
                .setDismissControlTime(0)
                .setShowPauseCover(true)
                .setUrl(url)
                .setThumbPlay(false)
                .setSetUpLazy(true)
                .setRotateViewAuto(false)
                .setLockLand(true)
                .setPlayTag(TAG)
                .setLooping(true)
                .setCachePath(cachePath)
                .setCacheWithPlay(true)
                .setShowFullAnimation(false)
                .setNeedShowWifiTip(false)
                .setNeedLockFull(true)
                .setPlayPosition(position)
                .build(gsyVideoPlayer);
    }

    @Override
    public void setActive(View view, int animationDurationMil) {
        if (listener != null) {
            listener.onMp4Active(view, animationDurationMil);
        }
    }

    @Override
    public void deactivate(View view, int animationDurationMil) {
        if (listener != null) {
            listener.onMp4Deactive(view, animationDurationMil);
        }
    }

    public interface Mp4VisibilityListener {
        void onMp4Active(View view, int animationDurationMil);

        void onMp4Deactive(View view, int animationDurationMil);
    }
}
