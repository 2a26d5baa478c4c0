/*
 * Runs a shared one-second countdown for TimeTaskEvent objects on an Android Handler. start must
 * be called before any task counts down, and later calls are ignored because running is never
 * reset. Each pass lowers every task's remaining time by one and reports it through onTick, while
 * a task already at zero or below gets onTimeUp and is removed.
 */
package com.bralazo.net_okgo.timeTicker;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TimeTaskManager {

    private static volatile TimeTaskManager instance;

    private Handler handler;
    private boolean running;
    private List<TimeTaskEvent> tasks = new ArrayList<>();

    private TimeTaskManager(){}

    public static TimeTaskManager getInstance() {
        if (instance == null) {
            synchronized (TimeTaskManager.class){
                if (instance == null) {
                    instance = new TimeTaskManager();
                }
            }
        }
        return instance;
    }

    //启动每秒一次的计时
    public void start(){
        if (!running) {
            running = true;
            // Handler(Callback) binds to the looper of the thread calling start, so all ticks and
            // listener calls run there.
            handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message message) {
                    // Rescheduling before the loop keeps the pulse going even when the list is
                    // empty.
                    handler.sendEmptyMessageDelayed(0,1000);
                    for (int i = 0; i < tasks.size(); i++) {
                        TimeTaskEvent event = tasks.get(i);
                        if (event != null) {
                            //剩余时间
                            int time = event.getTime();
                            // Example: a task added with 2 ticks to 1, then to 0, and fires
                            // onTimeUp on the third pass.
                            if (time <= 0) {
                                //计时结束
                                event.getListener().onTimeUp();
                                tasks.remove(event);
                                // Stepping back keeps the element that shifted into this slot from
                                // being skipped.
                                i--;
                            } else {
                                //剩余时间减一秒
                                time = time - 1;
                                event.setTime(time);
                                event.getListener().onTick(time);
                            }
                        }
                    }
                   
                    return true;
                }
            });
            handler.sendEmptyMessage(0);
        }
    }
    
    public void addTask(TimeTaskEvent event) {
        tasks.add(event);
    }
    
    public void removeTask(TimeTaskEvent event) {
        tasks.remove(event);
    }

}
