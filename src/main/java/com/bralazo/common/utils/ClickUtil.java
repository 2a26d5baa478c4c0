package com.bralazo.common.utils;

import android.os.SystemClock;
import android.view.View;

public class ClickUtil {

    /**
     * Passes a click on only when at least intervalMs have gone by since the last one passed.
     */
    public static void setThrottledClickListener(View view, final long intervalMs, final View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick = -intervalMs;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (now - lastClick >= intervalMs) {
                    lastClick = now;
                    listener.onClick(v);
                }
            }
        });
    }
}
