package com.yf.soybean.provider;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.yf.soybean.ad.AdDataCallback;
import com.yf.soybean.bean.SoybeanContentInfoPlus;

/**
 * Binds the result to the holder and item captured when the request was made, provided the holder
 * is still at the position it had when the request was made.
 */
class AdLoadResultHandler implements AdDataCallback {

    final BaseViewHolder holder;
    final SoybeanContentInfoPlus plus;
    final AdItemProvider owner;
    final int position;

    AdLoadResultHandler(AdItemProvider owner, BaseViewHolder holder, SoybeanContentInfoPlus plus) {
        this.owner = owner;
        this.holder = holder;
        this.plus = plus;
        this.position = holder.getLayoutPosition();
    }

    @Override
    public void onAdLoaded(Object data) {
        // A result that arrives after the Activity has started finishing is dropped. The cast
        // assumes mContext is an Activity.
        if (((Activity) owner.mContext).isFinishing()) {
            return;
        }
        if (data instanceof NativeADDataRef) {
            NativeADDataRef ref = (NativeADDataRef) data;
            // The ad and its load time are stored only on success, so an error leaves the item to
            // request again on its next bind.
            if (holder.getLayoutPosition() == position) {
                owner.bindNativeAd(ref, holder);
            }
            this.plus.setADObject(ref);
            this.plus.setLoadAdTime(System.currentTimeMillis());
        }
    }

    @Override
    public void onAdError(Object o, Object o2) {

    }

    @Override
    public void onAdClosed(Object data) {

    }
}
