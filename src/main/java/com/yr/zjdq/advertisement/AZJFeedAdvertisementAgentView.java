/*
 * Shows a native express feed ad inside an inflated layout. postAdvertisement walks the host's
 * source list in order and starts a GDT NativeExpressAD load for the first entry whose type is
 * AD_TYPE_GDT, skipping null entries and other types. The asynchronous callback either puts the
 * first non-null loaded view into mFrameLayoutContainer and renders it, or resumes the walk at the
 * next entry when the result is empty or there is no fill. When the list runs out, nothing is
 * shown and no one is notified.
 */
package com.yr.zjdq.advertisement;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.js.movie.u1d4eu2c8;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.yr.zjdq.R;
import com.yr.zjdq.base.BaseNativeExpressAdvertisementListener;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementHost;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementInfo;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;

import java.util.List;

public class AZJFeedAdvertisementAgentView extends FrameLayout {

    @BindView(R.id.azj_advertisement_container)
    protected FrameLayout mFrameLayoutContainer;

    @BindView(R.id.azj_advertisement_album)
    protected ImageView mImageViewAlbum;

    public AZJFeedAdvertisementAgentView(@NonNull Context context) {
        super(context);
        init();
    }

    public AZJFeedAdvertisementAgentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AZJFeedAdvertisementAgentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflates with attachToRoot true so the layout's views become children of this
        // FrameLayout, then binds the @BindView fields from them. Every constructor goes through
        // here.
        LayoutInflater.from(getContext()).inflate(R.layout.azj_advertisement_feed, this, true);
        ButterKnife.bind(this);
    }

    public void postAdvertisement(AZJAdvertisementHost host) {
        // While the stored SP_KEY_IS_EXAMINE flag is true, no ad is requested at all.
        if (AZJConfigPreferencesHelper.getBooleanSync("SP_KEY_IS_EXAMINE", false))
            return;

        requestVideoInsertAdvertisement(host);
    }

    private void requestVideoInsertAdvertisement(AZJAdvertisementHost host) {
        if (host == null || host.getSource() == null || host.getSource().size() <= 0)
            return;

        List<AZJAdvertisementInfo> source = host.getSource();
        int count = host.getCountInt();
        // A count of zero or less becomes 1, so loadAD always asks for at least one ad. For
        // example, count 0 gives 1 and count 3 stays 3.
        requestVideoInsertAdvertisement(source, 0, Math.max(1, count));
    }

    /**
     * Tries the entry at position. For a list [null, type 3, type 1], position 0 is null and
     * position 1 is an unsupported type, so both recurse, and position 2 starts a GDT load.
     * Reaching position == size ends the walk silently.
     */
    private void requestVideoInsertAdvertisement(List<AZJAdvertisementInfo> infos, int position, int count) {
        if (infos == null || position >= infos.size())
            return;

        AZJAdvertisementInfo info = infos.get(position);
        if (info == null) {
            requestVideoInsertAdvertisement(infos, position + 1, count);
            return;
        }

        int type = info.getTypeInt();
        String appKey = info.getAppKey();
        String advertisementId = info.getAdvertisementId();

        if (AZJAdvertisementFiled.AD_TYPE_GDT == type) {
            // The callback carries the list, the position and the count so it can resume the walk
            // after this entry if the load fails.
            NativeExpressAD.NativeExpressADListener listener = new GDTAdvertisementCallback(infos, position, count);
            ADSize adSize = new ADSize(AZJAdvertisementFiled.AD_SIZE_MATCH_PARENT, AZJAdvertisementFiled.AD_SIZE_MATCH_PARENT);
            NativeExpressAD expressAD = new NativeExpressAD(getContext(), adSize, appKey, advertisementId, listener);
            expressAD.loadAD(count);
            return;
        }

        // unsupported type, try the next source
        requestVideoInsertAdvertisement(infos, position + 1, count);
    }

    public void destroy() {

    }

    /**
     * One instance is made per load attempt. mIndex starts at the entry that issued the request,
     * and ++mIndex moves on to the next entry.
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
            // Takes the first non-null view in the list; if every element is null, view ends up
            // null.
            do {
                view = list.get(index);
                index ++;
            } while (view == null && list.size() > index);

            if (view == null) {
                requestVideoInsertAdvertisement(mSource, ++ mIndex, mCount);
            }else {
                // Clears the container first so only one ad is shown, then calls render() after
                // adding the view. Any exception from render is handed to u1d4eu2c8.ʼ instead of
                // propagating.
                mFrameLayoutContainer.removeAllViews();
                mFrameLayoutContainer.addView(view);
                try {
                    view.render();
                } catch (Exception e) {
                    u1d4eu2c8.ʼ(e);
                }
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            requestVideoInsertAdvertisement(mSource, ++ mIndex, mCount);
        }
    }
}
