package com.rensavex.excel.util;

import android.app.Application;

import com.rensavex.excel.common.AppConfig;

import rxhttp.wrapper.param.RxHttp;

/** Sets up the request library at start. */
public class AppInitializer {

    /** Relative request addresses go to the config server. */
    public static void init(Application application) {
        RxHttp.setBaseUrl(AppConfig.getApiUrl());
    }
}
