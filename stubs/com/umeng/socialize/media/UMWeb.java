// Stand-in for the Umeng social SDK (share-core, not served by any registry): com.umeng.socialize.media.UMWeb.
package com.umeng.socialize.media;

/**
 * A web page to share: its address, title, description and thumbnail. No share is made here, so none is kept.
 */
public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
