/*
 * A lazily made singleton that stores strings in the private "app_persist" preferences file. It
 * looks that file up through MainApplication on each call, so it needs the application created
 * first.
 */
package com.bralazo.common.utils.fileandsp;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralazo.topnovels.applocation.MainApplication;

/**
 * Persisted app data (such as the signed-in user's JSON) in SharedPreferences.
 */
public class AppPersistRepository {

    private static volatile AppPersistRepository instance;

    private AppPersistRepository() {
    }

    public static AppPersistRepository getInstance() {
        if (instance == null) {
            synchronized (AppPersistRepository.class) {
                if (instance == null) {
                    instance = new AppPersistRepository();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return MainApplication.getInstance().getSharedPreferences("app_persist", Context.MODE_PRIVATE);
    }

    /** Null when nothing is stored under key. */
    public String getString(String key) {
        return prefs().getString(key, null);
    }

    public void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // this sees the new value.
        prefs().edit().putString(key, value).apply();
    }
}
