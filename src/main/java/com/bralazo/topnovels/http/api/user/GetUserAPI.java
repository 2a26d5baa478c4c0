/*
 * Wraps five user endpoints, each sending a JSON POST through OkGo and passing the raw reply to
 * the caller's BaseCallBack. Four of them post the body from JsonUtils.createJsonObject with
 * nothing added here; updateUserInfo adds the profile fields, and getLoggedInUser sends only when
 * the user service reports a login.
 */
package com.bralazo.topnovels.http.api.user;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bralazo.android.basics.service.app.context.BaseSingleInstanceService;
import com.bralazo.net_okgo.callback.BaseCallBack;
import com.bralazo.topnovels.http.bacic_data.HttpUrl;
import com.bralazo.topnovels.http.instancecontext.ServiceContext;
import com.bralazo.topnovels.utils.JsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

public class GetUserAPI extends BaseSingleInstanceService {


    public void getUserProfile(BaseCallBack callBack){
        JSON jsonParam = JsonUtils.createJsonObject();
        PostRequest<String> post = OkGo.post(HttpUrl.buildUrl(HttpUrl.privilege));
        post.upJson(jsonParam.toJSONString()).execute(callBack);
    }

    public void getUserBalance(BaseCallBack callBack){
        JSON jsonParam = JsonUtils.createJsonObject();
        PostRequest<String> post = OkGo.post(HttpUrl.buildUrl(HttpUrl.saldoGetSaldo));
        post.upJson(jsonParam.toJSONString()).execute(callBack);
    }

    public void getLoggedInUser(BaseCallBack callBack){
        // When no user is logged in nothing is sent and callBack is never called, so a caller
        // waiting for a reply gets none.
        if(ServiceContext.getUserService().isLoggedIn()){
            JSON jsonParam = JsonUtils.createJsonObject();
            PostRequest<String> post = OkGo.post(HttpUrl.buildUrl(HttpUrl.userInfo));
            post.upJson(jsonParam.toJSONString()).execute(callBack);
        }
    }

    public void getUserSettings(BaseCallBack callBack){
        JSON jsonParam = JsonUtils.createJsonObject();
        PostRequest<String> post = OkGo.post(HttpUrl.buildUrl(HttpUrl.privilegeLevelMap));
        post.upJson(jsonParam.toJSONString()).execute(callBack);
    }

    public void updateUserInfo(String nickName,String icon,int sex,BaseCallBack callBack){
        JSONObject jsonParam = JsonUtils.createJsonObject();
        jsonParam.put("nickname",nickName);
        jsonParam.put("icon",icon);
        // sex is sent under the key operator, not sex; a null nickName or icon is left out of the
        // body, since fastjson omits null values by default.
        jsonParam.put("operator",sex);
        PostRequest<String> post = OkGo.post(HttpUrl.buildUrl(HttpUrl.userInfoModify));
        post.upJson(jsonParam.toJSONString()).execute(callBack);
    }

}
