package com.bralazo.net_okgo.timeTicker;

/**
 * A countdown for TimeTaskManager: seconds left and the listener told on each tick and at the end.
 */
public class TimeTaskEvent {

    private int time;
    private TimeTaskListener listener;

    public TimeTaskEvent(int time, TimeTaskListener listener) {
        this.time = time;
        this.listener = listener;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public TimeTaskListener getListener() {
        return listener;
    }
}
