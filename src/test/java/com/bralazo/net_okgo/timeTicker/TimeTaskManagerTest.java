package com.bralazo.net_okgo.timeTicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bralazo.topnovels.NetTestBase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeTaskManagerTest extends NetTestBase {

    @Test
    public void tasksTickDownEachSecondThenFireOnce() {
        List<String> seen = new ArrayList<>();
        TimeTaskManager.getInstance().addTask(new TimeTaskEvent(2, new TimeTaskListener() {
            @Override
            public void onTimeUp() {
                seen.add("up");
            }

            @Override
            public void onTick(int time) {
                seen.add("tick" + time);
            }
        }));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("tick1"), seen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Arrays.asList("tick1", "tick0", "up"), seen);
    }
}
