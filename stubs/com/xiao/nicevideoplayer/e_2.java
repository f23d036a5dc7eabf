package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/** Stand-in for NiceVideoPlayer's utilities. */
public class e_2 {

    /** Keeps the screen of the playing activity on. */
    public static void d(Context context) {
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
