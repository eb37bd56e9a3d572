/*
 * Native ad view that inflates its own layout and finds the control, description and cover views.
 * loadAD asks AdLoader2 to load an ad for the given content and passes a NativeAdDataListener that
 * holds this view. Clicks on the control area are reported to the ad data, but only once mADData
 * is non-null.
 */
package com.yf.soybean.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.ads.nativ.NativeADDataRef;
import com.yf.soybean.ad.AdLoader2;
import com.yf.soybean.bean.SoybeanADContentInfo;
import com.yr.zjdq.R;

/**
 * 广点通原生广告: 封面图和描述, 点击上报给广告SDK
 */
public class GDTNativeADView extends FrameLayout {

    /**
     * Kept from the constructor because loadAD needs it as an Activity.
     */
    Context mContext;
    NativeADDataRef mADData;
    View mRLADControl;
    TextView mTvDescribe;
    ImageView mIVADCover;

    public GDTNativeADView(Context context) {
        this(context, null);
    }

    public GDTNativeADView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        inflate(context, R.layout.soybean_view_gdt_native_ad, this);
        mRLADControl = findViewById(R.id.soybean_ad_control);
        mTvDescribe = findViewById(R.id.soybean_ad_describe);
        mIVADCover = findViewById(R.id.soybean_ad_cover);
        // A click before mADData is set is ignored, not reported.
        mRLADControl.setOnClickListener(v -> {
            if (mADData != null) {
                mADData.onClicked(v);
            }
        });
    }

    public void loadAD(SoybeanADContentInfo contentInfo) {
        // The context is cast to Activity, so this view must be created from an Activity context
        // or this call throws ClassCastException.
        new AdLoader2().load((Activity) mContext, 1, contentInfo.getAppId(), contentInfo.getId(), 1, new NativeAdDataListener(this));
    }

    /**
     * 在竖直滑动的整屏列表中显示: 封面完整显示在屏幕中间
     */
    public void setVerticalScroller() {
        // FIT_CENTER scales the whole cover to fit inside the view, which can leave blank space
        // rather than cropping.
        mIVADCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
