package com.yr.zjdq.bean.event;

/**
 * 用户登录成功
 */
public class UserLoginEvent {
}
