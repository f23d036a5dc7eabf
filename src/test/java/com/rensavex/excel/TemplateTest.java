/*
 * Checks the template tabs, the template detail screen with its download, and the downloads screen
 * with share and delete. Templates travel between screens as Gson JSON in the "entity" extra; the
 * detail screen downloads a file from the stub server, stores it under the public Downloads folder
 * and records a MubanEntityVo with LitePal, which the downloads screen lists when its download
 * flag is set. Tests wait with await for the network-backed steps.
 */
package com.rensavex.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.rensavex.excel.activty.DownloadActivity;
import com.rensavex.excel.activty.MobanActivity;
import com.rensavex.excel.activty.MubanDetailActivity;
import com.rensavex.excel.common.AppConfig;
import com.rensavex.excel.entity.MubanEntityVo;
import com.rensavex.excel.view.HorizontalListView;

import excel.jdkoqdfg.my.R;

import java.io.File;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Template tabs, template download, downloads. */
public class TemplateTest extends AppTestBase {

    /**
     * Gson reads relaxed JSON, so the tests can write unquoted keys and single quotes.
     */
    private static MubanEntityVo template(String json) {
        return new Gson().fromJson(json, MubanEntityVo.class);
    }

    private static MubanDetailActivity detail(String json) {
        return open(MubanDetailActivity.class, new Intent().putExtra("entity", json));
    }

    @Test
    public void tabsListTheirCategoryAndOpenTheTemplate() {
        // Opening at index 2 selects the third tab both in the pager and in the horizontal menu.
        MobanActivity moban = open(MobanActivity.class, new Intent().putExtra("index", 2));
        idle();
        ViewPager pager = moban.findViewById(R.id.contentViewPager);
        HorizontalListView menu = moban.findViewById(R.id.list1);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("人事行政|财务运营|销售采购|教育党政|医疗体系|", texts(menu));
        // The selected menu entry has the text color 0xFF1E88E5; tapping entry 0 below moves both
        // the color and the pager.
        assertEquals(0xFF1E88E5, ((TextView) menu.getChildAt(2)).getCurrentTextColor());
        // The pager's fragment for position 2 has a RecyclerView as its root view, which fills
        // from the server in the background.
        RecyclerView page = (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        await(() -> page.getAdapter().getItemCount() == 1);
        idle();
        assertEquals("销售业绩统计表|", texts(page));
        page.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(moban).getNextStartedActivity();
        assertEquals(MubanDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The template is passed on as JSON and parsed back to check its id and image url.
        MubanEntityVo chosen = template(intent.getStringExtra("entity"));
        assertEquals("4701", chosen.getEntityId());
        assertEquals(server.url() + "files/4701.png", chosen.getImgUrl());
        menu.getChildAt(0).performClick();
        idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0xFF1E88E5, ((TextView) menu.getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void downloadSavesTheTemplateAndItsFile() {
        // Ads are switched on, yet the detail screen's banner is still expected to be hidden.
        AppConfig.isAdClosed = false;
        MubanDetailActivity detail = detail("{entityId:'4601',title:'员工考勤表',imgUrl:'" + server.url() + "files/4601.png'}");
        assertEquals("员工考勤表", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        SubsamplingScaleImageView preview = detail.findViewById(R.id.iv);
        // The download button is tapped only after the preview image has loaded.
        await(preview::hasImage);
        assertEquals(View.GONE, detail.findViewById(R.id.bannerView2).getVisibility());
        detail.findViewById(R.id.topbar_right_btn).performClick();
        await(() -> !LitePal.findAll(MubanEntityVo.class).isEmpty());
        MubanEntityVo saved = LitePal.findAll(MubanEntityVo.class).get(0);
        // The file goes to lucky/download under the public Downloads folder and is named after the
        // entity id plus ".xlsx".
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "lucky/download/4601.xlsx");
        assertEquals(file.getPath(), saved.getLocalFilePath());
        // A finished download sets the flag to 1 and stores the local path.
        assertEquals(1, saved.getDownloadFlag());
        assertTrue(file.length() > 0);
        assertEquals("下载成功|", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    @Test
    public void failedOrBadRequestsSaveNothing() {
        MubanDetailActivity detail = detail("{entityId:'9999',title:'无此模版'}");
        detail.findViewById(R.id.topbar_right_btn).performClick();
        // An id the server does not know ends in a failure dialog and no saved row.
        await(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).equals("下载失败|"));
        assertTrue(LitePal.findAll(MubanEntityVo.class).isEmpty());
        // Unparsable JSON or a missing extra makes the detail screen finish at once.
        assertTrue(detail("not json").isFinishing());
        assertTrue(open(MubanDetailActivity.class, new Intent()).isFinishing());
    }

    @Test
    public void downloadsShareAndDelete() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "lucky/download");
        folder.mkdirs();
        File file = new File(folder, "4801.xlsx");
        file.createNewFile();
        MubanEntityVo downloaded = template("{entityId:'4801',title:'学生成绩表'}");
        downloaded.setDownloadFlag(1);
        downloaded.setLocalFilePath(file.getPath());
        downloaded.save();
        // This template has no download flag, so the downloads screen must leave it out and list
        // one item.
        template("{entityId:'4802',title:'未下载'}").save();
        DownloadActivity downloads = open(DownloadActivity.class, new Intent());
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) downloads.findViewById(R.id.list)).getAdapter();
        assertEquals(1, adapter.getData().size());
        row(downloads, 0).performClick();
        // Item 0 of the row's dialog shares the file through a chooser wrapping an ACTION_SEND
        // intent.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        Intent chooser = shadowOf(downloads).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared uri comes from the app's FileProvider authority.
        assertEquals("excel.jdkoqdfg.my.fileprovider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        row(downloads, 0).performClick();
        // Item 1 deletes the file and empties the list, which then shows its empty view.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        assertFalse(file.exists());
        assertEquals(0, adapter.getData().size());
        assertTrue(adapter.hasEmptyView());
        // The database drops from two rows to one.
        assertEquals(1, LitePal.findAll(MubanEntityVo.class).size());
    }
}
