/*
 * RxJava Function that reads a ResponseBody as plain text and parses it with Gson into the type
 * given at construction. A null body, blank text or an IOException, which goes to u1d4eu2c8.ʼ,
 * yields null; Gson syntax errors propagate to the caller.
 */
package com.yf.soybean.rxjava;

import com.google.gson.Gson;
import com.js.movie.u1d4eu2c8;

import java.io.IOException;
import java.lang.reflect.Type;

import io.reactivex.functions.Function;

public class JsonConverter<T> implements Function {

    private Gson gson;
    private Type type;

    @Override
    public Object apply(Object o) throws Exception {
        return convert((okhttp3.ResponseBody) o);
    }

    public JsonConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    public T convert(okhttp3.ResponseBody response) {
        return parseBody(response, type);
    }

    private T parseBody(okhttp3.ResponseBody response, Type type) {
        if (null == response) {
            return null;
        }
        try {
            String content = response.string();
            if (null != content
                    && content.trim().length() > 0) {
                // A body of only whitespace is treated as no data rather than handed to Gson.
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
