/*
 * Share links and texts; the homepage builds a content share URL by appending the content id to
 * content_link and uses content_share as the description. The setters let missing values be filled
 * after parsing.
 */
package com.yf.soybean.config;

/**
 * 分享配置: 应用和内容分享的链接与文案
 */
public class SoybeanConfigShare {

    private String app_link;
    private String app_share;
    private String content_link;
    private String content_share;

    public String getAppLink() {
        return app_link;
    }

    public void setAppLink(String appLink) {
        this.app_link = appLink;
    }

    public String getAppShare() {
        return app_share;
    }

    public void setAppShare(String appShare) {
        this.app_share = appShare;
    }

    public String getContentLink() {
        return content_link;
    }

    public void setContentLink(String contentLink) {
        this.content_link = contentLink;
    }

    public String getContentShare() {
        return content_share;
    }

    public void setContentShare(String contentShare) {
        this.content_share = contentShare;
    }
}
