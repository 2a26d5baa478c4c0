/*
 * Checks that reportEvent with a null bundle logs nothing under the FirebaseAnalytics tag. A given
 * bundle is filled with uid and sex from shared preferences and with platform android, then logged
 * under the event name.
 */
package com.bralazo.topnovels.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.bralazo.common.utils.SPUtils;
import com.bralazo.topnovels.applocation.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FirebaseAnalyticsReportTest {

    @Test
    public void eventsCarryTheCommonFieldsAndIncompleteOnesAreDropped() {
        SPUtils.put("uid", "u1");
        SPUtils.put("read_like", 2);
        FirebaseAnalyticsReport.reportEvent(MainApplication.getInstance(), "ClassClick", null);
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").isEmpty());
        Bundle bundle = new Bundle();
        bundle.putString("uid", "caller");
        FirebaseAnalyticsReport.reportEvent(MainApplication.getInstance(), "ClassClick", bundle);
        // The caller's uid in the bundle is overwritten with the stored u1, and read_like 2 is put
        // in as sex.
        assertEquals("u1 2 android", bundle.getString("uid") + " " + bundle.getInt("sex") + " " + bundle.getString("platform"));
        String logged = ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg;
        assertTrue(logged, logged.startsWith("ClassClick") && logged.contains("uid=u1"));
    }
}
