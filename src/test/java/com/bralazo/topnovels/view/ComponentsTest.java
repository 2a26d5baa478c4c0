/*
 * Robolectric tests of shared list and popup components: the base adapter's row count with
 * optional header and footer, the scroll listener's load-more trigger, the speed list's
 * selected-row styling, and a popup's window dimming and dismiss callback. Each test builds its
 * own views inside one bare Activity. The popup test goes on to check that, once released, a popup
 * leaves nothing behind for the next builder.
 */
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
import com.bralazo.topnovels.bean.BaseDataBean;
import com.bralazo.topnovels.view.adapter.RecyclerBaseAdapter;
import com.bralazo.topnovels.view.adapter.SpeedAdapter;
import com.bralazo.topnovels.view.custom.MRecycleScrollListener;
import com.bralazo.topnovels.view.custom.MyPopWindow;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh, fully set-up
     * Activity to host its views and to read window attributes from.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** n rows 100 px high, with a header and footer when set. */
    static class Rows extends RecyclerBaseAdapter {
        View header, footer;

        Rows(int n) {
            // Blank beans suffice because onBindViewHolder draws nothing; only the number of
            // entries in dataList matters to these tests.
            for (int i = 0; i < n; i++) dataList.add(new BaseDataBean());
        }

        @Override
        protected View getHeaderView() { return header; }

        @Override
        protected View getFooterView() { return footer; }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            // -1 is MATCH_PARENT. The fixed 100 px height lets the scroll test work out that a 300
            // px list shows three rows at a time.
            row.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, 100));
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
    }

    @Test
    public void recyclerBaseAdapterCountsHeaderAndFooterRows() {
        Rows rows = new Rows(2);
        assertEquals(2, rows.getItemCount());
        rows.header = new View(activity);
        assertEquals(3, rows.getItemCount());
        rows.footer = new View(activity);
        assertEquals(4, rows.getItemCount());
        rows.header = null;
        assertEquals(3, rows.getItemCount());
        // With no data rows the expected count is 0 even when both header and footer are set, so
        // header and footer only count when there are real rows around them.
        Rows none = new Rows(0);
        none.header = none.footer = rows.footer;
        assertEquals(0, none.getItemCount());
    }

    @Test
    public void loadMoreOnlyAfterADownwardScrollEndingOnTheLastItem() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new Rows(10));
        // The list is measured and laid out by hand because it is never attached to a window: 300
        // px high with 100 px rows shows items 0 to 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 300);
        final int[] loads = {0};
        MRecycleScrollListener listener = new MRecycleScrollListener() {
            @Override
            public void onLoadMore() { loads[0]++; }

            @Override
            public void onVisibleItemsChanged(int first, int last) { }
        };
        list.addOnScrollListener(listener);
        // After 200 px the visible items are 2 to 4 of 10, so the last item is not on screen and
        // nothing loads.
        list.scrollBy(0, 200);
        assertEquals(0, loads[0]);
        // 1000 px is clamped at the end of the content (1000 px of rows minus the 300 px viewport,
        // 700 px in all), leaving item 9 on screen after a downward scroll, which is expected to
        // fire exactly one load.
        list.scrollBy(0, 1000);
        assertEquals(1, loads[0]);
        // the last item still shows, but the latest scroll went up
        listener.onScrolled(list, 0, -10);
        // Calling the callbacks directly simulates a small upward scroll followed by the idle
        // state; the count staying at 1 shows that the last scroll's direction gates the load.
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(1, loads[0]);
    }

    @Test
    public void speedAdapterStylesTheSelectedRow() {
        SpeedAdapter adapter = new SpeedAdapter();
        RecyclerView list = new RecyclerView(activity);
        list.setAdapter(adapter);
        adapter.addData(Arrays.asList(0.5f, 1.0f, 1.5f));
        adapter.setSelectedPosition(1);
        // Children 0 and 1 are the rows for 0.5f and 1.0f, and row 1 is the selected one.
        TextView other = (TextView) list.getChildAt(0), selected = (TextView) list.getChildAt(1);
        assertEquals("1.0x", selected.getText().toString());
        // 0xffffffff is opaque white as an ARGB int.
        assertEquals(0xffffffff, selected.getCurrentTextColor());
        // shadowOf on the background drawable reports the resource id it was created from, which
        // tells the selected shape apart from the plain one.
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
        // Idling the main looper for 500 ms runs any posted or delayed work from show() before the
        // window alpha is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(pop.isShowing());
        // The host activity's window alpha is expected at 0.5 while the popup shows and back at 1
        // after dismissal, within 0.01.
        assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0.01f);

        pop.dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(pop.isShowing());
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0.01f);
        assertEquals(1, dismissed[0]);

        // released, the shared settings let go of the anchor and the listener
        pop.release();
        // A popup built without an anchor view is expected not to show, which holds only if
        // release() dropped the anchor set on the first builder.
        MyPopWindow next = new MyPopWindow.PopWindowBuilder(activity).build();
        next.show();
        assertFalse(next.isShowing());
        next = new MyPopWindow.PopWindowBuilder(activity).setAnchorView(new TextView(activity)).build();
        next.show();
        next.dismiss();
        // The last popup sets no dismiss listener, so the count still being 1 shows that the first
        // listener was not carried over.
        assertEquals(1, dismissed[0]);
    }
}
