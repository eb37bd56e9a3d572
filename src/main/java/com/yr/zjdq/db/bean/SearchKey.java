/*
 * Persists one search keyword. key is unique, so inserting a keyword already stored fails with a
 * constraint error, while id is null until the database assigns it.
 */
package com.yr.zjdq.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 搜索历史关键字
 */
@Entity
public class SearchKey {

    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String key;

    public SearchKey(Long id, String key) {
        this.id = id;
        this.key = key;
    }

    public SearchKey() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
