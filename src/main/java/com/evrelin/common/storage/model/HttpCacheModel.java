package com.evrelin.common.storage.model;

/**
 * One cached HTTP answer kept by HttpCacheManager: the request key, the raw JSON and the
 * start of the day it was saved on (callers treat it as fresh for that day only).
 */
public class HttpCacheModel {

    private String url;
    private String jsonStr;
    private long time;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJsonStr() {
        return jsonStr;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
