/*
 * Records the device's connection type in the static netType whenever this receiver gets a
 * broadcast, reading the active network from ConnectivityManager.
 */
package com.bralazo.topnovels.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Keeps netType ("wifi", "mobile", ... or "none") current on each connectivity change.
 */
public class NetWorkStatusReceiver extends BroadcastReceiver {

    /**
     * Empty until the first broadcast arrives.
     */
    public static String netType = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one not yet connected, gives "none"; otherwise the type name is
        // lowercased, e.g. "WIFI" becomes "wifi".
        netType = info == null || !info.isConnected() ? "none" : info.getTypeName().toLowerCase();
    }
}
