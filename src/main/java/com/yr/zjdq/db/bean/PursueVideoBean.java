/*
 * Persists one followed series: its video id, title, picture, clarity label, the current episode
 * index against a maximum, a float progress, a past flag and a time value. Nothing here links
 * index to maximum or limits progress. Each field is stored exactly as set, and id stays null
 * until an insert assigns it.
 */
package com.yr.zjdq.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 追剧记录
 */
@Entity
public class PursueVideoBean {

    /**
     * The id autoincrements; video_id has no unique constraint, so the same video can appear in
     * several rows.
     */
    @Id(autoincrement = true)
    private Long id;
    private String video_id;
    private String tittle;
    private String pic;
    private String clarity;
    private int index;
    private int maximum;
    /**
     * A float with no range checked here; 0 with the empty constructor.
     */
    private float progress;
    /**
     * False with the empty constructor; its getter follows the field name, as isIspast.
     */
    private boolean ispast;
    private long time;

    public PursueVideoBean(Long id, String video_id, String tittle, String pic, String clarity, int index, int maximum, float progress, boolean ispast, long time) {
        this.id = id;
        this.video_id = video_id;
        this.tittle = tittle;
        this.pic = pic;
        this.clarity = clarity;
        this.index = index;
        this.maximum = maximum;
        this.progress = progress;
        this.ispast = ispast;
        this.time = time;
    }

    public PursueVideoBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVideo_id() {
        return this.video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getTittle() {
        return this.tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public String getPic() {
        return this.pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getClarity() {
        return this.clarity;
    }

    public void setClarity(String clarity) {
        this.clarity = clarity;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getMaximum() {
        return this.maximum;
    }

    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }

    public float getProgress() {
        return this.progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public boolean isIspast() {
        return this.ispast;
    }

    public void setIspast(boolean ispast) {
        this.ispast = ispast;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
