/*
 * Robolectric tests of the store's recommend feed, with /book/recommend answered by FEED: one row
 * of each type the screen draws plus an unknown type. They check what each row type shows, the
 * empty view and retry after a failed reply, the limit on how often taps open a book, and the
 * click reports sent for books as they come on screen.
 */
package com.bralazo.topnovels.view.main.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bralazo.topnovels.NetTestBase;
import com.bralazo.topnovels.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class RecommendFragmentTest extends NetTestBase {
    // rows: 0 grid, 1 rank, 2 banner, 3 columns, 4 tags, 5 most read; type 99 is dropped
    private static final String FEED = ("{'code':200,'data':["
            + "{'type':2,'title':'Grid','link':'','jlink':'/book/section','data':[{'id':11,'name':'A','tags':['Sea'],'has_mp3':1,'flag':1},{'id':12,'name':'B'}]},"
            + "{'type':3,'title':'Rank','data':[{'id':13,'title':'C','flag':2}]},"
            + "{'type':4,'data':[{'id':32,'name':'A'},{'id':31,'name':'E'},{'id':11}]},"
            + "{'type':6,'title':'Cols','data':[{'id':21},{'id':22},{'id':23},{'id':24,'name':'F'}]},"
            + "{'type':7,'title':'Tags','link':'','jlink':'','data':[{'tag':'Sea'}]},"
            + "{'type':8,'title':'Most','data':[{'id':11,'readCount':1234,'has_mp3':1},{'id':12},{'id':13},{'id':14},{'id':15}]},"
            + "{'type':99,'title':'X'}]}").replace('\'', '"');

    private Activity activity;
    private RecyclerView feed;

    /**
     * Several replies can be passed so that a failing load is followed by the reply the retry
     * receives.
     */
    private void show(MockResponse... replies) throws Exception {
        reply("/book/recommend", replies);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, new RecommendFragment()).commitNow();
        feed = activity.findViewById(R.id.recyclerView);
        settle();
    }

    private View item(int row, int position) {
        // Each feed row holds its own inner list with id recyclerView, and position indexes that
        // inner list.
        return ((ViewGroup) feed.getChildAt(row).findViewById(R.id.recyclerView)).getChildAt(position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int shown(View view, int id) {
        return view.findViewById(id).getVisibility();
    }

    private static int badge(View item) {
        // Reads the resource id the flag image's drawable was created from, which identifies the
        // badge.
        return shadowOf(((ImageView) item.findViewById(R.id.flag)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void feedShowsEachRowTypeWithItsBooksAndMarks() throws Exception {
        show(json(FEED));
        // Six rows, not seven: type 99 is expected to be dropped.
        assertEquals(6, feed.getChildCount());
        assertEquals("Grid", text(feed.getChildAt(0), R.id.title));
        assertEquals(View.VISIBLE, shown(feed.getChildAt(0), R.id.viewAll));
        // Row 4's empty jlink hides its View all, while row 0's /book/section shows it.
        assertEquals(View.GONE, shown(feed.getChildAt(4), R.id.viewAll));

        View a = item(0, 0), b = item(0, 1);
        assertEquals("A Sea", text(a, R.id.bookname) + " " + text(a, R.id.tag));
        assertEquals(View.VISIBLE, shown(a, R.id.voice));
        // Flag 1 is expected to give the hot badge here; flag 2 on the rank row gives the new one.
        assertEquals(R.drawable.flag_hot, badge(a));
        // B has no tags, so its tag view is invisible and keeps its space; with no has_mp3 or
        // flag, the voice mark and the badge are gone.
        assertEquals(View.INVISIBLE, shown(b, R.id.tag));
        assertEquals(View.GONE, shown(b, R.id.voice));
        assertEquals(View.GONE, shown(b, R.id.flag));

        assertEquals("C", text(item(1, 0), R.id.text));
        assertEquals(R.drawable.flag_new, badge(item(1, 0)));
        // The banner row shows its first book's name directly, not inside an inner list.
        assertEquals("A", text(feed.getChildAt(2), R.id.name));
        // four books make a column of three and one of one
        assertEquals(3, ((ViewGroup) item(3, 0)).getChildCount());
        assertEquals("F", text(item(3, 1), R.id.bookname));
        assertEquals("Sea", text(item(4, 0), R.id.text));
        // readCount 1234 is shown in thousands with one decimal, as 1.2K.
        assertEquals("1.2K", text(item(5, 0), R.id.reson_num));
        assertEquals(View.VISIBLE, shown(item(5, 0), R.id.voice));
    }

    @Test
    public void failedLoadShowsTheEmptyViewWhoseRetryLoadsAgain() throws Exception {
        show(json("{\"code\":500,\"msg\":\"Busy\"}"), json(FEED));
        // The server's msg is shown as a toast.
        assertEquals("Busy", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyContent).getVisibility());

        activity.findViewById(R.id.retryBtn).performClick();
        settle();
        assertEquals(6, feed.getChildCount());
        // Two hits: the failed load and the retry.
        assertEquals(2, hits.stream().filter("/book/recommend"::equals).count());
    }

    @Test
    public void bookTapsOpenTheDetailAtMostOncePer500ms() throws Exception {
        show(json(FEED));
        // Clears the log lines from set-up so that only the taps below are counted.
        ShadowLog.clear();
        // the guard reads the wall clock
        item(0, 0).performClick();
        // A second tap within 500 ms is ignored, even on another book; after the sleep, the same
        // book opens.
        item(0, 1).performClick();
        Thread.sleep(500);
        item(0, 1).performClick();

        List<ShadowLog.LogItem> opened = ShadowLog.getLogsForTag("ARouter");
        assertEquals(2, opened.size());
        // The log lines show ARouter finding no route, with the target path and the bookId extra
        // of each tap that got through.
        assertTrue(opened.get(0).msg.startsWith("No route matched /base/DetailActivity {bookId=11}"));
        assertTrue(opened.get(1).msg.startsWith("No route matched /base/DetailActivity {bookId=12}"));
    }

    private List<Long> reported() throws InterruptedException {
        List<Long> reported = new ArrayList<>();
        RecordedRequest request;
        // Drains recorded requests, waiting up to 200 ms for each. This also consumes the feed
        // request, so only click reports are kept.
        while ((request = server.takeRequest(200, TimeUnit.MILLISECONDS)) != null) {
            if ("/report/data/click".equals(request.getPath())) {
                reported.add(JSON.parseObject(request.getBody().readUtf8()).getLong("book"));
            }
        }
        return reported;
    }

    @Test
    public void booksShownAreReportedWithNoScrollAndEachIdOnce() throws Exception {
        show(json(FEED));
        // the grid's books and the banner's first page, before any scroll
        List<Long> reported = reported();
        // 11 and 12 are the grid's books and 32 the banner's first page.
        assertTrue(reported.toString(), reported.containsAll(Arrays.asList(11L, 12L, 32L)));

        RecyclerView mostRead = feed.getChildAt(5).findViewById(R.id.recyclerView);
        // Scrolling the most-read row out and back brings books 11 and 12 on screen again,
        // although they were already reported; the uniqueness check below would catch a second
        // report.
        mostRead.scrollBy(30, 0);
        mostRead.scrollBy(-30, 0);
        // the banner turns every 3 s: pages 1, 2, 0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        settle();
        reported.addAll(reported());
        // A set the same size as the list means no id was reported twice across both drains.
        assertEquals(reported.toString(), new HashSet<>(reported).size(), reported.size());
        // 13 is the rank row's book and 31 the banner's second page.
        assertTrue(reported.toString(), reported.containsAll(Arrays.asList(13L, 31L)));
    }
}
