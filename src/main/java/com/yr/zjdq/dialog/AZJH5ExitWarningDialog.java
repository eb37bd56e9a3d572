/*
 * Shows a centred two-button exit warning popup that also tries to show a native express ad. When
 * the show animation completes, the bundle passed in is kept as params and an ad load starts from
 * the config's exit host, trying its sources one after another until one returns a view. Once a
 * view is attached, a handler schedules a reload every looperDuration seconds while
 * mRefreshEnabled is true; the hide animation turns that flag off and clears the handler. Each
 * button dismisses the popup and passes on the stored "action" with ".l" or ".r" appended, and
 * release destroys the current ad view.
 */
package com.yr.zjdq.dialog;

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

import com.coder.mario.android.lib.utils.DimensionUtil;
import com.js.movie.u1d4eu2c8;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.yr.zjdq.R;
import com.yr.zjdq.advertisement.AZJAdvertisementHelper;
import com.yr.zjdq.base.BaseNativeExpressAdvertisementListener;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementConfig;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementHost;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementInfo;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;

import java.util.List;

public class AZJH5ExitWarningDialog extends PopupWindowAZJ {

    @BindView(R.id.application_exit_warning_container)
    protected RelativeLayout mRelativeLayoutContainer;

    @BindView(R.id.application_exit_warning_title)
    protected TextView mTextViewTitle;

    @BindView(R.id.application_exit_warning_btn_l)
    protected TextView mTextViewBtnL;

    @BindView(R.id.application_exit_warning_btn_r)
    protected TextView mTextViewBtnR;

    @BindView(R.id.azj_advertisement_gdt_container)
    protected FrameLayout mFrameLayoutContainerGDT;

    @BindView(R.id.azj_advertisement_tt_container)
    protected FrameLayout mFrameLayoutContainerTT;

    @BindView(R.id.azj_advertisement_tt_album)
    protected ImageView mImageViewAlbumTT;

    /**
     * The ad view currently attached to the GDT container; onADLoaded replaces it, and release
     * destroys it and sets it to null.
     */
    private NativeExpressADView gdtAdView;
    private AdRefreshHandler   refreshHandler;
    /**
     * Set true when the popup is fully shown and false when hiding starts; recordImpression arms
     * the refresh timer only while this is true.
     */
    private boolean            mRefreshEnabled;

    public AZJH5ExitWarningDialog(Context context) {
        super(context);
        setAnimationStyle(R.style.Coder_Mario_Anim_Alpha);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.azj_dialog_h5_exit_warning;
    }

    @Override
    protected int getLayoutWidth() {
        return DimensionUtil.dp2valueInt(getContext(), 300);
    }

    @Override
    protected int getLayoutHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initAllViews() {
        ViewGroup.LayoutParams layoutParams = mRelativeLayoutContainer.getLayoutParams();
        layoutParams.width = DimensionUtil.dp2valueInt(getContext(), 300);
        // Keeps the header at a 1280:720 ratio. For example, a width of 900 px gives 900 × 720 /
        // 1280 = 506.25, which the cast truncates to 506.
        layoutParams.height = (int) (layoutParams.width * 720f / 1280f);
        mRelativeLayoutContainer.setLayoutParams(layoutParams);
    }

    @Override
    protected void initAllDatum() {

    }

    @Override
    protected void onShowAnimatorStarted(Bundle bundle) {
        // Both ad containers start hidden on every show. In this class, only the GDT container is
        // made visible again, in onADLoaded.
        mFrameLayoutContainerGDT.setVisibility(View.GONE);
        mFrameLayoutContainerTT.setVisibility(View.GONE);
    }

    @Override
    protected void onShowAnimatorCompleted(Bundle bundle) {
        // Replaces any earlier params with this show's bundle, so the buttons read the action for
        // the current showing.
        getParams().clear();
        getParams().putAll(bundle);

        // The flag must be set before the first load, otherwise the first attached ad would not
        // arm the refresh timer.
        mRefreshEnabled = true;
        refreshAd(false);
    }

    @Override
    protected void onHideAnimatorStarted(Bundle bundle) {
        // Clears pending timed refreshes and posted retries from onNoAD, so nothing queued in the
        // handler starts a new load after the popup begins to close.
        mRefreshEnabled = false;
        if (null != refreshHandler) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
    }

    @OnClick(R.id.application_exit_warning_btn_l)
    public void onBtnLClicked(View view) {
        // With action "exit", this dismisses with "exit.l"; without an action, it dismisses with
        // no result bundle.
        String action = getParams().getString("action");
        if (null != action) {
            action = action + ".l";
            Bundle params = new Bundle();
            params.putString("action", action);
            dismiss(params);
        } else {
            dismiss();
        }
    }

    @OnClick(R.id.application_exit_warning_btn_r)
    public void onBtnRClicked(View view) {
        String action = getParams().getString("action");
        if (null != action) {
            // The right button differs from the left only in the ".r" suffix.
            action = action + ".r";
            Bundle params = new Bundle();
            params.putString("action", action);
            dismiss(params);
        } else {
            dismiss();
        }
    }

    /**
     * Created lazily by getParams; onShowAnimatorCompleted refills it from the bundle given at
     * show time.
     */
    private Bundle params;

    private Bundle getParams() {
        if (null == params) {
            params = new Bundle();
        }
        return params;
    }

    @Override
    public void show(Bundle bundle) {
        super.show(bundle);
        // The context must be an Activity, because the popup is anchored to that Activity's decor
        // view and centred there.
        showAtLocation(((Activity) getContext()).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void refreshAd(boolean isRefresh) {
        // The preference check applies only to the first load of a showing; timed refreshes skip
        // it.
        if (!isRefresh && AZJConfigPreferencesHelper.getBooleanSync("SP_KEY_IS_EXAMINE", false)) {
            showMessage("特殊时刻不展示");
            return;
        }
        // Only a refresh clears the old ad, since a first load starts with hidden containers.
        if (null != mFrameLayoutContainerGDT && isRefresh) {
            mFrameLayoutContainerGDT.removeAllViews();
        }
        if (null != mImageViewAlbumTT && isRefresh) {
            mImageViewAlbumTT.setImageDrawable(null);
        }

        AZJAdvertisementConfig config = AZJAdvertisementHelper.getInstance().getAdvertisementConfig();
        if (null == config) {
            showMessage("广告配置信息不存在");
            return;
        }
        AZJAdvertisementHost host = config.getAZJAdvertisementHostExit();
        if (null == host) {
            showMessage("对应广告位配置不存在");
            return;
        }
        loadAdsForHost(host);
    }

    private void loadAdsForHost(AZJAdvertisementHost host) {
        if (null == host) {
            showMessage("对应广告位配置不存在");
            return;
        }
        // Main's hosts carry no display mode (no 2-轮训 order/supply lists): the source list is
        // always tried in order from the start.
        // 循环间隔
        int looperDuration = host.getLooperDurationInt();
        // 广告源列表
        List<AZJAdvertisementInfo> adList = host.getSource();
        if (null == adList || adList.size() <= 0) {
            showMessage("可用广告资源列表为空");
            return;
        }
        // Starts at the first source, with originIndex -1. A count below 1 is raised to 1; for
        // example, 0 becomes 1.
        loadAdAt(adList, -1, 0, Math.max(1, host.getCountInt()), looperDuration);
    }

    /*
     * 按照广告列表顺序执行广告加载
     *
     * @param adList        广告列表
     * @param originIndex   广告源中对应的补量索引
     * @param position      当前索引
     * @param count         加载广告数
     * @param looperDuration 循环刷新时间间隔
     * */
    private void loadAdAt(List<AZJAdvertisementInfo> adList, int originIndex, int position, int count, int looperDuration) {
        if (null != adList && position < adList.size()) {
            AZJAdvertisementInfo ai = adList.get(position);
            if (null != ai) {
                // 1-广点通
                int type = ai.getTypeInt();
                String appId = ai.getAppKey();
                String placementId = ai.getAdvertisementId();
                // An entry is skipped unless both appId and placementId contain a non-blank
                // character after trimming, and unless its type is 1.
                if (null != appId && appId.trim().length() > 0 && null != placementId && placementId.trim().length() > 0) {
                    if (1 == type) {
                        NativeExpressAD gdtNEA;
                        ADSize adSize = new ADSize(-1, -1);
                        NativeExpressAdLoadListener listener = new NativeExpressAdLoadListener(adList, originIndex, position, count, looperDuration);
                        // The load runs asynchronously: the next source is tried from the
                        // listener's callbacks, not from here.
                        gdtNEA = new NativeExpressAD(getContext(), adSize, appId, placementId, listener);
                        // 平铺数量
                        gdtNEA.loadAD(count);
                    } else {
                        // Moving on recursively, so the call depth grows by one for each entry
                        // skipped in a row.
                        loadAdAt(adList, originIndex, position + 1, count, looperDuration);
                    }
                } else {
                    loadAdAt(adList, originIndex, position + 1, count, looperDuration);
                }
            } else {
                loadAdAt(adList, originIndex, position + 1, count, looperDuration);
            }
        } else {
            // Reached once position passes the end of the list, after every source has been
            // skipped or has failed.
            showMessage("补量执行结束，没有广告请求成功");
        }
    }

    /**
     * Called when an ad view is attached; arms the timed refresh. Main keeps no display counts
     * (no rotation mode), so index is not recorded.
     */
    private void recordImpression(int index, int looperDuration) {
        if (looperDuration > 0 && mRefreshEnabled) {
            // Clears any earlier pending refresh first, so at most one timed reload is queued.
            getRefreshHandler().removeCallbacksAndMessages(null);
            // The cast makes the multiplication use long. For example, looperDuration 30 gives a
            // delay of 30000 ms; 0 or a negative value disables the refresh.
            getRefreshHandler().sendEmptyMessageDelayed(51, (long) looperDuration * 1000);
        }
    }

    /**
     * Created without an explicit Looper, so it runs on the looper of the thread that first calls
     * getRefreshHandler.
     */
    @SuppressLint("HandlerLeak")
    private class AdRefreshHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // The message's what value is ignored, so any message delivered here triggers a
            // refresh load.
            refreshAd(true);
        }
    }

    private AdRefreshHandler getRefreshHandler() {
        if (null == refreshHandler) {
            refreshHandler = new AdRefreshHandler();
        }
        return refreshHandler;
    }

    /**
     * Call this when the popup is finished with: it cancels queued reloads and destroys the
     * attached ad view.
     */
    public void release() {
        if (null != refreshHandler) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
        if (null != gdtAdView) {
            gdtAdView.destroy();
            gdtAdView = null;
        }
    }

    /**
     * Holds the state of one load attempt; on failure, position is incremented so the next source
     * in the same list is tried.
     */
    private class NativeExpressAdLoadListener extends BaseNativeExpressAdvertisementListener {

        private List<AZJAdvertisementInfo> adList;
        private int originIndex;
        private int position;
        private int count;
        private int looperDuration;

        public NativeExpressAdLoadListener(List<AZJAdvertisementInfo> adList, int originIndex, int position, int count, int looperDuration) {
            this.originIndex = originIndex;
            this.looperDuration = looperDuration;
            this.adList = adList;
            this.count = count;
            this.position = position;
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> adList) {
            if (null != adList && adList.size() > 0) {
                int i = 0;
                // Takes the first non-null view and writes each candidate into gdtAdView along the
                // way. For example, [null, v] ends with i = 2 and gdtAdView = v, while an all-null
                // list leaves it null.
                do {
                    gdtAdView = adList.get(i ++);
                } while (null == gdtAdView && adList.size() > i);
                // 都为空
                if (null == gdtAdView) {
                    loadAdAt(this.adList, originIndex,++ position, count, looperDuration);
                } else {
                    // A View can have only one parent, so the ad is detached from any earlier
                    // container before addView.
                    if (gdtAdView.getParent() instanceof ViewGroup) {
                        ViewGroup parent = (ViewGroup) gdtAdView.getParent();
                        parent.removeView(gdtAdView);
                    }
                    mFrameLayoutContainerGDT.setVisibility(View.VISIBLE);
                    mFrameLayoutContainerGDT.removeAllViews();
                    mFrameLayoutContainerGDT.addView(gdtAdView);
                    // The refresh timer is armed before render, so a render failure does not stop
                    // the later reload.
                    recordImpression(originIndex, looperDuration);
                    // An exception from render is caught here, so it does not escape the load
                    // callback.
                    try {
                        gdtAdView.render();
                    } catch (Exception e) {
                        u1d4eu2c8.ʼ(e);
                    }
                }
            } else {
                loadAdAt(this.adList, originIndex,++ position, count, looperDuration);
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            // The next source is tried through the refresh handler after this callback returns, so
            // clearing the handler on hide also cancels a retry that has not run yet.
            getRefreshHandler().post(() -> loadAdAt(NativeExpressAdLoadListener.this.adList, NativeExpressAdLoadListener.this.originIndex,
                    ++ NativeExpressAdLoadListener.this.position, NativeExpressAdLoadListener.this.count,
                    NativeExpressAdLoadListener.this.looperDuration));
        }

    }

    private void showMessage(String message) {
    }

}
