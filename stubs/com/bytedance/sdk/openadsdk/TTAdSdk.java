package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the Pangle ad SDK's entry point: init succeeds, and no ad is ever served (TTAdManager). */
public class TTAdSdk {
    private static boolean initSuccess;
    static boolean personalized;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    /** personalizedAds is the user's choice of personalised ads. */
    public static void init(Context context, boolean personalizedAds, InitCallback callback) {
        personalized = personalizedAds;
        initSuccess = true;
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
