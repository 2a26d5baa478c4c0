// Stand-in for the router library's Postcard: a path with extras. Routes come from the screens
// that declare them and none here does, so navigation logs the path and extras as unmatched.
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Postcard {
    private final String path;
    private final Map<String, Object> extras = new LinkedHashMap<>();

    public Postcard(String path) {
        this.path = path;
    }

    public Postcard withLong(String key, long value) {
        extras.put(key, value);
        return this;
    }

    public Postcard withString(String key, String value) {
        extras.put(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.put(key, value);
        return this;
    }

    public void navigation() {
        navigation(null);
    }

    public void navigation(Context context) {
        Log.w("ARouter", "No route matched " + path + " " + extras);
    }
}
