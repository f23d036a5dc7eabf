package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/** Stand-in for the ad SDK's banner or interstitial ad. */
public interface TTNativeExpressAd {
    View getExpressAdView();

    /** Shows the ad as an interstitial; onDismiss runs once it is closed. */
    void showInteractionExpressAd(Activity activity, Runnable onDismiss);
}
