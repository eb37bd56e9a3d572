/*
 * Decrypts server data. The first decodeResponse reads a response body, decrypts it with
 * ResponseEncrypt and parses the JSON with Gson into the requested class; it returns null for a
 * null response, an empty body or any exception. The second decrypts, in place, the url of the HD,
 * SD and super-HD entries of a MovieResult, skipping null entries and empty urls.
 */
package com.yr.zjdq.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.js.movie.u1d4eu2c8;
import com.qy.encrypt.ResponseEncrypt;
import com.yr.zjdq.bean.MovieResult;

import okhttp3.ResponseBody;

public class ApiUtils {

    public static <T> T decodeResponse(ResponseBody response, Class<T> clazz) {
        if (response == null) {
            return null;
        }
        try {
            // string() consumes the OkHttp body, so this response can be read only once.
            String body = response.string();
            String json = ResponseEncrypt.decrypt(body);
            if (TextUtils.isEmpty(body)) {
                return null;
            }
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            u1d4eu2c8.ʼ(e);
            return null;
        }
    }

    public static void decodeResponse(MovieResult bean) {
        if (bean == null || bean.getMsg() == null) {
            return;
        }
        MovieResult.MovieInfo hd = bean.getMsg().getHD();
        MovieResult.MovieInfo sd = bean.getMsg().getSD();
        MovieResult.MovieInfo superHD = bean.getMsg().getSuperHD();
        decodeUri(hd);
        decodeUri(sd);
        decodeUri(superHD);
    }

    private static void decodeUri(MovieResult.MovieInfo bean) {
        if (bean == null || TextUtils.isEmpty(bean.getUrl())) {
            return;
        }
        // The encrypted url is overwritten, so decoding the same bean twice would decrypt an
        // already plain url.
        bean.setUrl(ResponseEncrypt.decrypt(bean.getUrl()));
    }

}
