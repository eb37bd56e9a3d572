/*
 * Holds a status code, a current page number and a list of SjVideo subjects, all readable only.
 */
package com.yr.zjdq.bean.subject;

import java.util.List;

public class SjList {

    private int status;
    private int current_page;
    private List<SjVideo> subjects;

    public int getStatus() {
        return status;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public List<SjVideo> getSubjects() {
        return subjects;
    }
}
