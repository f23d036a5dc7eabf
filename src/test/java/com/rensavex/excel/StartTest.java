/*
 * Checks the consent dialog on first start and the launcher's reading of the remote launch config.
 * StartActivity shows an AlertDialog whose answer decides whether LauncherActivity follows; the
 * launcher then queries the stub server's config in the background before opening MainActivity, so
 * launch waits with await until an activity has been started. The config file the server answers
 * from is swapped through server.config, and the server's hit counter shows how often it was
 * asked.
 */
package com.rensavex.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.rensavex.excel.activty.LauncherActivity;
import com.rensavex.excel.activty.StartActivity;
import com.rensavex.excel.common.AdActivity;
import com.rensavex.excel.common.AppConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Start and launch config. */
public class StartTest extends AppTestBase {

    /**
     * Opens StartActivity, taps the given button of the consent dialog and idles so the answer is
     * acted on.
     */
    private static StartActivity startAndAnswer(int button) {
        StartActivity start = open(StartActivity.class, new Intent());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        idle();
        return start;
    }

    /** Runs the launcher until it opens the next screen, and gives that screen's class name. */
    private static String launch() {
        // The launcher's work runs off the main thread, hence the wait in place of a plain idle.
        LauncherActivity launcher = open(LauncherActivity.class, new Intent());
        await(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        return shadowOf(launcher).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartAsksForConsentThenLaunchesMain() throws Exception {
        StartActivity start = startAndAnswer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(start.isFinishing());
        LauncherActivity launcher = (LauncherActivity) next(start);
        await(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // the entry of the channel code 1002: ads on, vacation 1, interstitials 5 minutes apart
        assertEquals(false, AppConfig.isAdClosed);
        // The default config file under stubs/data holds the expected values, and the launcher
        // asks for them exactly once.
        assertEquals(1, AppConfig.vacation);
        // 5 minutes is 5 * 60 * 1000 = 300000 ms.
        assertEquals(5 * 60 * 1000, AdActivity.adInterval);
        assertEquals(1, (int) server.hits.get("/api/queryConfigByKey"));
    }

    @Test
    public void disagreeClosesAndOnlyAgreementIsKept() {
        // Refusing finishes the start screen without starting anything.
        StartActivity start = startAndAnswer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
        // Giving the agreement afterwards is still possible; once given, a new StartActivity shows
        // no dialog and goes straight to LauncherActivity.
        startAndAnswer(AlertDialog.BUTTON_POSITIVE);
        StartActivity later = open(StartActivity.class, new Intent());
        assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());
        assertEquals(LauncherActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void configRulesDecideAdsVacationAndInterval() throws Exception {
        // entry under the channel code -> isAdClosed, vacation, adInterval (channel "huawei")
        Object[][] cases = {
                {"{code:200,closeAd:0,vacation:1,obj:{status:'0',huawei:'1.1'}}", true, 0, 7},
                {"{code:200,closeAd:-1,vacation:1,obj:{status:'1',huawei:'1.1',meizu:'2'}}", true, 2, 7},
                {"{code:200,closeAd:-1,vacation:1,obj:{status:'1',huawei:'1.0',meizu:'1'}}", false, 1, 7},
                {"{code:200,closeAd:0,vacation:3,obj:{status:'1',huawei:'1.1',baidu:'2'}}", false, 3, 120000},
                {"{code:200,closeAd:1,vacation:3,obj:{status:'1',huawei:'1.0',baidu:'x'}}", true, 3, 7},
                {"{code:200,closeAd:1}", true, 9, 7},
                {"{code:500,closeAd:0,obj:{huawei:'1.1'}}", false, 9, 7},
        };
        // Each row of the table is written to this temporary file in turn, and the server answers
        // from it on the next launch.
        File config = File.createTempFile("config", ".json");
        server.config = config;
        for (Object[] c : cases) {
            // The row is wrapped under the key '1002', the channel code entry the app reads.
            Files.write(config.toPath(), ("{'1002':" + c[0] + "}").getBytes(StandardCharsets.UTF_8));
            // The flag is preset to the opposite of the expected value, so a pass proves the
            // launch set it; vacation 9 and interval 7 mark values that the launch left unchanged.
            // For example the code-500 row expects false after the preset true, while its vacation
            // and interval stay 9 and 7.
            AppConfig.isAdClosed = !(Boolean) c[1];
            AppConfig.vacation = 9;
            AdActivity.adInterval = 7;
            assertEquals(MainActivity.class.getName(), launch());
            assertEquals(c[0].toString(), c[1], AppConfig.isAdClosed);
            assertEquals(c[0].toString(), c[2], AppConfig.vacation);
            // Only the baidu:'2' row changes the interval, to 120000 ms; with baidu:'x' it stays
            // 7.
            assertEquals(c[0].toString(), c[3], AdActivity.adInterval);
        }
    }

    @Test
    public void failingServerIsAskedThreeTimesThenMainOpens() {
        // A missing file gives no config, so every request fails.
        server.config = new File("missing.json");
        // The server is shared by all tests and its counter keeps counting across them, so only
        // the increase is checked.
        int before = server.hits.getOrDefault("/api/queryConfigByKey", 0);
        AppConfig.isAdClosed = false;
        assertEquals(MainActivity.class.getName(), launch());
        // A failing config query is tried three times before MainActivity opens anyway.
        assertEquals(before + 3, (int) server.hits.get("/api/queryConfigByKey"));
    }
}
