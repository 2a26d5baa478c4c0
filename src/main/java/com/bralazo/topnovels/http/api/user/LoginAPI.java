/*
 * Logs users in against the /user/logIn endpoint and keeps the resulting session. logIn posts the
 * login type, sex, uid and an optional encrypted logStr. On success it builds a UserInfo from the
 * reply, gives it to the user service, persists it and logStr through AppPersistRepository, stores
 * the gender as read_like, and starts the push-token fetch before reporting success. visitorLogin
 * logs in with type 5, hands the new uid to the registered OnUidReadyListener, and on failure
 * schedules itself again through TimeTaskManager, so retries continue until a login succeeds.
 */
package com.bralazo.topnovels.http.api.user;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bralazo.android.basics.service.app.context.BaseSingleInstanceService;
import com.bralazo.common.encryption.XXTea;
import com.bralazo.common.utils.DataSdkConfig;
import com.bralazo.common.utils.SPUtils;
import com.bralazo.common.utils.fileandsp.AppPersistRepository;
import com.bralazo.net_okgo.callback.BaseCallBack;
import com.bralazo.net_okgo.timeTicker.TimeTaskManager;
import com.bralazo.net_okgo.timeTicker.TimeTaskListener;
import com.bralazo.net_okgo.timeTicker.TimeTaskEvent;
import com.bralazo.topnovels.bean.user.UserInfo;
import com.bralazo.topnovels.http.bacic_data.HttpUrl;
import com.bralazo.topnovels.http.instancecontext.APIContext;
import com.bralazo.topnovels.http.instancecontext.ServiceContext;
import com.bralazo.topnovels.utils.JsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

public class LoginAPI extends BaseSingleInstanceService {

    private static final String TAG = "LoginAPI";
    /**
     * Keys under which logIn saves the user JSON and the raw login string in AppPersistRepository.
     */
    public static String userDataKey = "user_data_key";
    public static String threeLoginLogKey = "user_three_login_log_str";
    protected static final boolean debug = false;

    /**
     * Only one listener is kept; a later setListener replaces it, and null turns notification off.
     */
    private OnUidReadyListener listener;

    public void  setListener(OnUidReadyListener listener){
        this.listener=listener;
    }

    public interface OnUidReadyListener {
        void onUidReady(String uid);
    }

    public void visitorLogin(String uid){
        // Example: Math.random() is in [0,1), so the number is round(r*8999+1000), from 1000 to
        // 9999; r=0.5 gives 5499.5, rounded to 5500, naming the visitor Visitor_5500.
        String visitName = "Visitor_" + (Math.round(Math.random() * (9999 - 1000) + 1000));
        logIn(5, null, uid, 0, visitName, new LoginCallback() {
            @Override
            public void onSuccess() {

                if(listener!=null) {
                    // The uid is read from the user service after logIn has stored the new
                    // UserInfo, not taken from the argument.
                    String newUid = ServiceContext.getUserService().getUid();
                    listener.onUidReady(newUid);
                }
            }

            @Override
            public void onFail(String msg) {
                //新增一个定时任务，稍后重新尝试游客登录获取UID
                TimeTaskManager.getInstance().addTask(new TimeTaskEvent(2, new TimeTaskListener() {
                    @Override
                    public void onTimeUp() {
                        //重新读取保存的uid后再次登录
                        String newUid =  SPUtils.getString("uid", "");
                        visitorLogin(newUid);
                    }

                    @Override
                    public void onTick(int time) {

                    }
                }));



            }
        });
    }

    public  void logIn(int loginType, String logStr, String uid, int sex, String nickName, LoginCallback logInResult) {
        JSONObject jsonParam = JsonUtils.createJsonObject();
        jsonParam.put("type", loginType);
        // A null or empty logStr sends no logStr. NO_WRAP keeps the Base64 text on one line
        // inside the JSON.
        if(!TextUtils.isEmpty(logStr)){
            //加密登录的key字符串，
            jsonParam.put("logStr", Base64.encodeToString(XXTea.encrypt(logStr.getBytes(),
                    XXTea.fromHex(DataSdkConfig.teaKey)), Base64.NO_WRAP));
        }
        jsonParam.put("sex", sex);
        jsonParam.put("uid", uid);

        PostRequest<String> postRequest = OkGo.post(HttpUrl.buildUrl("/user/logIn"));
        postRequest.upJson(jsonParam.toJSONString()).execute(new BaseCallBack() {
            @Override
            public void success( String s) {

                // All fields are read from the top level of the reply; on failure the BaseCallBack
                // message is passed straight to onFail.
                JSONObject jsonObj= JSON.parseObject(s);
                String ltk=jsonObj.getString("ltk");
                String avatar=jsonObj.getString("icon");
                // getInteger returns an Integer, so a reply missing sex or balance throws a
                // NullPointerException on unboxing and logInResult is not called.
                int gender=jsonObj.getInteger("sex");
                String bir=jsonObj.getString("bir");
                int balance=jsonObj.getInteger("balance");
                String nickName=jsonObj.getString("nickname");

                UserInfo userInfo=new UserInfo();
                userInfo.setBalance(balance);
                userInfo.setBir(bir);
                userInfo.setLtk(ltk);
                userInfo.setSex(gender);
                userInfo.setIcon(avatar);
                userInfo.setUser_name(nickName);
                userInfo.setLoginType(loginType);

                // The user service gets the new UserInfo before anything is persisted and before
                // onSuccess, so code run from onSuccess reads this login from it.
                ServiceContext.getUserService().setUserInfo(userInfo);

                SPUtils.put("read_like", gender);

                AppPersistRepository.getInstance().put(userDataKey,JSON.toJSONString(userInfo));

                // logStr is saved as passed in, before encryption, and is null for visitor logins.
                AppPersistRepository.getInstance().put(threeLoginLogKey,logStr);

                // fetchFcmToken reads the uid from SPUtils, not from this reply, and then uploads
                // the token with it.
                APIContext.getPushApi().fetchFcmToken();
                logInResult.onSuccess();

            }

            @Override
            public void fail(String e) {
                logInResult.onFail(e);
            }
        });

    }

    public interface LoginCallback {
        void onSuccess();
        void onFail(String msg);
    }

}
