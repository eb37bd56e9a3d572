package com.yf.soybean.rxjava.response;

import java.util.List;

/**
 * data为列表的返回值
 */
public class LocalResponseS<T> extends LocalResponse<List<T>> {
}
