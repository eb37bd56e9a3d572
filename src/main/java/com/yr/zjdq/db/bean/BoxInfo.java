/*
 * Holds one home-screen card with its title, videos, tools, three bottom buttons and an
 * advertisement host. It maps its type string to the integer row kind that a multi-type list
 * adapter asks for through getItemType. It carries no persistence annotations, so it is a plain
 * in-memory model.
 */
package com.yr.zjdq.db.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.yr.zjdq.bean.ToolBean;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementHost;

import java.util.List;

/**
 * 首页卡片；type 决定列表中的行样式
 */
public class BoxInfo implements MultiItemEntity {

    private String type;
    private String title;
    private int show_num;
    private int pager;
    private List<VideoInfo> videos;
    public List<ToolBean> tools;
    public ButtonInfo botton_left;
    public ButtonInfo botton_center;
    public ButtonInfo botton_right;
    private AZJAdvertisementHost advertisementHost;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getShow_num() {
        return show_num;
    }

    public int getPager() {
        return pager;
    }

    public void setPager(int pager) {
        this.pager = pager;
    }

    public List<VideoInfo> getVideos() {
        return videos;
    }

    public List<ToolBean> getTools() {
        return tools;
    }

    public AZJAdvertisementHost getAdvertisementHost() {
        return advertisementHost;
    }

    public void setAdvertisementHost(AZJAdvertisementHost advertisementHost) {
        this.advertisementHost = advertisementHost;
    }

    @Override
    public int getItemType() {
        // Checked first because a switch on a null String throws NullPointerException; a card with
        // no type falls back to kind 2, the same as an unknown type.
        if (type == null) {
            return 2;
        }
        // Matching is exact and case-sensitive, so "Banner" yields 2 while "banner" yields 1.
        switch (type) {
            case "banner":
                return 1;
            case "horizontal":
                return 3;
            case "ads":
                return 4;
            case "tool":
                return 6;
            case "more":
                return 7;
            case "dp_tool":
                return 8;
            case "recycler_view_foot":
                return 16;
            default:
                return 2;
        }
    }
}
