/*
 * Keeps one eagerly created instance. Its enabled flag starts true, and AdActivity reads it
 * alongside the ad-closed switch and the interval to decide whether an interstitial may load.
 */
package com.rensavex.excel.ad;

import android.app.Activity;

/** Whether interstitials may show, and the activity that set it. */
public class AdController {
    private static final AdController INSTANCE = new AdController();
    private Activity activity;
    private boolean enabled = true;

    public static AdController getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
