package com.app.videos.util;

/**
 * 占位
 */

public class Placeholder {
}
