// Stand-in for the GDT (Tencent Guangdiantong) ad SDK, com.qq.e.union:union (not served by any registry): com.qq.e.ads.ContentAdType.
package com.qq.e.ads;

/**
 * What an item of a content-ad stream is: an ad or a piece of information (article, video).
 */
public enum ContentAdType {
    AD, INFORMATION
}
