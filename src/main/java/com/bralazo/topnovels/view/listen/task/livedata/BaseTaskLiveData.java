/*
 * Keeps one app-wide LiveData of BaseTask, created on the first getInstance call, so every caller
 * that observes or posts uses the same instance.
 */
package com.bralazo.topnovels.view.listen.task.livedata;

import androidx.lifecycle.MutableLiveData;

import com.bralazo.topnovels.view.listen.task.BaseTask;

public class BaseTaskLiveData extends MutableLiveData<BaseTask> {

    private static BaseTaskLiveData instance;

    public static BaseTaskLiveData getInstance() {
        if (instance == null)
            instance = new BaseTaskLiveData();
        return instance;
    }
}
