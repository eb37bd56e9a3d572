package com.yf.soybean.rxjava.exception;

/**
 * 服务器没有返回可解析的内容
 */
public class NullResponseException extends RuntimeException {
}
