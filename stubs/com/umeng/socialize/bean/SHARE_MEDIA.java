// Stand-in for the Umeng social SDK (share-core, not served by any registry): com.umeng.socialize.bean.SHARE_MEDIA.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only six platforms here; the SDK's enum lists many more.
     */
    QQ, QZONE, SINA, WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE
}
