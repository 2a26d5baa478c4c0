package com.bralazo.topnovels.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralazo.topnovels.R;
import com.bralazo.topnovels.view.adapter.SpeedAdapter;
import com.bralazo.topnovels.view.custom.MyPopWindow;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void speedAdapterStylesTheSelectedRow() {
        SpeedAdapter adapter = new SpeedAdapter();
        RecyclerView list = new RecyclerView(activity);
        list.setAdapter(adapter);
        adapter.a(Arrays.asList(0.5f, 1.0f, 1.5f));
        adapter.setSelectedPosition(1);
        TextView other = (TextView) list.getChildAt(0), selected = (TextView) list.getChildAt(1);
        assertEquals("1.0x", selected.getText().toString());
        assertEquals(0xffffffff, selected.getCurrentTextColor());
        assertEquals(R.drawable.background_main_round_15, shadowOf(selected.getBackground()).getCreatedFromResId());
        assertEquals(activity.getColor(R.color.gray), other.getCurrentTextColor());
        assertEquals(R.drawable.background_grey2_round_15, shadowOf(other.getBackground()).getCreatedFromResId());
    }

    @Test
    public void popWindowDimsWhileShownAndCallsItsDismissListener() {
        final int[] dismissed = {0};
        MyPopWindow pop = new MyPopWindow.PopWindowBuilder(activity).setAnchorView(new TextView(activity))
                .setDismissListener(() -> dismissed[0]++).build();
        pop.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(pop.isShowing());
        assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0.01f);

        pop.dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(pop.isShowing());
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0.01f);
        assertEquals(1, dismissed[0]);
    }
}
