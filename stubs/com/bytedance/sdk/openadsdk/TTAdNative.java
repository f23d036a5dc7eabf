package com.bytedance.sdk.openadsdk;

import java.util.List;

/** Stand-in for the ad SDK's ad loader. */
public interface TTAdNative {
    /**
     * The real loader has more load methods, such as loadRewardVideoAd; only these three are here.
     */
    void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout);

    void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener);

    void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener);

    interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);

        void onTimeout();
    }

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
