package com.bralazo.topnovels.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.view.ViewGroup;

import com.bralazo.topnovels.NetTestBase;
import com.bralazo.topnovels.R;
import com.bralazo.topnovels.config.ConfigManager;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends NetTestBase {

    @Test
    public void startsTheVisitorAndConfigAndEachTabShowsOnlyItsScreen() throws Exception {
        reply("/app/update", json("{\"code\":200,\"data\":{\"isSearch\":1}}"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertTrue(hits.toString(), hits.containsAll(Arrays.asList("/user/logIn", "/app/update", "/push/getCover", "/book/recommend")));
        assertTrue(ConfigManager.getInstance().isSearchEnabled());

        ViewGroup tabs = activity.findViewById(R.id.tabs);
        List<Fragment> screens = activity.getFragmentManager().getFragments();
        assertEquals(tabs.getChildCount(), screens.size());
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
