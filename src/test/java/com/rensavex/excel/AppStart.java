package com.rensavex.excel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.rensavex.excel.common.AppConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app's start (see README): launches the manifest's launcher activity with the stand-in
 * server running, goes on as a new user does and prints what each screen shows, on a
 * screen tall enough for the whole home list.
 */
@Config(qualifiers = "w400dp-h1200dp")
public class AppStart extends AppTestBase {

    private static void show(Activity screen) {
        idle();
        System.out.println("[" + screen.getClass().getSimpleName() + "] " + texts(screen.getWindow().getDecorView()));
    }

    @Test
    public void start() throws Exception {
        AppConfig.isAdClosed = false;
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = open(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);
        show(screen);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        System.out.println("  dialog: " + texts(dialog.getWindow().getDecorView()) + " -> 同意");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Activity launch = next(screen);
        show(launch);
        await(() -> shadowOf(launch).peekNextStartedActivity() != null);
        System.out.println("  config from " + server.url() + ": ads closed " + AppConfig.isAdClosed);
        show(next(launch));
    }
}
