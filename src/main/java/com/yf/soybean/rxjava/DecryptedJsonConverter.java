/*
 * RxJava Function that reads a whole ResponseBody, decrypts the text with ResponseEncrypt.decrypt
 * and parses the result with Gson into the configured type. It returns null for a null body, for
 * blank decrypted text, or for an IOException while reading, which is passed to u1d4eu2c8.ʼ; Gson
 * parse errors are not caught.
 */
package com.yf.soybean.rxjava;

import com.google.gson.Gson;
import com.js.movie.u1d4eu2c8;
import com.qy.encrypt.ResponseEncrypt;

import java.io.IOException;
import java.lang.reflect.Type;

import io.reactivex.functions.Function;

public class DecryptedJsonConverter<T> implements Function {
    private Gson gson;
    private Type type;

    @Override
    public Object apply(Object o) throws Exception {
        return convert((okhttp3.ResponseBody) o);
    }

    public DecryptedJsonConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    public T convert(okhttp3.ResponseBody responseBody) {
        return parseBody(responseBody, type);
    }

    private T parseBody(okhttp3.ResponseBody response, Type type) {
        if (null == response) {
            return null;
        }
        try {
            // string() reads the body fully and closes it, so a body can go through this converter
            // only once.
            String content = ResponseEncrypt.decrypt(response.string());
            if (null != content
                    && content.trim().length() > 0) {
                return gson.fromJson(content, type);
            } else {
                return null;
            }
        } catch (IOException e) {
            u1d4eu2c8.ʼ(e);
            return null;
        }
    }
}
