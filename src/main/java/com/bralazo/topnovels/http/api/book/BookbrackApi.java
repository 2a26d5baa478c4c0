/*
 * Sends one bookshelf operation to the server as a JSON POST and passes the asynchronous reply to
 * the caller's callback.
 */
package com.bralazo.topnovels.http.api.book;

import com.alibaba.fastjson.JSONObject;
import com.bralazo.android.basics.service.app.context.BaseSingleInstanceService;
import com.bralazo.net_okgo.callback.BaseCallBack;
import com.bralazo.topnovels.http.bacic_data.HttpUrl;
import com.bralazo.topnovels.utils.JsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

public class BookbrackApi extends BaseSingleInstanceService {
    public void submitBookOperator(String type, int status, long bookId, BaseCallBack callback) {
        JSONObject jsonObject = JsonUtils.createJsonObject();
        jsonObject.put("operator", status);
        // -1 is a sentinel: the bookId key is left out and only the operator value is sent, while
        // any other value, 0 included, is sent as given.
        if (bookId != -1L) {
            jsonObject.put("bookId", bookId);
        }
        PostRequest request = OkGo.post(HttpUrl.buildUrl(HttpUrl.userInfoBookshelf))
                .upJson(jsonObject.toJSONString());
        request.execute(callback);
    }
}
