/*
 * Narrows BaseCallBack's success path: the body is parsed again and only the field named by
 * dataKey, data by default, is passed to onDataReceived as a string.
 */
package com.bralazo.net_okgo.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public abstract class DataCallback extends BaseCallBack {

    private String dataKey = "data";
    
    public DataCallback() {
    }
    
    public DataCallback(String key) {
        this.dataKey = key;
    }

    public abstract void onDataReceived(String data);
    
    @Override
    public void success(String data) {
        JSONObject resultObject = JSON.parseObject(data);
        String value = resultObject.getString(dataKey);
        onDataReceived(value);
    }

    @Override
    public abstract void fail(String message);
}
