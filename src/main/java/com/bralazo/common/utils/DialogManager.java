/*
 * Null-safe show and dismiss for a Dialog that act only when its showing state would change, so
 * repeated calls do nothing.
 */
package com.bralazo.common.utils;

import android.app.Dialog;

public class DialogManager {

    public static void show(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
