/*
 * Formats counts compactly with one decimal: 1234 becomes 1.2K and 2500000 becomes 2.5M, while
 * negatives stay plain numbers.
 */
package com.bralazo.common.utils;

import java.util.Locale;

public class UnitUtils {

    /**
     * Short counts: 999, 1.2K, 3.4M.
     */
    public static String formatCount(long count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        if (count < 1000000) {
            return String.format(Locale.US, "%.1fK", count / 1000.0);
        }
        return String.format(Locale.US, "%.1fM", count / 1000000.0);
    }
}
