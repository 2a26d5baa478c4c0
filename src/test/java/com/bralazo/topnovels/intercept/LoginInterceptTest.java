/*
 * Tests how a reply with code 403 is handled. It is answered by one visitor relogin with the old
 * ltk, followed by one retry of the original request with the new ltk. A second test checks that a
 * body which is not JSON reaches the caller unchanged. The relogin test seeds a visitor user with
 * its own pid, check-in time and read_like, then checks which fields the login reply replaces and
 * which it leaves alone.
 */
package com.bralazo.topnovels.intercept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bralazo.common.utils.SPUtils;
import com.bralazo.common.utils.fileandsp.AppPersistRepository;
import com.bralazo.topnovels.NetTestBase;
import com.bralazo.topnovels.bean.user.UserInfo;
import com.bralazo.topnovels.http.api.user.LoginAPI;
import com.bralazo.topnovels.http.instancecontext.APIContext;
import com.bralazo.topnovels.http.instancecontext.ServiceContext;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginInterceptTest extends NetTestBase {

    @Test
    public void a403IsAnsweredByOneReloginAndOneRetryWithTheNewLtk() throws Exception {
        UserInfo user = new UserInfo();
        user.setLtk("OLD");
        // Login type 5 here and read_like 2 below are what the relogin request repeats as type and
        // sex.
        user.setLoginType(5);
        user.setUser_name("Visitor_1234");
        user.setPid(77);
        user.setCheckInTime("2026-12-01");
        ServiceContext.getUserService().setUserInfo(user);
        SPUtils.put("uid", "u1");
        SPUtils.put("read_like", 2);
        // The first recommend request is answered with 403, and the retry gets the second reply.
        reply("/book/recommend", json("{\"code\":403}"), json("{\"code\":200,\"data\":[1]}"));
        reply("/user/logIn", json("{\"code\":200,\"ltk\":\"NEW\",\"sex\":1,\"icon\":\"i\",\"bir\":\"b\",\"balance\":5}"));

        Rec rec = new Rec();
        APIContext.getBookCityApi().loadFirstPageBooks(rec);
        waitUntil(() -> rec.data != null);

        assertEquals("{\"code\":200,\"data\":[1]}", rec.data);
        expect("/book/recommend", "{ltk:'OLD',page:1}");
        // The relogin carries the old ltk, type 5 from the stored user and sex 2 from read_like.
        expect("/user/logIn", "{ltk:'OLD',type:5,sex:2,uid:'u1'}");
        expect("/book/recommend", "{ltk:'NEW',page:1}");
        // Three requests in all means no second relogin and no extra retry were made.
        assertEquals(3, server.getRequestCount());
        assertEquals("NEW", ServiceContext.getUserService().getLtk());
        UserInfo stored = ServiceContext.getUserService().getUserInfo();
        // pid and check-in time survive from the old user, while balance 5 comes from the relogin
        // reply.
        assertEquals("77 2026-12-01 5", stored.getPid() + " " + stored.getCheckInTime() + " " + stored.getBalance());
        // The reply's sex of 1 replaces the earlier read_like of 2.
        assertEquals(1, SPUtils.getInt("read_like", 0));
        assertTrue(AppPersistRepository.getInstance().getString(LoginAPI.userDataKey).contains("\"NEW\""));
    }

    @Test
    public void aReplyThatIsNotJsonReachesTheCallerWhole() throws Exception {
        reply("/plain", json("plain text, not JSON"));
        String[] got = new String[1];
        // A bare OkGo post with a StringCallback, with no API class in between, so the body seen
        // is what OkGo's shared reply handling passes on.
        OkGo.<String>post(server.url("/plain").toString()).upJson("{}").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                got[0] = response.body();
            }
        });
        waitUntil(() -> got[0] != null);
        assertEquals("plain text, not JSON", got[0]);
    }
}
