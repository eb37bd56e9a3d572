/*
 * Loads the native library QyNdkLib when the class initialises and returns the native getQyKey
 * result. A "verify_error" analytics event is reported when that result equals "error".
 */
package com.yr.zjdq.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.yr.zjdq.AppContext;

public class NDKUtils {
	static {
		System.loadLibrary("QyNdkLib");
	}

	public static String getVideoKey(){
		String key = getQyKey(AppContext.getInstance());
		if("error".equals(key)) {
			MobclickAgent.onEvent(AppContext.getInstance(), "verify_error");
		}
		return key;
	}

	public native static String getQyKey(Context context);
}
