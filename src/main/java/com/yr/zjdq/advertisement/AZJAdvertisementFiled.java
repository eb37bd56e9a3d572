/*
 * Shared constants: ad network type codes that are compared against each source's type, size
 * values that match Android layout params, and bundle keys for passing an ad id and its
 * dimensions.
 */
package com.yr.zjdq.advertisement;

public class AZJAdvertisementFiled {
    public static final int AD_TYPE_GDT = 0x00000001;                           // 腾讯广告联盟
    public static final int AD_TYPE_BD = 0x00000002;                            // 百度广告联盟
    public static final int AD_TYPE_TT = 0x00000003;                            // 头条广告联盟

    /**
     * @see android.view.ViewGroup.LayoutParams
     */
    public static final int AD_SIZE_MATCH_PARENT = -1;
    /**
     * Same value as ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    public static final int AD_SIZE_WRAP_CONTENT = -2;

    public static final String AD_BUNDLE_KEY_ADVERTISEMENT_ID = "ad.bundle.key.advertisement.id";
    public static final String AD_BUNDLE_KEY_HEIGHT = "ad.bundle.key.height";
    public static final String AD_BUNDLE_KEY_WIDTH = "ad.bundle.key.width";
}
