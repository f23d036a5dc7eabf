package com.rensavex.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rensavex.excel.activty.OssVideosActivity;
import com.rensavex.excel.util.oss.OssFile;
import com.rensavex.excel.util.oss.OssManager;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import excel.jdkoqdfg.my.R;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowDialog;

/** Album videos from the OSS stand-in. */
public class OssVideosTest extends AppTestBase {

    /**
     * Every album opens with the same display name, whatever the tag, so only the tag decides
     * which videos load.
     */
    private static OssVideosActivity album(String tag) {
        return open(OssVideosActivity.class, new Intent().putExtra("tag", tag).putExtra("albumName", "图表与数据透视"));
    }

    /**
     * Idles first so a switch of video has reached the player before its texts are read.
     */
    private static String playing(OssVideosActivity activity) {
        idle();
        NiceVideoPlayer player = activity.findViewById(R.id.video_player);
        return texts(player);
    }

    @Test
    public void albumListsPlaysAndSwitchesVideos() {
        OssVideosActivity activity = album("chart/");
        RecyclerView list = activity.findViewById(R.id.list);
        await(() -> list.getAdapter().getItemCount() == 3);
        idle();
        assertEquals("chart-1.mp4|chart-2.mp4|chart-3.mp4|", texts(list));
        assertTrue(texts(activity.findViewById(R.id.topbar)).contains("图表与数据透视|"));
        assertEquals("chart-1.mp4|全屏|", playing(activity));
        // The file url joins the server url, "excel-video/" and the tag plus file name, e.g.
        // "chart/chart-1.mp4" gives server.url() + "excel-video/chart/chart-1.mp4".
        assertEquals(server.url() + "excel-video/chart/chart-1.mp4", OssManager.getInstance().getFileUrl("chart/chart-1.mp4"));
        assertTrue(((NiceVideoPlayer) activity.findViewById(R.id.video_player)).isPlaying());
        // Once the list has loaded, the loading dialog must have been closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("chart-3.mp4|全屏|", playing(activity));
        NiceVideoPlayer player = activity.findViewById(R.id.video_player);
        View controller = player.getChildAt(0);
        // Tapping the row that is already playing must keep the same controller view as child 0 of
        // the player.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertSame(controller, player.getChildAt(0));
        tappable(player, "全屏").performClick();
        // Back from full screen leaves full screen without finishing the album screen.
        activity.onBackPressed();
        assertFalse(player.isFullScreen());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void collectSavesAndDeletesTheCurrentVideo() {
        OssVideosActivity activity = album("basic/");
        RecyclerView list = activity.findViewById(R.id.list);
        await(() -> list.getAdapter().getItemCount() == 3);
        View collect = activity.findViewById(R.id.collectBtn);
        assertFalse(collect.isSelected());
        collect.performClick();
        assertTrue(collect.isSelected());
        // The stored file id is the tag followed by the file name.
        assertEquals("basic/basic-1.mp4", LitePal.findAll(OssFile.class).get(0).getFileId());
        // Switching videos makes the button reflect whether the new current video is stored, so it
        // clears for an unsaved one and comes back for the saved one.
        row(activity, 1).performClick();
        assertFalse(collect.isSelected());
        row(activity, 0).performClick();
        assertTrue(collect.isSelected());
        idle();
        collect.performClick();
        assertFalse(collect.isSelected());
        // A second tap removes the stored row for that file id.
        assertTrue(LitePal.where("fileId = ?", "basic/basic-1.mp4").find(OssFile.class).isEmpty());
        idle();
        collect.performClick();
        assertTrue(collect.isSelected());
        // Saving again after a delete leaves exactly one row.
        assertEquals(1, LitePal.findAll(OssFile.class).size());
    }

    @Test
    public void unknownAlbumLeavesTheListEmpty() {
        OssVideosActivity activity = album("none/");
        // With no videos under the tag, the test waits for the loading dialog to close and then
        // finds nothing listed.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount());
    }
}
