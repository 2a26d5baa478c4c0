/*
 * Sends a named analytics event after adding shared user and device fields to the caller's bundle.
 */
package com.bralazo.topnovels.report;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralazo.common.utils.SPUtils;
import com.bralazo.topnovels.net.NetWorkStatusReceiver;

public class FirebaseAnalyticsReport {
    private final static String TAG = "FirebaseAnalyticsReport";

    public static void reportEvent(Context context, String eventName, Bundle bundle) {
        // Invalid input is dropped silently and no event is logged.
        if (context == null || TextUtils.isEmpty(eventName) || bundle == null) {
            return;
        }

        // These puts change the caller's bundle itself and overwrite any keys of the same name;
        // uid and sex come from the same SPUtils keys that UserService and LoginIntercept write.
        bundle.putString("uid", SPUtils.getString("uid", ""));
        bundle.putInt("sex", SPUtils.getInt("read_like", 0));
        bundle.putInt("app_ver", 105010);
        bundle.putString("platform", "android");
        bundle.putString("language", "en_us");
        bundle.putString("brand", Build.BRAND);
        bundle.putString("model", Build.MODEL);
        bundle.putString("osv", Build.VERSION.RELEASE);
        bundle.putString("network", NetWorkStatusReceiver.netType);

        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
    }
}
