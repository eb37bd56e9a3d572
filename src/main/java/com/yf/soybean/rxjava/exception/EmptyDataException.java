package com.yf.soybean.rxjava.exception;

/**
 * 服务器返回的data为空
 */
public class EmptyDataException extends RuntimeException {
}
