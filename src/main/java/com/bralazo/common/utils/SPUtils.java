/*
 * Reads and writes string and int settings in the private "sp_utils" preferences file, which it
 * fetches from the application on each call, so MainApplication.onCreate must have run first. put
 * uses apply, so the disk write happens in the background.
 */
package com.bralazo.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralazo.topnovels.applocation.MainApplication;

/**
 * Small app settings in SharedPreferences.
 */
public class SPUtils {

    private static SharedPreferences prefs() {
        return MainApplication.getInstance().getSharedPreferences("sp_utils", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void put(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
