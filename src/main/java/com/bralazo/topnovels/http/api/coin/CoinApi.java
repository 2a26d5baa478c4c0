/*
 * Wraps the coin and gift requests. Every method builds a JSON body, posts it to one fixed
 * endpoint and hands the asynchronous reply to the callback. Only loadCoinProductList needs a
 * Context, which it uses to look up the country code through the report API before building its
 * body. The methods keep no state between calls.
 */
package com.bralazo.topnovels.http.api.coin;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.bralazo.android.basics.service.app.context.BaseSingleInstanceService;
import com.bralazo.net_okgo.callback.BaseCallBack;
import com.bralazo.topnovels.http.bacic_data.HttpUrl;
import com.bralazo.topnovels.http.instancecontext.APIContext;
import com.bralazo.topnovels.utils.JsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

public class CoinApi extends BaseSingleInstanceService {
   protected static final boolean DEBUG = false;

    public void loadCoinProductList(Context context, final BaseCallBack callback) {

        // The country is looked up again through APIContext's report API on every call rather than
        // being cached.
        String country = APIContext.getReportApi().getCountryCode(context);

        JSONObject jsonObject = JsonUtils.createJsonObject();
        // payType and skuType are fixed at 1 here, and callers cannot change them.
        jsonObject.put("payType", 1);
        jsonObject.put("skuType", 1);

        // TextUtils.isEmpty covers both null and empty, so an unknown country just drops the key;
        // a value such as "us" is sent as "US".
        if (!TextUtils.isEmpty(country)) {
            jsonObject.put("country", country.toUpperCase());
        }

        PostRequest request = OkGo.post(HttpUrl.buildUrl(HttpUrl.goodsLists))
                .upJson(jsonObject.toJSONString());

        request.execute(callback);
    }

    public void loadCoinInfo(final BaseCallBack callback) {
        JSONObject jsonObject = JsonUtils.createJsonObject();

        // Sends no keys of its own; the callback gets the reply as is.
        PostRequest request = OkGo.post(HttpUrl.buildUrl(HttpUrl.userInfoGetReadTime))
                .upJson(jsonObject.toJSONString());
        request.execute(callback);
    }

    public void loadBookCoinRecords(long bookId, int page, final BaseCallBack callback) {
        JSONObject jsonObject = JsonUtils.createJsonObject();
        jsonObject.put("bookId", bookId);
        jsonObject.put("page", page);
        PostRequest request = OkGo.post(HttpUrl.buildUrl(HttpUrl.giftRanking))
                .upJson(jsonObject.toJSONString());
        request.execute(callback);
    }

    /**
     * Only type is sent; content is left out.
     */
    public void loadRechargeOptions(String content, int type, final BaseCallBack callBack) {
        JSONObject jsonObject = JsonUtils.createJsonObject();
        jsonObject.put("type", type);
        PostRequest request = OkGo.post(HttpUrl.buildUrl(HttpUrl.saldoAddGoldCoins))
                .upJson(jsonObject.toJSONString());
        request.execute(callBack);

    }

    /**
     * Type and level are both sent as given, with no range check.
     */
    public void loadCoinLevelConfig(int type, int level, final BaseCallBack callback) {
        JSONObject jsonObject = JsonUtils.createJsonObject();
        jsonObject.put("type", type);
        jsonObject.put("level", level);
        PostRequest request = OkGo.post(HttpUrl.buildUrl(HttpUrl.privilegeAddGold))
                .upJson(jsonObject.toJSONString());
        request.execute(callback);
    }

    public void loadCoinRules(final BaseCallBack callback) {
        JSONObject jsonObject = JsonUtils.createJsonObject();
        // Like loadCoinInfo, this adds no keys to the body.
        PostRequest request = OkGo.post(HttpUrl.buildUrl(HttpUrl.giftInfo))
                .upJson(jsonObject.toJSONString());
        request.execute(callback);
    }

    public void loadBookCoinDetail(long bookId, int type, final BaseCallBack callBack) {

        // bookId and type are sent together with no sentinel check, so -1 or 0 reaches the server
        // unchanged.
        JSONObject jsonObject = JsonUtils.createJsonObject();
        jsonObject.put("bookId", bookId);
        jsonObject.put("type", type);
        PostRequest request = OkGo.post(HttpUrl.buildUrl(HttpUrl.gift))
                .upJson(jsonObject.toJSONString());
        request.execute(callBack);

    }

}
