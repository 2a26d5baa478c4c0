/*
 * Checks that the user, app-update and report APIs reach their paths with the expected bodies.
 * getLoggedInUser sends nothing before login, which a request count of zero after settle confirms.
 * The report test shows each report kind stamped with a type number from 1 to 6 and a time field
 * of any value. A negative reading amount goes out as zero, while reportReadTime sends its value
 * unchanged.
 */
package com.bralazo.topnovels.http.api.user;

import static org.junit.Assert.assertEquals;

import com.bralazo.topnovels.NetTestBase;
import com.bralazo.topnovels.http.instancecontext.APIContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserApisTest extends NetTestBase {

    private final Rec rec = new Rec();

    @Test
    public void getUserApiCallsReachTheirPathsAndSkipTheUserWhenSignedOut() throws Exception {
        GetUserAPI api = APIContext.getUserApi();
        api.getLoggedInUser(rec);
        // settle gives any stray request time to arrive, so the zero count that follows means
        // nothing was sent rather than not sent yet.
        settle();
        assertEquals(0, server.getRequestCount());
        login("T1");
        api.getLoggedInUser(rec);
        expect("/user/info", "{ltk:'T1'}");
        api.getUserProfile(rec);
        expect("/user/Privilege", "{ltk:'T1'}");
        api.getUserBalance(rec);
        expect("/saldo/getSaldo", "{ltk:'T1'}");
        api.getUserSettings(rec);
        expect("/user/Privilege/levelMap", "{ltk:'T1'}");
        api.updateUserInfo("Ann", "i.png", 2, rec);
        expect("/user/info/modify", "{ltk:'T1',nickname:'Ann',icon:'i.png',operator:2}");
        waitUntil(() -> rec.data != null);
    }

    @Test
    public void updataUserApiAsksForTheAppConfig() throws Exception {
        reply("/app/update", json("{\"code\":200,\"data\":{\"isSearch\":1}}"));
        APIContext.getUpdataUserApi().updateUser(rec);
        // The expected body is an empty JSON object with no ltk, and this test never logs in.
        expect("/app/update", "{}");
        waitUntil(() -> "{\"code\":200,\"data\":{\"isSearch\":1}}".equals(rec.data));
    }

    @Test
    public void reportApiStampsTypedReportsAndClampsReading() throws Exception {
        login("T1");
        ReportAPI api = APIContext.getReportApi();
        // One reading report makes two requests: a click of type 2 with num raised from -5 to 0,
        // and a readTime of 0.
        api.reportReading(9, -5);
        expect("/report/data/click", "{ltk:'T1',type:2,book:9,num:0,time:'*'}",
                "/report/info/readTime", "{ltk:'T1',readTime:0}");
        api.reportBookOpen(9);
        expect("/report/data/click", "{ltk:'T1',type:1,book:9,time:'*'}");
        api.reportBookShare(9);
        expect("/report/data/click", "{ltk:'T1',type:3,book:9,time:'*'}");
        api.reportBookCollect(9);
        expect("/report/data/click", "{ltk:'T1',type:4,book:9,time:'*'}");
        api.reportBookAction(9, 2);
        expect("/report/data/click", "{ltk:'T1',type:5,book:9,num:2,time:'*'}");
        api.reportBookProgress(9, 40);
        expect("/report/data/click", "{ltk:'T1',type:6,book:9,num:40,time:'*'}");
        // Called directly, reportReadTime is expected to send -3 as it is, with no clamping.
        api.reportReadTime(-3);
        expect("/report/info/readTime", "{ltk:'T1',readTime:-3}");
    }
}
