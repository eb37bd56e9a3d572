package com.yr.zjdq.bean;

/**
 * Result of the Taobao command request; no caller reads its fields, so it carries no data.
 */
public class TaoBaoActivityResult {
}
