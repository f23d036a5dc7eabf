/*
 * Wraps the ad SDK's global manager and its start-up, passing the stored personalised-ads choice
 * into TTAdSdk.init. The choice is kept under the notice key in the private ad_settings
 * preferences and defaults to true, so a fresh install starts with it on. setNoticeEnabled writes
 * it asynchronously through apply.
 */
package com.rensavex.excel.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rensavex.excel.App;

/** Starts the ad SDK and keeps the user's choice of personalised ads ("notice"). */
public class AdManager {

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    public static void initSdk(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getContext(), isNoticeEnabled(), callback);
    }

    private static SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }

    public static boolean isNoticeEnabled() {
        return preferences().getBoolean("notice", true);
    }

    public static void setNoticeEnabled(boolean enabled) {
        preferences().edit().putBoolean("notice", enabled).apply();
    }
}
