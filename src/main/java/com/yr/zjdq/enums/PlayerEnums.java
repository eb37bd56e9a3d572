/*
 * Int codes for player state (1 to 7) and screen mode (8 and 9), each set bound to its own
 * source-retained @IntDef for lint checks. The numbers do not follow playback order: PLAY is 4 and
 * PAUSE is 5, so compare against the named constants, not numeric ranges. The two sets never
 * overlap.
 */
package com.yr.zjdq.enums;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PlayerEnums {

    /**
     * 播放停止
     */
    public static final int STOP = 1;
    /**
     * 播放暂停
     */
    public static final int PAUSE = 5;
    /**
     * 播放中
     */
    public static final int PLAY = 4;

    /**
     * 准备加载
     */
    public static final int PREPARE_LOAD = 2;

    /**
     * 加载完成
     */
    public static final int LOADED = 3;

    /**
     * 播放结束
     */
    public static final int FINISH = 6;

    /**
     * 播放出错
     */
    public static final int ERROR = 7;


    @IntDef({STOP, PAUSE, PLAY, PREPARE_LOAD, LOADED, FINISH, ERROR})
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface PlayState {

    }

    /**
     * 全屏状态
     */
    public static final int FULL_SCREEN = 8;
    /**
     * 默认状态
     */
    public static final int NORMAL = 9;


    @IntDef({FULL_SCREEN, NORMAL})
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface ScreenState {

    }
}
