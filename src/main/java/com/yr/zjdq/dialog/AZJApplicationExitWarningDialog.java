/*
 * Shows a centered two-button warning popup and, once the show animation ends, tries to fill a
 * container with a native express ad. When the animation completes, the show arguments are copied
 * into a holder bundle. Each button later reads the "action" string from that holder, appends ".l"
 * or ".r" and passes it back through dismiss. Ad loading walks the exit host's source list one
 * entry at a time, and each failed or empty response moves on to the next entry. Both ad
 * containers are hidden when the show animation starts, so only a successful load makes one
 * visible.
 */
package com.yr.zjdq.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.toolbox.DiskBasedCache;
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

import java.io.File;
import java.util.List;

public class AZJApplicationExitWarningDialog extends PopupWindowAZJ {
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
     * Holds the arguments of the latest show; getBundleHolder creates it on first use and the
     * button handlers read from it.
     */
    private Bundle mBundleHolder;

    private DiskBasedCache mDiskBasedCache;

    public AZJApplicationExitWarningDialog(Context context) {
        super(context);

        setAnimationStyle(R.style.Coder_Mario_Anim_Alpha);
    }

    @Override
    protected void initAllDatum() {


    }

    @Override
    protected void initAllViews() {
        // Sets up a disk cache in an "ads_control" folder under the app's files directory;
        // initialize reads in any entries already on disk.
        File cacheDir = new File(getContext().getFilesDir(), "ads_control");
        mDiskBasedCache = new DiskBasedCache(cacheDir);
        mDiskBasedCache.initialize();

        ViewGroup.LayoutParams layoutParams = mRelativeLayoutContainer.getLayoutParams();
        // Fixes the container at 300dp wide with a 1280:720 aspect; at a density of 3 the width is
        // 900px and the height is 900 * 720 / 1280 = 506 after truncation.
        layoutParams.width = DimensionUtil.dp2valueInt(getContext(), 300);
        layoutParams.height = (int) (layoutParams.width * 720f / 1280f);
        mRelativeLayoutContainer.setLayoutParams(layoutParams);
    }

    protected void onShowAnimatorStarted(Bundle args) {
        // Hides both ad containers up front, so a view left from an earlier show stays hidden
        // until a new ad loads.
        mFrameLayoutContainerGDT.setVisibility(View.GONE);
        mFrameLayoutContainerTT.setVisibility(View.GONE);
    }

    protected void onShowAnimatorCompleted(Bundle args) {
        // Clears before copying so keys from an earlier show cannot reach this show's button
        // actions.
        getBundleHolder().clear();
        getBundleHolder().putAll(args);

        loadExitAdvertisement();
    }

    private void loadExitAdvertisement() {
        // No ad is requested while the preference under "SP_KEY_IS_EXAMINE" is true; it defaults
        // to false when unset.
        boolean isExamine = AZJConfigPreferencesHelper.getBooleanSync("SP_KEY_IS_EXAMINE", false);
        if (isExamine) {
            return;
        }
        // The config and its exit host may each be null, and either one ends the attempt without a
        // request.
        AZJAdvertisementConfig config = AZJAdvertisementHelper.getInstance().getAdvertisementConfig();
        if (config == null) {
            return;
        }
        AZJAdvertisementHost host = config.getAZJAdvertisementHostExit();
        if (host == null) {
            return;
        }
        requestVideoInsertAdvertisement(host);
    }

    private void requestVideoInsertAdvertisement(AZJAdvertisementHost host) {
        if (host == null || host.getSource() == null || host.getSource().size() <= 0) {
            return;
        }
        // Starts at the first entry; the count is at least 1, so a host count of 0 or less still
        // asks for one ad.
        requestVideoInsertAdvertisement(host.getSource(), 0, Math.max(1, host.getCountInt()));
    }

    /**
     * Tries entries from index onward, and the recursion ends once index passes the end of the
     * list. Only type 1 entries issue a request; null entries and any other type move on to index
     * + 1. For a list [null, type 2, type 1] the calls go 0, 1, 2, and the request is made at 2.
     */
    private void requestVideoInsertAdvertisement(List<AZJAdvertisementInfo> source, int index, int count) {
        if (source == null || index >= source.size()) {
            return;
        }
        AZJAdvertisementInfo info = source.get(index);
        if (info == null) {
            requestVideoInsertAdvertisement(source, index + 1, count);
            return;
        }
        int type = info.getTypeInt();
        String appKey = info.getAppKey();
        String appID = info.getAdvertisementId();
        if (1 == type) {
            // The callback carries the list, index and count, so a failure can resume the walk at
            // the next entry.
            GDTAdvertisementCallback callback = new GDTAdvertisementCallback(source, index, count);
            new NativeExpressAD(getContext(), new ADSize(ADSize.FULL_WIDTH, ADSize.FULL_WIDTH),
                    appKey, appID, callback).loadAD(count);
            return;
        }
        requestVideoInsertAdvertisement(source, index + 1, count);
    }

    @OnClick(R.id.application_exit_warning_btn_l)
    public void onBtnLClicked(View v) {
        // If the show stored the action "x", this dismisses with "x.l"; with no stored action it
        // dismisses with no arguments.
        String action = getBundleHolder().getString("action");
        if (action != null) {
            action = action + ".l";
            Bundle args = new Bundle();
            args.putString("action", action);
            dismiss(args);
        } else {
            dismiss();
        }
    }

    @OnClick(R.id.application_exit_warning_btn_r)
    public void onBtnRClicked(View v) {
        // Same rule as the left button, with ".r" appended.
        String action = getBundleHolder().getString("action");

        if (action != null) {
            action = action + ".r";
            Bundle args = new Bundle();
            args.putString("action", action);
            dismiss(args);
        } else {
            dismiss();
        }

    }

    private Bundle getBundleHolder() {
        if (mBundleHolder == null) {
            mBundleHolder = new Bundle();
        }
        return mBundleHolder;
    }

    @Override
    public void show(Bundle args) {
        super.show(args);

        // Anchors the popup at the centre of the activity's decor view; the context must be an
        // Activity or the cast throws.
        showAtLocation(((Activity) getContext()).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Matches the 300dp width that initAllViews gives the container.
     */
    protected int getLayoutWidth() {
        return DimensionUtil.dp2valueInt(getContext(), 300);
    }

    protected int getLayoutHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected int getLayoutId() {
        return R.layout.azj_dialog_application_exit_warning;
    }

    /**
     * Listener for one ad request; it keeps its place in the source list so onNoAD and empty loads
     * can continue with the next entry.
     */
    private class GDTAdvertisementCallback extends BaseNativeExpressAdvertisementListener {
        private List<AZJAdvertisementInfo> mSource;
        private int mCount;
        private int mIndex;

        public GDTAdvertisementCallback(List<AZJAdvertisementInfo> source, int index, int count) {
            this.mSource = source;
            this.mCount = count;
            this.mIndex = index;
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> list) {
            if (list == null || list.size() <= 0) {
                // The pre-increment moves this callback's own index before recursing, so the next
                // request starts at the following entry.
                requestVideoInsertAdvertisement(mSource, ++mIndex, mCount);
                return;
            }
            NativeExpressADView adView = null;
            int index = 0;
            // Takes the first non-null view. With [null, v] the loop reads index 0, then index 1,
            // and stops holding v. An all-null list leaves adView null.
            do {
                adView = list.get(index);
                index = index + 1;
            } while (adView == null && list.size() > index);
            if (adView == null) {
                requestVideoInsertAdvertisement(mSource, ++mIndex, mCount);
                return;
            }

            mFrameLayoutContainerGDT.setVisibility(View.VISIBLE);
            // Empties the container first so it holds only the new ad view.
            mFrameLayoutContainerGDT.removeAllViews();
            View view = adView;
            mFrameLayoutContainerGDT.addView(view);

            try {
                // The view is attached before render is called; an exception from render is passed
                // to u1d4eu2c8.ʼ and the view stays in the container.
                adView.render();

            } catch (Exception e) {
                u1d4eu2c8.ʼ(e);
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            // A no-ad error advances to the next entry, just as an empty load does.
            requestVideoInsertAdvertisement(mSource, ++mIndex, mCount);
        }
    }
}
