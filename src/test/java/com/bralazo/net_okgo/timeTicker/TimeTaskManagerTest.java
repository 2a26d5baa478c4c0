/*
 * Checks TimeTaskManager's ticking on the main looper. Tasks are added to the singleton that
 * NetTestBase starts before each test. Each task writes its ticks and its firing into one shared
 * list, so the test can compare the exact order of events.
 */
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

    /**
     * onTick logs the name plus the time left, e.g. "b1"; onTimeUp logs the name plus " up".
     */
    private static TimeTaskEvent task(int time, String name, List<String> seen) {
        return new TimeTaskEvent(time, new TimeTaskListener() {
            @Override
            public void onTimeUp() {
                seen.add(name + " up");
            }

            @Override
            public void onTick(int time) {
                seen.add(name + time);
            }
        });
    }

    // A task firing does not make the one after it miss that second's tick.
    @Test
    public void tasksTickDownEachSecondThenFireOnce() {
        List<String> seen = new ArrayList<>();
        TimeTaskManager.getInstance().addTask(task(0, "a", seen));
        TimeTaskManager.getInstance().addTask(task(2, "b", seen));
        shadowOf(Looper.getMainLooper()).idle();
        // Without moving the clock, the task with time 0 has fired, and b, set to 2, has ticked
        // once, down to 1.
        assertEquals(Arrays.asList("a up", "b1"), seen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five seconds later b has ticked to 0 and fired once, and neither task has logged
        // anything else.
        assertEquals(Arrays.asList("a up", "b1", "b0", "b up"), seen);
    }
}
