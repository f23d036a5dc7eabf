package com.rensavex.excel.common;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen sizes for ad requests. */
public class ScreenUtil {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** Screen width in dp. */
    public static float getScreenWidth(Context context) {
        return metrics(context).widthPixels / metrics(context).density;
    }

    public static int getScreenWidthPx(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeightPx(Context context) {
        return metrics(context).heightPixels;
    }

    /** A height in px as dp, the unit of an express ad's size. */
    public static float getExpressHeight(Context context, int heightPx) {
        return heightPx / metrics(context).density;
    }
}
