package com.bralazo.net_okgo;

import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import okio.Buffer;

public class OkgoUtils {

    private static volatile OkgoUtils instance;

    private OkgoUtils(){}

    public static OkgoUtils getInstance() {
        if (instance == null) {
            synchronized (OkgoUtils.class){
                if (instance == null) {
                    instance = new OkgoUtils();
                }
            }
        }
        return instance;
    }
    
    
    public void init(int outTime, String baseUrl, Interceptor...interceptors){
        OkHttpClient.Builder builder1 = new OkHttpClient.Builder();
        builder1.connectTimeout(outTime, TimeUnit.SECONDS);
        builder1.writeTimeout(outTime, TimeUnit.SECONDS);
        //设置拦截器
        for (int i = 0; interceptors!= null && i < interceptors.length; i++) {
            Interceptor interceptor = interceptors[i];
            builder1.addInterceptor(interceptor);
        }
    
        OkHttpClient okClient = builder1.build();
        OkGo.getInstance().setOkHttpClient(okClient);
    }
    
    public static String bodyToString(RequestBody request) {
        Buffer buffer = new Buffer();
        try {
            request.writeTo(buffer);
        } catch (final IOException e) {
            e.printStackTrace();
        }
        return buffer.readString(resolveCharset(request.contentType()));
    }

    private static Charset resolveCharset(MediaType type) {
        Charset resolve = Charset.forName("UTF-8");
        Charset charset = type != null ? type.charset(resolve) : resolve;
        return charset != null ? charset : resolve;
    }
}
