/*
 * Tests logging in. The third-party key is encrypted with XXTea and then Base64-encoded before it
 * is sent as logStr. A successful reply updates the user service, shared preferences and the
 * persisted user record, and then triggers a new push-token upload. The second test makes the
 * first visitor login fail with code 500 and checks that a second attempt follows without any new
 * call from the test, ending with the listener receiving the uid. The one-element result array
 * lets the anonymous callback report its outcome to the test thread.
 */
package com.bralazo.topnovels.http.api.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.bralazo.common.encryption.XXTea;
import com.bralazo.common.utils.DataSdkConfig;
import com.bralazo.common.utils.SPUtils;
import com.bralazo.common.utils.fileandsp.AppPersistRepository;
import com.bralazo.topnovels.NetTestBase;
import com.bralazo.topnovels.bean.user.UserInfo;
import com.bralazo.topnovels.http.instancecontext.APIContext;
import com.bralazo.topnovels.http.instancecontext.ServiceContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginAPITest extends NetTestBase {

    /**
     * Reply for a successful login; its ltk L9, sex 2 and balance 30 are what the first test reads
     * back.
     */
    private static final String OK =
            "{\"code\":200,\"ltk\":\"L9\",\"icon\":\"i.png\",\"sex\":2,\"bir\":\"2000-01-01\",\"balance\":30,\"nickname\":\"Ann\"}";

    private final String[] result = new String[1];

    private final LoginAPI.LoginCallback callback = new LoginAPI.LoginCallback() {
        @Override
        public void onSuccess() {
            result[0] = "ok";
        }

        @Override
        public void onFail(String msg) {
            result[0] = msg;
        }
    };

    @Test
    public void loginSendsTheEncryptedKeyAndStoresAndPersistsTheUser() throws Exception {
        reply("/user/logIn", json(OK));
        APIContext.getLoginApi().logIn(3, "google-key", "u1", 1, "Ann", callback);
        // The expected logStr is rebuilt the same way: XXTea with the hex-decoded config key, then
        // Base64 with no line breaks.
        String logStr = Base64.encodeToString(XXTea.encrypt("google-key".getBytes(),
                XXTea.fromHex(DataSdkConfig.teaKey)), Base64.NO_WRAP);
        expect("/user/logIn", "{type:3,sex:1,uid:'u1',logStr:'" + logStr + "'}");
        waitUntil(() -> result[0] != null);

        assertEquals("ok", result[0]);
        assertEquals("L9", ServiceContext.getUserService().getLtk());
        // The reply's sex of 2 ends up stored as read_like.
        assertEquals(2, SPUtils.getInt("read_like", 0));
        UserInfo stored = JSON.parseObject(
                AppPersistRepository.getInstance().getString(LoginAPI.userDataKey), UserInfo.class);
        // loginType 3 comes from the first argument of logIn, since the reply has no such field.
        assertEquals("L9 Ann 3 30", stored.getLtk() + " " + stored.getUser_name() + " "
                + stored.getLoginType() + " " + stored.getBalance());
        // The raw, unencrypted key is also kept under threeLoginLogKey.
        assertEquals("google-key", AppPersistRepository.getInstance().getString(LoginAPI.threeLoginLogKey));
        // the push token goes up again with the new ltk
        waitUntil(() -> hits.contains("/report/info/bindToken"));
        // Token and uid are written as '*' so that only the new ltk is pinned down.
        expect("/report/info/bindToken", "{ltk:'L9',token:'*',uid:'*'}");
    }

    @Test
    public void failedVisitorLoginIsRetriedThroughTheTimer() throws Exception {
        // The two replies are served in turn: a 500 with msg busy, then the good login.
        reply("/user/logIn", json("{\"code\":500,\"msg\":\"busy\"}"), json(OK));
        SPUtils.put("uid", "u7");
        String[] uid = new String[1];
        // The listener hands over the uid once a login attempt succeeds.
        APIContext.getLoginApi().setListener(newUid -> uid[0] = newUid);
        APIContext.getLoginApi().visitorLogin("u7");
        expect("/user/logIn", "{type:5,sex:0,uid:'u7'}");
        waitUntil(() -> uid[0] != null);
        assertEquals("u7", uid[0]);
        // This second identical request arrives with no further call from the test, so the repeat
        // is started from inside the login API.
        expect("/user/logIn", "{type:5,sex:0,uid:'u7'}");
        assertTrue(ServiceContext.getUserService().isLoggedIn());
    }
}
