/*
 * Sends the two search requests, a paged keyword search and a recommendation fetch, as JSON POSTs
 * whose replies go asynchronously to the caller's callback.
 */
package com.bralazo.topnovels.http.api.book;

import com.alibaba.fastjson.JSONObject;
import com.bralazo.android.basics.service.app.context.BaseSingleInstanceService;
import com.bralazo.net_okgo.callback.BaseCallBack;
import com.bralazo.topnovels.http.bacic_data.HttpUrl;
import com.bralazo.topnovels.utils.JsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

public class SearchBookApi extends BaseSingleInstanceService {

    public void searchBooks(String key, int page, final BaseCallBack callback) {
        JSONObject jsonObject = JsonUtils.createJsonObject();
        // The search key is sent under name, and type is fixed at 1 for every search.
        jsonObject.put("name", key);
        jsonObject.put("page", page);
        jsonObject.put("type", 1);
        PostRequest request = OkGo.post(HttpUrl.buildUrl(HttpUrl.searchX))
                .upJson(jsonObject.toJSONString());
        request.execute(callback);
    }

    public void loadSearchRecommendations(final BaseCallBack callback) {
        // No keys are added here, so the body is whatever JsonUtils.createJsonObject starts with.
        JSONObject jsonObject = JsonUtils.createJsonObject();
        PostRequest request = OkGo.post(HttpUrl.buildUrl(HttpUrl.searchHot))
                .upJson(jsonObject.toJSONString());
        request.execute(callback);

    }

}
