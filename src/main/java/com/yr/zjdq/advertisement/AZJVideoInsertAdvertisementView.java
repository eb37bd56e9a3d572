/*
 * Loads a video-insert native express ad ahead of time and shows it on request.
 * requestVideoInsertAdvertisement reads the video-insert host from AZJAdvertisementHelper's config
 * and walks its sources the same way the feed view does, loading through GDT for AD_TYPE_GDT
 * entries. The first non-null loaded view is kept in mNativeExpressADView. Each end of the walk,
 * loaded or not, reports to the Callback, so callers set the callback first and then call
 * showAdvertisement, whose return value says whether a view is held.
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

public class AZJVideoInsertAdvertisementView extends FrameLayout {

    @BindView(R.id.azj_advertisement_container_gdt)
    protected FrameLayout mFrameLayoutContainerGDT;

    @BindView(R.id.azj_advertisement_container_tt)
    protected FrameLayout mFrameLayoutContainerTT;

    @BindView(R.id.azj_advertisement_album_tt)
    protected ImageView mImageViewAlbumTT;

    /**
     * Optional; when it is null, load completion is reported to nobody.
     */
    private Callback mCallback;
    /**
     * Kept across loads. A later load that finds nothing does not clear it, so showAdvertisement
     * can still show an earlier ad.
     */
    private NativeExpressADView mNativeExpressADView;

    public AZJVideoInsertAdvertisementView(@NonNull Context context) {
        super(context);
        init();
    }

    public AZJVideoInsertAdvertisementView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AZJVideoInsertAdvertisementView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.azj_advertisement_video_insert, this, true);
        ButterKnife.bind(this);
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    @OnClick(R.id.azj_advertisement_close)
    public void onAdvertisementCloseClicked(View view) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).setVisibility(GONE);
            ((ViewGroup) getParent()).removeAllViews();
        }
    }

    public boolean showAdvertisement() {
        // An Android view can have only one parent, so a previous container is cleared before the
        // view is added here. The GDT container is shown and the TT container is hidden.
        if (mNativeExpressADView != null) {
            if (mNativeExpressADView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mNativeExpressADView.getParent()).removeAllViews();
            }
            mFrameLayoutContainerGDT.setVisibility(VISIBLE);
            mFrameLayoutContainerTT.setVisibility(GONE);
            mFrameLayoutContainerGDT.removeAllViews();
            mFrameLayoutContainerGDT.addView(mNativeExpressADView);
            try {
                mNativeExpressADView.render();
            } catch (Exception e) {
                u1d4eu2c8.ʼ(e);
            }
            // True means a view was placed and render was attempted, even if render threw.
            return true;
        }else {
            return false;
        }
    }

    public void requestVideoInsertAdvertisement() {
        // Every early exit still calls dispatchCompleted so the caller is not left waiting. This
        // covers the flag, a missing config or host, and an empty source.
        if (AZJConfigPreferencesHelper.getBooleanSync("SP_KEY_IS_EXAMINE", false)) {
            dispatchCompleted();
            return;
        }

        AZJAdvertisementHelper advertisementHelper = AZJAdvertisementHelper.getInstance();
        AZJAdvertisementConfig config = advertisementHelper.getAdvertisementConfig();
        if (config == null) {
            dispatchCompleted();
            return;
        }

        AZJAdvertisementHost host = config.getAZJAdvertisementHostVideoInsert();
        if (host == null) {
            dispatchCompleted();
            return;
        }
        List<AZJAdvertisementInfo> source = host.getSource();

        if (source == null || source.size() <= 0) {
            dispatchCompleted();
            return;
        }
        int count = host.getCountInt();

        // Counts of zero or below are raised to 1 before loading.
        requestVideoInsertAdvertisement(source, 0, Math.max(1, count));
    }

    private void requestVideoInsertAdvertisement(List<AZJAdvertisementInfo> infos, int position, int count) {
        // Past the last entry, for example position 2 of a two-entry list, the walk ends and
        // completion is reported with no new view stored.
        if (infos == null || position >= infos.size()) {
            dispatchCompleted();
            return;
        }

        AZJAdvertisementInfo info = infos.get(position);
        if (info == null) {
            requestVideoInsertAdvertisement(infos, position + 1, count);
            return;
        }

        int type = info.getTypeInt();
        String appKey = info.getAppKey();
        String advertisementId = info.getAdvertisementId();

        if (AZJAdvertisementFiled.AD_TYPE_GDT == type) {
            NativeExpressAD.NativeExpressADListener listener = new GDTAdvertisementCallback(infos, position, count);
            ADSize adSize = new ADSize(AZJAdvertisementFiled.AD_SIZE_MATCH_PARENT, AZJAdvertisementFiled.AD_SIZE_MATCH_PARENT);
            NativeExpressAD expressAD = new NativeExpressAD(getContext(), adSize, appKey, advertisementId, listener);
            expressAD.loadAD(count);
            return;
        }
        // Entries with other types, such as AD_TYPE_BD or AD_TYPE_TT, are skipped.
        requestVideoInsertAdvertisement(infos, position + 1, count);
    }

    /**
     * Resumes the walk at the entry after mIndex whenever a load yields nothing usable.
     */
    private class GDTAdvertisementCallback extends BaseNativeExpressAdvertisementListener {
        private List<AZJAdvertisementInfo> mSource;
        private int mIndex, mCount;

        public GDTAdvertisementCallback(List<AZJAdvertisementInfo> infos, int index, int count) {
            this.mSource = infos;
            this.mCount = count;
            this.mIndex = index;
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> list) {
            if (list == null || list.size() <= 0) {
                requestVideoInsertAdvertisement(mSource, ++ mIndex, mCount);
                return;
            }

            NativeExpressADView view;
            int index = 0;
            do {
                view = list.get(index);
                index ++;
            } while (view == null && list.size() > index);

            if (view == null) {
                requestVideoInsertAdvertisement(mSource, ++ mIndex, mCount);
            }else {
                // Stores the ad without attaching it; display waits for showAdvertisement.
                mNativeExpressADView = view;
                dispatchCompleted();
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            requestVideoInsertAdvertisement(mSource, ++ mIndex, mCount);
        }
    }

    /**
     * Signals only that loading finished, not that an ad is available.
     */
    private void dispatchCompleted() {
        if (mCallback != null)
            mCallback.onAdvertisementLoadCompleted();
    }

    public interface Callback {
        void onAdvertisementLoadCompleted();
    }
}
