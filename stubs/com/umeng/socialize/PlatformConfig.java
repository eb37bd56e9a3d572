// Stand-in for the Umeng social SDK (share-core, not served by any registry): com.umeng.socialize.PlatformConfig.
package com.umeng.socialize;

/**
 * The platforms' app keys. No QQ or WeChat sign-in service is rebuilt here, so nothing reads them.
 */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
