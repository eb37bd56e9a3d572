/*
 * A greenDAO entity for one filter option, stored under a caller-supplied String primary key
 * instead of a generated number. DpCard loads lists of these by matching its genres_id, area_id or
 * time_id against the cid column, so all options of one card and category share the same cid.
 */
package com.yr.zjdq.bean.depot;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 片库筛选项；key = 卡片cid + 标题 + 类别，cid = "卡片cid:类别"（0 类型、1 地区、2 年代）
 */
@Entity
public class Card implements Serializable {

    /**
     * The key is built by the caller, so each row needs its own key; two options given the same
     * key map to one row.
     */
    @Id
    private String key;
    private String id;
    private String title;
    private String cid;
    private int type;

    public Card(String key, String id, String title, String cid, int type) {
        this.key = key;
        this.id = id;
        this.title = title;
        this.cid = cid;
        this.type = type;
    }

    public Card() {
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCid() {
        return this.cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
