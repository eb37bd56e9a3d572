/*
 * Fills a GDTNativeADView once its native ad data loads. The data is stored on the view and its
 * exposure is reported against mRLADControl. The description text is set when non-empty, and the
 * ad image is loaded into mIVADCover. Errors and clicks are ignored.
 */
package com.yf.soybean.widget;

import android.app.Activity;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.yf.soybean.ad.AdDataCallback;
import com.yr.zjdq.R;

class NativeAdDataListener implements AdDataCallback {
    final GDTNativeADView adView;

    NativeAdDataListener(GDTNativeADView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdLoaded(Object d) {
        // Any other payload type is ignored, leaving the view untouched.
        if (d instanceof NativeADDataRef) {
            adView.mADData = (NativeADDataRef) d;
            adView.mADData.onExposured(adView.mRLADControl);
            if (adView.mTvDescribe != null && !TextUtils.isEmpty(adView.mADData.getDesc())) {
                adView.mTvDescribe.setText(adView.mADData.getDesc());
            }
            // Nothing is cached on disk or in memory and nothing is animated; the default cover
            // shows while loading and on failure.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.soybean_drawable_cover_default)
                    .error(R.drawable.soybean_drawable_cover_default)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .dontAnimate();

            // Glide refuses to start loads for a destroyed Activity, so the image is requested
            // only while mContext's Activity is still alive.
            if (adView.mADData != null
                    && !((Activity) adView.mContext).isFinishing()
                    && !((Activity) adView.mContext).isDestroyed()) {
                if (null != adView.mIVADCover) {
                    Glide.with(adView.mContext).load(adView.mADData.getImgUrl())
                            .apply(requestOptions).into(adView.mIVADCover);
                }
            }
        }
    }

    @Override
    public void onAdError(Object d, Object error) {

    }

    @Override
    public void onAdClicked(Object d) {

    }
}
