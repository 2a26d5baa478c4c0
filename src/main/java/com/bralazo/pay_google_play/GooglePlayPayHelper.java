/*
 * Drives in-app purchases through the Play Billing client and reports outcomes to a single
 * PayHelperListener. init builds the client and connects, and each successful connection picks the
 * next step from stored state: a pending productId with a live activity leads to a product-details
 * query and the purchase screen, otherwise owned purchases are queried and consumed. pay only
 * stores that state and reconnects, so a purchase moves forward through callbacks: purchase
 * updates, consume responses, and a Handler that carries background purchase queries back to
 * init's thread. clearCallbacks resets the stored state; the listener stays until init runs again.
 */
package com.bralazo.pay_google_play;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.bralazo.topnovels.pay_google_play.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GooglePlayPayHelper {

    private static final String TAG = "GooglePlayPayHelper";
    
    private static volatile GooglePlayPayHelper instance;

    /**
     * Rebuilt by every init; pay and queryPurchases use it, so init must have run first.
     */
    private BillingClient billingClient;

    private PayHelperListener listener;

    /**
     * Together with activity, the pending purchase read by each successful connection; kept until
     * clearCallbacks, so any successful connection before then targets this product.
     */
    private String productId;
    private Activity activity;

    /**
     * Created on the first queryPurchases and reused; its single thread runs purchase queries one
     * at a time.
     */
    private ExecutorService executor;
    /**
     * Receives purchase query results and runs consumption on the thread that called init.
     */
    private PurchaseHandler handler;


    private GooglePlayPayHelper(){ }

    public static GooglePlayPayHelper getInstance() {
        if (instance == null) {
            synchronized (GooglePlayPayHelper.class){
                if (instance == null) {
                    instance = new GooglePlayPayHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化google play 支付
     * @param context
     * @param listener
     */
    public void init(Context context, PayHelperListener listener) {
        this.listener = listener;

        // Created before the connection starts, because a successful setup may call
        // queryPurchases, which posts to this handler.
        handler = new PurchaseHandler();

        //反馈给gp商城数据回调的接口
        PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
                // A null result is reported as onPurchaseFailed with -1, with no onFinish after
                // it.
                if (billingResult == null) {
                    notifyError(-1, "Pay Fail");
                    return;
                }
                int code = billingResult.b();
                
                // 0: OK, 1: USER_CANCELED, 7: ITEM_ALREADY_OWNED
                if (code == 0) {
                    // The acknowledgement goes out before consumption starts, so listeners see it
                    // before any success from the asynchronous consume response.
                    notifyPurchased(code, billingResult.a());
                    consumePurchases(purchases);
                }else if(code == 1) {
                    // notifyPending reports through onPayError, which GooglePlayPay turns into
                    // onPayFailed.
                    notifyPending(code, billingResult.a());
                    notifyFinished();
                }else if (code == 7) {
                    //已拥有该商品：查询购买记录并消耗
                    queryPurchases();
                } else {
                    // Other codes go to onPurchaseFailed followed by onFinish; codes 0 and 7 send
                    // no onFinish from this callback.
                    notifyError(code, billingResult.a());
                    notifyFinished();
                }
            }
        };

        // 构建一个BillingClient实例
        billingClient = BillingClient.newBuilder(context)
                .setListener(purchasesUpdatedListener).b().a();

        //注册google play 消息连接回调
        billingClient.startConnection(billingListener);
    }

    /**
     * The purchase lookup b("inapp") returns its result directly, so it runs on the executor, and
     * the result is posted to handler for consumption on init's thread. Needs init first for both
     * billingClient and handler.
     */
    public void queryPurchases() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Purchase.PurchasesResult purchases = billingClient.b("inapp");

                // PurchaseHandler only checks obj, so the message's what field stays unused.
                Message message = handler.obtainMessage();
                message.obj = purchases;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * A null list does nothing. Each purchase passing the state check is consumed asynchronously;
     * each successful consume gives its own onPurchaseSuccess, and a non-zero consume result gives
     * no callback.
     */
    private void consumePurchases(List<Purchase> list) {
        //对这些未消耗的商品进行消耗操作
        for (int i = 0; list != null && i < list.size(); i++) {
            Purchase purchase = list.get(i);
            //只消耗已购买状态(1)的商品
            if (purchase.f() == 1) {
                ConsumeParams consumeParams = ConsumeParams.b()
                        .a(purchase.h()).a();
                ConsumeResponseListener listener = new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(@NonNull BillingResult result, @NonNull String skuDetail) {
                        // The outer listener is named explicitly because the local variable called
                        // listener hides the field.
                        if (result.b() == 0 && GooglePlayPayHelper.this.listener != null) {
                            // purchase.j() is passed as skuDetail and the response's string as
                            // consumeId, following the parameter order of onPurchaseSuccess.
                            GooglePlayPayHelper.this.listener.onPurchaseSuccess(purchase.j(), skuDetail);
                        }
                    }
                };
                billingClient.consumeAsync(consumeParams, listener);
            }
        }
    }

    /**
     * 查询商品目录
     * @param activity
     * @param productId
     */
    private void queryAndLaunch(Activity activity, String productId) {
        List<String> skuList = new ArrayList<>();
        skuList.add(productId);

        SkuDetailsParams.Builder builder = SkuDetailsParams.c();
        builder.setSkusList(skuList).setType("inapp");
        SkuDetailsResponseListener responseListener = new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                // Every failure path below sends onPayFailed then onFinish; these calls assume
                // init received a non-null listener, since they skip the null check of the notify
                // helpers.
                if (billingResult != null) {
                    int code = billingResult.b();
                    if (code == 0) {
                        //消息回传成功
                        if (list != null && list.size() > 0) {
                            // Only the first entry of the response is used, both for the pending
                            // notice and for the purchase screen.
                            String skuDetail = list.get(0).n();
                            listener.onPurchasePending(code, billingResult.a(), skuDetail);
                            //开始购买
                            launchBillingFlow(activity, list.get(0));
                        } else {
                            // The text comes from the activity's resources, so it follows the
                            // app's locale.
                            listener.onPayFailed(code, activity.getString(R.string.goods_nonExistent));
                            listener.onFinish();
                        }
                    } else {
                        listener.onPayFailed(code, billingResult.a());
                        listener.onFinish();
                    }
                } else {
                    listener.onPayFailed(-1, "Pay Fail");
                    listener.onFinish();
                }
            }
        };
        billingClient.querySkuDetailsAsync(builder.a(), responseListener);
    }

    /**
     * BillingClient 连接状态回调
     */
    private final BillingClientStateListener billingListener = new BillingClientStateListener() {
        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
            // A failed connection is reported through onPurchaseFailed, using -1 and Pay Fail when
            // no result exists; no onFinish follows.
            if (billingResult == null || billingResult.b() != 0) {
                int responseCode = -1;
                String debugMessage = "Pay Fail";
                if (billingResult != null) {
                    responseCode = billingResult.b();
                    debugMessage = billingResult.a();
                }
                //通知连接失败
                if (GooglePlayPayHelper.this.listener != null) {
                    GooglePlayPayHelper.this.listener.onPurchaseFailed(responseCode, debugMessage);
                }
            } else {
                // If the activity was destroyed since pay, the purchase attempt is dropped and
                // owned purchases are consumed instead.
                if (productId != null && activity != null && !activity.isDestroyed()) {
                    queryAndLaunch(activity, productId);
                } else {
                    //进入一般查询购买记录方式，先查询，然后清除购买记录表（consume）
                    queryPurchases();
                }

            }
        }

        //连接断开回调
        @Override
        public void onBillingServiceDisconnected() {
            // A dropped connection is reported as a cancel; nothing here reconnects, and the next
            // pay or init does.
            if (GooglePlayPayHelper.this.listener != null) {
                GooglePlayPayHelper.this.listener.onCancel();
            }
        }
    };
    
    /**
     * Uses Handler's no-argument constructor, so it is bound to the looper of the thread that ran
     * init.
     */
    private class PurchaseHandler extends Handler {

        @Override
        public void handleMessage(@NonNull Message msg) {
            Object obj = msg.obj;
            if (obj instanceof Purchase.PurchasesResult) {
                Purchase.PurchasesResult purchases = (Purchase.PurchasesResult) obj;
                int code = purchases.c();
                boolean querySuccess = code == 0;
                purchases.a().a();
                List<Purchase> list = purchases.b();
                // A non-zero code drops the result without notifying the listener.
                if (querySuccess) {
                    consumePurchases(list);
                }
            }
        }
    }

    /**
     * Implemented by GooglePlayPay, which passes itself to init as the listener.
     */
    public interface PayHelperListener {
        void onPurchaseAcknowledged(int code, String message);
        void onPurchasePending(int code, String message, String skuDetail);
        void onPurchaseSuccess(String skuDetail, String consumeId);
        void onPurchaseFailed(int code, String message);
        void onCancel();
        void onPayFailed(int code, String message);
        void onQueryError(int code, String message);
        void onPayError(int code, String message);
        void onConsumeFailed(int code, String message);
        void onFinish();
    }

    /**
     * The notify helpers null-check the listener, and their names differ from what they call:
     * notifyPurchased calls onPurchaseAcknowledged and notifyPending calls onPayError.
     */
    private void notifyFinished() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    private void notifyPurchased(int code, String message) {
        if (listener != null) {
            listener.onPurchaseAcknowledged(code, message);
        }
    }

    private void notifyPending(int code, String message) {
        if (listener != null) {
            listener.onPayError(code, message);
        }
    }

    /**
     * Maps to onPurchaseFailed, the same callback used for a failed connection.
     */
    private void notifyError(int code, String message) {
        if (listener != null) {
            listener.onPurchaseFailed(code, message);
        }
    }

    private void notifyFailed(int code, String message) {
        if (listener != null) {
            listener.onConsumeFailed(code, message);
        }
    }

    /**
     * Stores the target and reconnects rather than querying directly; the connection callback then
     * runs queryAndLaunch. Must follow init, which creates billingClient.
     */
    public void pay(Activity activity, String productId) {
        this.productId = productId;
        this.activity = activity;
        //连接成功后查询商品并发起购买
        billingClient.startConnection(billingListener);
    }

    /**
     * 开始购买
     * @param activity
     * @param skuDetails
     */
    private void launchBillingFlow(Activity activity, SkuDetails skuDetails) {
        // The result of the purchase screen reaches the PurchasesUpdatedListener built in init,
        // where code 0 leads to consumption.
        BillingFlowParams flowParams = BillingFlowParams.l()
                .setSkuDetails(skuDetails)
                .a();
        int responseCode = billingClient.launchBillingFlow(activity, flowParams)
                .b();
        //在回调中获取购买状态
    }
    
    /**
     * Clears only the pending purchase; listener, client, handler and executor remain, so later
     * connections consume owned purchases instead of buying.
     */
    public void clearCallbacks() {
        this.productId = null;
        this.activity = null;
    }
}
