/*
 * Sends purchase and order requests: creating an order, posting a completed purchase to the order
 * verify endpoint, posting an order number to the cancel endpoint, and fetching offer lists and
 * revenue history. Each call builds a JSON body and posts it with OkGo, and every method except
 * consumeOrder passes the reply to the caller's callback. submitGooglePurchase is the only method
 * that reads local state, taking the book id from the SQL singleton.
 */
package com.bralazo.topnovels.http.api.coin;

import com.alibaba.fastjson.JSONObject;
import com.bralazo.android.basics.service.app.context.BaseSingleInstanceService;
import com.bralazo.net_okgo.callback.BaseCallBack;
import com.bralazo.topnovels.db.SQL;
import com.bralazo.topnovels.http.bacic_data.HttpUrl;
import com.bralazo.topnovels.utils.JsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class ConsumerCoinAPI extends BaseSingleInstanceService {
    public void submitGooglePurchase(String orderNo, int status, int payType,
                                     int skuType, String sku, String purchaseToken, String packageName, String
                                             inAppPurchaseData,String inAppPurchaseDataSignature, final BaseCallBack callback) {
        JSONObject jsonObject = JsonUtils.createJsonObject();
        // The book id is not a parameter. It is read synchronously on the calling thread from the
        // local database as the last book read, before the body is built, so the request carries
        // whatever that query returns at this moment.
        long bookId=SQL.getInstance().getLastReadBook();
        jsonObject.put("orderNo", orderNo);
        jsonObject.put("status", status);
        jsonObject.put("bookId", bookId);
        jsonObject.put("payType", payType);
        jsonObject.put("skuType", skuType);
        jsonObject.put("sku", sku);
        jsonObject.put("purchaseToken", purchaseToken);
        jsonObject.put("packageName", packageName);
        // The purchase data and its signature are passed through as the caller gives them, without
        // any parsing here.
        jsonObject.put("inAppPurchaseData",inAppPurchaseData);
        jsonObject.put("inAppPurchaseDataSignature", inAppPurchaseDataSignature);
        PostRequest request = OkGo.post(HttpUrl.buildUrl(HttpUrl.orderVerify))
                .upJson(jsonObject.toJSONString());
        request.execute(callback);
    }

    public void createPurchaseOrder(String tag, int payType, int skuType, String sku, String packageName, final BaseCallBack callback) {
        JSONObject jsonObject = JsonUtils.createJsonObject();
        jsonObject.put("payType", payType);
        jsonObject.put("skuType", skuType);
        jsonObject.put("sku", sku);
        jsonObject.put("packageName", packageName);
        PostRequest request = OkGo.post(HttpUrl.buildUrl(HttpUrl.orderCreate))
                .upJson(jsonObject.toJSONString());
        request.execute(callback);
    }


    /**
     * page is always 1.
     */
    public void reportRevenue(int revenue, int cmd, final BaseCallBack callback) {
        JSONObject jsonObject = JsonUtils.createJsonObject();
        jsonObject.put("revenue", revenue);
        jsonObject.put("page", 1);
        jsonObject.put("cmd", cmd);
        PostRequest request = OkGo.post(HttpUrl.buildUrl(HttpUrl.goodsHistory))
                .upJson(jsonObject.toJSONString());
        request.execute(callback);
    }

    /**
     * Fire and forget: no callback is accepted and the success handler does nothing, so the caller
     * cannot learn whether the request succeeded.
     */
    public void consumeOrder(String orderNo) {
        JSONObject jsonObject = JsonUtils.createJsonObject();
        jsonObject.put("orderNo", orderNo);
        PostRequest request = OkGo.post(HttpUrl.buildUrl(HttpUrl.orderCancel))
                .upJson(jsonObject.toJSONString());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }

    public void loadFirstTimeOffers(int requestType, final BaseCallBack callback) {
        JSONObject jsonObject = JsonUtils.createJsonObject();
        // requestType is sent under the key onceOrTwice, with skuType and payType both fixed at 1.
        jsonObject.put("onceOrTwice", requestType);
        jsonObject.put("skuType", 1);
        jsonObject.put("payType", 1);
        PostRequest request = OkGo.post(HttpUrl.buildUrl(HttpUrl.goodsDisRechargeLists))
                .upJson(jsonObject.toJSONString());
        request.execute(callback);

    }
}
