/*
 * Persists one website navigation entry: an icon URL, the entry's nmae and its target URL. id is
 * null until the database assigns it, and url is not unique, so the same site can be stored twice.
 */
package com.yr.zjdq.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 网站导航项
 */
@Entity
public class WebsiteInfo {

    @Id(autoincrement = true)
    private Long id;
    private String icon_url;
    private String nmae;
    private String url;

    /**
     * Takes all four fields in declaration order, id first.
     */
    public WebsiteInfo(Long id, String icon_url, String nmae, String url) {
        this.id = id;
        this.icon_url = icon_url;
        this.nmae = nmae;
        this.url = url;
    }

    public WebsiteInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIcon_url() {
        return this.icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getNmae() {
        return this.nmae;
    }

    public void setNmae(String nmae) {
        this.nmae = nmae;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
