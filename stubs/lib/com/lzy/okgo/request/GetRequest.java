// Stand-in for OkGo's com.lzy.okgo.request.GetRequest: a plain GET.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request buildRequest() {
        // Sends the bare url, where OkGo also appends query params and common headers.
        return new okhttp3.Request.Builder().url(url).get().build();
    }
}
