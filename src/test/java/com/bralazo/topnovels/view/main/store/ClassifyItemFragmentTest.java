/*
 * Robolectric tests of the store's category screen against a scripted mock server. The @Before
 * dispatcher answers operator 1 with two categories and any other request with perPage books whose
 * names echo the category, bookStatus and page that were sent, so a test can read the request off
 * the titles on screen. failing switches the reply code to 500, and every parsed body is kept in
 * bodies. show() hosts a fresh fragment in a bare Activity; the tests then drive it with taps,
 * drags and scrolls and wait until the titles match.
 */
package com.bralazo.topnovels.view.main.store;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bralazo.topnovels.NetTestBase;
import com.bralazo.topnovels.R;
import com.bralazo.topnovels.bean.updata.UpdateData;
import com.bralazo.topnovels.config.ConfigManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class ClassifyItemFragmentTest extends NetTestBase {
    /**
     * Synchronized because the dispatcher adds from the mock server's thread while the test thread
     * reads; reported() still locks it to iterate.
     */
    private final List<JSONObject> bodies = Collections.synchronizedList(new ArrayList<>());
    /**
     * volatile because the dispatcher thread reads these fields after the test thread sets them.
     */
    private volatile boolean failing;
    private volatile int perPage = 1;
    private ClassifyItemFragment fragment;

    // Categories Romance and Fantasy; a book request gets one book named "category/bookStatus/page".
    @Before
    public void answer() {
        // Clears update data that another test, such as searchButtonFollowsUpdateData, may have
        // left in the singleton.
        ConfigManager.getInstance().setUpdateData(null);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Each request body is parsed as a JSON object, so the fragment is expected to
                // post JSON.
                JSONObject body = JSON.parseObject(request.getBody().readUtf8());
                bodies.add(body);
                JSONObject reply = new JSONObject();
                reply.put("code", failing ? 500 : 200);
                // msg is sent even on success, so only the code tells a failure apart.
                reply.put("msg", "down");
                if (body.getIntValue("operator") == 1) {
                    reply.put("categoryList", asList("Romance", "Fantasy"));
                } else {
                    List<JSONObject> books = new ArrayList<>();
                    for (int id = 1; id <= perPage; id++) {
                        JSONObject book = new JSONObject();
                        book.put("id", id);
                        // Fields that were not sent print as null, so a first load with no status
                        // chosen gives Romance/null/1.
                        book.put("name", body.get("category") + "/" + body.get("bookStatus") + "/" + body.get("page"));
                        books.add(book);
                    }
                    reply.put("bookList", books);
                }
                return new MockResponse().setBody(reply.toJSONString());
            }
        });
    }

    private View show() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        fragment = ClassifyItemFragment.newInstance();
        // commitNow attaches the fragment synchronously, so its view exists before settle and
        // getView.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return fragment.getView();
    }

    // The texts of view id in the rows of a list.
    private static List<String> texts(View root, int list, int id) {
        List<String> texts = new ArrayList<>();
        RecyclerView recycler = root.findViewById(list);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView text = recycler.getChildAt(i).findViewById(id);
            // Rows without that view id are skipped rather than failing.
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    private List<String> books() {
        return texts(fragment.getView(), R.id.ranking_data_recycle, R.id.title);
    }

    private void waitForBooks(String... names) throws InterruptedException {
        // The list must equal the names exactly and in order, so a reload at page 1 after a filter
        // change has to drop the earlier pages.
        waitUntil(() -> books().equals(asList(names)));
    }

    private static View chip(View root, int recycler, int position) {
        return ((RecyclerView) root.findViewById(recycler)).getChildAt(position);
    }

    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // Each step is an action plus a flag for which y to use: DOWN at fromY, then MOVE and UP
        // at toY, all at x = 10 and with the same timestamp.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 10, step[1] == 0 ? fromY : toY, 0));
        }
    }

    @Test
    public void firstShowLoadsCategoriesSelectsTheFirstAndListsItsBooks() throws Exception {
        View root = show();
        waitForBooks("Romance/null/1");
        // The first request the fragment makes is the category list.
        assertEquals(1, bodies.get(0).getIntValue("operator"));
        assertTrue(chip(root, R.id.ranking_menu_recycle, 0).isSelected());
    }

    @Test
    public void loadMoreAddsPage2AndEachFilterTapRestartsAtPage1() throws Exception {
        View root = show();
        waitForBooks("Romance/null/1");
        // An upward 200 px drag on the refresh layout is expected to request page 2 and append it
        // after page 1.
        drag(root.findViewById(R.id.SwipeRefreshLayout), 300, 100);
        waitForBooks("Romance/null/1", "Romance/null/2");
        chip(root, R.id.ranking_menu_recycle, 1).performClick();
        waitForBooks("Fantasy/null/1");
        // ShadowLog captures the analytics log lines. The latest is the tap on the second category
        // chip, and its page field names this fragment's class.
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("FirebaseAnalytics");
        String tap = events.get(events.size() - 1).msg;
        assertTrue(tap, tap.startsWith("ClassClick") && tap.contains(" page=" + ClassifyItemFragment.class.getName() + " "));
        assertTrue(chip(root, R.id.ranking_menu_recycle, 1).isSelected());
        chip(root, R.id.status_recycle, 1).performClick();
        // Status chip 1 sends bookStatus 0, and the category stays Fantasy.
        waitForBooks("Fantasy/0/1");
    }

    @Test
    public void failedLoadShowsEmptyViewWhoseRetryLoadsTheCategories() throws Exception {
        failing = true;
        View root = show();
        waitUntil(() -> root.findViewById(R.id.emptyContent).getVisibility() == View.VISIBLE);
        failing = false;
        root.findViewById(R.id.retryBtn).performClick();
        waitForBooks("Romance/null/1");
        // bodies[0] was the failed request and bodies[1] the retry, so the retry starts again from
        // the category list, not from the books.
        assertEquals(1, bodies.get(1).getIntValue("operator"));
    }

    @Test
    public void stripShowsTheFiltersOnlyWhenFullyCollapsed() throws Exception {
        View root = show();
        waitForBooks("Romance/null/1");
        View bar = root.findViewById(R.id.appBarLayout), strip = root.findViewById(R.id.select_result_parent);
        int h = bar.getHeight();
        assertTrue(h > 0);
        // A drag from just above the bar's bottom by half its height leaves the bar only partly
        // collapsed, so the strip stays hidden.
        drag(bar, h - 1, h / 2f - 1);
        assertEquals(View.GONE, strip.getVisibility());
        // A drag far beyond the bar's height collapses it fully. The strip then lists the current
        // choices: only the category while no status is chosen.
        drag(bar, h - 1, -2 * h);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(asList("Romance"), texts(root, R.id.select_result, R.id.text));
        // Dragging down by three heights expands the bar again.
        drag(bar, 1, 3 * h);
        assertEquals(View.GONE, strip.getVisibility());
        chip(root, R.id.status_recycle, 2).performClick();
        waitForBooks("Romance/1/1");
        drag(bar, h - 1, -2 * h);
        // Status chip 2 sent bookStatus 1, which the strip labels Completed, after the category.
        assertEquals(asList("Romance", "Completed"), texts(root, R.id.select_result, R.id.text));
    }

    @Test
    public void searchButtonFollowsUpdateData() throws Exception {
        UpdateData on = new UpdateData(), off = new UpdateData();
        on.setIsSearch(1);
        ConfigManager.getInstance().setUpdateData(on);
        View search = show().findViewById(R.id.search);
        assertEquals(View.VISIBLE, search.getVisibility());
        // onReceive is called directly. off never sets isSearch and is expected to hide the
        // button.
        fragment.onReceive(off);
        assertEquals(View.GONE, search.getVisibility());
        fragment.onReceive(on);
        assertEquals(View.VISIBLE, search.getVisibility());
    }

    @Test
    public void eachFullyShownBookIsReportedOnce() throws Exception {
        perPage = 20;
        View root = show();
        RecyclerView list = root.findViewById(R.id.ranking_data_recycle);
        waitUntil(() -> list.getChildCount() == 20);
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        // The row height lets each scroll below move by exactly one book.
        int row = list.getChildAt(0).getHeight();
        List<Integer> shown = new ArrayList<>();
        // the first page's fully shown books, with no scroll
        for (int dy : new int[]{0, row, row, -row}) {
            list.scrollBy(0, dy);
            // Positions are 0-based and book ids run from 1, so position i is book i + 1.
            for (int i = manager.findFirstCompletelyVisibleItemPosition(); i <= manager.findLastCompletelyVisibleItemPosition(); i++) {
                if (!shown.contains(i + 1)) shown.add(i + 1);
            }
            settle();
            assertTrue(!shown.isEmpty());
            // reported() is sorted and shown grows in ascending id order, so equality means each
            // fully shown book was reported exactly once and no other book was; the last scroll
            // back adds nothing new.
            assertEquals(shown, reported());
        }
        assertTrue(shown.size() > 1);
    }

    private List<Integer> reported() {
        List<Integer> reported = new ArrayList<>();
        synchronized (bodies) {
            for (JSONObject body : bodies) {
                // Only bodies with a book key count, which leaves out the category and book-list
                // requests.
                if (body.containsKey("book")) reported.add(body.getIntValue("book"));
            }
        }
        Collections.sort(reported);
        return reported;
    }
}
