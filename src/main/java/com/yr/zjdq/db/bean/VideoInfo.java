/*
 * Persists one video shown inside a home card: a position index, title, picture, description,
 * clarity and grade, each stored as given. No column links it to a card, so this table does not
 * record which card a row belongs to.
 */
package com.yr.zjdq.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 首页卡片中的视频
 */
@Entity
public class VideoInfo {

    /**
     * Null until insert, when the database assigns the next autoincrement value.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * A primitive int, so it is 0 when built with the empty constructor; rows come back in this
     * order only if a query asks for it.
     */
    private int index;
    private String title;
    private String pic;
    private String description;
    private String clarity;
    private String grade;

    public VideoInfo(Long id, int index, String title, String pic, String description, String clarity, String grade) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.pic = pic;
        this.description = description;
        this.clarity = clarity;
        this.grade = grade;
    }

    public VideoInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return this.pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getClarity() {
        return this.clarity;
    }

    public void setClarity(String clarity) {
        this.clarity = clarity;
    }

    public String getGrade() {
        return this.grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
