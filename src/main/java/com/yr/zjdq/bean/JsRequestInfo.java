/*
 * Describes a request by id, URL, method, header and parameter maps and a callbackJs string. Every
 * field is readable only; nothing in the class assigns them.
 */
package com.yr.zjdq.bean;

import java.util.Map;

public class JsRequestInfo {

    private String id;
    private String url;
    private String method;
    private Map<String, String> headers;
    private Map<String, String> params;
    private String callbackJs;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getCallbackJs() {
        return callbackJs;
    }
}
