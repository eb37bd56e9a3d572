/*
 * Debounces taps with static, synchronized timestamps. Each check compares now with the previous
 * call's time and always records now, so a steady stream of quick taps keeps reporting fast.
 */
package com.yr.zjdq.util;

/**
 * 快速点击工具类。
 *
 */

public class CheckClickUtils {
    /*** 最近500毫秒操作时间*/
    private static long lastClickTime = 0;
    /*** 上一次点击时间*/
    private static long last5ClickTime = 0;
    /*** 最近5次操作时间*/
    private static long lastClickTimeIn5 = 0;
    /*** 连续快速点击次数*/
    private static int clickTimes = 0;

    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeInterval = time - lastClickTime;
        if (timeInterval < 500) {
            lastClickTime = time;
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Shares lastClickTime with isFastClick, so a call to either shortens the window for the
     * other; for example, isFastClick at 0 ms followed by isFastClick300 at 250 ms returns true.
     */
    public synchronized static boolean isFastClick300() {
        long time = System.currentTimeMillis();
        long timeInterval = time - lastClickTime;
        if (timeInterval < 300) {
            lastClickTime = time;
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Uses its own timestamp with a 2000 ms window, independent of the other checks.
     */
    public synchronized static boolean is2sFastClick() {
        long time = System.currentTimeMillis();
        long timeInterval = time - last5ClickTime;
        if (timeInterval < 2 * 1000) {
           last5ClickTime = time;
            return true;
        }
        last5ClickTime = time;
        return false;
    }

    /**
     * Returns true on the fifth call of a chain whose gaps are all under 500 ms, then resets.
     * Calls at 0, 200, 400, 600 and 800 ms count 1 to 5 and the last returns true; a 600 ms gap
     * restarts the count at 1.
     */
    public synchronized static boolean isFastClick5Times(){
        boolean bl = false;
        long time = System.currentTimeMillis();
        long timeInterval = time - lastClickTimeIn5;
        if (timeInterval < 500) {
            lastClickTimeIn5 = time;
            clickTimes += 1;
            if (clickTimes==5) {
                clickTimes = 0;
                lastClickTimeIn5 = 0;
                bl = true;
            }
        }else{
            lastClickTimeIn5 = time;
            clickTimes = 1;
        }
        return bl;
    }
}
