/*
 * OkHttp interceptor that recovers from an expired session: it runs the request, buffers the reply
 * and parses it as JSON. On code 403 it logs in again synchronously with the stored login key, uid
 * and "read_like" sex. If that login returns code 200, it builds an updated user and hands it to a
 * Handler that stores it. It then rewrites the "ltk" field of the original JSON body and resends
 * the request once, and on any exception it prints the error and returns the reply already
 * received.
 */
package com.bralazo.topnovels.intercept;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bralazo.common.encryption.XXTea;
import com.bralazo.common.utils.DataSdkConfig;
import com.bralazo.common.utils.SPUtils;
import com.bralazo.common.utils.fileandsp.AppPersistRepository;
import com.bralazo.net_okgo.OkgoUtils;
import com.bralazo.topnovels.bean.user.UserInfo;
import com.bralazo.topnovels.http.api.user.LoginAPI;
import com.bralazo.topnovels.http.bacic_data.HttpUrl;
import com.bralazo.topnovels.http.instancecontext.ServiceContext;
import com.bralazo.topnovels.utils.JsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.utils.IOUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoginIntercept implements Interceptor {

    @Override
    @NonNull
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        Response newResponse = null;
        JSONObject jsonObject = null;
        try {
            Response.Builder builder = response.newBuilder();
            // A body stream can be read only once, so it is copied to bytes and rewrapped; callers
            // get this rebuilt response even when no relogin happens.
            ResponseBody body = builder.build().body();
            if (null != body) {
                byte[] responseByte = IOUtils.toByteArray(body.byteStream());
                body = ResponseBody.create(body.contentType(), responseByte);
                newResponse = builder.body(body).build();
                // A reply that is not JSON makes parsing throw, and the catch returns the buffered
                // response.
                jsonObject = JSON.parseObject(new String(responseByte));
            }
            if (null != jsonObject && jsonObject.getIntValue("code") == 403) {
                UserInfo userInfo = ServiceContext.getUserService().getUserInfo();
                // When getUserInfo gives null, this throws a NullPointerException into the catch,
                // and the 403 reply is returned.
                int logType = userInfo.getLoginType();
                //重新登录
                Response loginResponse = logIn(logType,
                        AppPersistRepository.getInstance().getString(LoginAPI.threeLoginLogKey),
                        SPUtils.getString("uid", ""),
                        SPUtils.getInt("read_like", 0),
                        userInfo.getUser_name());
                if (loginResponse.isSuccessful()) {
                    JSONObject loginJson = JSON.parseObject(loginResponse.body().string());
                    if (loginJson.getIntValue("code") == 200) {
                        // getInteger yields an Integer, so a missing sex or balance field unboxes
                        // null and throws into the catch, which skips the retry.
                        int sex = loginJson.getInteger("sex");
                        String ltk = loginJson.getString("ltk");
                        String icon = loginJson.getString("icon");
                        String bir = loginJson.getString("bir");
                        int balance = loginJson.getInteger("balance");
                        UserInfo info = buildUserInfo(logType,userInfo.getUser_name(), balance, bir, ltk, sex, icon);
                        // The Handler uses the Looper of the thread that created this interceptor,
                        // so the user update runs later on that thread, possibly after the retry
                        // below has been sent.
                        Message message = handler.obtainMessage(0,info);
                        handler.sendMessage(message);
                        //更新请求的ltk
                        JSONObject object = JSON.parseObject(
                                OkgoUtils.bodyToString(chain.request().body()));
                        // Only ltk is replaced and the other fields of the original body stay; a
                        // body that does not parse as JSON throws here and skips the retry.
                        object.put("ltk",ltk);
                        RequestBody retryBody = RequestBody.create(MediaType.parse("application/json"),object.toJSONString());
                        // The retry is always a POST with a JSON body, whatever the first method
                        // was, and its reply replaces the buffered one.
                        newResponse = chain.proceed(request.newBuilder().post(retryBody).build());
                    }
                } else {
                    loginResponse.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return null == newResponse ? response : newResponse;
    }
    private UserInfo buildUserInfo(int logType,String userName,int balance,String birthday,String ltk,int sex,String icon){
        // A copy of the stored user, so the fields the login reply lacks (pid, check-in time) stay.
        UserInfo info = JSON.parseObject(JSON.toJSONString(ServiceContext.getUserService().getUserInfo()), UserInfo.class);
        info.setBalance(balance);
        info.setBir(birthday);
        info.setLtk(ltk);
        info.setSex(sex);
        info.setIcon(icon);
        info.setUser_name(userName);
        info.setLoginType(logType);
        return info;
    }

    /**
     * Sends the login synchronously on the calling thread. logStr is XXTea-encrypted with the hex
     * key from DataSdkConfig and Base64-encoded without line breaks; it is left out when empty.
     */
    public Response logIn(int type, String logStr,String uid, int sex,String userName) throws IOException {
        JSONObject jsonObject = JsonUtils.createJsonObject();
        jsonObject.put("type", type);
        if (!TextUtils.isEmpty(logStr)) {
            String encodeStr = Base64.encodeToString(XXTea.encrypt(
                    logStr.getBytes(), XXTea.fromHex(DataSdkConfig.teaKey)), Base64.NO_WRAP);
            jsonObject.put("logStr", encodeStr);//登录主键
        }
        jsonObject.put("sex", sex);//性别
        jsonObject.put("uid", uid);//uid
        return  OkGo.<String>post(HttpUrl.buildUrl("/user/logIn")).upJson(jsonObject.toJSONString()).execute();
    }
    /**
     * Applies the user update: it sets the user on UserService and saves its sex under
     * "read_like", which the next logIn and the analytics report read. It also persists the user's
     * JSON so that a later getUserInfo load finds it.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            Object object = message.obj;
            if(object instanceof UserInfo){
                UserInfo info = (UserInfo) object;
                ServiceContext.getUserService().setUserInfo(info);
                SPUtils.put("read_like", info.getSex());
                AppPersistRepository.getInstance().put(LoginAPI.userDataKey, JSON.toJSONString(info));
            }
            return true;
        }
    });
}
