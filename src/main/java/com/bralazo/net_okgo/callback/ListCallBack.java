/*
 * Parses the received array text with fastjson into beans of the class given at construction.
 */
package com.bralazo.net_okgo.callback;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the reply's array under key as a list of T.
 */
public abstract class ListCallBack<T> extends DataCallback {

    private Class<T> clazz;

    public ListCallBack(Class<T> clazz, String key) {
        super(key);
        this.clazz = clazz;
    }

    public abstract void onListSuccess(List<T> list);

    @Override
    public void onDataReceived(String data) {
        List<T> list = JSON.parseArray(data, clazz);
        // A null parse result becomes an empty list, so onListSuccess never gets null.
        onListSuccess(list == null ? new ArrayList<T>() : list);
    }
}
