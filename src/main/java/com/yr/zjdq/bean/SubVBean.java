/*
 * A greenDAO entity row for a saved video, keyed by an auto-incremented Long id and holding the
 * video's id, titles, image, episode index, type and save time. The selected flag is marked
 * @Transient, so it lives only in memory and is never stored. parse builds a new, unsaved bean
 * from a MovieResult.MsgInfo and stamps it with the current time.
 */
package com.yr.zjdq.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 收藏的视频
 */
@Entity
public class SubVBean {

    /**
     * A boxed Long so the id can be null before insert, letting greenDAO assign the next
     * autoincrement value.
     */
    @Id(autoincrement = true)
    private Long id;
    private String v_id;
    private String v_title;
    private String v_sbTitle;
    private String v_img;
    private String v_index;
    private String type;
    private long time;
    @Transient
    private boolean selected;

    /**
     * Full constructor covering every persisted field; selected is left false.
     */
    public SubVBean(Long id, String v_id, String v_title, String v_sbTitle, String v_img, String v_index, String type, long time) {
        this.id = id;
        this.v_id = v_id;
        this.v_title = v_title;
        this.v_sbTitle = v_sbTitle;
        this.v_img = v_img;
        this.v_index = v_index;
        this.type = type;
        this.time = time;
    }

    /**
     * parse starts from this constructor and then assigns fields directly.
     */
    public SubVBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getV_id() {
        return this.v_id;
    }

    public void setV_id(String v_id) {
        this.v_id = v_id;
    }

    public String getV_title() {
        return this.v_title;
    }

    public void setV_title(String v_title) {
        this.v_title = v_title;
    }

    public String getV_sbTitle() {
        return this.v_sbTitle;
    }

    public void setV_sbTitle(String v_sbTitle) {
        this.v_sbTitle = v_sbTitle;
    }

    public String getV_img() {
        return this.v_img;
    }

    public void setV_img(String v_img) {
        this.v_img = v_img;
    }

    public String getV_index() {
        return this.v_index;
    }

    public void setV_index(String v_index) {
        this.v_index = v_index;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Copies id, title, picture, index and type straight across, but fills the subtitle field from
     * the message's clarity string. The id stays null, so the bean counts as new when inserted,
     * and time is System.currentTimeMillis at the moment of parsing. A null msg throws
     * NullPointerException on the first getter call.
     */
    public static SubVBean parse(MovieResult.MsgInfo msg) {
        SubVBean bean = new SubVBean();
        bean.v_id = msg.getId();
        bean.v_title = msg.getTitle();
        bean.v_sbTitle = msg.getClarity();
        bean.v_img = msg.getPic();
        bean.v_index = msg.getIndex();
        bean.type = msg.getType();
        bean.time = System.currentTimeMillis();
        return bean;
    }
}
