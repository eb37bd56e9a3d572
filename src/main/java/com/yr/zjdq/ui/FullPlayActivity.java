/*
 * Plays one video episode full screen in a QyVideoView and lets the user share it or add or remove
 * it from their collection. onCreate sets the full-screen window flag before the base class runs.
 * initView reads the video id and episode index from the intent's "bundle" extra, configures the
 * player and starts playback. The player reports share and collection taps through
 * QyVideoListener, and collectVideo sends a delete or insert request through AZJAPIManager
 * depending on whether HVideoHelp already holds the id. The observer classes then update the local
 * record and show a toast, and finish saves the playback record before closing.
 */
package com.yr.zjdq.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import butterknife.BindView;

import com.coder.mario.android.lib.utils.ParseUtil;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.yf.soybean.manager.ConfigurationChangedManager;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.CollectInfo;
import com.yr.zjdq.bean.MovieResult;
import com.yr.zjdq.bean.SampleResult;
import com.yr.zjdq.bean.SubVBean;
import com.yr.zjdq.db.help.HVideoHelp;
import com.yr.zjdq.manager.StatisticsManager;
import com.yr.zjdq.media.QyVideoView;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.util.ShareUtil;
import com.yr.zjdq.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FullPlayActivity extends BaseActivity {

    /**
     * Filled by FullPlayActivity_ViewBinding and set back to null when the binding is undone.
     */
    @BindView(R.id.vv_full_player)
    protected QyVideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedState) {
        // The flag is added before super.onCreate so it is already in place before the base
        // activity does anything with the window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_full;
    }

    protected void initView() {
        initVideoPlayer();
        // The launching intent must carry a Bundle under "bundle"; id and index are read from it
        // as strings, and either may be null.
        String index = getIntent().getBundleExtra("bundle").getString("index", null);
        String id = getIntent().getBundleExtra("bundle").getString("id", null);
        // The episode index travels as a string and is converted here, with 0 supplied for input
        // that cannot be parsed.
        int episodeIndex = ParseUtil.parse2Int(index, 0);
        mVideoView.handlePlayVideo(id, episodeIndex, true, true);
    }

    private void initVideoPlayer() {
        // Without a bound player view there is nothing to configure, so setup is skipped.
        if (null == mVideoView) {
            return;
        }
        mVideoView.checkVolume(this);
        mVideoView.setVideoFromType(723);
        mVideoView.setIfCurrentIsFullscreen(false);
        mVideoView.initPlayer(this, false);
        // 设置横竖屏是否可以转换
        mVideoView.getOrientationUtils().setEnable(false);
        // Registering the player and the configuration manager as lifecycle observers lets them
        // receive this activity's lifecycle events.
        getLifecycle().addObserver(mVideoView);
        getLifecycle().addObserver(ConfigurationChangedManager.getInstance());

        mVideoView.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                // The callback can arrive after the activity has started finishing, so it is
                // ignored then.
                if (isDestroyed() || isFinishing() || mVideoView == null) {
                    return;
                }
                // Orientation switching is turned off again on each prepare, not only during
                // setup.
                mVideoView.getOrientationUtils().setEnable(false);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
            }
        });

        mVideoView.setQyVideoListener(new QyVideoView.QyVideoListener() {
            @Override
            public void onShare() {
                StatisticsManager.getInstance().uploadShare(2);
                ShareUtil.getInstance().share(FullPlayActivity.this, 23, new ShareUtil.VideoShareCallBack() {
                    @Override
                    public void onShareSuccess(String message) {
                        ToastUtil.showToast(message);
                        // The ad is closed only after a successful share, and only if the view is
                        // still bound.
                        if (null != mVideoView) {
                            mVideoView.closeAd();
                        }
                    }

                    @Override
                    public void onShareFailure(String message) {
                        ToastUtil.showToast(message);
                    }
                });
            }

            @Override
            public void onCollection(MovieResult.MsgInfo msgInfo) {
                // Null info is dropped here, so collectVideo never receives null.
                if (null == msgInfo) {
                    return;
                }
                collectVideo(msgInfo);
            }

            @Override
            public Activity getActivity() {
                return FullPlayActivity.this;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to UMShareAPI so the share flow started in onShare can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    public void collectVideo(MovieResult.MsgInfo video) {
        MobclickAgent.onEvent(this, "video_menu_full_btn");
        // This works as a toggle: an id already in the local store triggers a server delete, and
        // any other id triggers an insert. Integer.valueOf requires the id to be a numeric string.
        if (HVideoHelp.HELP.isExist(video.getId())) {
            List<Integer> videoList = new ArrayList<>();
            videoList.add(Integer.valueOf(video.getId()));
            DeleteCollectionObserver deleteCollectionObserver = new DeleteCollectionObserver();
            AZJAPIManager.deleteUserCollection(videoList, bindLifecycle(), deleteCollectionObserver);
        } else {
            // The collect statistic is uploaded only on the insert path.
            StatisticsManager.getInstance().uploadCollect(Integer.valueOf(video.getId()), video.getQkid(),
                    video.getTitle(), StatisticsManager.transformVideoType(video.getType()));
            SubVBean subVBean = SubVBean.parse(video);
            CollectInfo info = CollectInfo.parse(video);
            InsertCollectionObserver userCollectionObserver = new InsertCollectionObserver(subVBean);
            AZJAPIManager.insertUserCollection(info, bindLifecycle(), userCollectionObserver);
        }
    }

    @Override
    public void finish() {
        // The playback record is saved before the activity closes, which requires mVideoView to
        // still be bound.
        mVideoView.saveVideoRecord();
        super.finish();
    }

    private class DeleteCollectionObserver extends BaseObserver<SampleResult> {

        @Override
        public void onNext(SampleResult value) {
            // The local record is deleted by the id from the intent bundle, not by the id sent in
            // the delete request.
            HVideoHelp.HELP.deleteSjVidoe(String.valueOf(getIntent().getBundleExtra("bundle").getString("id")));
            ToastUtil.showToast("已删除收藏");
        }

        @Override
        public void onError(Throwable e) {
            ToastUtil.showToast("删除收藏失败");
        }
    }

    private class InsertCollectionObserver extends BaseObserver<SampleResult> {

        /**
         * Parsed before the request is sent and written locally only after the server reports
         * success.
         */
        private SubVBean mSubVBean;

        public InsertCollectionObserver(SubVBean subVBean) {
            this.mSubVBean = subVBean;
        }

        @Override
        public void onNext(SampleResult value) {
            HVideoHelp.HELP.addSjVidoe(mSubVBean);
            ToastUtil.showToast("已加入收藏");

        }

        @Override
        public void onError(Throwable e) {
            ToastUtil.showToast("加入收藏失败");
        }
    }
}
