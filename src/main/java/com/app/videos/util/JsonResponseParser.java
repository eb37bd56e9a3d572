/*
 * Turns an OkHttp body into an object: the body text is trimmed, passed through
 * ResponseEncrypt.decrypt, then parsed by Gson into the given class or Type. A null response or a
 * blank body gives null. Any exception is sent to ErrorReporter and also gives null, so callers
 * must check for null.
 */
package com.app.videos.util;

import com.app.videos.ErrorReporter;
import com.google.gson.Gson;
import com.qy.encrypt.ResponseEncrypt;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class JsonResponseParser {

    public static <T> T parseResponse(ResponseBody response, Class<T> clazz) {
        if (null == response) {
            return null;
        }

        try {
            String responseStringFromServer = response.string();
            if (null != responseStringFromServer && responseStringFromServer.trim().length() > 0) {
                String responseString = ResponseEncrypt.decrypt(responseStringFromServer.trim());
                return new Gson().fromJson(responseString, clazz);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }

        return null;
    }

    /**
     * Use this overload for generic targets such as a TypeToken's Type, which a Class cannot
     * express.
     */
    public static <T> T parseResponse(ResponseBody response, Type type) {
        if (null == response) {
            return null;
        }

        try {
            String responseStringFromServer = response.string();
            if (null != responseStringFromServer && responseStringFromServer.trim().length() > 0) {
                String responseString = ResponseEncrypt.decrypt(responseStringFromServer.trim());
                return new Gson().fromJson(responseString, type);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }

        return null;
    }

}
