/*
 * Base for ad providers: subclasses implement loading and showing of banner, interstitial, native
 * and rewarded ads plus lifecycle hooks, while this class holds the host activity and the three
 * listener kinds they report through. setup stores the activity and then starts loading each
 * configured ad, sending native configs to loadNativeAd and reward configs to loadRewardAd with
 * the config's ad id; any other type hits the empty default branch. Banner and interstitial ads
 * are not started by setup and must be loaded directly.
 */
package com.bralazo.common_ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bralazo.android.basics.service.app.context.BaseSingleInstanceService;

public abstract class BaseAdService extends BaseSingleInstanceService {
    /**
     * Kept for subclasses; setup stores it before the null check, so it is set even when no
     * configs are given.
     */
    protected Activity mActivity;

    protected AdListener mListener;
    
    protected VideoAdListener mVideoAdListener;

    protected NativeAdListener mNativeAdListener;

    /**
     * 加载广告
     * @param activity
     * @param configs 初始化广告参数，
     */
    public void setup(Activity activity, AdConfig2... configs){
        this.mActivity = activity;
        if(configs == null){
            return;
        }
        for (int i = 0; i < configs.length; i++) {
            AdConfig2 config = configs[i];
            switch (config.getAdType()){
                case NATIVE:
                    loadNativeAd(config.getAdId());
                    break;
                case RAWARD:
                    loadRewardAd(config.getAdId());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only the general listener can be cleared here; clearing the video and native listeners is
     * left to subclasses.
     */
    public void clearAdListener() {
        this.mListener = null;
    }

    public void setAdListener(AdListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Abstract, unlike setAdListener, so each subclass decides how and whether to store
     * mVideoAdListener.
     */
    public abstract void setVideoAdListener(VideoAdListener mVideoAdListener);

    public abstract void initAd(Context context);

    
    /**
     * 加载横幅广告
     *
     * @param adChannel 广告来源的持有对象
     * @param adViewId  横幅广告容器ID
     */
    public abstract void loadBannerAd(Context context, String adChannel, String adViewId);

    /**
     * 加载插页广告
     *
     * @param adChannel 广告来源的持有对象
     */
    public abstract void loadInterstitialAd(Context context, String adChannel);

    /**
     * 显示插页广告
     */
    public abstract void showInterstitial();

    /**
     * 加载模板原生广告
     */
    public abstract void loadNativeAd(String adChannel);

    /**
     * 设置原生广告监听
     * @param context
     * @param nativeAdListener
     */
    public abstract void showNativeAd(Context context, NativeAdListener nativeAdListener);

    /**
     * 加载激励视频广告
     *
     * @param adChannel 广告来源的持有对象
     */
    public abstract void loadRewardAd(String adChannel);

    /**
     * 显示激励视频广告
     * @param activity
     */
    public abstract boolean showRewardAd(Activity activity);

    /**
     * 判断激励视频是否准备好播放
     */
    public abstract boolean isRewardReady();

    /**
     * 生命周期
     */
    public abstract void onResume();
    public abstract void onDestroy();

    
    /**
     * 广告加载回调
     */
    public interface AdListener {

        /**
         * Listener for the general ad flow; only the loaded event is tied to interstitials, while
         * closed and failed are shared.
         */
        void onInterstitialAdLoaded();

        void onAdClosed();

        void onAdFailed();
    }

    /**
     * 视频广告回调
     */
    public interface VideoAdListener {

        /**
         * 奖励视频播放结束，是否播放完成
         * @param isVerified 奖励是否有效
         */
        void onRewardVerified(boolean isVerified);

        /**
         * 奖励视频播放开始
         */
        void onVideoStart();

        /**
         * 奖励视频播放完毕
         */
        void onVideoComplete();

        /**
         * 激励视频关闭
         */
        void onVideoClosed();
    }

    /**
     * A loaded native ad is delivered as a ready-made View; a failure carries only an error
     * string.
     */
    public interface NativeAdListener {
        void onNativeAdLoaded(View view);
        void onNativeAdFailed(String error);
    }
}
