/*
 * Binds a video ad row. The item's ad content info is handed to the GDTNativeADView in the layout,
 * and the title is moved below the status bar.
 */
package com.yf.soybean.provider;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.coder.mario.android.utils.DimensionUtil;
import com.yf.soybean.bean.SoybeanADContentInfo;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.widget.GDTNativeADView;
import com.yr.zjdq.R;

public class AdVideoItemProvider extends BaseItemProvider {

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindVideoAd(helper, (SoybeanContentInfoPlus) data, position);
    }

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.soybean_item_gdt_ad_video_provider;
    }

    public void bindVideoAd(BaseViewHolder helper, SoybeanContentInfoPlus data, int position) {
        SoybeanADContentInfo soybeanADContent = data.getSoybeanADContent();
        GDTNativeADView adView = helper.getView(R.id.native_view);
        // The ad loads only when both the content info and the ad view exist. The title adjustment
        // below runs in every case and expects a title view with RelativeLayout parameters.
        if (soybeanADContent != null && adView != null) {
            adView.loadAD(soybeanADContent);
            adView.setVerticalScroller();
        }
        TextView titleView = helper.getView(R.id.tv_title);
        int statusBarHeight = DimensionUtil.getStatusBarHeight(mContext);
        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();

        // The top margin equals the status bar height, so the title is not drawn under the status
        // bar.
        titleLayoutParams.topMargin = statusBarHeight;
        titleView.setLayoutParams(titleLayoutParams);
    }
}
