/*
 * Posts the base JSON body from JsonUtils.createJsonObject, with nothing added, to
 * HttpUrl.appUpdate and passes the raw reply straight to the caller's BaseCallBack.
 */
package com.bralazo.topnovels.http.api.user;

import com.alibaba.fastjson.JSON;
import com.bralazo.android.basics.service.app.context.BaseSingleInstanceService;
import com.bralazo.net_okgo.callback.BaseCallBack;
import com.bralazo.topnovels.http.bacic_data.HttpUrl;
import com.bralazo.topnovels.utils.JsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

public class UpdataUserAPI extends BaseSingleInstanceService {


    public void updateUser(BaseCallBack callBack){
        JSON jsonParam = JsonUtils.createJsonObject();
        PostRequest<String> post = OkGo.post(HttpUrl.buildUrl(HttpUrl.appUpdate));
        post.upJson(jsonParam.toJSONString()).execute(callBack);
    }


}
