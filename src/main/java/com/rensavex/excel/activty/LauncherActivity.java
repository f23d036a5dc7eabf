/*
 * Runs the launch screen: it fetches a remote config, turns it into shared AppConfig flags, and
 * then either shows a full-screen splash ad or moves straight on to MainActivity. initData picks
 * one of two config requests. Each request writes isAdClosed, vacation and AdActivity.adInterval
 * and then calls proceedToSplash. proceedToSplash waits 500 ms and calls initAdAndShow, which
 * starts analytics and the ad SDK only when ads are open and then loads the splash ad. Load
 * errors, timeouts, skips and the end of the ad all lead to goToMain, which finishes this screen
 * without a transition animation.
 */
package com.rensavex.excel.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rensavex.excel.MainActivity;
import com.rensavex.excel.base.BaseActivity;
import com.rensavex.excel.common.AdActivity;
import com.rensavex.excel.common.AdManager;
import com.rensavex.excel.common.AppConfig;
import com.rensavex.excel.common.ScreenUtil;
import com.rensavex.excel.entity.AdConfigModel;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import excel.jdkoqdfg.my.R;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import java.util.Map;

/**
 * 启动页，开屏页
 */
public class LauncherActivity extends BaseActivity {

    /**
     * Holds the splash ad view; the generated binding class fills it from R.id.splash_container.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    private TTAdNative adNative;
    /**
     * Attempt counter shared by both config requests. Starting at 1, the first two errors raise it
     * to 2 and then 3 and retry each time. The third failure (3 > 2) gives up and continues with
     * whatever AppConfig already holds, so a request is tried at most three times.
     */
    private int retryCount = 1;
    /**
     * When true, loadSplashAd asks for an ad four fifths of the screen height.
     */
    private boolean halfSizeAd = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    /**
     * Finishes after starting MainActivity so Back does not return to the launcher; the ad
     * callbacks and the init failure path all end here.
     */
    private void goToMain() {
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }


    /**
     * Queries the server config keyed by the channel code and derives the ad and vacation flags
     * from it; both a handled response and the last failed retry end in proceedToSplash.
     */
    private void fetchAdConfig() {
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", AppConfig.getChannelCode());
        // RxLife.toMain delivers results on the main thread and ties the subscription to this
        // activity's lifecycle.
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<AdConfigModel>() {

            @Override
            public void onNext(AdConfigModel obj) {
                if (obj.getCode() == 200) {
                    Map<String, String> modelObj = obj.getObj();
                    if (modelObj != null) {
                        String status = modelObj.get("status");
                        // Status "0" together with a "1.1" value under this app's channel key
                        // closes ads outright. Otherwise the channel value alone decides for
                        // channels other than huawei and vivo, or when closeAd is -1. For huawei
                        // or vivo with any other closeAd, only closeAd == 1 closes ads. Example:
                        // channel vivo with closeAd 0 leaves ads open whatever the map says.
                        if ("0".equals(status) && "1.1".equalsIgnoreCase(modelObj.get(getString(R.string.channel)))) {
                            AppConfig.isAdClosed = true;
                        } else {
                            if ((!"huawei".equals(getString(R.string.channel)) && !"vivo".equals(getString(R.string.channel))) || obj.getCloseAd() == -1) {
                                AppConfig.isAdClosed = "1.1".equalsIgnoreCase(modelObj.get(getString(R.string.channel)));
                            } else {
                                AppConfig.isAdClosed = obj.getCloseAd() == 1;
                            }
                        }

                        // Vacation is layered: the server value comes first, status "0" zeroes it,
                        // and meizu "1" or "2" then overrides it. Status "0" with meizu "2"
                        // therefore ends as 2.
                        AppConfig.vacation = obj.getVacation();
                        if ("0".equals(status)) {
                            AppConfig.vacation = 0;
                        }
                        String meizu = modelObj.get("meizu");
                        if ("1".equals(meizu)) {
                            AppConfig.vacation = 1;
                        } else if ("2".equals(meizu)) {
                            AppConfig.vacation = 2;
                        }

                        String baidu = modelObj.get("baidu");
                        // The baidu entry is a number of minutes converted to milliseconds: "3"
                        // gives 3 * 60 * 1000 = 180000. A non-numeric value leaves adInterval as
                        // it was.
                        if (!TextUtils.isEmpty(baidu)) {
                            try {

                                AdActivity.adInterval = Integer.parseInt(baidu) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Without a map, and likewise for a non-200 code below, only closeAd == 1
                        // closes ads.
                        AppConfig.isAdClosed = obj.getCloseAd() == 1;
                    }
                } else {
                    AppConfig.isAdClosed = obj.getCloseAd() == 1;
                }
                proceedToSplash();
            }

            @Override
            public void onError(Throwable e) {
                if (retryCount > 2) {
                    proceedToSplash();
                } else {
                    retryCount++;
                    fetchAdConfig();
                }
            }

            @Override
            public void onComplete() {
            }


        });
    }

    /**
     * Starts Umeng analytics with this channel and automatic page tracking; it is reached only
     * when ads are open.
     */
    private void initUmengSdk() {
        UMConfigure.init(this, AppConfig.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }


    /**
     * With ads open, it reuses an ad SDK that is already initialised or initialises it first, and
     * only then loads the splash ad. An init failure marks ads closed before leaving, so the
     * shared flag reads closed from then on.
     */
    private void initAdAndShow() {
        if (!AppConfig.isAdClosed) {
            initUmengSdk();
            Log.i("广告TAG", "开始初始化");
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdManager.initSdk(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        AppConfig.isAdClosed = true;
                        goToMain();
                    }
                });
            }
        } else {
            goToMain();
        }
    }

    /**
     * Sizes the ad to the whole screen, the express view in the units ScreenUtil returns and the
     * image in pixels, then requests one splash ad for the configured code id.
     */
    private void loadSplashAd() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);

        float expressViewWidth = ScreenUtil.getScreenWidth(this);
        int mImageWidth = ScreenUtil.getScreenWidthPx(this);
        int mImageHeight = ScreenUtil.getScreenHeightPx(this);
        float expressViewHeight = ScreenUtil.getExpressHeight(this, mImageHeight);


        // Example: a 2400 px tall screen asks for 1920 px tall images, and the express height
        // shrinks by the same ratio.
        if (halfSizeAd) {
            //高度缩小为4/5
            expressViewHeight = expressViewHeight * 4.0F / 5.0F;
            mImageHeight = (int) (mImageHeight * 4 / 5.0F);
        }

        //穿山甲sdk获取广告对象
        adNative = AdManager.getAdManager().createAdNative(this);

        //加载开屏代码位实例
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppConfig.getAdCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(mImageWidth, mImageHeight)
                .build();

        //开始加载开屏广告
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            // A load error, like a timeout, goes straight on to the main screen.
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                goToMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The ad view is attached only while the activity is alive and its container is
                // bound; otherwise the user moves on at once.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // If ads were marked closed in the meantime, the ad stays visible but taps on
                    // it and on its container are switched off.
                    if (AppConfig.isAdClosed) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    goToMain();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    // Skipping and the end of the countdown are the two normal ways out of a shown
                    // ad; both go to the main screen.
                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        goToMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        goToMain();
                    }
                });
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }

            // Fires when no ad arrives within the 3000 ms limit passed as the last argument to
            // loadSplashAd.
            @Override
            public void onTimeout() {
                goToMain();
            }
        }, 3000);
    }

    /**
     * Used for channel code "1" or when no ad code id is set. It queries the config keyed by the
     * package name and stores the app name and the per-store entries in AppConfig. It then applies
     * the same ad, vacation and interval rules as fetchAdConfig, except that status "0" does not
     * close ads here.
     */
    private void fetchAppConfig() {
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", "excel.jdkoqdfg.my");
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<AdConfigModel>() {

            @Override
            public void onNext(AdConfigModel obj) {
                if (obj.getCode() == 200) {
                    Map<String, String> modelObj = obj.getObj();
                    if (modelObj != null) {
                        AppConfig.setAppName(modelObj.get("appName"));
                        AppConfig.setHuawei(modelObj.get("huawei"));
                        AppConfig.setVivo(modelObj.get("vivo"));
                        AppConfig.setXiaomi(modelObj.get("xiaomi"));
                        AppConfig.setOppo(modelObj.get("oppo"));
                        AppConfig.setThree(modelObj.get("three"));
                        if ((!"huawei".equals(getString(R.string.channel)) && !"vivo".equals(getString(R.string.channel))) || obj.getCloseAd() == -1) {
                            AppConfig.isAdClosed = "1.1".equalsIgnoreCase(modelObj.get(getString(R.string.channel)));
                        } else {
                            AppConfig.isAdClosed = obj.getCloseAd() == 1;
                        }
                        AppConfig.vacation = obj.getVacation();
                        if ("0".equals(modelObj.get("status"))) {
                            AppConfig.vacation = 0;
                        }
                        String meizu = modelObj.get("meizu");
                        if ("1".equals(meizu)) {
                            AppConfig.vacation = 1;
                        } else if ("2".equals(meizu)) {
                            AppConfig.vacation = 2;
                        }
                        String baidu = modelObj.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {

                                AdActivity.adInterval = Integer.parseInt(baidu) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AppConfig.isAdClosed = obj.getCloseAd() == 1;
                    }
                } else {
                    AppConfig.isAdClosed = obj.getCloseAd() == 1;
                }
                proceedToSplash();
            }

            @Override
            public void onError(Throwable e) {
                // Shares retryCount with fetchAdConfig, so it follows the same three-attempt
                // limit.
                if (retryCount > 2) {
                    proceedToSplash();
                } else {
                    retryCount++;
                    fetchAppConfig();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
    /**
     * A missing ad code id closes ads, so initAdAndShow goes straight to the main screen. It runs
     * 500 ms later on the looper of the calling thread, unless Back has finished the screen.
     */
    private void proceedToSplash() {
        if (TextUtils.isEmpty(AppConfig.getAdCodeId())){
            AppConfig.isAdClosed = true;
        }
        new Handler().postDelayed(() -> {
            if (!isFinishing()) initAdAndShow();
        }, 500);
    }

    @Override
    protected void initData() {
        // 已有实例被带到前台时直接结束
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Resets the shared AdActivity timing state and marks the app as launched before any
        // request goes out.
        AdActivity.lastTime = 0L;
        AdActivity.isLaunched = true;
        // Channel "1" or an empty ad code id uses the package-keyed request; any other channel
        // queries under its own code.
        if ("1".equals(AppConfig.getChannelCode()) || TextUtils.isEmpty(AppConfig.getAdCodeId())) {
            fetchAppConfig();
        } else {
            fetchAdConfig();
        }
    }

    /**
     * Overridden so every finish of this screen, including the one in goToMain, runs without an
     * exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, because Android refuses window features once content has been
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Detaches the splash ad view before the activity is torn down.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }

}
