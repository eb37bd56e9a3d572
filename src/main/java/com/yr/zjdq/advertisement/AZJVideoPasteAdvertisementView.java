/*
 * A FrameLayout that fetches one native advertisement through the qq.e NativeAD SDK, shows its
 * image with timer, share, click and skip controls, and reports progress to a Callback.
 * postAdvertisement checks a preference flag, the advertisement config and the minimum interval
 * since the last recorded showing, then walks the host's source list entry by entry until one
 * entry loads an ad. On success the controls become visible and AdvertisementCountdownHandler
 * ticks once per second, updating the timer and skip text until it reports completion. Control
 * events reach the caller as Bundles with a string "action" field carrying the codes listed on
 * Callback. The loaded NativeADDataRef is kept as the container's tag so that clicks on the image
 * or the click view are forwarded to it.
 */
package com.yr.zjdq.advertisement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.coder.mario.android.lib.utils.DimensionUtil;
import com.coder.mario.android.lib.utils.PreferenceUtil;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementConfig;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementHost;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementInfo;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;

import java.util.List;

public class AZJVideoPasteAdvertisementView extends FrameLayout {
    /**
     * Receiver for every load and control event; each dispatch checks it for null first, so events
     * are dropped while no callback is set.
     */
    private Callback mCallback;
    @BindView(R.id.advertisement_container_layout)
    protected FrameLayout mFrameLayoutContainer;
    @BindView(R.id.advertisement_album)
    protected ImageView mImageViewAlbum;
    @BindView(R.id.advertisement_logo_gdt)
    protected ImageView mImageViewLogoGDT;
    @BindView(R.id.advertisement_control_layout)
    protected FrameLayout mFrameLayoutControlLayout;
    @BindView(R.id.advertisement_timer_view)
    protected TextView mTextViewTimerView;
    @BindView(R.id.advertisement_timer_layout)
    protected LinearLayout mLinearLayoutTimerLayout;
    @BindView(R.id.advertisement_share_view)
    protected TextView mTextViewShareView;
    @BindView(R.id.advertisement_click_view)
    protected TextView mTextViewClickView;
    @BindView(R.id.advertisement_skip_view)
    protected TextView mTextViewSkipView;
    @BindView(R.id.advertisement_timer_gap)
    protected View mViewTimerGap;
    /**
     * Created lazily and reached only through getCountdownHandler, so the Handler binds to the
     * looper of the thread that first calls that method.
     */
    private AdvertisementCountdownHandler mCountdownHandler;
    /**
     * Filled in by notifyDimension on each non-empty measure; both members of each minimum/maximum
     * pair get the same dp value, so only the text size differs between the two layouts.
     */
    private int mPaddingHMinimum;
    private int mPaddingHMaximum;
    private int mPaddingVMinimum;
    private int mPaddingVMaximum;
    private int mTextSizeMaximum;
    private int mTextSizeMinimum;
    /**
     * 剩余秒数不超过此值时允许跳过
     */
    private int mMaximumSkipValue = 5;
    /**
     * 总时长
     */
    private int mTotalDisplayValue = 10;

    public AZJVideoPasteAdvertisementView(@NonNull Context context) {
        super(context);
        init();
    }

    public AZJVideoPasteAdvertisementView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AZJVideoPasteAdvertisementView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor runs this, inflating the layout into this view itself and binding the
     * annotated fields and click handlers, so the child views exist before any other method uses
     * them.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.azj_advertisement_paste, this, true);
        ButterKnife.bind(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A pass with zero width or height is skipped; every later measure with real size runs
        // notifyDimension again and reapplies the same padding and text sizes.
        if ((0 == getMeasuredHeight()) || (0 == getMeasuredWidth())) {
            return;
        }
        notifyDimension();
    }

    private void notifyDimension() {
        mPaddingHMinimum = mPaddingHMaximum = DimensionUtil.dp2valueInt(getContext(), 12);
        mPaddingVMinimum = mPaddingVMaximum = DimensionUtil.dp2valueInt(getContext(), 7);
        mTextSizeMinimum = 10;
        mTextSizeMaximum = 14;
        // Counts as landscape when the display width reported by DimensionUtil exceeds its height:
        // text then uses 14 dip, otherwise 10 dip, while padding stays 12 dp around and 7 dp
        // vertical either way.
        if (DimensionUtil.getWidthPixels(getContext()) > DimensionUtil.getHeightPixels(getContext())) {
            mFrameLayoutControlLayout.setPadding(mPaddingHMaximum, mPaddingHMaximum, mPaddingHMaximum, mPaddingHMaximum);
            mLinearLayoutTimerLayout.setPadding(mPaddingHMaximum, mPaddingVMaximum, mPaddingHMaximum, mPaddingVMaximum);
            mTextViewShareView.setPadding(mPaddingHMaximum, mPaddingVMaximum, mPaddingHMaximum, mPaddingVMaximum);
            mTextViewClickView.setPadding(mPaddingHMaximum, mPaddingVMaximum, mPaddingHMaximum, mPaddingVMaximum);
            mTextViewSkipView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSizeMaximum);
            mTextViewShareView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSizeMaximum);
            mTextViewTimerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSizeMaximum);
            mTextViewClickView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSizeMaximum);
            // The timer gap's side margins take the vertical padding, and its height takes the
            // text size number, which layout params read as pixels.
            ViewGroup.MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mViewTimerGap.getLayoutParams();
            marginLayoutParams.leftMargin = marginLayoutParams.rightMargin = mPaddingVMaximum;
            marginLayoutParams.height = mTextSizeMaximum;
            mViewTimerGap.setLayoutParams(marginLayoutParams);
        } else {
            mFrameLayoutControlLayout.setPadding(mPaddingHMinimum, mPaddingHMinimum, mPaddingHMinimum, mPaddingHMinimum);
            mLinearLayoutTimerLayout.setPadding(mPaddingHMinimum, mPaddingVMinimum, mPaddingHMinimum, mPaddingVMinimum);
            mTextViewShareView.setPadding(mPaddingHMinimum, mPaddingVMinimum, mPaddingHMinimum, mPaddingVMinimum);
            mTextViewClickView.setPadding(mPaddingHMinimum, mPaddingVMinimum, mPaddingHMinimum, mPaddingVMinimum);
            mTextViewSkipView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSizeMinimum);
            mTextViewShareView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSizeMinimum);
            mTextViewTimerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSizeMinimum);
            mTextViewClickView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSizeMinimum);
            ViewGroup.MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mViewTimerGap.getLayoutParams();
            marginLayoutParams.leftMargin = marginLayoutParams.rightMargin = mPaddingVMinimum;
            marginLayoutParams.height = mTextSizeMinimum;
            mViewTimerGap.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * 分享成功之后
     */
    public void onShareSuccess() {
        // Reports action "3"; unlike the other actions it is driven by this public call rather
        // than by a view event.
        if (mCallback != null) {
            Bundle bundle = new Bundle();
            bundle.putString("action", String.valueOf(3));
            mCallback.onAdvertisementControl(bundle);
        }
    }

    @OnClick(R.id.advertisement_share_view)
    public void onAdvertisementShareViewClicked(View view) {
        // Tapping share only reports action "4" to the callback; the sharing itself is left to the
        // callback.
        if (mCallback != null) {
            Bundle bundle = new Bundle();
            bundle.putString("action", String.valueOf(4));
            mCallback.onAdvertisementControl(bundle);
        }
    }

    @OnClick(R.id.advertisement_click_view)
    public void onAdvertisementClickViewClicked(View view) {
        // Routes through the album handler with the album image as the clicked view, so the SDK
        // click is reported against the image rather than against this button.
        onAdvertisementAlbumClicked(mImageViewAlbum);
    }

    @OnClick(R.id.advertisement_skip_view)
    public void onAdvertisementSkipViewClicked(View view) {
        // The countdown stops only when a callback is set; clearing every pending message before
        // reporting action "2" means no later tick can also report action "1".
        if (mCallback != null) {
            getCountdownHandler().removeCallbacksAndMessages(null);
            Bundle bundle = new Bundle();
            bundle.putString("action", String.valueOf(2));
            mCallback.onAdvertisementControl(bundle);
        }
    }

    @OnClick(R.id.advertisement_album)
    public void onAdvertisementAlbumClicked(View view) {
        // The tag holds a NativeADDataRef only after onADLoaded has succeeded; until then clicks
        // do nothing.
        if (mFrameLayoutContainer.getTag() instanceof NativeADDataRef) {
            ((NativeADDataRef) mFrameLayoutContainer.getTag()).onClicked(view);
        }
    }

    public void postAdvertisement() {
        // Each check below that fails reports load failure and returns before any ad request is
        // made.
        if (AZJConfigPreferencesHelper.getBooleanSync("SP_KEY_IS_EXAMINE", false)) {
            dispatchFailure();
            return;
        }
        AZJAdvertisementConfig advertisementConfig = AZJAdvertisementHelper.getInstance().getAdvertisementConfig();
        if (advertisementConfig == null) {
            dispatchFailure();
            return;
        }
        AZJAdvertisementHost host = advertisementConfig.getAZJAdvertisementHostVideoPaste();
        if (null == host) {
            dispatchFailure();
            return;
        }
        int interval = host.getIntervalInt();
        long lastShowTime = PreferenceUtil.getLongSync(getContext(), "share.preference.group.azj", "azj.last.paste", 0);
        // The stored last-show value is compared with the current time in whole seconds: with
        // interval 300, stored 1000 and now 1200, the gap of 200 is not above 300, so the request
        // is refused.
        if ((System.currentTimeMillis() / 1000) - lastShowTime <= interval) {
            dispatchFailure();
            return;
        }
        // Setup must come before the request so that the timer, share, click and logo views stay
        // hidden until an ad actually loads.
        initAdvertisementController(host);
        requestVideoInsertAdvertisement(host);
    }

    private void initAdvertisementController(AZJAdvertisementHost host) {
        // Duration and skip threshold are replaced only by positive values; otherwise the fields
        // keep their current values, which start at 10 and 5 and may have been set by an earlier
        // call.
        if ((null != host) && (host.getDurationInt() > 0)) {
            mTotalDisplayValue = host.getDurationInt();
        }
        if ((null != host) && (host.getSkipInt() > 0)) {
            mMaximumSkipValue = host.getSkipInt();
        }
        mLinearLayoutTimerLayout.setVisibility(View.GONE);
        mTextViewShareView.setVisibility(View.GONE);
        mTextViewClickView.setVisibility(View.GONE);
        mImageViewLogoGDT.setVisibility(View.GONE);
    }

    private void requestVideoInsertAdvertisement(AZJAdvertisementHost host) {
        if ((null == host) || (null == host.getSource()) || host.getSource().size() <= 0) {
            dispatchFailure();
            return;
        }
        // The walk starts at the first source entry and asks the SDK for at least one ad per load,
        // even when the host count is zero or negative.
        requestVideoInsertAdvertisement(host.getSource(), 0, Math.max(1, host.getCountInt()));
    }

    private void requestVideoInsertAdvertisement(List<AZJAdvertisementInfo> source, int index, int count) {
        // Reaching the end of the list, or having no list, ends the chain with failure; null
        // entries and entries whose type is not 1 are skipped by recursing with the next index.
        if ((null == source) || index >= source.size()) {
            dispatchFailure();
            return;
        }
        AZJAdvertisementInfo info = source.get(index);
        if (null == info) {
            requestVideoInsertAdvertisement(source, index + 1, count);
            return;
        }
        int type = info.getTypeInt();
        String appKey = info.getAppKey();
        String advertisementId = info.getAdvertisementId();
        if (1 == type) {
            GDTAdvertisementCallback callback = new GDTAdvertisementCallback(source, index, count);
            // Each type 1 entry gets a fresh listener holding its own index, so a no-ad result
            // later resumes the walk at the following entry.
            NativeAD nativeAD = new NativeAD(AppContext.getInstance(), appKey, advertisementId, callback);
            nativeAD.loadAD(count);
        } else {
            requestVideoInsertAdvertisement(source, index + 1, count);
        }
    }

    private void dispatchSuccess() {
        mLinearLayoutTimerLayout.setVisibility(View.VISIBLE);
        mTextViewShareView.setVisibility(View.VISIBLE);
        mTextViewClickView.setVisibility(View.VISIBLE);
        mImageViewAlbum.setVisibility(View.VISIBLE);
        // The countdown is reset to the total duration and started before the callback runs, so
        // the timer text is already set when the caller is told of success.
        getCountdownHandler().init(mTotalDisplayValue);
        getCountdownHandler().start();
        if (mCallback != null) {
            mCallback.onAdvertisementLoadSuccess();
        }
    }

    private void dispatchFailure() {
        if (mCallback != null) {
            mCallback.onAdvertisementLoadFailure();
        }
    }

    private AdvertisementCountdownHandler getCountdownHandler() {
        if (mCountdownHandler == null) {
            mCountdownHandler = new AdvertisementCountdownHandler();
        }
        return mCountdownHandler;
    }

    /**
     * Resuming continues from the remaining seconds kept in the handler, because pause only
     * removes the pending tick and leaves the value unchanged.
     */
    public void startAdvertisement() {
        getCountdownHandler().start();
    }

    public void pauseAdvertisement() {
        getCountdownHandler().pause();
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public Callback getCallback() {
        return mCallback;
    }

    public interface Callback {
        /**
         * 广告加载失败回调
         */
        void onAdvertisementLoadFailure();

        /**
         * 广告加载成功回调
         */
        void onAdvertisementLoadSuccess();

        /**
         * 广告显示生命周期回调
         *
         * @param bundle
         *         bundle中包含action字段，为String类型：
         *         1 倒计时结束；
         *         2 跳过；
         *         3 分享成功；
         *         4 点击分享。
         */
        void onAdvertisementControl(Bundle bundle);
    }

    /**
     * Posts itself a delayed message each second; mValue holds the remaining seconds and drives
     * both the timer text and whether skip is enabled.
     */
    @SuppressLint("HandlerLeak")
    private class AdvertisementCountdownHandler extends Handler {
        private int mValue;
        private final int WHAT_NEXT = 332;

        @Override
        public void handleMessage(Message msg) {
            // The value is decremented first, then the handler either reports action "1" or
            // schedules the next tick; at zero with no callback nothing more is posted, so the
            // countdown simply ends. Example: init(10) followed by ten ticks reaches 0 and reports
            // completion.
            mValue = mValue - 1;
            if (mValue <= 0 && mCallback != null) {
                Bundle bundle = new Bundle();
                bundle.putString("action", String.valueOf(1));
                mCallback.onAdvertisementControl(bundle);
            } else if (mValue > 0) {
                notifyController();
                sendEmptyMessageDelayed(WHAT_NEXT, 1000);
            }
        }

        public void init(int secondValue) {
            mValue = secondValue;
            notifyController();
        }

        public void pause() {
            removeMessages(WHAT_NEXT);
        }

        public void start() {
            notifyController();
            // Removing any pending tick before posting keeps repeated start calls from running two
            // tick chains that would count down twice as fast.
            removeMessages(WHAT_NEXT);
            sendEmptyMessageDelayed(WHAT_NEXT, 1000);
        }

        private void notifyController() {
            mTextViewTimerView.setText(String.valueOf(mValue));
            // With total 10 and threshold 5, value 10 shows a 5-second wait and disables skip;
            // from value 5 downwards the skip view reads as skippable and is enabled.
            if (mValue > mMaximumSkipValue) {
                mTextViewSkipView.setText(String.format("可在%s秒后跳过", mValue - mMaximumSkipValue));
                mTextViewSkipView.setEnabled(false);
            } else {
                mTextViewSkipView.setText("点击跳过");
                mTextViewSkipView.setEnabled(true);
            }
        }
    }

    /**
     * Keeps the source list, count and the index of the entry that made the request, so a failed
     * load can continue with the next entry.
     */
    private class GDTAdvertisementCallback implements NativeAD.NativeAdListener {
        private List<AZJAdvertisementInfo> mSource;

        private int mCount;

        private int mIndex;

        public GDTAdvertisementCallback(List<AZJAdvertisementInfo> source, int index, int count) {
            mSource = source;
            mCount = count;
            mIndex = index;
        }

        @Override
        public void onADLoaded(List<NativeADDataRef> nativeADDataRef) {
            if ((null != nativeADDataRef) && (nativeADDataRef.size() > 0)) {
                NativeADDataRef ref = null;
                // Takes the first non-null ad in the returned list; a list holding only nulls is
                // treated the same as no ad.
                for (int i = 0; i < nativeADDataRef.size() && (null == ref); i++) {
                    ref = nativeADDataRef.get(i);
                }
                if (null == ref) {
                    requestVideoInsertAdvertisement(mSource, mIndex = mIndex + 1, mCount);
                } else {
                    // Success is dispatched before the image is loaded; the ref is then stored as
                    // the tag for click forwarding, and onExposured reports the impression against
                    // the album image.
                    dispatchSuccess();
                    Glide.with(AppContext.getInstance()).load(ref.getImgUrl()).into(mImageViewAlbum);
                    mFrameLayoutContainer.setTag(ref);
                    mImageViewLogoGDT.setVisibility(VISIBLE);
                    ref.onExposured(mImageViewAlbum);
                }
            } else {
                requestVideoInsertAdvertisement(mSource, mIndex = mIndex + 1, mCount);
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            // A no-ad response moves the walk on to the next source entry with the same count.
            requestVideoInsertAdvertisement(mSource, mIndex = mIndex + 1, mCount);
        }

        @Override
        public void onADStatusChanged(NativeADDataRef nativeADDataRef) {

        }

        @Override
        public void onADError(NativeADDataRef ref, AdError adError) {

        }
    }
}
