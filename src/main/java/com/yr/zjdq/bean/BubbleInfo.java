package com.yr.zjdq.bean;

import java.io.Serializable;

/**
 * Bubble hint of a navigation tab; no caller reads its fields, so it carries no data.
 */
public class BubbleInfo implements Serializable {
}
