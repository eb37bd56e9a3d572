/*
 * Holds a status code, two lists of SjVideo and one single SjVideo, with plain getters and
 * setters. Its Gson annotation maps the subject list from the JSON key "suject", not from the
 * field name. Lists are stored and returned as given, with no copying.
 */
package com.yr.zjdq.bean.subject;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SjDetail {

    private int status;

    @SerializedName("suject")
    private List<SjVideo> subject;

    private List<SjVideo> list;
    private SjVideo topic;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<SjVideo> getSubject() {
        return subject;
    }

    public void setSubject(List<SjVideo> temp) {
        this.subject = temp;
    }

    public List<SjVideo> getList() {
        return list;
    }

    public void setList(List<SjVideo> list) {
        this.list = list;
    }

    public SjVideo getTopic() {
        return topic;
    }

    public void setTopic(SjVideo topic) {
        this.topic = topic;
    }
}
