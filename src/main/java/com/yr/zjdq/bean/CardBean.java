/*
 * Plain holder for an int status, a long last_ts, a list of ToolBean subjects and a list of
 * BoxInfo boxes, with getters, setters and a toString.
 */
package com.yr.zjdq.bean;

import com.yr.zjdq.db.bean.BoxInfo;

import java.util.List;

public class CardBean {

    private int status;
    /**
     * The underscore name is kept, and its accessors follow it as getLast_ts and setLast_ts.
     */
    private long last_ts;
    private List<ToolBean> subject;
    private List<BoxInfo> boxes;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getLast_ts() {
        return last_ts;
    }

    public void setLast_ts(long last_ts) {
        this.last_ts = last_ts;
    }

    public List<ToolBean> getSubject() {
        return subject;
    }

    public void setSubject(List<ToolBean> subject) {
        this.subject = subject;
    }

    public List<BoxInfo> getBoxes() {
        return boxes;
    }

    public void setBoxes(List<BoxInfo> boxes) {
        this.boxes = boxes;
    }

    @Override
    public String toString() {
        // Each list prints through its own toString, and an unset list prints as null.
        return "CardBean{" +
                "status=" + status +
                ", last_ts=" + last_ts +
                ", subject=" + subject +
                ", boxes=" + boxes +
                '}';
    }
}
