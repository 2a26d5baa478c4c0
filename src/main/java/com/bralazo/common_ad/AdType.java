package com.bralazo.common_ad;

/**
 * 广告类型
 */
public enum AdType {
    /**
     * 原生广告
     */
    NATIVE,
    /**
     * 激励视频广告
     */
    RAWARD
}
