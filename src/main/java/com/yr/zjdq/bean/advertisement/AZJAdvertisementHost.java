/*
 * Describes one ad slot: its id, sort, name and its timing and count settings, plus the list of ad
 * sources to draw from. Gson fills every field from a snake_case key and keeps each value as a
 * string. Each numeric setting has an *Int getter that passes the string and 0 to
 * ParseUtil.parse2Int, so callers can choose between the raw text and a parsed int.
 */
package com.yr.zjdq.bean.advertisement;

import com.coder.mario.android.lib.utils.ParseUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AZJAdvertisementHost implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("sort")
    private String sort;

    @SerializedName("name")
    private String name;

    /**
     * The skip_time key lands in skip, and the next fields also differ from their keys (ad_num
     * goes to count, all_display_times to number, trigger_time to trigger), so search by the
     * annotation, not the field name.
     */
    @SerializedName("skip_time")
    private String skip;

    @SerializedName("ad_num")
    private String count;

    @SerializedName("all_display_times")
    private String number;

    @SerializedName("trigger_time")
    private String trigger;

    /**
     * show_time, interval_time and single_ad_duration land in duration, interval and
     * looperDuration; no unit is stored with any of them.
     */
    @SerializedName("show_time")
    private String duration;

    @SerializedName("interval_time")
    private String interval;

    @SerializedName("position")
    private String position;

    @SerializedName("single_ad_duration")
    private String looperDuration;

    /**
     * The source list is the only field that gets a non-null default, which happens in getSource.
     */
    @SerializedName("source")
    private List<AZJAdvertisementInfo> source;

    public String getId() {
        return id;
    }

    public int getIdInt() {
        return ParseUtil.parse2Int(id, 0);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSort() {
        return sort;
    }

    public int getSortInt() {
        return ParseUtil.parse2Int(sort, 0);
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSkip() {
        return skip;
    }

    public int getSkipInt() {
        return ParseUtil.parse2Int(skip, 0);
    }

    public void setSkip(String skip) {
        this.skip = skip;
    }

    public String getCount() {
        return count;
    }

    public int getCountInt() {
        return ParseUtil.parse2Int(count, 0);
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getNumber() {
        return number;
    }

    public int getNumberInt() {
        return ParseUtil.parse2Int(number, 0);
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTrigger() {
        return trigger;
    }

    public int getTriggerInt() {
        return ParseUtil.parse2Int(trigger, 0);
    }

    public void setTrigger(String trigger) {
        this.trigger = trigger;
    }

    public String getDuration() {
        return duration;
    }

    public int getDurationInt() {
        return ParseUtil.parse2Int(duration, 0);
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getInterval() {
        return interval;
    }

    public int getIntervalInt() {
        return ParseUtil.parse2Int(interval, 0);
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public String getPosition() {
        return position;
    }

    /**
     * position is parsed like the other values, and no range is enforced here, so a value out of
     * range for the caller's list passes straight through.
     */
    public int getPositionInt() {
        return ParseUtil.parse2Int(position, 0);
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getLooperDuration() {
        return looperDuration;
    }

    public int getLooperDurationInt() {
        return ParseUtil.parse2Int(looperDuration, 0);
    }

    public void setLooperDuration(String looperDuration) {
        this.looperDuration = looperDuration;
    }

    /**
     * Replaces a null source list with an empty ArrayList and keeps it, so a slot with no sources
     * yields size 0 instead of null, and items added through the returned list stay there.
     */
    public List<AZJAdvertisementInfo> getSource() {
        if (null == source) {
            source = new ArrayList<>();
        }
        return source;
    }

    public void setSource(List<AZJAdvertisementInfo> source) {
        this.source = source;
    }

}
