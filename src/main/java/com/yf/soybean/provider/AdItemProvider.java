/*
 * Binds the native ad row of a list. Each bind sizes the cover area to a 16:9 box, then either
 * reuses the ad object cached on the item or requests a fresh one through a lazily created
 * AdLoader2. A request hands an AdLoadResultHandler the holder and the item. When the ad arrives,
 * the handler calls back into bindNativeAd and stores the ad and its load time on the item, which
 * the next bindCover reads to decide whether the cached ad is still fresh. Visibility changes from
 * the list are forwarded to an optional AdVisibilityListener.
 */
package com.yf.soybean.provider;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.coder.mario.android.utils.DimensionUtil;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.yf.soybean.StartupHelper;
import com.yf.soybean.ad.AdLoader2;
import com.yf.soybean.bean.SoybeanADContentInfo;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.drawable.RoundMaskDrawable;
import com.yf.soybean.drawable.RoundRectDrawable;
import com.yf.soybean.manager.AppConfigManager;
import com.yf.soybean.visibility.items.ListItem;
import com.yr.zjdq.R;

public class AdItemProvider extends BaseItemProvider implements ListItem {

    /**
     * Maximum age, in seconds, of an ad cached on an item before bindCover requests a new one. It
     * is read from app config once per provider instance, in the initializer below.
     */
    private int requestIntervalSec;
    private AdVisibilityListener visibilityListener;
    /**
     * Created on the first load and then reused for every request this provider makes.
     */
    private AdLoader2 adLoader;
    private RoundMaskDrawable roundParams;

    {
        requestIntervalSec = AppConfigManager.getInstance().getConfig(mContext).getAdRequestIntervalInt();
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindCover(helper, (SoybeanContentInfoPlus) data, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        onItemClick(helper, (SoybeanContentInfoPlus) data, position);
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, Object data, int position) {
        return onItemLongClick(helper, (SoybeanContentInfoPlus) data, position);
    }

    public void onItemClick(BaseViewHolder helper, SoybeanContentInfoPlus data, int position) {

    }

    public boolean onItemLongClick(BaseViewHolder helper, SoybeanContentInfoPlus data, int position) {
        return false;
    }


    @Override
    public int viewType() {
        return 7;
    }

    @Override
    public int layout() {
        return R.layout.soybean_item_homepage_gdt_ad;
    }

    /**
     * Builds a white mask with all four corner radii set to 5 dp, and keeps it in roundParams.
     * Every bind gets a new drawable instance, so the field holds only the latest one.
     */
    private RoundMaskDrawable buildRoundParams() {
        int radius = DimensionUtil.dp2valueInt(mContext, 5);
        int[] radiusInts = new int[4];
        radiusInts[0] = radius;
        radiusInts[1] = radius;
        radiusInts[2] = radius;
        radiusInts[3] = radius;
        roundParams = new RoundMaskDrawable(Color.WHITE, radiusInts);
        return roundParams;
    }

    public void bindCover(BaseViewHolder helper, SoybeanContentInfoPlus item, int position) {
        FrameLayout imageLayout = helper.getView(R.id.item_cover_layout);
        LinearLayout.LayoutParams hsp = (LinearLayout.LayoutParams) imageLayout.getLayoutParams();
        // The cover spans the screen width less 20 dp and keeps a 16:9 ratio. For example, a 1080
        // px screen where 20 dp is 60 px gives a width of 1020 and a height of 1020*9/16 = 573.75,
        // truncated to 573.
        int width = DimensionUtil.getWidthPixels(mContext) - DimensionUtil.dp2valueInt(mContext, 20);
        hsp.width = width;
        hsp.height = (int) ((float) width * 9 / 16);
        imageLayout.setLayoutParams(hsp);
        helper.addOnClickListener(R.id.ll_soybean_list_ad);
        helper.setImageDrawable(R.id.item_round_mask, buildRoundParams());
        // 加载广告
        SoybeanADContentInfo soybeanADContent = item.getSoybeanADContent();
        // With no cached ad, a request is made. A cached ad is rebound only while it is younger
        // than requestIntervalSec: with an interval of 30 s, an ad loaded 20000 ms ago is reused
        // and one loaded 40000 ms ago is replaced.
        if (item.getADObject() == null) {
            loadNativeAd(helper, soybeanADContent, item);
        } else {
            long time = System.currentTimeMillis() - item.getLoadAdTime();
            if (time > requestIntervalSec * 1000) {
                loadNativeAd(helper, soybeanADContent, item);
            } else {
                bindNativeAd(item.getADObject(), helper);
            }
        }
    }

    private void loadNativeAd(BaseViewHolder helper, SoybeanADContentInfo contentInfo, SoybeanContentInfoPlus item) {
        if (adLoader == null) {
            adLoader = new AdLoader2();
        }
        String appId = contentInfo.getAppId();
        String id = contentInfo.getId();
        // mContext must be an Activity here or the cast fails. The handler records the holder's
        // layout position now, so a result that arrives after the row moved to another position
        // updates the item but not the view.
        adLoader.load((Activity) mContext, 1, appId, id, 1, new AdLoadResultHandler(this, helper, item));
    }

    /**
     * Package-private so that AdLoadResultHandler can call it when a load completes; ad must be
     * non-null.
     */
    final void bindNativeAd(NativeADDataRef ad, BaseViewHolder holder) {
        if (holder == null) {
            return;
        }
        // The ad container is passed to onExposured on every bind, whether the ad is cached or
        // fresh.
        ad.onExposured(holder.getView(R.id.ll_soybean_list_ad));
        // When the description is empty, the title view keeps whatever text it already had.
        if (holder.getView(R.id.item_title_view) != null && !TextUtils.isEmpty(ad.getDesc())) {
            holder.setText(R.id.item_title_view, ad.getDesc());
        }
        float roundSize = DimensionUtil.dp2valueFloat(mContext, 5);
        float[] rids = {roundSize, roundSize, roundSize, roundSize};
        RoundRectDrawable drawable = new RoundRectDrawable(mContext, rids);
        // Caching is off on disk and in memory, so the cover image is fetched again on every bind.
        RequestOptions builder = new RequestOptions()
                .placeholder(R.drawable.soybean_drawable_radius_cover_default)
                .error(R.drawable.soybean_drawable_radius_cover_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .transform(drawable).dontAnimate();
        Glide.with(StartupHelper.getInstance().getContext()).load(ad.getImgUrl()).apply(builder).into((ImageView) holder.getView(R.id.item_cover_view));
    }

    @Override
    public void setActive(View view, int animationDurationMil) {
        if (visibilityListener != null) {
            visibilityListener.onAdActive(view, animationDurationMil);
        }
    }

    @Override
    public void deactivate(View view, int animationDurationMil) {
        if (visibilityListener != null) {
            visibilityListener.onAdDeactive(view, animationDurationMil);
        }
    }

    public void setVisibilityListener(AdVisibilityListener listener) {
        this.visibilityListener = listener;
    }

    public interface AdVisibilityListener {
        void onAdActive(View view, int animationDurationMil);

        void onAdDeactive(View view, int animationDurationMil);
    }

}
