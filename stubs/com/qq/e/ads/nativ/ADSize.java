// Stand-in for the GDT (Tencent Guangdiantong) ad SDK, com.qq.e.union:union (not served by any registry): com.qq.e.ads.nativ.ADSize.
package com.qq.e.ads.nativ;

/**
 * The size asked for a native express ad, in dp; FULL_WIDTH fills the container. No ad is fetched, so it is not kept.
 */
public class ADSize {

    public static final int FULL_WIDTH = -1;

    public ADSize(int width, int height) {
    }
}
