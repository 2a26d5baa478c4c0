/*
 * Hosts ActivityFragment and RechargeListFragment in a plain Activity to test the web activity tab
 * and the recharge records list. The web tests drive the WebViewClient set on the WebView through
 * Robolectric's shadow. A main-frame error swaps in a local error page and shows the retry button,
 * an error on a sub-resource changes nothing, and links that leave the activity site are handed to
 * a browser intent. The records tests check the history request built from the fragment argument
 * and the cmd extra of the intent, and the badge style for each status. They also check that
 * recreating the activity or calling refresh asks for the history again.
 */
package com.bralazo.topnovels.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralazo.topnovels.NetTestBase;
import com.bralazo.topnovels.R;
import com.bralazo.topnovels.view.course.RechargeListFragment;
import com.bralazo.topnovels.view.main.activity.ActivityFragment;
import com.bralazo.topnovels.view.web.JsInterface;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

public class ActivityAndRecordsTest extends NetTestBase {

    /**
     * Builds and fully starts an Activity with the given intent, then adds the fragment into the
     * content view with commitNow, so the fragment's views exist as soon as this returns.
     */
    private static ActivityController<Activity> host(Intent intent, Fragment fragment) {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class, intent).setup();
        controller.get().getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return controller;
    }

    /**
     * Minimal WebResourceRequest in which only the URL and the main-frame flag vary; it always
     * reports GET, a user gesture, no redirect and a null header map.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    @Test
    public void activityTabLoadsItsUrlWithTheBridgeAndRetriesAfterAnError() throws Exception {
        login("ltk1");
        // The page address comes from the app's string resource, so the test follows whatever URL
        // the build is set to.
        String url = RuntimeEnvironment.getApplication().getString(R.string.activity_url);
        Activity activity = host(new Intent(), ActivityFragment.newInstance(url)).get();
        WebView web = activity.findViewById(R.id.webView);
        View retry = activity.findViewById(R.id.requestBtn);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The bridge registered under the name Android carries the ltk set by login.
        assertEquals("ltk1", ((JsInterface) shadow.getJavascriptInterface("Android")).getLtk());
        assertEquals(View.GONE, retry.getVisibility());

        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
        // a failed image or script leaves the page as it is
        shadow.getWebViewClient().onReceivedError(web, request(url + "/logo.png", false), error);
        assertEquals(url, shadow.getLastLoadedUrl());
        assertEquals(View.GONE, retry.getVisibility());
        // The same error on the main frame replaces the page with the bundled error.html asset.
        shadow.getWebViewClient().onReceivedError(web, request(url, true), error);
        assertEquals("file:///android_asset/error.html", shadow.getLastLoadedUrl());
        // Opening the asset shows that error.html really ships with the app, since open throws
        // when the asset is missing.
        activity.getAssets().open("error.html").close();
        assertEquals(View.VISIBLE, retry.getVisibility());

        // Clicking retry hides the button again and reloads the original URL.
        retry.performClick();
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(url, shadow.getLastLoadedUrl());
    }

    @Test
    public void activityPageKeepsItsOwnSiteAndSendsOtherSitesToTheBrowser() {
        String url = RuntimeEnvironment.getApplication().getString(R.string.activity_url);
        Activity activity = host(new Intent(), ActivityFragment.newInstance(url)).get();
        WebView web = activity.findViewById(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A path under the activity URL is not overridden, so the WebView loads it itself and no
        // activity is started.
        assertFalse(client.shouldOverrideUrlLoading(web, request(url + "/rules", true)));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Any other site is overridden and sent out as an ACTION_VIEW intent holding the full URL.
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://elsewhere.example/page", true)));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://elsewhere.example/page", browser.getDataString());
    }

    @Test
    public void recreatedScreensKeepTheirUrlAndRechargeType() throws Exception {
        login("ltk1");
        String url = RuntimeEnvironment.getApplication().getString(R.string.activity_url);
        ActivityController<Activity> web = host(new Intent(), ActivityFragment.newInstance(url));
        web.recreate();
        // The recreated fragment loads the same URL as before.
        assertEquals(url, shadowOf((WebView) web.get().findViewById(R.id.webView)).getLastLoadedUrl());

        // The expected body has revenue 1 and cmd 2, matching the newInstance argument and the cmd
        // extra of the intent.
        ActivityController<Activity> records = host(new Intent().putExtra("cmd", 2), RechargeListFragment.newInstance(1));
        expect("/goods/history", "{ltk:'ltk1',revenue:1,page:1,cmd:2}");
        records.recreate();
        // After recreation the same history request is sent again with the same values.
        expect("/goods/history", "{ltk:'ltk1',revenue:1,page:1,cmd:2}");
    }

    private static String row(String status) {
        // Builds one history row in which only statusMsg varies; value and create_time are the
        // same in every row.
        return "{\"remarks\":\"Order\",\"statusMsg\":\"" + status + "\",\"value\":\"$4.99\",\"create_time\":1700000000}";
    }

    @Test
    public void recordsTabListsTheHistoryWithStatusStylesAndRefreshAsksAgain() throws Exception {
        String[] status = {"Created", "success", "cancel", "Pending"};
        // Five rows: the four styled statuses, then one with an empty status.
        reply("/goods/history", json("{\"code\":200,\"data\":[" + row(status[0]) + "," + row(status[1]) + ","
                + row(status[2]) + "," + row(status[3]) + "," + row("") + "]}"));
        login("ltk1");
        RechargeListFragment fragment = RechargeListFragment.newInstance(1);
        Activity activity = host(new Intent().putExtra("cmd", 2), fragment).get();
        expect("/goods/history", "{ltk:'ltk1',revenue:1,page:1,cmd:2}");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Rows are bound only after the reply arrives, so the test waits until five child views
        // exist.
        waitUntil(() -> list.getChildCount() == 5);

        int[] background = {R.drawable.background_recharge_record_status_created,
                R.drawable.background_recharge_record_status_success,
                R.drawable.background_recharge_record_status_cancel,
                R.drawable.background_recharge_record_status_pending};
        // The cancel row uses grey text at RGB 148, 146, 152; the other three rows use white.
        int[] color = {Color.WHITE, Color.WHITE, Color.rgb(148, 146, 152), Color.WHITE};
        for (int i = 0; i < 4; i++) {
            TextView badge = list.getChildAt(i).findViewById(R.id.status);
            assertEquals(status[i], badge.getText().toString());
            // getCreatedFromResId tells which drawable resource the badge background was loaded
            // from.
            assertEquals(background[i], shadowOf(badge.getBackground()).getCreatedFromResId());
            assertEquals(color[i], badge.getCurrentTextColor());
        }
        // A row with an empty status hides its badge entirely.
        assertEquals(View.GONE, list.getChildAt(4).findViewById(R.id.status).getVisibility());
        assertEquals("$4.99", ((TextView) list.getChildAt(0).findViewById(R.id.value)).getText().toString());
        // create_time is given in seconds and shown as year-month-day text; only the leading part
        // is compared, which leaves the last digit of the day open.
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.time)).getText().toString().startsWith("2023-11-1"));

        // refresh sends the first-page request again, and the list still has five rows afterwards
        // rather than ten, so the reply replaces the rows instead of being added to them.
        fragment.refresh();
        expect("/goods/history", "{ltk:'ltk1',revenue:1,page:1,cmd:2}");
        settle();
        assertEquals(5, list.getChildCount());
    }
}
