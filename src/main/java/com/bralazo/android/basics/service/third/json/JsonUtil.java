package com.bralazo.android.basics.service.third.json;

import com.alibaba.fastjson.JSON;

public class JsonUtil {

    public static final JsonUtil INSTANCE = new JsonUtil();

    /** Null for null or empty text. */
    public <T> T fromJson(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }
}
