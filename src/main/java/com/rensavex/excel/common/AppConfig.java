package com.rensavex.excel.common;

import com.rensavex.excel.App;

import excel.jdkoqdfg.my.R;

/**
 * The ad switches that the launch config sets, the values it keeps, the channel's ids and the
 * outside addresses. Each address is a system property whose default is the real one.
 */
public class AppConfig {
    public static boolean isAdClosed;
    public static int vacation;
    public static String umengAppKey = "";
    public static final String OSS_BUCKET = "excel-video";
    /** The OSS key pair: not shipped, set through excel.oss.key and excel.oss.secret. */
    public static final String OSS_ACCESS_KEY = System.getProperty("excel.oss.key", "-");
    public static final String OSS_ACCESS_SECRET = System.getProperty("excel.oss.secret", "-");
    private static String appName, huawei, vivo, xiaomi, oppo, three;

    /** The config and template server (excel.api). */
    public static String getApiUrl() {
        return System.getProperty("excel.api", "https://api.download.example/");
    }

    /** The OSS endpoint (excel.oss). */
    public static String getOssEndpoint() {
        return System.getProperty("excel.oss", "https://oss-cn-hangzhou.aliyuncs.com");
    }

    public static String getChannelCode() {
        return App.getContext().getString(R.string.channel_code);
    }

    public static String getAdCodeId() {
        return App.getContext().getString(R.string.ad_code_id);
    }

    public static void setAppName(String value) {
        appName = value;
    }

    public static void setHuawei(String value) {
        huawei = value;
    }

    public static void setVivo(String value) {
        vivo = value;
    }

    public static void setXiaomi(String value) {
        xiaomi = value;
    }

    public static void setOppo(String value) {
        oppo = value;
    }

    public static void setThree(String value) {
        three = value;
    }
}
