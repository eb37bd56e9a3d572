/*
 * Debounces clicks: shake returns true when the same view was accepted less than 500 ms ago,
 * keeping the last accepted time in the view's R.id.view_shake tag.
 */
package com.yr.zjdq.util;

import android.view.View;

import com.yr.zjdq.R;

/**
 * View Click Utils
 */
public class Shake {

    public static boolean shake(View view) {

        Object lastClickTimeObj = view.getTag(R.id.view_shake);
        if (null != lastClickTimeObj) {
            long lastClickTime = (long) lastClickTimeObj;
            if (System.currentTimeMillis() - lastClickTime < 500) {
                // Returns without updating the stored time, so with clicks at 0, 300 and 600 ms
                // the third passes.
                return true;
            } else {
                view.setTag(R.id.view_shake, System.currentTimeMillis());
            }
        } else {
            view.setTag(R.id.view_shake, System.currentTimeMillis());
        }

        return false;
    }

}
