/*
 * Describes one channel entry with display strings, an int tabindex and a nested Depotpar holding
 * the default genres, area and time filters. All fields are readable only, through getters.
 */
package com.yr.zjdq.bean.channel;

public class CBean {

    private String title;
    private String img;
    private String col;
    private String type;
    private String cid;
    private int tabindex;
    private String nav;
    private Depotpar depotpar;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getCol() {
        return col;
    }

    public String getType() {
        return type;
    }

    public String getCid() {
        return cid;
    }

    public int getTabindex() {
        return tabindex;
    }

    public String getNav() {
        return nav;
    }

    public Depotpar getDepotpar() {
        return depotpar;
    }
}
