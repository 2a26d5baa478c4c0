/*
 * Tests BaseCallBack and ListCallBack against the mock server from NetTestBase. Each test queues
 * replies per path, posts an empty JSON body through OkGo and drives the main looper until the
 * callback has run. The tests check which responses count as success, what message and code a
 * failure carries, how a list is parsed from a named key, and when the wait dialog appears and
 * goes.
 */
package com.bralazo.net_okgo.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.bralazo.topnovels.NetTestBase;
import com.bralazo.topnovels.bean.book.BookEntity;
import com.lzy.okgo.OkGo;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseCallBackTest extends NetTestBase {

    /**
     * Returns once the Rec has either data or an err message; a call to error alone does not end
     * the wait.
     */
    private Rec post(String path) throws InterruptedException {
        Rec rec = new Rec();
        OkGo.<String>post(server.url(path).toString()).upJson("{}").execute(rec);
        waitUntil(() -> rec.data != null || rec.err != null);
        return rec;
    }

    @Test
    public void code200IsSuccessAndOtherCodesFailWithMsg() throws Exception {
        reply("/ok", json("{\"code\":200,\"data\":1}"));
        reply("/no", json("{\"code\":500,\"msg\":\"bad\"}"));
        // The success callback gets the whole raw body, not just its data field.
        assertEquals("{\"code\":200,\"data\":1}", post("/ok").data);
        Rec failed = post("/no");
        // A code other than 200 fails with the body's msg and passes that code to error.
        assertEquals("bad 500", failed.err + " " + failed.code);
    }

    @Test
    public void httpErrorFailsWithTheBodysErrorElseMessage() throws Exception {
        reply("/e", new MockResponse().setResponseCode(400).setBody("{\"error\":\"E1\",\"message\":\"M1\"}"));
        reply("/m", new MockResponse().setResponseCode(500).setBody("{\"message\":\"M1\"}"));
        reply("/x", new MockResponse().setResponseCode(502));
        Rec e = post("/e");
        // On an HTTP error status the body's error field wins over message, and the code passed to
        // error is -1 rather than the status 400.
        assertEquals("E1 -1", e.err + " " + e.code);
        assertEquals("M1", post("/m").err);
        // With an empty body there is neither error nor message, so this fixed text is used.
        assertEquals("[118] Upload failed, please check network and try again", post("/x").err);
    }

    @Test
    public void listCallBackHandsOnTheParsedList() throws Exception {
        // The list is read from the key named in the constructor, bookList here, and has_mp3 maps
        // onto the bean's field.
        reply("/l", json("{\"code\":200,\"bookList\":[{\"id\":3,\"name\":\"Sea\",\"has_mp3\":1}]}"));
        Object[] got = new Object[1];
        OkGo.<String>post(server.url("/l").toString()).upJson("{}").execute(
                new ListCallBack<BookEntity>(BookEntity.class, "bookList") {
                    @Override
                    public void onListSuccess(List<BookEntity> list) {
                        got[0] = list;
                    }

                    @Override
                    public void fail(String message) {
                        got[0] = message;
                    }
                });
        waitUntil(() -> got[0] != null);
        // The cast fails the test if fail stored a String instead of a list.
        BookEntity book = ((List<BookEntity>) got[0]).get(0);
        assertEquals("3 Sea 1", book.getId() + " " + book.getName() + " " + book.getHas_mp3());
    }

    @Test
    public void waitDialogShowsAfterTimeSecondsAndGoesAtTheEnd() throws Exception {
        // The server holds its headers for one real second, so the request is still open while the
        // looper's clock passes the dialog's delay.
        reply("/slow", json("{\"code\":200}").setHeadersDelay(1, TimeUnit.SECONDS));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] got = new String[1];
        // The test checks that, with the activity and 1, the dialog appears only after a second
        // has passed on the looper's clock.
        BaseCallBack slow = new BaseCallBack(activity, 1) {
            @Override
            public void success(String data) {
                got[0] = data;
            }

            @Override
            public void fail(String err) {
            }
        };
        OkGo.<String>post(server.url("/slow").toString()).upJson("{}").execute(slow);
        // Runs what is due now without moving the clock, so no dialog may exist yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        // Moves the simulated clock two seconds, past the delay, while the server is still holding
        // the reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WaitDialog && dialog.isShowing());
        waitUntil(() -> got[0] != null);
        // The dialog has been dismissed by the time success has run.
        assertFalse(dialog.isShowing());
    }
}
