package com.app.videos.util;

/**
 * 就是一个占位符
 */

class EmptyUtils {

}
