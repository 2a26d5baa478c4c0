package com.bralazo.net_okgo.timeTicker;

public interface TimeTaskListener {

    void onTimeUp();

    /** Called each second with the seconds left. */
    void onTick(int time);
}
