/*
 * Exercises the push API: storing and uploading the messaging token, a multipart file upload,
 * posting a raw JSON payload, and fetching the open-app cover. The cover test serves both the
 * cover JSON and its image from the test server. It then counts entries in hits to see that the
 * image is downloaded again only when the fetch is forced, while the cover info is requested on
 * every fetch.
 */
package com.bralazo.topnovels.http.api.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.bralazo.common.utils.SPUtils;
import com.bralazo.topnovels.NetTestBase;
import com.bralazo.topnovels.applocation.MainApplication;
import com.bralazo.topnovels.http.instancecontext.APIContext;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushApiTest extends NetTestBase {

    private final Rec rec = new Rec();

    @Test
    public void tokenIsStoredThenUploadedAndFilesAndPayloadsArePosted() throws Exception {
        login("T1");
        SPUtils.put("uid", "u1");
        APIContext.getPushApi().fetchFcmToken();
        // The token is stored asynchronously, so the test waits for it in shared preferences
        // before building the expected bindToken body from it.
        waitUntil(() -> !SPUtils.getString("gp_push_token", "").isEmpty());
        String token = SPUtils.getString("gp_push_token", "");
        expect("/report/info/bindToken", "{ltk:'T1',token:'" + token + "',uid:'u1'}");

        File file = new File(MainApplication.getInstance().getFilesDir(), "log.txt");
        Files.write(file.toPath(), "log-line".getBytes());
        APIContext.getPushApi().uploadFile(file, rec);
        // The upload is taken straight from the server so the raw multipart form can be read as
        // text.
        RecordedRequest upload = server.takeRequest();
        assertEquals("/report/data/upload", upload.getPath());
        String form = upload.getBody().readUtf8();
        // The form must name the part file, keep the file's own name and carry its contents.
        assertTrue(form, form.contains("name=\"file\"; filename=\"log.txt\"") && form.contains("log-line"));

        APIContext.getPushApi().postPayload("{\"a\":1}", rec);
        // The expected body is the payload exactly as given, with no ltk field.
        expect("/report/feedback", "{a:1}");
        waitUntil(() -> rec.data != null);
    }

    @Test
    public void openAppCoverIsSavedAndDownloadedOnlyWhenChangedOrForced() throws Exception {
        // The cover URL points back at the test server so that each image download shows up in
        // hits.
        String data = "{\"id\":42,\"cover\":\"" + server.url("/c.png") + "\"}";
        reply("/push/getCover", json("{\"code\":200,\"data\":" + data + "}"));
        reply("/c.png", json("IMG"));
        // The image is expected under the files directory as book_img/<id>.image, here with id 42.
        File saved = new File(MainApplication.getInstance().getFilesDir(), "book_img/42.image");

        APIContext.getPushApi().fetchOpenAppAd(false);
        settle();
        assertEquals(JSON.parseObject(data), JSON.parseObject(SPUtils.getString("open_app_ad", "")));
        assertEquals("IMG", new String(Files.readAllBytes(saved.toPath())));

        // A second unforced fetch returns the same id and cover, so the image count stays at 1.
        APIContext.getPushApi().fetchOpenAppAd(false);
        settle();
        assertEquals(1, Collections.frequency(hits, "/c.png"));
        // Forcing the fetch downloads the image again, and the cover info has by then been
        // requested on all three fetches.
        APIContext.getPushApi().fetchOpenAppAd(true);
        settle();
        assertEquals(2, Collections.frequency(hits, "/c.png"));
        assertEquals(3, Collections.frequency(hits, "/push/getCover"));
    }
}
