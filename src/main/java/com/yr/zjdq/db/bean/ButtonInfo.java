/*
 * Describes one bottom button of a card: its type, its label and the jump targets, which are a
 * cid, a url, a column and a DKey. It offers getters only, no setters.
 */
package com.yr.zjdq.db.bean;

import com.yr.zjdq.bean.depot.DKey;

/**
 * 卡片底部按钮
 */
public class ButtonInfo {

    private String type;
    private String title;
    private int jump_cid;
    private String jump_url;
    private String jump_col;
    private DKey dKey;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getJump_cid() {
        return jump_cid;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getJump_col() {
        return jump_col;
    }

    public DKey getdKey() {
        return dKey;
    }
}
