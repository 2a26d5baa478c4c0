/*
 * Keeps the current user in memory, loads it lazily from persisted JSON and answers login and
 * check-in questions from it. getUserInfo does the loading and initialize calls it once.
 * setUserInfo replaces the cached object without writing to storage, and the device uid is kept
 * separately in SPUtils.
 */
package com.bralazo.topnovels.http.service;

import android.text.TextUtils;

import com.bralazo.android.basics.service.app.context.BaseSingleInstanceService;
import com.bralazo.android.basics.service.third.json.JsonUtil;
import com.bralazo.common.utils.SPUtils;
import com.bralazo.common.utils.fileandsp.AppPersistRepository;
import com.bralazo.topnovels.bean.user.UserInfo;
import com.bralazo.topnovels.http.api.user.LoginAPI;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class UserService extends BaseSingleInstanceService {
    /**
     * Null until the user is loaded, or when nothing is stored. getLtk and getPid read this field
     * directly, so they return null and 0 until initialize or getUserInfo has filled it.
     */
    private UserInfo userInfo;

    @Override
    protected void initialize() {
        super.initialize();
        this.userInfo = getUserInfo();
    }

    public String getLtk() {
        if (userInfo == null) {
            return null;
        }
        return userInfo.getLtk();
    }

    public UserInfo getUserInfo() {
        // A null parse result leaves the field null, so each later call tries storage again.
        if (userInfo == null) {
            String cacheUserInfo = AppPersistRepository.getInstance().getString(LoginAPI.userDataKey);
            userInfo = JsonUtil.INSTANCE.fromJson(cacheUserInfo, UserInfo.class);
        }
        return userInfo;
    }

    public int getPid() {
        if (userInfo == null) {
            return 0;
        }
        return userInfo.getPid();
    }

    public boolean isCheckedIn() {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            if (TextUtils.isEmpty(userInfo.getCheckInTime())) {
                return false;
            } else {
                String checkInTime = userInfo.getCheckInTime();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date();
                // Both strings are zero-padded year-month-day, so string order matches date order;
                // the result is true when the stored check-in date is today or later.
                return formatter.format(date).compareTo(checkInTime) <= 0;
            }
        }
        return false;
    }

    public boolean isLoggedIn() {
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            return false;
        } else {
            if (TextUtils.isEmpty(userInfo.getLtk())) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * The uid stored under "uid", made and stored once when there is none.
     */
    public String getUid() {
        String uid = SPUtils.getString("uid", "");
        if (TextUtils.isEmpty(uid)) {
            uid = UUID.randomUUID().toString();
            SPUtils.put("uid", uid);
        }
        return uid;
    }

    /**
     * Sets the user in memory only; the caller must persist it if needed, as LoginIntercept does
     * under LoginAPI.userDataKey.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
