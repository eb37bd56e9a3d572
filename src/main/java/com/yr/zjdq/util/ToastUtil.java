/*
 * Shows short toasts, either from a given context or from the app's shared instance when the
 * caller has none.
 */
package com.yr.zjdq.util;

import android.content.Context;
import android.widget.Toast;

import com.yr.zjdq.AppContext;

public class ToastUtil {

    public static void showToast(String message) {
        showToast(AppContext.getInstance(), message);
    }

    public static void showToast(Context context, String message) {
        // Uses the application context, so the toast never references an Activity that was passed
        // in.
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
