// Stand-in for OkGo's com.lzy.okgo.request.base.Request: builds the okhttp request and runs it
// through the client OkGo holds; callbacks run on the main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {

    protected final String url;

    protected Request(String url) {
        this.url = url;
    }

    protected abstract okhttp3.Request buildRequest();

    /** Runs the request on the calling thread and returns okhttp's response. */
    public okhttp3.Response execute() throws IOException {
        return OkGo.getInstance().getOkHttpClient().newCall(buildRequest()).execute();
    }

    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        okGo.runOnMain(() -> callback.onStart(this));
        okGo.getOkHttpClient().newCall(buildRequest()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<T>error(null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                // Every non-2xx reply reaches onError here with a null exception, so the default
                // onError prints nothing; OkGo itself routes only 404 and 5xx replies there, as an
                // HttpException, and converts the rest.
                if (!raw.isSuccessful()) {
                    // the body stays unread for onError
                    deliver(callback, Response.<T>error(raw, null));
                    return;
                }
                try {
                    deliver(callback, Response.success(callback.convertResponse(raw), raw));
                } catch (Throwable e) {
                    deliver(callback, Response.<T>error(raw, e));
                }
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> response) {
        OkGo.getInstance().runOnMain(() -> {
            try {
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            } finally {
                if (response.getRawResponse() != null) {
                    response.getRawResponse().close();
                }
            }
        });
    }
}
