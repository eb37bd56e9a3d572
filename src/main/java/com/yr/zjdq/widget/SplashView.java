/*
 * Splash view that shows an opening ad from a configured list and reports back through
 * SplashCallback. postAdvertisement picks one of two ad hosts from the shared config and walks its
 * entries in order. Null entries and any type other than 1 are skipped, while a type 1 entry gets
 * a SplashAD request; a no-ad result moves on to the next entry. When the list runs out, the
 * config is missing or the stored flag is set, a five-second countdown precedes the callback's
 * dismiss method.
 */
package com.yr.zjdq.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.DiskBasedCache;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.yr.zjdq.R;
import com.yr.zjdq.advertisement.AZJAdvertisementHelper;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementConfig;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementHost;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementInfo;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;

import java.io.File;
import java.util.List;

public class SplashView extends RelativeLayout {
    @BindView(R.id.splash_advertisement_container)
    protected RelativeLayout mAdvertisementContainer;

    @BindView(R.id.splash_tick_view_01)
    protected TextView mTickView01;

    private SplashCallback mSplashCallback;

    private CountDownHandler mCountDownHandler;

    public DiskBasedCache mCache;

    public SplashView(Context context) {
        this(context, null);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initADCache(context);
    }

    private void initView(Context context) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.custom_splash_view, this, true));
    }

    /**
     * 投放开屏广告
     * @param useSplashTwo 是不是使用split2
     */
    public void postAdvertisement(boolean useSplashTwo) {
        // A true value skips ads entirely and goes straight to the countdown.
        boolean isExamine = AZJConfigPreferencesHelper.getBooleanSync("SP_KEY_IS_EXAMINE", false);
        if (isExamine) {
            dispatchFailure();
            return;
        }
        AZJAdvertisementConfig advertisementConfig = AZJAdvertisementHelper.getInstance().getAdvertisementConfig();
        if (advertisementConfig == null) {
            dispatchFailure();
            return;
        }
        // 获取需要返回的广告汇总
        AZJAdvertisementHost advertisementHost = useSplashTwo ? advertisementConfig.getAZJAdvertisementHostSplash2() : advertisementConfig.getAZJAdvertisementHostSplash1();
        requestVideoInsertAdvertisement(advertisementHost);
    }

    private void requestVideoInsertAdvertisement(AZJAdvertisementHost host) {
        if (host == null || host.getSource() == null || host.getSource().size() <= 0) {
            dispatchFailure();
            return;
        }
        int count = Math.max(1, host.getCountInt());
        requestVideoInsertAdvertisement(host.getSource(), 0, count);
    }


    private void requestVideoInsertAdvertisement(List<AZJAdvertisementInfo> source, int index,final int count) {
        // Running past the end is how the chain stops once every entry has failed or been skipped;
        // a list with no type 1 entry gets here without any request.
        if (source == null || index >= source.size()) {
            dispatchFailure();
        } else {
            final AZJAdvertisementInfo info = source.get(index);
            if (null == info) {
                requestVideoInsertAdvertisement(source, index + 1, count);
                return;
            }
            int type = info.getTypeInt();
            String appKey = info.getAppKey();
            String advertisementId = info.getAdvertisementId();
            if (1 == type) {
                // 投放广点通 开屏广告
                GDTAdvertisementCallback callback = new GDTAdvertisementCallback(source, index, count);
                // getContext() must be an Activity, so this view needs an Activity context. The ad
                // fills mAdvertisementContainer, uses mTickView01 as its skip view, and takes 3000
                // as the SDK's fetch delay in milliseconds.
                new SplashAD((Activity) getContext(), mAdvertisementContainer, mTickView01, appKey, advertisementId, callback, 3000);
            } else {
                requestVideoInsertAdvertisement(source, index + 1, count);
            }
        }

    }

    /**
     * Each request gets its own callback holding the list and the index it was made for, so a
     * no-ad result resumes from the next entry.
     */
    private class GDTAdvertisementCallback implements SplashADListener {
        private List<AZJAdvertisementInfo> mSource;
        private int mCount;
        private int mIndex;

        public GDTAdvertisementCallback(List<AZJAdvertisementInfo> source, int index, int count) {
            mSource = source;
            mCount = count;
            mIndex = index;
        }

        @Override
        public void onNoAD(AdError adError) {
            // For entry types [2, 1, 1], index 0 is skipped and index 1 is requested. On no ad,
            // index 2 is requested; a second no-ad reaches index 3 and falls to the countdown.
            requestVideoInsertAdvertisement(mSource, ++mIndex, mCount);
        }

        @Override
        public void onADTick(long millisUntilFinished) {
            // Integer division truncates, so 2500 ms left shows as 2.
            notifyTick01(millisUntilFinished / 1000);
        }

        @Override
        public void onADDismissed() {
            if (getSplashCallback() != null) {
                getSplashCallback().onAdvertisementDismissed();
            }
        }

        @Override
        public void onADPresent() {
            if (mTickView01.getVisibility() != VISIBLE) {
                mTickView01.setVisibility(VISIBLE);
            }
        }

        @Override
        public void onADClicked() {
            if (getSplashCallback() != null) {
                getSplashCallback().onAdvertisementDismissed();
            }
        }
    }

    private void dispatchFailure() {
        // 失败后倒计时结束再进入主页面
        if (getSplashCallback() != null) {
            getCountDownHandler().start();
        }
    }

    private void notifyTick01(long second) {
        if (mTickView01 != null) {
            if (mTickView01.getVisibility() != VISIBLE) {
                mTickView01.setVisibility(VISIBLE);
            }
            String content = String.format("跳过(%s)", second);
            mTickView01.setText(content);
        }
    }

    public void initADCache(Context context) {
        // Volley's DiskBasedCache in the app's files directory; initialize reads existing entries
        // from disk synchronously during construction.
        File cacheDir = new File (context.getFilesDir(), "ads_control");
        mCache = new DiskBasedCache (cacheDir);
        mCache.initialize();
    }

    public void setSplashCallback(SplashCallback splashCallback) {
        mSplashCallback = splashCallback;
    }

    public SplashCallback getSplashCallback() {
        return mSplashCallback;
    }

    public CountDownHandler getCountDownHandler() {
        // Handler's no-argument constructor binds to the calling thread's Looper, so the first
        // call must come from a thread that has one.
        if (mCountDownHandler == null) {
            mCountDownHandler = new CountDownHandler();
        }
        return mCountDownHandler;
    }

    public void stopCountDown() {
        getCountDownHandler().stop();
    }

    @SuppressLint("HandlerLeak")
    private class CountDownHandler extends Handler {

        private int mValue = 5;

        @Override
        public void handleMessage(Message msg) {
            mValue--;
            // start sets 5, and each message lowers it by one and posts the next. The fifth
            // message brings it to 0 and fires the callback about five seconds after start; if no
            // callback is set then, the countdown just stops.
            if (mValue <= 0 && getSplashCallback() != null) {
                getSplashCallback().onAdvertisementDismissed();
            } else if (mValue > 0) {
                sendEmptyMessageDelayed(MSG_WHAT, 1000);
            }
        }

        private final int MSG_WHAT = 334;

        public void start() {
            removeMessages(MSG_WHAT);
            sendEmptyMessageDelayed(MSG_WHAT, 1000);
            mValue = 5;
        }

        public void stop() {
            removeMessages(MSG_WHAT);
        }
    }

    public interface SplashCallback {
        // 无广告 || 广告投放完毕，直接跳过
        void onAdvertisementDismissed();

        void onAdvertisementError();
    }

}
