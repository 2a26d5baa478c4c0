/*
 * Adapts OkGo's string callback to a JSON envelope and an optional delayed wait dialog. When an
 * activity is supplied, onStart builds a WaitDialog and either shows it at once or schedules it
 * through TimeTaskManager after time seconds; onFinish cancels that schedule, dismisses the dialog
 * and drops all references. A body whose code is 200 goes to success; any other code, an error
 * response or a parse failure goes to fail, and, except for empty error bodies and exceptions,
 * also to error.
 */
package com.bralazo.net_okgo.callback;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bralazo.common.utils.DialogManager;
import com.bralazo.net_okgo.timeTicker.TimeTaskEvent;
import com.bralazo.net_okgo.timeTicker.TimeTaskListener;
import com.bralazo.net_okgo.timeTicker.TimeTaskManager;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class BaseCallBack extends StringCallback {

    private Activity activity;
    private WaitDialog waitDialog;

    /**
     * Delay in seconds before the dialog appears; 2 unless the activity constructor sets it, and 0
     * or less shows it immediately.
     */
    private int time = 2;
    private TimeTaskEvent timeEvent;

    public BaseCallBack() {
    }

    /**
     * The activity is only stored here; nothing is shown until OkGo calls onStart for the request.
     */
    public BaseCallBack(Activity activity, int time) {
        this.time = time;
        showWaitDialog(activity);
    }

    public abstract void success(String data);

    public abstract void fail(String err);

    /**
     * Empty by default; subclasses override it to receive a numeric code, which is -1 for every
     * failure found in onError.
     */
    public void error(int code, String err) {

    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        try {
            String bodyString = "";
            // Without a raw response or body the text stays empty and the network message below is
            // reported.
            if (response.getRawResponse() != null && response.getRawResponse().body() != null) {
                bodyString = response.getRawResponse().body().string();
            }
            if (TextUtils.isEmpty(bodyString)) {
                fail("[118] Upload failed, please check network and try again");
                return;
            }
            // The error field takes priority over message; with neither, fail and error receive
            // different generic texts.
            JSONObject resultObject = JSON.parseObject(bodyString);
            String errorMsg = resultObject.getString("error");
            if (!TextUtils.isEmpty(errorMsg)) {
                fail(errorMsg);
                error(-1, errorMsg);
                return;
            } else {
                String message = resultObject.getString("message");
                if (!TextUtils.isEmpty(message)) {
                    fail(message);
                    error(-1, message);
                    return;
                } else {
                    fail("[113] Upload failed, please check network and try again");
                    error(-1, "[114] Upload failed, please check network and try again");
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                fail("[123] Upload failed, please check network and try again");
            } catch (Exception e1) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        try {
            // Removing the task even if it never fired keeps TimeTaskManager from calling onTimeUp
            // for a request that has already finished.
            if (timeEvent != null) {
                TimeTaskManager.getInstance().removeTask(timeEvent);
            }
            DialogManager.dismiss(waitDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
        waitDialog = null;
        activity = null;
        timeEvent = null;
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        // A finishing activity gets no dialog, and without showWaitDialog the activity stays null,
        // so no dialog is shown at all.
        if (activity != null && !activity.isFinishing()) {
            waitDialog = new WaitDialog(activity);
            // Example: with time 2 the task ticks to 1, then 0, and shows the dialog on the next
            // pass, so a request that finishes sooner never shows it. Ticks only happen once
            // TimeTaskManager.start has been called.
            if (time > 0) {
                // 延迟 time 秒后再显示等待弹窗
                timeEvent = new TimeTaskEvent(time, new TimeTaskListener() {
                    @Override
                    public void onTimeUp() {
                        DialogManager.show(waitDialog);
                    }

                    @Override
                    public void onTick(int time) {

                    }
                });
                TimeTaskManager.getInstance().addTask(timeEvent);
            } else {
                DialogManager.show(waitDialog);
            }
        }
    }

    @Override
    public void onSuccess(Response<String> response) {
        String data = response.body();
        try {
            JSONObject resultObject = JSON.parseObject(data);
            Integer code = resultObject.getInteger("code");
            // A missing code makes this unboxing comparison throw, and the catch then reports the
            // exception message through fail.
            if (code == 200) {
                success(data);
            } else {
                String errMsg = resultObject.getString("msg");
                fail(errMsg);
                error(code, errMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                fail(e.getMessage());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * 设置弹窗
     *
     * @param activity
     */
    public void showWaitDialog(Activity activity) {
        this.activity = activity;

    }
}
