/*
 * Exposes Google Play billing through the app's PayService interface by delegating to the
 * GooglePlayPayHelper singleton and translating its callbacks into PayListener calls. initialize
 * must run before pay or queryPurchases, since both use the helper it fetches. Four of the
 * helper's five failure callbacks collapse into onPayFailed, and the pending, acknowledged and
 * activity-result notifications do nothing.
 */
package com.bralazo.pay_google_play;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.bralazo.common_pay.api.PayListener;
import com.bralazo.common_pay.api.PayService;

public class GooglePlayPay implements PayService, GooglePlayPayHelper.PayHelperListener {

    private static volatile GooglePlayPay instance;
    private GooglePlayPayHelper helper;
    private String orderId;
    private PayListener listener;

    private GooglePlayPay(){ }

    public static GooglePlayPay getInstance() {
        if (instance == null) {
            synchronized (GooglePlayPay.class){
                if (instance == null) {
                    instance = new GooglePlayPay();
                }
            }
        }
        return instance;
    }

    public void initialize(Context context, PayListener listener) {
        // The listener is replaced on each call, and the helper is initialised again, which builds
        // a new billing client and connects.
        this.listener = listener;
        helper = GooglePlayPayHelper.getInstance();
        helper.init(context, this);
    }

    @Override
    public void release() {
        // Clears only the helper's pending product and activity, so the next successful connection
        // queries and consumes owned purchases; both listeners stay registered.
        if (helper != null) {
            helper.clearCallbacks();
        }
    }

    @Override
    public void queryPurchases(){
        helper.queryPurchases();
    }


    @Override
    public void onQueryError(int code, String message) {
        if (listener != null) {
            listener.onPayFailed(code, message);
        }
    }

    @Override
    public void onPayFailed(int code, String message) {
        if (listener != null) {
            listener.onPayFailed(code, message);
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    @Override
    public void onConsumeFailed(int code, String message) {
        if (listener != null) {
            listener.onConsumeFailed();
        }
    }

    @Override
    public void pay(Activity activity, String orderId, String productId) {
        // Stored before delegating so onPurchaseSuccess can report it with the consumed purchase;
        // another pay overwrites it.
        this.orderId = orderId;
        helper.pay(activity, productId);
    }

    @Override
    public void onPurchaseFailed(int code, String message) {
        if (listener != null) {
            listener.onPayFailed(code, message);
        }
    }

    @Override
    public void onPayError(int code, String message) {
        if (listener != null) {
            listener.onPayFailed(code, message);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

    }

    @Override
    public void onPurchaseSuccess(String skuDetail, String consumeId) {
        if (listener != null) {
            // The 1 and the trailing nulls are constant here; skuDetail and consumeId are the two
            // strings the helper passes from its consume response.
            listener.onPaySuccess(1, orderId, skuDetail, consumeId, null, null);
        }
    }

    @Override
    public void onCancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onPurchasePending(int code, String message, String skuDetail) {

    }

    @Override
    public void onPurchaseAcknowledged(int code, String message) {

    }
}
