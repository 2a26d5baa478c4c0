/*
 * End-to-end Robolectric test of the main screen against a mock web server. A first launch must
 * retry the visitor login after a 500 and then send the returned ltk with every other request. It
 * must also apply the search flag from /app/update and fill the records screen from
 * /goods/history. Finally it taps each tab from last to first and checks that only the matching
 * screen shows and only that tab is selected.
 */
package com.bralazo.topnovels.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import com.bralazo.topnovels.NetTestBase;
import com.bralazo.topnovels.R;
import com.bralazo.topnovels.config.ConfigManager;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends NetTestBase {

    @Test
    public void aFreshInstallStartsTheScreensWithTheVisitorsLtkAndEachTabShowsOnlyItsScreen() throws Exception {
        // the first visitor login fails and LoginAPI's timer tries again
        reply("/user/logIn", new MockResponse().setResponseCode(500),
                json("{\"code\":200,\"ltk\":\"v1\",\"sex\":0,\"balance\":0,\"nickname\":\"Visitor_1000\"}"));
        // isSearch 1 is what the ConfigManager check further down reads back.
        reply("/app/update", json("{\"code\":200,\"data\":{\"isSearch\":1}}"));
        reply("/goods/history", json("{\"code\":200,\"data\":[{\"remarks\":\"Order\",\"value\":\"$4.99\",\"create_time\":1700000000}]}"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The recommend request is waited for before the other start-up paths are asserted.
        waitUntil(() -> hits.contains("/book/recommend"));
        settle();
        assertTrue(hits.toString(), hits.containsAll(Arrays.asList("/app/update", "/push/getCover", "/goods/history")));
        // Two logins: the one answered with 500 and the retry.
        assertEquals(2, hits.stream().filter("/user/logIn"::equals).count());
        assertTrue(ConfigManager.getInstance().isSearchEnabled());
        RecordedRequest request;
        // Drains every recorded request, waiting up to 100 ms for each, so every body except the
        // logins must carry ltk v1.
        while ((request = server.takeRequest(100, TimeUnit.MILLISECONDS)) != null) {
            if (!"/user/logIn".equals(request.getPath())) {
                assertEquals(request.getPath(), "v1", JSON.parseObject(request.getBody().readUtf8()).getString("ltk"));
            }
        }

        ViewGroup tabs = activity.findViewById(R.id.tabs);
        List<Fragment> screens = activity.getFragmentManager().getFragments();
        // One fragment per tab, in the same order, which the index-based checks below rely on.
        assertEquals(tabs.getChildCount(), screens.size());
        // Index 3 is the screen that lists the goods-history records.
        RecyclerView records = screens.get(3).getView().findViewById(R.id.recyclerView);
        assertEquals("$4.99", ((TextView) records.getChildAt(0).findViewById(R.id.value)).getText().toString());
        // Going from the last tab to the first ensures that each click changes the selection,
        // including the first tab's.
        for (int i = tabs.getChildCount() - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (int j = 0; j < screens.size(); j++) {
                assertEquals(i != j, screens.get(j).isHidden());
                assertEquals(i == j, tabs.getChildAt(j).isSelected());
            }
        }
    }
}
