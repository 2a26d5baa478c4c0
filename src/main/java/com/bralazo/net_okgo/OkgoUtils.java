/*
 * Configures the HTTP client used by OkGo requests and turns request bodies into text. init builds
 * a new OkHttpClient with the given connect and write timeouts in seconds plus any interceptors,
 * then installs it in OkGo in place of the previous client; bodyToString decodes a body using its
 * declared charset, falling back to UTF-8.
 */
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
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(outTime, TimeUnit.SECONDS);
        builder.writeTimeout(outTime, TimeUnit.SECONDS);
        //设置拦截器
        for (int i = 0; interceptors!= null && i < interceptors.length; i++) {
            builder.addInterceptor(interceptors[i]);
        }
    
        OkGo.getInstance().setOkHttpClient(builder.build());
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
        // MediaType.charset returns the declared charset or the fallback passed in, and the last
        // check turns any remaining null into UTF-8.
        Charset charset = type != null ? type.charset(resolve) : resolve;
        return charset != null ? charset : resolve;
    }
}
