package com.rensavex.excel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.rensavex.excel.ad.AdController;
import com.rensavex.excel.common.AdActivity;
import com.rensavex.excel.common.AppConfig;

import excel.jdkoqdfg.my.R;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.StubServer;

/** Runs the app under Robolectric against the stand-in server of stubs/, started once. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    /** Before the app starts, so that its settings point at the server. */
    @BeforeClass
    public static void startServer() throws Exception {
        if (server != null) return;
        server = new StubServer(new File("stubs/data"));
        System.setProperty("excel.api", server.url());
        System.setProperty("excel.oss", server.url().replaceAll("/$", ""));
    }

    @Before
    public void resetApp() {
        server.config = new File("stubs/data/config.json");
        AppConfig.isAdClosed = true;
        AdActivity.adInterval = 0;
        AdActivity.lastTime = 0;
        AdController.getInstance().setEnabled(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** Runs what the test left queued, such as the re-enabling of debounced clicks. */
    @After
    public void settle() {
        idle();
    }

    /** Runs the main looper, and lets background work go on, until the condition holds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** All the texts shown under root, each followed by "|". */
    public static String texts(View root) {
        if (root instanceof TextView) return ((TextView) root).getText() + "|";
        if (root instanceof QMUIQQFaceView) return ((QMUIQQFaceView) root).getText() + "|";
        StringBuilder all = new StringBuilder();
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            all.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return all.toString();
    }

    /** The view under root that handles taps on the given text. */
    public static View tappable(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    /** The row at position of the activity's list, once laid out. */
    public static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.list);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next screen the activity started, which is then run. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }
}
