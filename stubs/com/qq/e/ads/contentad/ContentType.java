// Stand-in for the GDT (Tencent Guangdiantong) ad SDK, com.qq.e.union:union (not served by any registry): com.qq.e.ads.contentad.ContentType.
package com.qq.e.ads.contentad;

public enum ContentType {
    ARTICLE, VIDEO
}
