package com.yr.zjdq.bean;

/**
 * App recommended on the video detail page; no caller reads its fields, so it carries no data.
 */
public class RecommendAppsInfo {
}
