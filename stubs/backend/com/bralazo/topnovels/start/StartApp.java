/*
 * The start (no stand-in, no test): starts the backend stand-in, points the base-URL setting at it,
 * launches MainActivity under Robolectric and prints each tab's visible texts, top to bottom.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.bralazo.topnovels.start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralazo.topnovels.R;
import com.bralazo.topnovels.backend.BackendStandIn;
import com.bralazo.topnovels.view.main.MainActivity;
import com.lzy.okgo.OkGo;

import okhttp3.Dispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendStandIn backend = new BackendStandIn();
        System.setProperty("topnovels.baseUrl", backend.start());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            settle();
            ViewGroup tabs = activity.findViewById(R.id.tabs);
            for (int i = 0; i < tabs.getChildCount(); i++) {
                tabs.getChildAt(i).performClick();
                settle();
                System.out.println("=== tab: " + ((TextView) tabs.getChildAt(i)).getText() + " ===");
                print(activity.findViewById(R.id.container));
            }
        } finally {
            backend.shutdown();
        }
    }

    /** Runs the main looper until no request has been running for a while (at most ~20 s). */
    private static void settle() throws InterruptedException {
        Dispatcher requests = OkGo.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0, quiet = 0; i < 400 && quiet < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            quiet = requests.runningCallsCount() + requests.queuedCallsCount() == 0 ? quiet + 1 : 0;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
