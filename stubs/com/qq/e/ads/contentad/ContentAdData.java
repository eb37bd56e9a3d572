// Stand-in for the GDT (Tencent Guangdiantong) ad SDK, com.qq.e.union:union (not served by any registry): com.qq.e.ads.contentad.ContentAdData.
package com.qq.e.ads.contentad;

import com.qq.e.ads.ContentAdType;

/**
 * An item of a content-ad stream.
 */
public interface ContentAdData {
    ContentAdType getType();
}
