/*
 * Implements BaseAdService on top of AnyThink SDK objects: an interstitial ad, a reward video ad,
 * a native ad loader and a cached native ad view. Each anonymous listener passes SDK callbacks on
 * to the inherited adListener, videoListener or nativeListener, after a null check. For reward
 * video, loadRewardAd creates the ad, and onDestroy shows it when c() is true; otherwise it sets
 * rewardLoadPending so that the listener's a() callback retries. For native ads,
 * loadNativeAd(String) creates the loader and showNativeAd sends the request; the loader callback
 * then builds and caches the view. showInterstitial drops the listeners, the interstitial ad and
 * the cached view.
 */
package com.bralazo.topon;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.e_2;
import com.anythink.nativead.api.f;
import com.bralazo.common_ad.BaseAdService;

import java.util.HashMap;
import java.util.Map;

public class ToponAdService extends BaseAdService {

    private static final String TAG = "ToponAdService";

    /**
     * Set by onDestroy when the reward video is not ready yet. The reward listener's a() then
     * clears it and calls onDestroy again; showInterstitial also resets it.
     */
    private boolean rewardLoadPending;

    private com.anythink.interstitial.b.a interstitialAd;//插屏
    private com.anythink.rewardvideo.b.a rewardVideoAd;//激励视频
    private com.anythink.nativead.api.a nativeAdLoader;//原生广告
    /**
     * Set only by the private loadNativeAd and cleared only by showInterstitial. While it is
     * non-null, showNativeAd returns it and sends no new request.
     */
    private ATNativeAdView nativeAdView;//原生广告view的缓存

    /**
     * Only b(h), c(ATAdInfo) and onInterstitialAdLoaded reach adListener, as onAdFailed,
     * onAdFinished and onInterstitialAdLoaded. The other callbacks are ignored.
     */
    private final com.anythink.interstitial.b.c_2 interstitialListener = new com.anythink.interstitial.b.c_2() {
        @Override
        public void a(com.anythink.core.api.h adError) {
        }

        @Override
        public void a(ATAdInfo atAdInfo) {
        }

        @Override
        public void b(com.anythink.core.api.h adError) {//失败
            if (adListener != null) {
                adListener.onAdFailed();
            }
        }

        @Override
        public void b(ATAdInfo atAdInfo) {
        }

        @Override
        public void c(ATAdInfo atAdInfo) {
            if (adListener != null) {
                adListener.onAdFinished();
            }
        }

        @Override
        public void d(ATAdInfo atAdInfo) {
        }

        @Override
        public void e(ATAdInfo atAdInfo) {
        }

        @Override
        public void onInterstitialAdLoaded() {//加载完成
            if (adListener != null) {
                adListener.onInterstitialAdLoaded();
            }
        }
    };

    @Override
    public void loadInterstitialAd(Context context, String adId) {
        if (!TextUtils.isEmpty(adId)) {
            // An existing ad is reused when its a_4 field equals adId, so repeat calls with the
            // same id keep one instance and one listener registration.
            if (interstitialAd == null || !adId.equals(interstitialAd.a_4)) {
                interstitialAd = new com.anythink.interstitial.b.a(context, adId);//广告位id
                //直接设置广告加载监听
                interstitialAd.a(interstitialListener);
            }
        } else {
            // An empty id drops the current interstitial, so showRewardAd and isRewardReady then
            // return false.
            interstitialAd = null;
        }
    }

    @Override
    public boolean showRewardAd(Activity activity) {
        // Calls a(activity) on the interstitial ad, not the reward video ad. It returns true only
        // when that call was made, which is when c() returned true.
        if (interstitialAd != null && interstitialAd.c()) {
            interstitialAd.a(activity);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setVideoAdListener(VideoAdListener listener) {
        this.videoListener = listener;
        if (rewardVideoAd != null) {
            // Does nothing to the reward ad when a().b() or c() is true. Without a prior
            // loadRewardAd, only the listener is stored.
            if (rewardVideoAd.a().b() || rewardVideoAd.c()) {
            } else {
                rewardVideoAd.d();//load
            }
        }
    }

    @Override
    public void showInterstitial() {
        // rewardVideoAd and nativeAdLoader are kept. With the listeners null, later SDK callbacks
        // reach no caller until new listeners are set.
        nativeListener = null;
        videoListener = null;
        adListener = null;
        interstitialAd = null;
        nativeAdView = null;
        rewardLoadPending = false;
    }

    @Override
    public void initAd(Context context) {
        if (interstitialAd != null) {
            // Does nothing before loadInterstitialAd has created an ad.
            interstitialAd.a(context);
        }
    }


    /******************************************* 激励视频 *************************************************/
    private com.anythink.rewardvideo.b.c_2 rewardVideoListener = new com.anythink.rewardvideo.b.c_2() {

        @Override
        public void a() {
            // The retry runs before onRewardVerified(true). If c() is still false, onDestroy sets
            // the flag again.
            if (rewardLoadPending) {//之前请求过播放，加载成功后直接播放
                // Repeats the request onDestroy deferred, now that this callback has fired, once.
                rewardLoadPending = false;
                onDestroy();
            }
            // Fires on every a() callback, whether or not a show was pending.
            if (videoListener != null) {
                videoListener.onRewardVerified(true);
            }
        }

        @Override
        public void a(ATAdInfo entity) {
            if (videoListener != null) {
                videoListener.onVideoClose();
            }
        }

        @Override
        public void a(com.anythink.core.api.h adError, ATAdInfo entity) {
            Log.e(TAG, entity.toString() + "//adError:" + adError.toString());
        }

        // This failure callback is reported to the caller as onRewardVerified(false).
        @Override
        public void a(com.anythink.core.api.h adError) {
            Log.e(TAG, adError.toString());
            if (videoListener != null) {
                videoListener.onRewardVerified(false);
            }
        }

        @Override
        public void b(ATAdInfo entity) {
            Log.e(TAG, entity.toString());
        }

        @Override
        public void c(ATAdInfo entity) {
            if (videoListener != null) {
                videoListener.onVideoComplete();
            }
        }

        @Override
        public void d(ATAdInfo entity) {

        }

        @Override
        public void e(ATAdInfo entity) {
            Log.e(TAG, entity.toString());
            if (videoListener != null) {
                videoListener.onVideoStart();//播放开始
            }
        }
    };

    @Override
    public void loadRewardAd(String adId) {
        // Unlike loadInterstitialAd, each call replaces the reward ad with a new instance, even
        // for the same id. It is built with the inherited activity field, so that must be set
        // first. An empty id leaves the current ad in place.
        if (!TextUtils.isEmpty(adId)) {
            rewardVideoAd = new com.anythink.rewardvideo.b.a(activity, adId);
            rewardVideoAd.a(rewardVideoListener);
        }
    }

    @Override
    public boolean isRewardReady() {
        // Checks the interstitial ad with the same test that showRewardAd uses before showing it.
        return interstitialAd != null && interstitialAd.c();
    }

    @Override
    public void onDestroy() {
        if (rewardVideoAd != null) {
            // When c() is true but videoListener is null, nothing is shown and no pending flag is
            // set, so no retry follows.
            if (rewardVideoAd.c()) {
                if (videoListener != null) {
                    rewardVideoAd.a(activity);//show
                }
            } else {
                rewardLoadPending = true;
            }
        }
    }

    /*************************************** 原生广告 **************************************************/
    @Override
    public void loadNativeAd(String nativeAdUnitId) {
        // Only creates the loader bound to nativeLoadListener. Nothing is requested until
        // showNativeAd calls e().
        if (!TextUtils.isEmpty(nativeAdUnitId)) {
            nativeAdLoader = new com.anythink.nativead.api.a(activity, nativeAdUnitId, nativeLoadListener);
        }
    }

    /**
     * The failure callback a(h) is ignored, so nativeListener hears nothing about that failure.
     */
    private e_2 nativeLoadListener = new e_2() {
        @Override
        public void a() {//加载成功
            loadNativeAd();
        }

        @Override
        public void a(com.anythink.core.api.h adError) {
        }
    };

    private void loadNativeAd() {
        // A null result from c() is reported as onNativeAdFailed("load Error"). Otherwise a new
        // view is built, cached in nativeAdView and handed to nativeListener.
        f nativeAd = nativeAdLoader.c();
        if (nativeAd != null) {//加载成功 获取广告view
            nativeAdView = new ATNativeAdView(activity);
            nativeAd.a(nativeAdListener);//广告监听
            NativeAdRender render = new NativeAdRender(activity);
            // The render is bound to the view before its click views are passed in the following
            // call.
            nativeAd.a(nativeAdView, render);
            nativeAdView.setVisibility(View.VISIBLE);
            //prepare,渲染创意
            nativeAd.a(nativeAdView, render.getClickViews(), null);
            if (nativeListener != null) {
                nativeListener.onNativeAdLoaded(nativeAdView);
            }
        } else if (nativeListener != null) {
            nativeListener.onNativeAdFailed("load Error");
        }
    }

    /**
     * Every callback here only logs; none reach nativeListener.
     */
    private com.anythink.nativead.api.d_2 nativeAdListener = new com.anythink.nativead.api.d_2() {
        @Override
        public void a(ATNativeAdView atNativeAdView) {
            Log.i(TAG, "native ad onAdVideoEnd");
        }

        @Override
        public void a(ATNativeAdView atNativeAdView, int i) {
            Log.i(TAG, "native ad onAdVideoProgress:" + i);
        }

        @Override
        public void a(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
            Log.i(TAG, "native ad onAdClicked:\n" + atAdInfo.toString());
        }

        @Override
        public void b(ATNativeAdView atNativeAdView) {
            Log.i(TAG, "native ad onAdVideoStart");
        }

        @Override
        public void b(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
            Log.i(TAG, "native ad onAdImpressed:\n" + atAdInfo.toString());
        }
    };

    @Override
    public void showNativeAd(Context context, NativeAdListener listener) {
        this.nativeListener = listener;
        // A request is sent only when the loader exists, context is non-null, no view is cached
        // and a().b() is false. If none of these branches apply, the listener just waits for a
        // callback.
        if (nativeAdLoader != null && context != null && nativeAdView == null && !nativeAdLoader.a().b()) {
            int dp2 = 2;
            // The size is screen width minus 2 pixels, with height at a 1200:627 ratio. A 1080 px
            // screen gives 1078 wide and 1078*627/1200 = 563 high after integer division.
            int imageW = context.getResources().getDisplayMetrics().widthPixels - dp2;
            int imageH = imageW * 627 / 1200;
            Map<String, Object> localMap = new HashMap<>();
            localMap.put("key_width", imageW);
            localMap.put("key_height", imageH);
            nativeAdLoader.a(localMap);
            nativeAdLoader.e();
        } else if (nativeAdView != null) {
            listener.onNativeAdLoaded(nativeAdView);
        }
    }

    @Override
    public void loadBannerAd(Context context, String appId, String appKey) {
        if (null != context) {
            // Passes the app id and key to ATSDK.a. No banner object is created or kept here.
            ATSDK.a(context, appId, appKey);
        }
    }

    @Override
    public void onResume() {
    }
}
