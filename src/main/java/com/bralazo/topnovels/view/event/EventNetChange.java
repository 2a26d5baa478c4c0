/*
 * Carries no data, so only its type identifies it when posted.
 */
package com.bralazo.topnovels.view.event;

public class EventNetChange {
}
