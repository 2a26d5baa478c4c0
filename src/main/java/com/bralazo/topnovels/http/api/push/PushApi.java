/*
 * Sends push-related and upload requests to the server as OkGo POSTs and keeps two results in
 * SPUtils. fetchFcmToken asks Firebase Messaging for the device token, saves it under
 * gp_push_token, and passes it with the stored uid to uploadPushToken through APIContext's push
 * api rather than this instance. fetchOpenAppAd stores the server's cover data under open_app_ad
 * and downloads its image only when that data changed or isForce is set. uploadFile and
 * postPayload hand the server reply to the caller's callback.
 */
package com.bralazo.topnovels.http.api.push;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.bralazo.android.basics.service.app.context.BaseSingleInstanceService;
import com.bralazo.common.utils.GlideUtils;
import com.bralazo.common.utils.SPUtils;
import com.bralazo.net_okgo.callback.BaseCallBack;
import com.bralazo.topnovels.applocation.MainApplication;
import com.bralazo.topnovels.config.Const;
import com.bralazo.topnovels.http.bacic_data.HttpUrl;
import com.bralazo.topnovels.http.instancecontext.APIContext;
import com.bralazo.topnovels.utils.JsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;

public class PushApi  extends BaseSingleInstanceService {

    /**
     * Posts the token and uid as JSON to the bind-token URL; the reply body is not read, and
     * nothing here retries a failed request.
     */
    public void uploadPushToken(String fcmToken,String uid){
        JSONObject jsonParam= JsonUtils.createJsonObject();
        jsonParam.put("token",fcmToken);
        jsonParam.put("uid",uid);
        PostRequest<String> post = OkGo.post(HttpUrl.buildUrl(HttpUrl.reportInfoBindToken));
        post.upJson(jsonParam.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }

        });
    }

    public void fetchFcmToken(){
        // Get token
        try {
            // getToken completes asynchronously and the listener runs later, so this try only
            // covers starting the request, not anything thrown inside onComplete.
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            if (!task.isSuccessful()) {
                                Log.w("TAG", "getInstanceId failed", task.getException());
                                return;
                            }
                            if(task.getResult()!=null){
                                String fcmToken=task.getResult();
                                // uid falls back to an empty string when none is stored, so a
                                // token fetched before any uid is saved is uploaded with an empty
                                // uid.
                                String uid=  SPUtils.getString("uid", "");
                                SPUtils.put("gp_push_token", task.getResult());
                                APIContext.getPushApi().uploadPushToken(fcmToken,uid);
                            }
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void uploadFile(File file, BaseCallBack callBack){
        PostRequest<String> post = OkGo.post(HttpUrl.buildUrl(HttpUrl.reportDataUpload));
        // The file goes out as the form field named file, and the reply is passed unchanged to
        // callBack.
        post.params("file", file).execute(callBack);
    }


    public void postPayload(String payloadString, BaseCallBack callBack){
        PostRequest<String> post = OkGo.post(HttpUrl.buildUrl(HttpUrl.reportFeedback));
        post.upJson(payloadString).execute(callBack);
    }



    /**
     * isForce rewrites the stored data and downloads the image again even when the reply matches
     * what is already saved.
     */
    public void fetchOpenAppAd(boolean isForce){
        JSON jsonParam = JsonUtils.createJsonObject();
        PostRequest<String> post = OkGo.post(HttpUrl.buildUrl(HttpUrl.pushGetCover));
        post.upJson(jsonParam.toJSONString()).execute(new BaseCallBack() {
            @Override
            public void success(String s) {
                JSONObject jsonObject=JSON.parseObject(s);
                JSONObject jsonData=jsonObject.getJSONObject("data");
                // A reply without data (no cover configured) leaves dataJson empty, and nothing is saved.
                String dataJson=jsonData==null?"":jsonData.toJSONString();
                if(!TextUtils.isEmpty(dataJson)){
                    String oldJson= SPUtils.getString("open_app_ad", "");
                    // Example: if the stored open_app_ad text equals the new data text and isForce
                    // is false, nothing is written or downloaded; any difference in the JSON text
                    // counts as a change.
                    if(!oldJson.equals(dataJson) || isForce){
                        SPUtils.put("open_app_ad", dataJson);
                        String img=jsonData.getString("cover");
                        long goodsId=jsonData.getLongValue("id");
                        // The image is saved in Const.bookImgDir as the id followed by .image; a
                        // reply without an id uses 0, since getLongValue returns 0 for a missing
                        // key.
                        GlideUtils.downloadImage(MainApplication.getInstance(), img, Const.bookImgDir, goodsId+".image");
                    }
                }
            }

            @Override
            public void fail(String e) {

            }
        });
    }

}
