package com.yf.soybean.rxjava.response;

/**
 * data为单个对象的返回值
 */
public class LocalResponseO<T> extends LocalResponse<T> {
}
