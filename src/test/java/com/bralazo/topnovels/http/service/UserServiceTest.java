/*
 * Tests UserService's logged-in and checked-in rules and its uid. Logged-in follows the user
 * record persisted in AppPersistRepository, and setUserInfo with an empty UserInfo turns it off
 * again. Checked-in is true only when the check-in time equals today's yyyy-MM-dd string, so an
 * unset time and yesterday's date both fail.
 */
package com.bralazo.topnovels.http.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bralazo.common.utils.SPUtils;
import com.bralazo.common.utils.fileandsp.AppPersistRepository;
import com.bralazo.topnovels.NetTestBase;
import com.bralazo.topnovels.bean.user.UserInfo;
import com.bralazo.topnovels.http.api.user.LoginAPI;
import com.bralazo.topnovels.http.instancecontext.ServiceContext;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserServiceTest extends NetTestBase {

    @Test
    public void loggedInMeansAStoredUserWithAnLtk() {
        UserService service = ServiceContext.getUserService();
        assertFalse(service.isLoggedIn());
        // Writing the record straight into the repository, without going through the service, is
        // enough for the service to report logged in.
        AppPersistRepository.getInstance().put(LoginAPI.userDataKey, "{\"ltk\":\"L1\"}");
        assertTrue(service.isLoggedIn());
        service.setUserInfo(new UserInfo());
        assertFalse(service.isLoggedIn());
    }

    @Test
    public void checkedInOnlyWithACheckInFromToday() {
        UserService service = ServiceContext.getUserService();
        UserInfo user = new UserInfo();
        service.setUserInfo(user);
        assertFalse(service.isCheckedIn());
        user.setCheckInTime(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        assertTrue(service.isCheckedIn());
        // A time 24 hours back formats as yesterday's date, so it no longer counts as checked in.
        user.setCheckInTime(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L)));
        assertFalse(service.isCheckedIn());
    }

    @Test
    public void uidIsMadeOnceAndStored() {
        String uid = ServiceContext.getUserService().getUid();
        // A second call returns the same value, and that value is the one saved under uid in
        // shared preferences.
        assertEquals(uid, ServiceContext.getUserService().getUid());
        assertEquals(uid, SPUtils.getString("uid", ""));
    }
}
