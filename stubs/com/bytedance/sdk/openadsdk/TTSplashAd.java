package com.bytedance.sdk.openadsdk;

import android.view.View;

/** Stand-in for the ad SDK's splash ad. */
public interface TTSplashAd {
    /**
     * The real splash ad also has setNotAllowSdkCountdown, which this stub lacks.
     */
    View getSplashView();

    int getInteractionType();

    void setSplashInteractionListener(AdInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
