/*
 * Shows a centred exit-confirmation popup whose title names the app and whose two buttons dismiss
 * it, passing on the caller's action tag with an .l or .r suffix. Once the show animation ends, it
 * loads one ad for the exit slot from the shared ad configuration. It tries the configured entries
 * in order and falls through to the next one on any skip or failure, using either a native express
 * ad view or a feed ad with an image. Each ad that is shown can schedule a reload after the slot's
 * loop duration. All loading stops once the hide animation starts, because adActive gates every
 * step of the chain.
 */
package com.lorderel.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.videos.ErrorReporter;
import com.app.videos.NativeAdListenerBase;
import com.app.videos.TtAdInteractionListener;
import com.app.videos.DisplayCountCache;
import com.app.videos.AdvertisementConfigHolder;
import com.app.videos.PreferenceHelper;
import com.app.videos.bean.advertisement.VideosAdvertisementConfig;
import com.app.videos.bean.advertisement.VideosAdvertisementHost;
import com.app.videos.bean.advertisement.VideosAdvertisementInfo;
import com.dalnomex.sdk.wmsdk.AdSlot;
import com.dalnomex.sdk.wmsdk.TTAdManagerFactory;
import com.dalnomex.sdk.wmsdk.TTAdNative;
import com.dalnomex.sdk.wmsdk.TTFeedAd;
import com.dalnomex.sdk.wmsdk.TTImage;
import com.bumptech.glide.Glide;
import com.coder.mario.android.lib.base.R;
import com.coder.mario.android.lib.utils.DimensionUtil;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideosApplicationExitWarningDialog extends BindablePopupWindow {
    @BindView(com.app.videos.R.id.relative_layout_container)
    protected RelativeLayout mRelativeLayoutContainer;
    @BindView(com.app.videos.R.id.text_view_btn_l)
    protected TextView mTextViewBtnL;
    @BindView(com.app.videos.R.id.text_view_btn_r)
    protected TextView mTextViewBtnR;
    @BindView(com.app.videos.R.id.text_view_title)
    protected TextView mTextViewTitle;
    @BindView(com.app.videos.R.id.frame_layout_container_gdt)
    protected FrameLayout mFrameLayoutContainerGDT;
    @BindView(com.app.videos.R.id.image_view_album_tt)
    protected ImageView mImageViewAlbumTT;
    @BindView(com.app.videos.R.id.frame_layout_container_tt)
    protected FrameLayout mFrameLayoutContainerTT;
    /**
     * ttFeedAd and gdtAdView hold the ad currently on screen for each SDK; each is replaced on a
     * successful load and released by destroyAds.
     */
    private TTFeedAd ttFeedAd;
    private NativeExpressADView gdtAdView;
    /**
     * Holds a copy of the bundle passed at show time, which the button handlers read for the
     * action tag.
     */
    private Bundle params;
    private ReloadHandler reloadHandler;
    /**
     * This flag is true from the end of the show animation until the hide animation starts.
     * loadAdAt and recordAdShow do nothing while it is false, so late SDK callbacks cannot restart
     * loading or count a display after the popup starts hiding.
     */
    private boolean adActive;

    public VideosApplicationExitWarningDialog(Context context) {
        super(context);
        this.setAnimationStyle(R.style.Coder_Mario_Anim_Alpha);
    }

    @Override
    protected void initAllViews() {
        ViewGroup.LayoutParams lp = mRelativeLayoutContainer.getLayoutParams();
        lp.width = DimensionUtil.dp2valueInt(getContext(), 300f);
        // Keeps the container at a 1280:720 aspect ratio, which matches the image size requested
        // from the feed SDK; at 900 px wide the height is (int)(900 * 720 / 1280) = 506.
        lp.height = (int) (lp.width * 720f / 1280f);
        mRelativeLayoutContainer.setLayoutParams(lp);
    }

    @Override
    protected void initAllDatum() {
        mTextViewTitle.setText(String.format("确定要退出%s", getContext().getResources().getString(com.app.videos.R.string.videos_res_string_app_name)));
    }

    @Override
    protected void onShowAnimatorStarted(Bundle params) {
        // Both ad containers start hidden each time the popup is shown, and only a successful load
        // makes one visible.
        mFrameLayoutContainerGDT.setVisibility(View.GONE);
        mFrameLayoutContainerTT.setVisibility(View.GONE);
    }

    @Override
    protected void onShowAnimatorCompleted(Bundle params) {
        // The bundle is replaced rather than merged, so an action from an earlier show does not
        // carry into this one.
        getParams().clear();
        getParams().putAll(params);
        adActive = true;
        // force is false here, so the preference check in loadAd applies to the first load;
        // reloads from the handler pass true.
        loadAd(false);
    }

    @Override
    protected void onHideAnimatorStarted(Bundle params) {
        adActive = false;
        if (reloadHandler != null) {
            // Removes both the pending timed reload and any retry Runnables posted by the ad
            // listeners, since all of them go through this handler.
            reloadHandler.removeCallbacksAndMessages(null);
        }
    }

    private void loadAd(boolean force) {
        // When the boolean preference is set and the load is not forced, no ad is requested at
        // all.
        if (!force && PreferenceHelper.getBoolean("SP_KEY_IS_EXAMINE", false)) {
            showTip("特殊时刻不展示");
            return;
        }
        // Only forced reloads clear the previous native view and feed image, so the old ad stays
        // visible until a replacement is requested.
        if (mFrameLayoutContainerGDT != null && force) {
            mFrameLayoutContainerGDT.removeAllViews();
        }
        if (mImageViewAlbumTT != null && force) {
            mImageViewAlbumTT.setImageDrawable(null);
        }
        VideosAdvertisementConfig config = AdvertisementConfigHolder.getInstance().getConfig();
        if (config == null) {
            showTip("广告配置信息不存在");
            return;
        }
        VideosAdvertisementHost host = config.getAdvertisementHostExit();
        if (host == null) {
            showTip("对应广告位配置不存在");
            return;
        }
        loadAdByHost(host);
    }

    private void loadAdByHost(VideosAdvertisementHost host) {
        if (host == null) {
            showTip("对应广告位配置不存在");
            return;
        }
        int type = host.getTypeInt();

        // Type 1 walks the source list from its first entry with position -1, so no display counts
        // are kept. The requested ad count is at least 1, so a configured 0 becomes 1.
        if (1 == type) {
            int duration = host.getLooperDurationInt();
            List<VideosAdvertisementInfo> infos = host.getSource();
            if (infos == null || infos.size() <= 0) {
                showTip("可用广告资源列表为空");
                return;
            }
            int count = host.getCountInt();
            count = Math.max(1, count);
            loadAdAt(infos, -1, 0, count, duration);
        } else if (2 == type) {
            int duration = host.getLooperDurationInt();
            List<VideosAdvertisementInfo> infos0 = host.getOrder();
            if (infos0 == null || infos0.size() <= 0) {
                showTip("可用广告资源列表为空");
                return;
            }
            Map<Integer, Integer> counts = DisplayCountCache.getInstance().getCounts("exit");
            List<VideosAdvertisementInfo> infos1 = host.getSupply() == null ? new ArrayList<>() : host.getSupply();
            Collections.sort(infos1);
            int count = host.getCountInt();
            count = Math.max(1, count);
            for (int i = 0, size = infos0.size(); i < size; i++) {
                VideosAdvertisementInfo entry = infos0.get(i);
                if (entry == null) continue;
                int rate = entry.getRateInt();
                // With rates [2, 1] and counts {0: 2}, index 0 is skipped and index 1 is loaded as
                // position 1. With counts {0: 2, 1: 1}, the loop reaches the last index, so the
                // counts are cleared and saved and entry 0 is loaded as position 0, which restarts
                // the cycle.
                if (counts == null || !counts.containsKey(i) || counts.get(i) < rate) {
                    infos1.add(0, entry);
                    // The position passed on is the order index, so a display counted later is
                    // credited to this entry even when the ad actually shown comes from a supply
                    // entry further down the list.
                    loadAdAt(infos1, i, 0, count, duration);
                    break;
                } else if (i == size - 1) {
                    counts.clear();
                    DisplayCountCache.getInstance().saveCounts(getContext(), "exit", counts);
                    infos1.add(0, infos0.get(0));
                    loadAdAt(infos1, 0, 0, count, duration);
                }
            }
        } else {
            showTip("非法的展示方式");
        }
    }

    /**
     * Tries infos[index] and recurses to index + 1 on a null entry, a blank app key or ad id, or
     * an unknown platform; SDK failures re-enter with the next index from the listeners. The chain
     * ends when index passes the list size or when adActive becomes false.
     */
    private void loadAdAt(final List<VideosAdvertisementInfo> infos, final int position, int index, int count, int duration) {
        if (!adActive) {
            return;
        }
        if (infos == null || index >= infos.size()) {
            showTip("补量执行结束，没有广告请求成功");
            return;
        }
        VideosAdvertisementInfo entry = infos.get(index);
        if (entry == null) {
            loadAdAt(infos, position, index + 1, count, duration);
            return;
        }
        int platform = entry.getTypeInt();
        String appId = entry.getAppKey();
        String pid = entry.getAdvertisementId();
        if (appId == null || appId.trim().length() <= 0 || pid == null || pid.trim().length() <= 0) {
            loadAdAt(infos, position, index + 1, count, duration);
            return;
        }
        // Platform 1 requests native express ad views. Platform 3 sets the app id on the shared
        // feed SDK manager before building a slot for count ads with 1280x720 images.
        if (1 == platform) {
            GdtAdListener gdtListener = new GdtAdListener(infos, position, index, count, duration);
            NativeExpressAD nativeExpressAD = new NativeExpressAD(getContext(), new ADSize(-1, -1), appId, pid, gdtListener);
            nativeExpressAD.loadAD(count);
        } else if (3 == platform) {
            TTAdManagerFactory.getInstance(getContext()).setAppId(appId);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(pid)
                    .setImageAcceptedSize(1280, 720)
                    .setSupportDeepLink(true)
                    .setAdCount(count)
                    .build();
            TtFeedAdListener feedAdListener = new TtFeedAdListener(infos, position, index, count, duration);
            TTAdNative adNative = TTAdManagerFactory.getInstance(getContext()).createAdNative(getContext());
            adNative.loadFeedAd(adSlot, feedAdListener);
        } else {
            loadAdAt(infos, position, index + 1, count, duration);
        }
    }

    @OnClick(com.app.videos.R.id.text_view_btn_l)
    public void onBtnLClicked(View view) {
        // The action tag comes from the show-time bundle, so with "exit" the popup is dismissed
        // with action "exit.l". Without a tag it is dismissed with no bundle.
        String action = getParams().getString("action");
        if (action != null) {
            action += ".l";
            Bundle bundle = new Bundle();
            bundle.putString("action", action);
            dismiss(bundle);
        } else {
            dismiss();
        }
    }

    @OnClick(com.app.videos.R.id.text_view_btn_r)
    public void onBtnRClicked(View view) {
        String action = getParams().getString("action");
        if (action != null) {
            action += ".r";
            Bundle bundle = new Bundle();
            bundle.putString("action", action);
            dismiss(bundle);
        } else {
            dismiss();
        }
    }

    private Bundle getParams() {
        if (params == null) {
            params = new Bundle();
        }
        return params;
    }

    @Override
    public void show(Bundle params) {
        super.show(params);
        // The context must be an Activity, whose decor view anchors the popup at the centre of the
        // window.
        showAtLocation(((Activity) getContext()).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    protected int getLayoutWidth() {
        return DimensionUtil.dp2valueInt(getContext(), 300f);
    }

    @Override
    protected int getLayoutHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutId() {
        return com.app.videos.R.layout.videos_res_dialog_application_exit_warning;
    }

    /**
     * For a non-negative position, increments and persists the display count under the "exit" key.
     * When duration is positive, it then replaces any pending reload with one after duration
     * seconds, so 30 becomes 30000 ms. Nothing happens once the popup is hiding.
     */
    private void recordAdShow(int position, int duration) {
        if (!adActive) {
            return;
        }
        if (position >= 0) {
            Map<Integer, Integer> map = DisplayCountCache.getInstance().getCounts("exit");
            if (map == null) {
                map = new HashMap<>();
            }
            Integer count = map.get(position);
            if (count == null) {
                count = 0;
            }
            count++;
            map.put(position, count);
            DisplayCountCache.getInstance().saveCounts(getContext(), "exit", map);
        }
        if (duration > 0) {
            getReloadHandler().removeCallbacksAndMessages(null);
            getReloadHandler().sendEmptyMessageDelayed(51, duration * 1000L);
        }
    }

    private ReloadHandler getReloadHandler() {
        if (reloadHandler == null) {
            reloadHandler = new ReloadHandler();
        }
        return reloadHandler;
    }

    /**
     * Cancels pending reloads and retries, destroys the native express view and drops the feed ad
     * reference; it does not remove the containers' child views.
     */
    public void destroyAds() {
        if (reloadHandler != null) {
            reloadHandler.removeCallbacksAndMessages(null);
        }
        if (gdtAdView != null) {
            gdtAdView.destroy();
            gdtAdView = null;
        }
        if (ttFeedAd != null) {
            ttFeedAd = null;
        }
    }

    @SuppressLint("HandlerLeak")
    private class ReloadHandler extends Handler {

        /**
         * Every message, whatever its what value, triggers a forced reload of the exit slot.
         */
        @Override
        public void handleMessage(Message msg) {
            loadAd(true);
        }
    }

    /**
     * Holds one step of the fallback chain; on failure it continues from its own index + 1 with
     * the same list, position, count and duration.
     */
    private class GdtAdListener extends NativeAdListenerBase {
        private int position;
        private int looperDuration;
        private List<VideosAdvertisementInfo> adList;
        private int count;
        private int index;

        public GdtAdListener(List<VideosAdvertisementInfo> infos, int position, int index, int count, int duration) {
            this.position = position;
            this.looperDuration = duration;
            this.adList = infos;
            this.count = count;
            this.index = index;
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> adList) {
            // Destroys the previously shown view, then takes the first non-null view from the
            // list; if every view is null, the next entry is tried.
            if (adList != null && adList.size() > 0) {
                if (gdtAdView != null) {
                    gdtAdView.destroy();
                    gdtAdView = null;
                }
                int i = 0;
                do {
                    gdtAdView = adList.get(i);
                    i++;
                } while (gdtAdView == null && adList.size() > i);
                if (gdtAdView == null) {
                    loadAdAt(this.adList, position, ++index, count, looperDuration);
                } else {
                    // A view can belong to only one parent, so it is detached from any previous
                    // parent before being added to the container.
                    if (gdtAdView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) gdtAdView.getParent()).removeView(gdtAdView);
                    }
                    mFrameLayoutContainerGDT.setVisibility(View.VISIBLE);
                    mFrameLayoutContainerGDT.removeAllViews();
                    mFrameLayoutContainerGDT.addView(gdtAdView);
                    // The display is counted and the reload scheduled before render, so a render
                    // exception, which is only reported, still counts as a display.
                    recordAdShow(position, looperDuration);
                    try {
                        gdtAdView.render();
                    } catch (Exception exception) {
                        ErrorReporter.report(exception);
                    }
                }
            } else {
                loadAdAt(this.adList, position, ++index, count, looperDuration);
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            // The retry is posted to the reload handler rather than called directly, so hiding the
            // popup cancels it along with the timed reload.
            getReloadHandler().post(() -> loadAdAt(adList, position, ++index, count, looperDuration));
        }
    }

    private class TtFeedAdListener implements TTAdNative.FeedAdListener {
        private int position;
        private int looperDuration;
        private List<VideosAdvertisementInfo> adList;
        private int count;
        private int index;

        public TtFeedAdListener(List<VideosAdvertisementInfo> infos, int position, int index, int count, int duration) {
            this.position = position;
            this.looperDuration = duration;
            this.adList = infos;
            this.count = count;
            this.index = index;
        }

        @Override
        public void onError(int code, String message) {
            // As on the native path, the next entry is tried from the reload handler's queue,
            // where hiding can cancel it.
            getReloadHandler().post(() -> loadAdAt(adList, position, ++index, count, looperDuration));
        }

        /**
         * Takes the first non-null feed ad, shows its container and loads its first image, if
         * there is one, into the image view with Glide. It then registers the container and image
         * for the SDK's interaction handling before counting the display.
         */
        @Override
        public void onFeedAdLoad(List<TTFeedAd> list) {
            if (list != null && list.size() > 0) {
                if (ttFeedAd != null) {
                    ttFeedAd = null;
                }
                int i = 0;
                do {
                    ttFeedAd = list.get(i);
                    i++;
                } while (ttFeedAd == null && list.size() > i);
                if (ttFeedAd == null) {
                    loadAdAt(adList, position, ++index, count, looperDuration);
                } else {
                    mFrameLayoutContainerTT.setVisibility(View.VISIBLE);
                    List<TTImage> image = ttFeedAd.getImageList();
                    if (image != null && !image.isEmpty() && image.get(0) != null) {
                        Glide.with(getContext()).ˑ().load(image.get(0).getImageUrl()).into(mImageViewAlbumTT);
                    }
                    ttFeedAd.registerViewForInteraction(mFrameLayoutContainerTT, mImageViewAlbumTT, new TtAdInteractionListener());
                    recordAdShow(position, looperDuration);
                }
            } else {
                loadAdAt(adList, position, ++index, count, looperDuration);
            }
        }
    }

    private void showTip(String tip) {
    }
}
