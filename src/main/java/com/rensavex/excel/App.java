/*
 * Application subclass that stores itself in a static field for app-wide Context access. At
 * process start it installs multidex, turns on scoped-storage mode for permission requests, and
 * initialises swipe-back tracking, the app's own helpers, the LitePal database and analytics
 * pre-initialisation with the channel string.
 */
package com.rensavex.excel;

import android.app.Application;
import android.content.Context;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.rensavex.excel.common.AppConfig;
import com.rensavex.excel.util.AppInitializer;
import com.umeng.commonsdk.UMConfigure;

import excel.jdkoqdfg.my.R;

import org.litepal.LitePal;

public class App extends Application {

  private static Context instance;

  /**
   * Returns null until onCreate has assigned instance, so callers that run earlier get no context.
   */
  public static Context getContext() {
    return instance;
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    androidx.multidex.MultiDex.install(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    XXPermissions.setScopedStorage(true);

    QMUISwipeBackActivityManager.init(this);
    AppInitializer.init(this);
    LitePal.initialize(this);
    UMConfigure.preInit(this, AppConfig.umengAppKey, getString(R.string.channel));
  }

}
