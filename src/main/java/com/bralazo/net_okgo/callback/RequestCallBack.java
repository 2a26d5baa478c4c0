/*
 * Generic callback shape: optional start and progress hooks, required typed success and error.
 */
package com.bralazo.net_okgo.callback;

public abstract class RequestCallBack<T> {
    
    public void onStart() {}

    public void onProgress(int status) {}
    
    public abstract void onSuccess(T data);
    public abstract void onError(String message);


}
