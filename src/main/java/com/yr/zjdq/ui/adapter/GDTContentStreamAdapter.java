/*
 * Feeds a RecyclerView from a list of content-stream items that mixes ads with information
 * entries, followed by one trailing footer row. getItemViewType sorts each position into one of
 * six view types, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * fills it. While filling a row it reports exposure and forwards clicks back to the item. The
 * footer sits at position list.size() and exists only when the list is non-empty; its text follows
 * isNoContent, which setNoContent changes before redrawing every row. The list is held by
 * reference, so changes the caller makes show only after a notify call.
 */
package com.yr.zjdq.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.qq.e.ads.ContentAdType;
import com.qq.e.ads.contentad.ContentAdData;
import com.qq.e.ads.contentad.ContentData;
import com.qq.e.ads.contentad.ContentType;
import com.qq.e.ads.nativ.MediaListener;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeMediaADData;
import com.qq.e.comm.util.AdError;
import com.yr.zjdq.R;
import com.yr.zjdq.util.DeviceUtils;

import java.util.List;

public class GDTContentStreamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "GDTContentStreamAdapter";
    /**
     * Six distinct view-type keys. getItemViewType and onCreateViewHolder only compare them with
     * each other, so any values work as long as they stay distinct.
     */
    private static final int AD = 0x26D;//621
    private static final int ONE_PIC_INFO = 0x1B8;//440
    private static final int MORE_PIC_INFO = 0x28B;//651
    private static final int VIDEO_SMALL = 0x331;//817
    private static final int VIDEO = 0x3C0;//960
    private static final int MORE = 0x192;//402
    /**
     * Shared with the caller. getItemCount treats a null or empty list as no rows at all.
     */
    private List<ContentAdData> contentAdDataList;
    /**
     * Used for inflation, Glide requests and screen-width lookups, both by the adapter and by its
     * inner holders.
     */
    Context mContext;

    /**
     * Stores both arguments without checks. A null list is tolerated because getItemCount then
     * reports zero rows, so RecyclerView never asks for a type or a bind.
     */
    public GDTContentStreamAdapter(Context context, List<ContentAdData> data){
        this.contentAdDataList = data;
        this.mContext = context;
    }
    /**
     * Maps each view type to its layout and holder; every holder binds its child views in its own
     * constructor.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer is inflated against parent without attaching it, which is how RecyclerView
        // expects item views to be created; the other types below pass no parent.
        if(viewType==MORE){
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.fg_rec_item_video_more, parent, false);
            return new MoreHolder(inflate);
        }else if(VIDEO_SMALL==viewType){
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_stream_video_small, null);
            return new SmallVideoViewHolder(inflate);
        }else if (VIDEO==viewType){
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_stream_video, null);
            return new VideoViewHolder(inflate);
        }else if (AD == viewType) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_stream_ad, null);
            return new AdViewHolder(inflate);
        }else if(MORE_PIC_INFO==viewType){
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_stream_information, null);
            return new InformationViewHolder(inflate);
        }else{
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_stream_info_one, null);
            return new OneInfoViewHolder(inflate);
        }
    }

    /**
     * Classifies a position by item type, content type, picture size and image count; the order of
     * the checks decides which row an item gets.
     */
    @Override
    public int getItemViewType(int position) {
        // Position size() is the footer that getItemCount adds. It must be checked before get(),
        // which would throw for that index.
        if(contentAdDataList.size()==position){
            return MORE;
        }
        ContentAdData contentAdData = contentAdDataList.get(position);
        // Ads are checked first. The && short-circuit below casts to ContentData only after the
        // item is known to be INFORMATION.
        if (contentAdData.getType() == ContentAdType.AD) {
            return AD;
        } else if(contentAdData.getType() == ContentAdType.INFORMATION&&((ContentData)contentAdData).getContentType() == ContentType.VIDEO) {
            // A video item with isBigPic true gets the full-width VIDEO row; any other video item
            // gets the third-width VIDEO_SMALL row.
            if(((ContentData)contentAdData).isBigPic()){
                return VIDEO;
            }
            return  VIDEO_SMALL;
        }
        else if(contentAdData.getType() == ContentAdType.INFORMATION&&((ContentData)contentAdData).getContentType() == ContentType.ARTICLE&&((ContentData) contentAdData).getImages().size()>2){
            return MORE_PIC_INFO;
        }
        else {
            // Catch-all for articles with zero to two images, INFORMATION items that are neither
            // VIDEO nor ARTICLE, and any item type other than AD and INFORMATION.
            return ONE_PIC_INFO;
        }
    }


    /**
     * Chooses the bind path by holder class, not by view type, so the holder must match what
     * getItemViewType returned for the same position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer position again. The instanceof check guards against a holder of another
        // class, and the return keeps get() from running past the end of the list.
        if(contentAdDataList.size()==position){
            if(holder instanceof MoreHolder){
                MoreHolder holder2 = (MoreHolder) holder;
                holder2.mMoreText.setVisibility(View.VISIBLE);
                // isNoContent picks the first label, otherwise the second; setNoContent triggers
                // the rebind that switches between them.
                if(isNoContent){
                    holder2.mMoreText.setText("加载完成");
                }else{
                    holder2.mMoreText.setText("正在加载中");
                }
            }
            return;
        }
        final ContentAdData adItem = contentAdDataList.get(position);
        if (holder instanceof AdViewHolder) {
            final AdViewHolder adHolder = (AdViewHolder)holder;
            // Assumes every AD item is a NativeMediaADData; any other subtype would throw
            // ClassCastException here.
            final NativeMediaADData ad = (NativeMediaADData)adItem;
            adHolder.mTitleText.setText(ad.getTitle());
            adHolder.mDescText.setText(ad.getDesc());
            RequestOptions requestOptions = new RequestOptions();
            Glide.with(mContext).load(ad.getImgUrl()).apply(requestOptions).into(adHolder.mPosterImg);
            // Holders are recycled, so every bind resets the row to the poster state before the
            // video checks below may switch it to the media view.
            adHolder.mMediaView.setVisibility(View.GONE);
            adHolder.mPosterImg.setVisibility(View.VISIBLE);
            // Only a video ad whose video has loaded leaves the poster state; every other ad keeps
            // showing the poster image.
            if(ad.isVideoAD()&&ad.isVideoLoaded()){
                // If the ad is already playing, the row only swaps views, without binding or
                // starting playback again.
                if(ad.isPlaying()){
                    adHolder.mMediaView.setVisibility(View.VISIBLE);
                    adHolder.mPosterImg.setVisibility(View.GONE);
                    adHolder.mPlayBtn.setVisibility(View.GONE);
                }else{
                    adHolder.mMediaView.setVisibility(View.VISIBLE);
                    adHolder.mPosterImg.setVisibility(View.GONE);
                    // A loaded video ad that is not yet playing is attached to this row's
                    // MediaView and started, so a later rebind while it plays takes the branch
                    // above instead.
                    ad.bindView(adHolder.mMediaView, true);
                    ad.play();
                    // The callbacks only log, except that fullscreen changes turn sound on when
                    // entering fullscreen and off when leaving; errors are ignored.
                    ad.setMediaListener(new MediaListener() {
                        @Override
                        public void onVideoReady(long l) {
                            Log.i(TAG, "onVideoReady, videoDuration = " + l);
                        }

                        @Override
                        public void onVideoStart() {
                            Log.i(TAG, "onVideoStart");
                        }

                        @Override
                        public void onVideoPause() {
                            Log.i(TAG, "onVideoPause");
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.i(TAG, "onVideoComplete");
                        }

                        @Override
                        public void onReplayButtonClicked() {
                            Log.i(TAG, "onReplayButtonClicked");
                        }

                        @Override
                        public void onADButtonClicked() {
                            Log.i(TAG, "onADButtonClicked");
                        }

                        @Override
                        public void onFullScreenChanged(boolean inFullScreen) {
                            Log.i(TAG, "onFullScreenChanged, inFullScreen = " + inFullScreen);
                            if (inFullScreen) {
                                ad.setVolumeOn(true);  // 全屏播放时，设置声音为开启状态
                            }else {
                                ad.setVolumeOn(false);  // 非全屏播放时，设置声音为关闭状态
                            }
                        }

                        @Override
                        public void onVideoError(AdError adError) {

                        }
                    });
                }
            }
            // Exposure is reported on every bind of an ad row, including rebinds of the same
            // position.
            ad.onExposured(adHolder.mAdLayout);
            // The listener is replaced on each bind, so a recycled row always forwards clicks to
            // the ad it currently shows.
            adHolder.mAdLayout.setOnClickListener(view -> ad.onClicked(view));
        }else if(holder instanceof InformationViewHolder){
            ((InformationViewHolder)holder).setData((ContentData)adItem);
        }else if(holder instanceof OneInfoViewHolder){
            ((OneInfoViewHolder)holder).setData((ContentData)adItem);
        }else if(holder instanceof VideoViewHolder){
            ((VideoViewHolder)holder).setData((ContentData)adItem);
        }else if(holder instanceof SmallVideoViewHolder){
            ((SmallVideoViewHolder)holder).setData((ContentData)adItem);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields no rows, so the footer appears only once there is at least
        // one item.
        if(contentAdDataList==null||contentAdDataList.size()==0){
            return 0;
        }
        // For example, 10 items give 11 rows: positions 0 to 9 for the items and 10 for the
        // footer.
        return contentAdDataList.size()+1;
    }

    /**
     * Read only by the footer bind; false selects the second label.
     */
    private boolean isNoContent = false;

    /**
     * Redraws every row, not just the footer, so ads and images are bound again as well.
     */
    public void setNoContent(boolean noContent) {
        isNoContent = noContent;
        this.notifyDataSetChanged();
    }

    /**
     * One-image article row, which is also the fallback row. It is an inner class so it can read
     * the adapter's mContext.
     */
    class OneInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.iv_pic1)
        ImageView mPic1;
        @BindView(R.id.tv_origin)
        TextView mOridin;
        @BindView(R.id.rl_stream_layout)
        RelativeLayout mStreamLayout;

        public OneInfoViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields from itemView here; they stay null until this
            // call.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the row from an article, reports exposure on its container and forwards clicks on
         * it to the item.
         */
        public void setData(ContentData data) {
            mTitle.setText(data.getTitle());
            mOridin.setText(data.getFrom()+"    "+data.getElapseTime());
            data.onExpouse(mStreamLayout);
            mStreamLayout.setOnClickListener(v -> {
                data.onClick(v);
            });
            // The cast assumes iv_pic1's parent in item_stream_info_one is a RelativeLayout.
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) mPic1.getLayoutParams();
            int width = DeviceUtils.deviceWidth(mContext);
            // The image width is a third of the screen width after subtracting 4dp, and its height
            // is five sixths of that width. With a screen width of 1080 and 4dp as 12px,
            // (1080-12)/3 = 356 and 356/6*5 = 295, because the division truncates before the
            // multiply.
            width = (width- DeviceUtils.dp2px(mContext,4))/3;
            param.height = width/6*5;
            param.width = width;
            mPic1.setLayoutParams(param);
            // The image is sized even when hidden; with no images the view is GONE and Glide is
            // not called.
            if(data.getImages().size()>0){
                mPic1.setVisibility(View.VISIBLE);
                RequestOptions requestOptions = new RequestOptions().centerCrop();
                Glide.with(mContext).load(data.getImages().get(0)).apply(requestOptions).into(mPic1);
            }else{
                mPic1.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Footer row holding a single status label.
     */
    class MoreHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_more_text)
        protected TextView mMoreText;

        public MoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Ad row with a title, description, poster, the SDK's media view for video, a play button and
     * the clickable info block.
     */
    class AdViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gdt_media_view)
        protected MediaView mMediaView;
        @BindView(R.id.img_poster)
        protected ImageView mPosterImg;
        @BindView(R.id.text_title)
        protected TextView mTitleText;
        @BindView(R.id.text_desc)
        protected TextView mDescText;
        @BindView(R.id.btn_play)
        protected Button mPlayBtn;
        @BindView(R.id.ad_info)
        protected LinearLayout mAdLayout;

        public AdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Three-picture article row.
     */
    class InformationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        protected TextView mTitle;
        @BindView(R.id.iv_pic1)
        protected ImageView mPic1;
        @BindView(R.id.iv_pic2)
        protected ImageView mPic2;
        @BindView(R.id.iv_pic3)
        protected ImageView mPic3;
        @BindView(R.id.tv_origin)
        protected TextView mOridin;
        @BindView(R.id.ll_stream_layout)
        protected LinearLayout mStreamLayout;
        private ContentData mData;

        public InformationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(ContentData data) {
            mData = data;
            mTitle.setText(data.getTitle());
            mOridin.setText(data.getFrom()+"    "+data.getElapseTime());
            data.onExpouse(mStreamLayout);
            mStreamLayout.setOnClickListener(v -> {
                data.onClick(v);
            });
            // getItemViewType routes only articles with more than two images here, so this holds
            // for rows the adapter creates; images beyond the third are not shown.
            if(data.getImages().size()>2){
                // All three images share one params object, so each gets the same size; the cast
                // needs a LinearLayout parent.
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mPic1.getLayoutParams();
                int width = DeviceUtils.deviceWidth(mContext);
                // The margin here is 2dp, not 4dp. With a screen width of 1080 and 2dp as 6px,
                // (1080-6)/3 = 358 and 358/6*5 = 295.
                width = (width-DeviceUtils.dp2px(mContext,2))/3;
                param.height = width/6*5;
                param.width = width;
                mPic1.setLayoutParams(param);
                mPic2.setLayoutParams(param);
                mPic3.setLayoutParams(param);
                RequestOptions requestOptions = new RequestOptions().centerCrop();
                Glide.with(mContext).load(data.getImages().get(0)).apply(requestOptions).into(mPic1);
                Glide.with(mContext).load(data.getImages().get(1)).apply(requestOptions).into(mPic2);
                Glide.with(mContext).load(data.getImages().get(2)).apply(requestOptions).into(mPic3);
            }
        }
    }

    /**
     * Large-video row with a full-width cover image.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        private ContentData mData;
        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.iv_pic1)
        ImageView mPic1;
        @BindView(R.id.tv_origin)
        TextView mOridin;
        @BindView(R.id.ll_stream_layout)
        LinearLayout mStreamLayout;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(ContentData data) {
            mData = data;
            mTitle.setText(data.getTitle());
            // Shows the play count after the source in place of the elapsed time.
            mOridin.setText(data.getFrom()+"    播放:"+data.getPlayCount());
            data.onExpouse(mStreamLayout);
            mStreamLayout.setOnClickListener(v -> {
                data.onClick(v);
            });
            // With no images, the cover's size and content are left as they are.
            if(data.getImages().size()>0){
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) mPic1.getLayoutParams();
                int width = DeviceUtils.deviceWidth(mContext);
                // The height is 9/16 of the screen width. For 1080, 1080/16 truncates to 67 and
                // 67*9 = 603, not 607.5.
                param.height = width/16*9;
                param.width = width;
                mPic1.setLayoutParams(param);
                RequestOptions requestOptions = new RequestOptions().centerCrop();
                Glide.with(mContext).load(data.getImages().get(0)).apply(requestOptions).into(mPic1);
            }
        }
    }

    /**
     * Small-video row, sized like the one-image article row but with a 2dp margin.
     */
    class SmallVideoViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.iv_pic1)
        ImageView mPic1;
        @BindView(R.id.tv_origin)
        TextView mOridin;
        @BindView(R.id.rl_stream_layout)
        RelativeLayout mStreamLayout;

        public SmallVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        public void setData(ContentData data) {
            mTitle.setText(data.getTitle());
            mOridin.setText(data.getFrom()+"    播放:"+data.getPlayCount());
            data.onExpouse(mStreamLayout);
            mStreamLayout.setOnClickListener(v -> {
                data.onClick(v);
            });
            // The cast requires iv_pic1's parent in item_stream_video_small to be a
            // RelativeLayout.
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) mPic1.getLayoutParams();
            int width = DeviceUtils.deviceWidth(mContext);
            width = (width-DeviceUtils.dp2px(mContext,2))/3;
            param.height = width/6*5;
            param.width = width;
            mPic1.setLayoutParams(param);
            RequestOptions requestOptions = new RequestOptions().centerCrop();

            // Same rule as the one-image article row: the image is hidden when the item has no
            // images.
            if(data.getImages().size()>0){
                mPic1.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.getImages().get(0)).apply(requestOptions).into(mPic1);
            }else{
                mPic1.setVisibility(View.GONE);
            }
        }
    }
}
