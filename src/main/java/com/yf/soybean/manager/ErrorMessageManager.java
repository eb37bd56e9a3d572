/*
 * Turns an IllegalStatusException into a toast, preferring a message looked up by status code in
 * the asset config/code.json over the exception's own text. The code map is parsed with the app's
 * shared Gson on first use and cached in codeMap; loadCodeMap can be called earlier to load or
 * reload it.
 */
package com.yf.soybean.manager;

import android.app.Activity;
import android.content.Context;

import com.coder.mario.android.lib.utils.AssetsUtil;
import com.google.gson.Gson;
import com.yf.soybean.StartupHelper;
import com.yf.soybean.rxjava.exception.IllegalStatusException;
import com.yr.zjdq.util.ToastUtil;

import java.util.Map;

public class ErrorMessageManager {

    private static ErrorMessageManager instance;
    private Map<String, String> codeMap;

    private ErrorMessageManager() {

    }

    public static synchronized ErrorMessageManager getInstance() {
        if (instance == null) {
            synchronized (ErrorMessageManager.class) {
                if (instance == null) {
                    instance = new ErrorMessageManager();
                }
            }
        }
        return instance;
    }

    //Load the map.
    private Map<String, String> getCodeMap(Context context) {
        if (null == codeMap) {
            loadCodeMap(context);
        }
        return codeMap;
    }

    //Load the map.
    public void loadCodeMap(Context context) {
        Gson gson = StartupHelper.getInstance().getGson();
        String text = AssetsUtil.read(context, "config/code.json");
        // If the parse yields null, codeMap stays null and the next lookup tries loading again.
        codeMap = gson.fromJson(text, new StatusMapTypeToken().getType());
    }

    public void showStatusMessage(Activity activity, IllegalStatusException exception) {
        if (null == activity) {
            return;
        }
        if (null == exception) {
            return;
        }

        Map<String, String> map = getCodeMap(activity);
        if (null == map) {
            return;
        }
        int status = exception.getLocalStatus();
        String message = exception.getLocalMessage();

        //Status 2000 shows no message.
        if (2000 == status) {
            return;
        }

        // A mapped text replaces the exception's message: status 401 with a "401" key shows the
        // map text, and without that key the exception's own message is used; a blank result shows
        // nothing.
        if (map.containsKey(String.valueOf(status))) {
            message = map.get(String.valueOf(status));
        }

        if (null == message || message.trim().length() <= 0) {
            return;
        }

        ToastUtil.showToast(message);
    }
}
