/*
 * Builds one white text button per share platform when inflated and starts hidden. The player
 * later supplies an activity and a callback, and show stores the video to share. A tap hands that
 * stored state to the share helper, so the values in force at tap time are the ones used.
 */
package com.yr.zjdq.widget.media;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yr.zjdq.bean.MovieResult;
import com.yr.zjdq.util.ShareUtil;

/**
 * 全屏播放时的分享面板：选择平台后分享当前视频
 */
public class FullShareView extends LinearLayout {

    /**
     * Indexed together with NAMES: the button at position i shares to PLATFORMS[i] and shows
     * NAMES[i].
     */
    private static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};
    private static final String[] NAMES = {"QQ", "QQ空间", "微信", "朋友圈"};

    private Activity mActivity;
    private MovieResult.MsgInfo mMsgInfo;
    private ShareUtil.VideoShareCallBack mCallBack;

    public FullShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xCC000000);
        setVisibility(View.GONE);
        for (int i = 0; i < PLATFORMS.length; i++) {
            final SHARE_MEDIA platform = PLATFORMS[i];
            TextView button = new TextView(context);
            button.setText(NAMES[i]);
            button.setTextColor(Color.WHITE);
            button.setPadding(40, 40, 40, 40);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fields are read when the button is tapped, not when it is built, so
                    // setActivity and show must have run before a tap.
                    ShareUtil.getInstance().shareMovie(mActivity, platform, mMsgInfo, mCallBack);
                }
            });
            addView(button);
        }
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setVideoShareCallBack(ShareUtil.VideoShareCallBack callBack) {
        this.mCallBack = callBack;
    }

    public void show(MovieResult.MsgInfo msgInfo) {
        this.mMsgInfo = msgInfo;
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
