/*
 * Provides the ad unit identifier constants and one shared ad service. The service is created
 * once, lazily, and callers see it only through the BaseAdService type.
 */
package com.bralazo.topnovels.view.ad;

import com.bralazo.common_ad.BaseAdService;
import com.bralazo.topon.ToponAdService;

public class AdConfig {

    public final static String splashAdId = "YOUR_SPLASH_AD_ID";
    public final static String bannerAdId = "YOUR_BANNER_AD_ID";
    public final static String interstitialAdId = "YOUR_INTERSTITIAL_AD_ID";
    public final static String nativeAdId = "YOUR_NATIVE_AD_ID";

    private BaseAdService adService;

    private AdConfig() {
        adService = new ToponAdService();
    }


    public BaseAdService getAdService() {
        return adService;
    }

    /**
     * The field is volatile so the double-checked locking below is sound: a thread that reads a
     * non-null instance also sees the adService its constructor assigned.
     */
    private static volatile AdConfig instance;

    public static AdConfig getInstance() {
        if (instance == null) {
            synchronized (AdConfig.class) {
                // This second check runs under the lock. If two threads both saw null outside,
                // only the first one builds an instance; the second reuses it.
                if (instance == null) {
                    instance = new AdConfig();
                }
            }
        }
        return instance;
    }

}
