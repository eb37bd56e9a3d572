/*
 * Binds each row of a full-page video play list: a GSY player plus praise, comment and share
 * buttons with their counts. convert calls bindTools, which formats the three counts, wires the
 * buttons and calls bindVideoPlayer to load the cover and build the player. A praise tap sends an
 * add or remove request through PraiseManager. applyPraise updates the item's flag and count, the
 * label, ContentManager's copies, and reports a stat.
 */
package com.yf.soybean.provider;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.yf.soybean.activity.VideoPlayListActivity;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.bean.SoybeanViewStatBean;
import com.yf.soybean.manager.ContentManager;
import com.yf.soybean.manager.StatManager;
import com.yf.soybean.widget.gsyvideo.SampleGSYVideo;
import com.yr.zjdq.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class VideoPlayListProvider extends BaseItemProvider {
    
    /**
     * Passed as the play tag to each player built here, alongside the layout position.
     */
    public static String TAG = "xr";

    /**
     * May be null; each use in this class checks it first.
     */
    PraiseListener listener;

    private String imageHost;
    boolean praiseBusy;
    private VideoPlayerBuilder playerBuilder;

    @Override
    public int layout() {
        return R.layout.soybean_item_video_play_list;
    }

    @Override
    public int viewType() {
        return 1;
    }

    public String getImageHost() {
        return imageHost;
    }

    public void setImageHost(String host) {
        imageHost = host;
    }

    public void setListener(PraiseListener listener) {
        this.listener = listener;
    }


    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o, int i) {
        SoybeanContentInfoPlus item = (SoybeanContentInfoPlus) o;
        bindTools(baseViewHolder, item, i);
    }

    /**
     * Each count is formatted with its label, a 10000 threshold, one decimal and the 万 unit
     * suffix, with both boolean flags false.
     */
    public void bindTools(BaseViewHolder holder, SoybeanContentInfoPlus data, int position) {
        // 点赞数
        String praiseNum = NumberFormatter.format(data.getPraiseNumInt(), "点赞",
                false, false, 10000, 1, "万");

        // 评论数
        String commentNum = NumberFormatter.format(data.getCommentNumInt(), "评论",
                false, false, 10000, 1, "万");

        // 分享数
        String shareNum = NumberFormatter.format(data.getShareNumInt(), "分享",
                false, false, 10000, 1, "万");

        // 是否点赞
        boolean isPraise = data.getPraiseTag();


        View toolsView01 = holder.getView(R.id.item_tools_sub_01);
        // The praise button's selected state mirrors the item's praise flag.
        toolsView01.setSelected(isPraise);


        // 文本框赋值
        holder.setText(R.id.item_tools_sub_hint_01 , praiseNum);
        holder.setText(R.id.item_tools_sub_hint_02 , commentNum);
        holder.setText(R.id.item_tools_sub_hint_03 , shareNum);

        // Requires mContext to be a VideoPlayListActivity; any other context throws
        // ClassCastException on tap.
        holder.setOnClickListener(R.id.item_tools_sub_03 , v ->
                ((VideoPlayListActivity)mContext).shareContent(data, new PlayListCallback(this, data, data))
        );
        // This button's label shows the comment count; a tap reports the current adapter position
        // to the listener's onShareClick.
        holder.setOnClickListener(R.id.item_tools_sub_02 , v ->
        {
            if (listener != null){
                listener.onShareClick(holder.itemView, holder.getAdapterPosition(), data);
            }
        }
        );

        bindVideoPlayer(holder, data);


        // Taps are ignored while LoginChecker.intercept() returns true. The selected state flips
        // at once, before the request runs; type 1 adds a praise and type 2 removes it.
        holder.setOnClickListener(R.id.item_tools_sub_01, v -> {
            if (LoginChecker.intercept()){
                return;
            }
            if (data != null){
                boolean praise = data.getPraiseTag();
                toolsView01.setSelected(!praise);

                if(!praise){
                    LinearLayout toolsSubView01 = holder.getView(R.id.item_tools_sub_01);
                    TextView textView = holder.getView(R.id.item_tools_sub_hint_01);
                    togglePraise(toolsSubView01, textView, data, 1);
                }else {
                    LinearLayout toolsSubView01 = holder.getView(R.id.item_tools_sub_01);
                    TextView textView = holder.getView(R.id.item_tools_sub_hint_01);
                    togglePraise(toolsSubView01, textView, data, 2);
                }
            }else {
                // Reached only if the bound item was null.
                ToastUtils.showToast("数据错误");
            }
        });
    }

    private void bindVideoPlayer(BaseViewHolder helper, SoybeanContentInfoPlus data) {
        SampleGSYVideo gsyVideo = helper.getView(R.id.gsy_video);
        // A solid color resource serves as both placeholder and error image.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.soybean_color_dialog_confirm_text_t)
                .error(R.color.soybean_color_dialog_confirm_text_t);
        String url = String.format("%s%s", getImageHost(), data.getCover());
        Glide.with(mContext).load(url).apply(options).into(gsyVideo.mCoverImage);
        playerBuilder = new VideoPlayerBuilder();
        // Tapping the thumbnail starts playback in this list, unlike the thumb setting in
        // VideoItemProvider.
        gsyVideo.setThumbPlay(true);
        gsyVideo.setData(data);
        gsyVideo.getTitleTextView().setText(data.getTitle());
        gsyVideo.initUIState();
        String content = data.getContent();
        // Empty content falls back to a fixed placeholder URL, so the player always gets an
        // address.
        if (TextUtils.isEmpty(content)){
            content = "http://www.baidu.com";
        }

        // The play position is the layout position at bind time. Controls hide after 2000 ms, and
        // player state events go to PlayStateCallback.
        playerBuilder.setIsTouchWiget(false)
                .setDismissControlTime(2000)
                .setAutoFullWithSize(true)
                .setShowPauseCover(true)
                .setUrl(content)
                .setSetUpLazy(true)
                .setCacheWithPlay(false)
                .setRotateViewAuto(false)
                .setLockLand(true)
                .setPlayTag(TAG)
                .setShowFullAnimation(false)
                .setNeedShowWifiTip(false)
                .setNeedLockFull(true)
                .setPlayPosition(helper.getLayoutPosition())
                .setVideoAllCallBack(new PlayStateCallback(this, gsyVideo, data))
                .build(gsyVideo);

        // The fullscreen button is given a handler that opens window fullscreen through
        // startFullscreen.
        gsyVideo.getFullscreenButton().setOnClickListener(view -> startFullscreen(gsyVideo));
    }


    private void togglePraise(LinearLayout toolsView01, TextView textView, SoybeanContentInfoPlus data, int type){
        // The callback receives the item, type, label and button so the result can update this
        // row.
        PraiseManager.getInstance().praise(data.getId(), type, new PraiseRequestCallback(this, (Activity) null, data, type, textView, toolsView01));
    }

    private void applyPraise(SoybeanContentInfoPlus data, int type, TextView textView){
        boolean isPraise = false;
        // Only type 1 sets the flag true; any other value, including 2, clears it.
        if (type == 1){
            isPraise = true;
        }
        data.setPraiseTag(isPraise);

        if (!isPraise) {
            // The count moves by one each way, so 5 becomes 4 on cancel or 6 on praise, and is
            // stored back as a string.
            data.setPraiseNum(String.valueOf(data.getPraiseNumInt() - 1));
            ToastUtils.showToast("取消成功");
        }else {
            data.setPraiseNum(String.valueOf(data.getPraiseNumInt() + 1));


            if (listener != null){
                listener.onPraised();
            }
        }

        // Unlike bindTools, the second boolean flag is true here.
        textView.setText(NumberFormatter.format(data.getPraiseNumInt(), "点赞",
                false, true, 10000, 1, "万"));

        //更新点赞数到item对象中
        ContentManager.getInstance().updateContent(data);

        //更新点赞状态
        ContentManager.getInstance().updatePraiseState(data, type);

        // Reports the change after the local and ContentManager updates, reading the flag just
        // set.
        reportPraiseStat(data);
    }

    private void reportPraiseStat(SoybeanContentInfoPlus info){
        SoybeanViewStatBean p = new SoybeanViewStatBean();
        p.setContent_type(info.getTypeInt());
        p.setContent_id(info.getId());
        p.setContent_title(info.getTitle());
        // Times is "1" after a praise and "-1" after a cancel.
        if( info.getPraiseTag() == true ){
            p.setTimes("1");
        } else {
            p.setTimes("-1");
        }
        StatManager.getInstance().reportStat(p);
    }

    public interface PraiseListener {
        void onPraised();

        void onPlayPositionChanged(int position);

        void onShareClick(View view, int postion, SoybeanContentInfoPlus data);
    }

    private void startFullscreen(SampleGSYVideo gsyVideo) {
        gsyVideo.startWindowFullscreen(mContext, true, true);
    }


}
