/*
 * Shows text as a short-duration toast, built and shown in one call.
 */
package com.bralazo.common.utils;

import android.content.Context;
import android.widget.Toast;

public class Toaster {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
