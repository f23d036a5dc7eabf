package com.rensavex.excel.util;

import android.app.Application;

import com.rensavex.excel.common.AppConfig;

import j.f.i.r;

/** Sets up the request library at start. */
public class AppInitializer {

    /** Relative request addresses go to the config server. */
    public static void init(Application application) {
        r.setBaseUrl(AppConfig.getApiUrl());
    }
}
