/*
 * Gives each test a fresh MockWebServer. Its dispatcher logs every request path into hits and
 * answers from the replies registered per path, falling back to a code-200 reply with an empty
 * data list. Before the test runs, the server's URL, without the trailing slash, goes into the
 * topnovels.baseUrl system property. TimeTaskManager is reset and restarted before each test, and
 * it and InstanceContext are reset after, by clearing each class's static instance field through
 * reflection. Helpers check sent bodies with take and expect, and drive the main looper with
 * waitUntil and settle.
 */
package com.bralazo.topnovels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bralazo.android.basics.service.app.context.InstanceContext;
import com.bralazo.net_okgo.callback.BaseCallBack;
import com.bralazo.net_okgo.timeTicker.TimeTaskManager;
import com.bralazo.topnovels.bean.user.UserInfo;
import com.bralazo.topnovels.http.instancecontext.ServiceContext;
import com.lzy.okgo.OkGo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A MockWebServer at the base-URL setting, answering by path, and the app's state reset per test. */
@RunWith(RobolectricTestRunner.class)
public abstract class NetTestBase {

    protected MockWebServer server;
    /**
     * Synchronized because the dispatcher adds to it on the server's threads while the test thread
     * reads it.
     */
    protected final List<String> hits = Collections.synchronizedList(new ArrayList<>());
    /**
     * Concurrent for the same reason: reply writes it on the test thread and dispatch reads it on
     * the server's.
     */
    private final Map<String, Deque<MockResponse>> replies = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        // a test outside this base may have left a ticker whose messages died with its looper
        reset(TimeTaskManager.class);
        // Started after the reset, so the new ticker runs on this test's main looper.
        TimeTaskManager.getInstance().start();
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                hits.add(request.getPath());
                Deque<MockResponse> queue = replies.get(request.getPath());
                if (queue == null) {
                    // Unregistered paths get this reply, so calls a test does not check still
                    // succeed.
                    return new MockResponse().setBody("{\"code\":200,\"data\":[]}");
                }
                // Polls while more than one reply is left and peeks at the last one, so reply(p,
                // A, B) answers A, then B, then B from then on.
                return queue.size() > 1 ? queue.poll() : queue.peek();
            }
        });
        server.start();
        // server.url("") ends in a slash, which the regex strips so that paths can be appended.
        System.setProperty("topnovels.baseUrl", server.url("").toString().replaceAll("/$", ""));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        // these singletons outlive Robolectric's per-test application
        reset(InstanceContext.class, TimeTaskManager.class);
    }

    private static void reset(Class<?>... singletons) throws Exception {
        for (Class<?> c : singletons) {
            // Each class passed must declare a static field named instance; setting it to null
            // drops the cached object.
            Field field = c.getDeclaredField("instance");
            // setAccessible lets the field be written even when it is not public.
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Answers path with these replies in turn, the last one from then on. */
    protected void reply(String path, MockResponse... responses) {
        // Replaces any earlier replies for the path; the deque is concurrent because dispatch
        // takes from it on the server's thread.
        replies.put(path, new ConcurrentLinkedDeque<>(Arrays.asList(responses)));
    }

    protected static MockResponse json(String body) {
        return new MockResponse().setBody(body);
    }

    /**
     * Sets only the ltk on a new UserInfo and installs it as the current user.
     */
    protected static void login(String ltk) {
        UserInfo user = new UserInfo();
        user.setLtk(ltk);
        ServiceContext.getUserService().setUserInfo(user);
    }

    protected Map<String, JSONObject> take(int count) throws InterruptedException {
        Map<String, JSONObject> got = new HashMap<>();
        for (int i = 0; i < count; i++) {
            // Waits up to five seconds per request and fails, naming the request's index, if none
            // arrives.
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            assertNotNull("request " + i, request);
            // Keyed by path, so of two requests to the same path only the later body is kept.
            got.put(request.getPath(), JSON.parseObject(request.getBody().readUtf8()));
        }
        return got;
    }

    /** Pairs of path and JSON body (in any order of arrival); a value "*" means any value. */
    protected void expect(String... pathAndBody) throws InterruptedException {
        // Takes exactly one request per pair given, so any extra request stays in the server's
        // queue unchecked.
        Map<String, JSONObject> got = take(pathAndBody.length / 2);
        for (int i = 0; i < pathAndBody.length; i += 2) {
            JSONObject want = JSON.parseObject(pathAndBody[i + 1]);
            JSONObject body = got.get(pathAndBody[i]);
            assertNotNull(pathAndBody[i], body);
            for (String key : want.keySet()) {
                // A "*" in the expected body matches by writing "*" into the sent body for that
                // key, but only when the key was sent; a missing key still fails the equality
                // below.
                if ("*".equals(want.get(key)) && body.containsKey(key)) {
                    body.put(key, "*");
                }
            }
            // Compares the whole objects, so a key in the sent body that was not expected fails
            // too.
            assertEquals(pathAndBody[i], want, body);
        }
    }

    /** Runs the main looper (and its clock) until done, or fails after a bounded wait. */
    protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Bounds the wait at 300 rounds of 100 ms on the looper's clock, with a short real sleep
        // between, since network replies arrive in real time on other threads.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        // A last check, so the test fails with "timed out" unless the condition has just become
        // true.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Waits until no request is running and the main looper has handed out the replies. */
    protected static void settle() throws InterruptedException {
        // Repeated so that requests started by callbacks run during one wait are waited out as
        // well.
        for (int i = 0; i < 3; i++) {
            waitUntil(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        }
    }

    /** A callback keeping what it was handed. */
    public static class Rec extends BaseCallBack {
        public String data;
        public String err;
        /**
         * Stays 0 unless error is called.
         */
        public int code;

        @Override
        public void success(String data) {
            this.data = data;
        }

        @Override
        public void fail(String err) {
            this.err = err;
        }

        @Override
        public void error(int code, String err) {
            // Only the code is kept here; the tests show that fail still receives the message.
            this.code = code;
        }
    }
}
