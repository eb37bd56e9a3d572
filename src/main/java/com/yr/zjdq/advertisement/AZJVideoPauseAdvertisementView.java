/*
 * Shows a pause-screen advertisement inside a FrameLayout inflated from
 * azj_advertisement_video_pause. A caller invokes showAdvertisementNecessary, which checks a
 * stored boolean preference and the shared advertisement config, caches the video-pause host in
 * mAdvertisementHost, then walks that host's source list one entry at a time. Only entries of type
 * 1 send a NativeExpressAD request, and GDTAdvertisementCallback either puts the first non-null
 * returned view into the GDT container or moves the walk to the next entry. The early-exit paths
 * and the close button hide the parent ViewGroup and remove all of its children, this view
 * included.
 */
package com.yr.zjdq.advertisement;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.js.movie.u1d4eu2c8;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.yr.zjdq.R;
import com.yr.zjdq.base.BaseNativeExpressAdvertisementListener;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementConfig;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementHost;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementInfo;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;

import java.util.List;

public class AZJVideoPauseAdvertisementView extends FrameLayout {

    @BindView(R.id.azj_advertisement_container_gdt)
    protected FrameLayout mFrameLayoutContainerGDT;

    @BindView(R.id.azj_advertisement_container_tt)
    protected FrameLayout mFrameLayoutContainerTT;
    @BindView(R.id.azj_advertisement_album_tt)
    protected ImageView mImageViewAlbumTT;

    /**
     * Taken from AZJAdvertisementHelper's config on the first showAdvertisementNecessary call that
     * finds one, then reused, so later calls skip the config lookup even if the config has since
     * changed.
     */
    private AZJAdvertisementHost mAdvertisementHost;

    public AZJVideoPauseAdvertisementView(@NonNull Context context) {
        super(context);

        init();
    }

    public AZJVideoPauseAdvertisementView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public AZJVideoPauseAdvertisementView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Inflates the layout and attaches it to this view (third argument true), then binds the
     * annotated fields and the close click; every constructor calls it because no field may be
     * used before the bind.
     */
    private void init() {
        LayoutInflater
            .from(getContext())
            .inflate(R.layout.azj_advertisement_video_pause, this, true);

        ButterKnife.bind(this);
    }

    /**
     * Hides the parent when the SP_KEY_IS_EXAMINE preference is true, when no config exists, or
     * when the config gives no video-pause host; otherwise starts the walk over the host's
     * sources.
     */
    public void showAdvertisementNecessary() {
        /**
         * SP配置
         */
        if (AZJConfigPreferencesHelper.getBooleanSync("SP_KEY_IS_EXAMINE", false)) {
            // The parent is hidden and emptied rather than this view, which also detaches this
            // view; a later call then sees getParent() as null, and the instanceof check skips the
            // hiding.
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).setVisibility(View.GONE);
                ((ViewGroup) getParent()).removeAllViews();
            }
            return;
        }

        if (mAdvertisementHost == null) {
            AZJAdvertisementConfig config = AZJAdvertisementHelper.getInstance().getAdvertisementConfig();
            if (config == null) {
                if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).setVisibility(View.GONE);
                    ((ViewGroup) getParent()).removeAllViews();
                }
                return;
            }

            mAdvertisementHost = config.getAZJAdvertisementHostVideoPause();
        }

        if (mAdvertisementHost == null) {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).setVisibility(View.GONE);
                ((ViewGroup) getParent()).removeAllViews();
            }
            return;
        }

        requestVideoInsertAdvertisement();
    }

    /**
     * Needs a non-empty source list; count is clamped to at least 1, so getCountInt() of 0 or a
     * negative value still ends in loadAD(1).
     */
    private void requestVideoInsertAdvertisement() {
        if (mAdvertisementHost == null || mAdvertisementHost.getSource() == null || mAdvertisementHost.getSource().size() <= 0) {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).setVisibility(View.GONE);
                ((ViewGroup) getParent()).removeAllViews();
            }
            return;
        }

        requestVideoInsertAdvertisement(mAdvertisementHost.getSource(), 0, Math.max(1, mAdvertisementHost.getCountInt()));
    }

    /**
     * Recursive walk from index: null entries and every type other than 1 recurse with index + 1,
     * and once index reaches source.size() it returns without touching visibility. For [null, type
     * 2, type 1] the calls run with index 0, 1 and 2, and only index 2 builds a request.
     */
    private void requestVideoInsertAdvertisement(List<AZJAdvertisementInfo> source, int index, int count) {
        if (source == null || index >= source.size()) {
            return;
        }

        AZJAdvertisementInfo sourceInfo = source.get(index);
        if (sourceInfo == null) {
            requestVideoInsertAdvertisement(source, index + 1, count);
            return;
        }

        int type = sourceInfo.getTypeInt();
        String appKey = sourceInfo.getAppKey();
        String advertisementId = sourceInfo.getAdvertisementId();

        // 类型 1：广点通
        if (1 == type) {
            // A new NativeExpressAD is built per attempt; the callback holds source, index and
            // count so a failed load can resume the walk at the next entry.
            NativeExpressAD nativeExpressAD = new NativeExpressAD(
                getContext(),
                new ADSize(-1, -1),
                appKey,
                advertisementId,
                new GDTAdvertisementCallback(source, index, count)
            );

            nativeExpressAD.loadAD(count);
        } else {
            requestVideoInsertAdvertisement(source, index + 1, count);
        }
    }

    /**
     * Same hiding as the early exits: the parent is hidden and emptied, which removes this view
     * from it.
     */
    @OnClick(R.id.azj_advertisement_close)
    public void onAdvertisementCloseClicked(View view) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).setVisibility(View.GONE);
            ((ViewGroup) getParent()).removeAllViews();
        }
    }

    /**
     * One instance per request; mIndex starts at the entry that made the request, and each failure
     * path pre-increments it so the walk resumes at the entry after it.
     */
    private class GDTAdvertisementCallback extends BaseNativeExpressAdvertisementListener {

        private List<AZJAdvertisementInfo> mSource;
        private int mCount;
        private int mIndex;

        public GDTAdvertisementCallback(List<AZJAdvertisementInfo> source, int index, int count) {
            mSource = source;
            mCount = count;
            mIndex = index;
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> nativeExpressADViewList) {
            // A null or empty result counts as a failure and moves on to the next source entry.
            if (nativeExpressADViewList == null || nativeExpressADViewList.size() <= 0) {
                requestVideoInsertAdvertisement(mSource, ++mIndex, mCount);
                return;
            }

            int i = 0;
            NativeExpressADView nativeExpressADView;

            // Takes the first non-null view; for [null, v] the first pass reads index 0 and gets
            // null with i = 1, and since 2 > 1 a second pass reads v with i = 2.
            do {
                nativeExpressADView = nativeExpressADViewList.get(i++);
            } while (nativeExpressADView == null && nativeExpressADViewList.size() > i);

            // Reached only when every element of the list was null.
            if (nativeExpressADView == null) {
                requestVideoInsertAdvertisement(mSource, ++mIndex, mCount);
                return;
            }

            // A View can have only one parent, and addView throws IllegalStateException if the ad
            // view is still attached elsewhere.
            if (nativeExpressADView.getParent() instanceof ViewGroup) {
                ((ViewGroup) nativeExpressADView.getParent()).removeAllViews();
            }

            mFrameLayoutContainerGDT.removeAllViews();
            mFrameLayoutContainerGDT.addView(nativeExpressADView);

            // Visibility is set on this view, while the hide paths act on the parent.
            setVisibility(View.VISIBLE);

            // render sits inside try so an exception it throws is caught here and handed to
            // u1d4eu2c8 rather than escaping the callback.
            try {
                nativeExpressADView.render();
            } catch (Exception e) {
                u1d4eu2c8.ʼ(e);
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            // A failed load from this entry resumes the walk at the following entry.
            requestVideoInsertAdvertisement(mSource, ++mIndex, mCount);
        }
    }
}
