/*
 * Holds the same ten persisted fields as HVideoBean, in a table of its own. Unlike HVideoBean it
 * has no in-memory select flag and no calendar helpers. Each field is stored as set, and id is
 * null until an insert assigns it.
 */
package com.yr.zjdq.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 观看历史的副本，不随历史删除
 */
@Entity
public class StaticHVideoBean {

    /**
     * It has its own autoincrement sequence, so a record's id here need not equal the id of the
     * matching HVideoBean row.
     */
    @Id(autoincrement = true)
    private Long id;
    private String tittle;
    private String url;
    private String index;
    private String pic;
    private long time;
    private long p_index;
    private long total;
    /**
     * video_id is not unique here, so the same video may be copied into several rows.
     */
    private String video_id;
    private String type;

    /**
     * The arguments come in the same order as HVideoBean's full constructor, so a copy can pass
     * the same ten values in the same order.
     */
    public StaticHVideoBean(Long id, String tittle, String url, String index, String pic, long time, long p_index, long total, String video_id, String type) {
        this.id = id;
        this.tittle = tittle;
        this.url = url;
        this.index = index;
        this.pic = pic;
        this.time = time;
        this.p_index = p_index;
        this.total = total;
        this.video_id = video_id;
        this.type = type;
    }

    public StaticHVideoBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTittle() {
        return this.tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIndex() {
        return this.index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getPic() {
        return this.pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getP_index() {
        return this.p_index;
    }

    public void setP_index(long p_index) {
        this.p_index = p_index;
    }

    public long getTotal() {
        return this.total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public String getVideo_id() {
        return this.video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
