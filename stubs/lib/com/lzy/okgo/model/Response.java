// Stand-in for OkGo's com.lzy.okgo.model.Response: the converted body or the failure, with
// okhttp's raw response.
package com.lzy.okgo.model;

public class Response<T> {

    private T body;
    private Throwable exception;
    private okhttp3.Response rawResponse;
    private boolean successful;

    public static <T> Response<T> success(T body, okhttp3.Response raw) {
        Response<T> response = new Response<>();
        response.successful = true;
        response.body = body;
        response.rawResponse = raw;
        return response;
    }

    public static <T> Response<T> error(okhttp3.Response raw, Throwable exception) {
        Response<T> response = new Response<>();
        response.rawResponse = raw;
        response.exception = exception;
        return response;
    }

    public T body() {
        return body;
    }

    /**
     * The library's Response also has code(), message() and headers(), which are reachable here
     * only through the raw response.
     */
    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
