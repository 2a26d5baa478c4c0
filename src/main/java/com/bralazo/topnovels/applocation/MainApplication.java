/*
 * Keeps the running Application in a static field for lookups elsewhere. In onCreate it starts the
 * HTTP layer, the countdown ticker and a connectivity receiver.
 */
package com.bralazo.topnovels.applocation;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.bralazo.net_okgo.OkgoUtils;
import com.bralazo.net_okgo.timeTicker.TimeTaskManager;
import com.bralazo.topnovels.http.bacic_data.HttpUrl;
import com.bralazo.topnovels.intercept.LoginIntercept;
import com.bralazo.topnovels.net.NetWorkStatusReceiver;

public class MainApplication extends Application {

    private static MainApplication instance;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the calls below, so anything they run that reaches getInstance, such as
        // SPUtils or AppPersistRepository, finds it.
        instance = this;
        OkgoUtils.getInstance().init(15, HttpUrl.getBaseUrl(), new LoginIntercept());
        TimeTaskManager.getInstance().start();
        registerReceiver(new NetWorkStatusReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
