/*
 * Reports reading events to the server as JSON POSTs whose replies are not used. Each book event
 * puts a numeric type and the book id, plus num where given, and postReport stamps the current
 * time and sends it to the click-report URL: type 1 from reportBookOpen, 2 reportReading, 3
 * reportBookShare, 4 reportBookCollect, 5 reportBookAction, 6 reportBookProgress. reportReading
 * also sends num as read time to a separate URL. getCountryCode makes no request and returns the
 * SIM country, falling back to the system locale's country.
 */
package com.bralazo.topnovels.http.api.user;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.bralazo.android.basics.service.app.context.BaseSingleInstanceService;
import com.bralazo.net_okgo.callback.BaseCallBack;
import com.bralazo.topnovels.http.bacic_data.HttpUrl;
import com.bralazo.topnovels.utils.JsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.Locale;

public class ReportAPI extends BaseSingleInstanceService {

    /**
     *  bookId 书籍id
     *  num 阅读数值，同时作为 readTime 上报
     */
    public void reportReading(long bookId, long num){
        // Negative counts are clamped to 0, so -5 becomes 0, and the clamped value goes to both
        // reports.
        if(num<0){
            num=0;
        }

        JSONObject jsonParam= JsonUtils.createJsonObject();
        jsonParam.put("type",2);
        jsonParam.put("book",bookId);
        jsonParam.put("num",num);

        // These are two separate requests, so one can succeed while the other fails.
        postReport(jsonParam);

        reportReadTime(num);

    }

    public void reportBookOpen(long bookId){
        JSONObject jsonParam= JsonUtils.createJsonObject();
        jsonParam.put("type",1);
        jsonParam.put("book",bookId);
        postReport(jsonParam);
    }

    public void reportBookCollect(long bookId){
        JSONObject jsonParam= JsonUtils.createJsonObject();
        jsonParam.put("type",4);
        jsonParam.put("book",bookId);
        postReport(jsonParam);
    }

    /**
     * Sends only readTime, with no book id and no time field, since it does not go through
     * postReport.
     */
    public void reportReadTime(long num){
        JSONObject jsonParam= JsonUtils.createJsonObject();
        jsonParam.put("readTime",num);

        PostRequest<String> post = OkGo.post(HttpUrl.buildUrl(HttpUrl.reportInfoReadTime));
        post.upJson(jsonParam.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }

        });
    }

    public void reportBookAction(long bookId, long num){
        JSONObject jsonParam= JsonUtils.createJsonObject();
        jsonParam.put("type",5);
        jsonParam.put("book",bookId);
        jsonParam.put("num",num);
        postReport(jsonParam);
    }

    public void reportBookProgress(long bookId, long num){
        JSONObject jsonParam= JsonUtils.createJsonObject();
        jsonParam.put("type",6);
        jsonParam.put("book",bookId);
        jsonParam.put("num",num);
        postReport(jsonParam);
    }

    public void reportBookShare(long bookId){
        JSONObject jsonParam= JsonUtils.createJsonObject();
        jsonParam.put("type",3);
        jsonParam.put("book",bookId);
        postReport(jsonParam);
    }



    /**
     * Adds time, in milliseconds since the epoch, to the caller's JSONObject itself, so every
     * report through here carries it.
     */
    private void postReport(JSONObject jsonParam){
        jsonParam.put("time",System.currentTimeMillis());
        PostRequest<String> post = OkGo.post(HttpUrl.buildUrl(HttpUrl.reportDataClick));
        post.upJson(jsonParam.toJSONString()).execute(new BaseCallBack() {
            @Override
            public void success(String s) {
                //上报单一的 接口数据 不要做操作
            }

            @Override
            public void fail(String e) {

            }
        });
    }


    /**
     * Returns the SIM country code from TelephonyManager, which is lowercase; when that is empty
     * or fails, it returns the locale's country, usually uppercase; if both fail the result is
     * null or empty.
     */
    public String getCountryCode(Context context){
        String countryCode;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            countryCode = tm.getSimCountryIso();
        }catch (Exception e){
            e.printStackTrace();
            countryCode = null;
        }
        if(TextUtils.isEmpty(countryCode)){
            try {
                Locale sysLocale = null;
                // From API 24 the first entry of the locale list is the primary locale; older
                // versions only offer the single locale field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    sysLocale = context.getResources().getConfiguration().getLocales().get(0);
                } else {
                    sysLocale = context.getResources().getConfiguration().locale;
                }

                // getCountry returns an empty string when the locale has no country, so the result
                // can still be empty.
                countryCode=sysLocale.getCountry();

            }catch (Exception ee){
                ee.printStackTrace();
            }

        }
        return countryCode;
    }

}
