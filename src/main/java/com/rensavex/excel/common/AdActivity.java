package com.rensavex.excel.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.rensavex.excel.ad.AdController;
import com.rensavex.excel.base.BaseActivity;

import java.util.List;

/**
 * Base of the screens with ads: a banner, and an interstitial shown before a navigation or a data
 * load at most once every adInterval ms.
 */
public abstract class AdActivity extends BaseActivity {
    public static int adInterval;
    public static long lastTime;
    public static boolean isLaunched;

    /** An express ad as wide as the screen, height in dp (0: any). */
    private AdSlot slot(float height) {
        return new AdSlot.Builder().setCodeId(AppConfig.getAdCodeId())
                .setExpressViewAcceptedSize(ScreenUtil.getScreenWidth(this), height).build();
    }

    /** Hides the banner and its container when ads are closed or no banner loads. */
    protected void showBanner(FrameLayout bannerView, ViewGroup bannerContainer) {
        if (AppConfig.isAdClosed) {
            bannerView.setVisibility(View.GONE);
            bannerContainer.setVisibility(View.GONE);
            return;
        }
        AdManager.getAdManager().createAdNative(this).loadBannerExpressAd(slot(60), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                bannerView.setVisibility(View.GONE);
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                bannerView.removeAllViews();
                bannerView.addView(ads.get(0).getExpressAdView());
            }
        });
    }

    private boolean interstitialDue() {
        return !AppConfig.isAdClosed && AdController.getInstance().isEnabled()
                && System.currentTimeMillis() - lastTime >= adInterval;
    }

    /** Shows an interstitial when one is due, then runs next once it closes or none loads. */
    private void showInterstitialThen(Runnable next) {
        if (!interstitialDue()) {
            next.run();
            return;
        }
        AdManager.getAdManager().createAdNative(this).loadInteractionExpressAd(slot(0), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                next.run();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                lastTime = System.currentTimeMillis();
                ads.get(0).showInteractionExpressAd(AdActivity.this, next);
            }
        });
    }

    protected void showInterstitialAd() {
        showInterstitialThen(this::runPendingNavigation);
    }

    protected void requestLoadData() {
        showInterstitialThen(this::onLoadDataReady);
    }

    /** Runs after the interstitial of showInterstitialAd. */
    protected void runPendingNavigation() {
    }

    /** Runs after the interstitial of requestLoadData. */
    protected void onLoadDataReady() {
    }
}
