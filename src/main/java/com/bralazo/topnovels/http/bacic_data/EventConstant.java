/*
 * Two event-name strings, public and non-final, so any code may reassign them.
 */
package com.bralazo.topnovels.http.bacic_data;

public class EventConstant {
    public static String refreshUserData = "refresh_user_data";
    public static String logout = "logout";
}
