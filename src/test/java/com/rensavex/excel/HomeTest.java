/*
 * Drives the home screen, its header, the single-video player and the album list through
 * Robolectric, checking mostly the intents each tap starts rather than opening the started
 * screens. Each test opens an activity with the base class's open or a controller, taps views and
 * reads the next started intent from the shadow, which removes it so the following check sees only
 * the next one.
 */
package com.rensavex.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rensavex.excel.activty.ExcelFunActivity;
import com.rensavex.excel.activty.MobanActivity;
import com.rensavex.excel.activty.OssVideosActivity;
import com.rensavex.excel.activty.SettingActivity;
import com.rensavex.excel.activty.SimplePlayer;
import com.rensavex.excel.activty.VideoListActivity;
import com.rensavex.excel.common.AppConfig;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import excel.jdkoqdfg.my.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Home list, home header, single video, album list. */
public class HomeTest extends AppTestBase {

    @Test
    public void lessonTapPlaysTheLessonAndAdsEndInNavigation() throws Exception {
        // Ads are turned on here, yet the banner is still expected to be gone.
        AppConfig.isAdClosed = false;
        MainActivity main = open(MainActivity.class, new Intent());
        assertEquals(View.GONE, main.findViewById(R.id.bannerView2).getVisibility());
        RecyclerView list = main.findViewById(R.id.list);
        // Six adapter items, with row 0 being the header that the next test taps into, so the
        // lesson tapped below sits at position 2.
        assertEquals(6, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("热门视频|快速填充序号|单个视频|VLOOKUP查找数据"));
        // row idles first so the list is laid out and the view holder at position 2 exists.
        row(main, 2).performClick();
        idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SimplePlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals("VLOOKUP查找数据", intent.getStringExtra("title"));
        // The expected url is server.url() plus "files/...", with no slash added, because the stub
        // server's url already ends in one (the base class strips it for the OSS setting).
        assertEquals(server.url() + "files/lesson2.mp4", intent.getStringExtra("url"));
    }

    @Test
    public void headerOpensTemplatesAlbumsAndSettings() {
        MainActivity main = open(MainActivity.class, new Intent());
        View header = row(main, 0);
        // Pairs of view id and expected "index" extra, read two at a time: the "more" link and the
        // first tab both open MobanActivity at index 0, the others at 1, 2 and 3.
        int[] tabs = {R.id.mobanMore, 0, R.id.moban1, 0, R.id.moban2, 1, R.id.moban3, 2, R.id.moban4, 3};
        for (int i = 0; i < tabs.length; i += 2) {
            header.findViewById(tabs[i]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(MobanActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(tabs[i + 1], intent.getIntExtra("index", -1));
        }
        int[] albums = {R.id.lesson1, R.id.lesson2, R.id.lesson3};
        // Each album button must pass a folder tag ending in "/" together with the album's display
        // name.
        String[][] expected = {{"basic/", "Excel入门基础"}, {"function/", "函数公式精讲"}, {"chart/", "图表与数据透视"}};
        for (int i = 0; i < albums.length; i++) {
            header.findViewById(albums[i]).performClick();
            idle();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(OssVideosActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(expected[i][0], intent.getStringExtra("tag"));
            assertEquals(expected[i][1], intent.getStringExtra("albumName"));
        }
        header.findViewById(R.id.lessonMore).performClick();
        assertEquals(VideoListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The setting and mydoc buttons are looked up on the activity, not on the header row.
        main.findViewById(R.id.setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        idle();
        // As asserted below, the mydoc button opens ExcelFunActivity.
        main.findViewById(R.id.mydoc).performClick();
        idle();
        assertEquals(ExcelFunActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Uses an ActivityController instead of open so the test can pause and resume the screen;
     * playback relies on the media info that resetApp gives every source.
     */
    @Test
    public void playerPausesResumesAndLeavesFullScreenFirst() {
        Intent intent = new Intent().putExtra("title", "冻结窗格").putExtra("url", server.url() + "files/lesson5.mp4");
        ActivityController<SimplePlayer> controller = Robolectric.buildActivity(SimplePlayer.class, intent).setup();
        SimplePlayer player = controller.get();
        NiceVideoPlayer video = player.findViewById(R.id.video_player);
        // Idling runs the posted start of playback before isPlaying is checked.
        idle();
        assertTrue(video.isPlaying());
        assertTrue(texts(player.findViewById(R.id.topbar)).contains("冻结窗格|"));
        // The player's controller shows only the title and the full-screen label.
        assertEquals("冻结窗格|全屏|", texts(video));
        controller.pause();
        assertTrue(video.isPaused());
        controller.resume();
        assertTrue(video.isPlaying());
        tappable(video, "全屏").performClick();
        assertTrue(video.isFullScreen());
        // The first back press only leaves full screen and keeps the activity; the second one
        // finishes it.
        player.onBackPressed();
        assertFalse(video.isFullScreen());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void albumListOpensTheAlbum() {
        VideoListActivity albums = open(VideoListActivity.class, new Intent());
        // Each album row shows its name followed by a "视频合集" label.
        assertTrue(texts(albums.findViewById(R.id.list)).startsWith("Excel入门基础|视频合集|函数公式精讲|视频合集|图表与数据透视"));
        // Position 1 is the second album, whose tag and name are checked below.
        row(albums, 1).performClick();
        Intent intent = shadowOf(albums).getNextStartedActivity();
        assertEquals(OssVideosActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("function/", intent.getStringExtra("tag"));
        assertEquals("函数公式精讲", intent.getStringExtra("albumName"));
    }
}
