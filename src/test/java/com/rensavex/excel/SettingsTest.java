/*
 * Covers the settings screen, the policy pages, the feedback form, the formula reference page and
 * the documents list. Tests open each screen, tap views and check started intents, drawable
 * resource ids read through shadows, toasts and LitePal rows; web pages are not really loaded, so
 * the tests call the shadow WebView's clients by hand to fire page-finished and progress
 * callbacks.
 */
package com.rensavex.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rensavex.excel.activty.ExcelFunActivity;
import com.rensavex.excel.activty.FeedbackActivity;
import com.rensavex.excel.activty.MydocActivity;
import com.rensavex.excel.activty.PrivacyActivity;
import com.rensavex.excel.activty.SettingActivity;
import com.rensavex.excel.common.AdManager;
import com.rensavex.excel.entity.DocumentEntityVo;
import com.rensavex.excel.entity.SaveDocEvent;

import excel.jdkoqdfg.my.R;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Settings, policy pages, feedback, formula reference, my documents. */
public class SettingsTest extends AppTestBase {

    /**
     * Returns the resource id the image view's drawable was created from, which is how the notice
     * icon's state is read.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void settingsOpenPagesAndToggleTheNotice() {
        SettingActivity settings = open(SettingActivity.class, new Intent());
        // Pairs of row id and expected "type" extra for PrivacyActivity: layoutPrivacy gives 0 and
        // policy gives 1.
        int[][] rows = {{R.id.layoutPrivacy, 0}, {R.id.policy, 1}};
        for (int[] row : rows) {
            settings.findViewById(row[0]).performClick();
            idle();
            Intent intent = shadowOf(settings).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(row[1], intent.getIntExtra("type", -1));
        }
        settings.findViewById(R.id.feedback).performClick();
        idle();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        ImageView notice = settings.findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_open, icon(notice));
        notice.performClick();
        // One tap turns the notice setting off, swaps the icon and shows a toast.
        assertFalse(AdManager.isNoticeEnabled());
        assertEquals(R.mipmap.icon_set_notice_close, icon(notice));
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        // A freshly opened settings screen must read the stored choice, so its icon is already the
        // closed one.
        ImageView later = open(SettingActivity.class, new Intent()).findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, icon(later));
        idle();
        // idle first lets the earlier tap's queued work finish before the second tap.
        later.performClick();
        assertTrue(AdManager.isNoticeEnabled());
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void policyPagesLoadTheirFileAndNames() {
        // Each row is the type extra, the expected title and the asset file: 0 is
        // privacy_policy.html, 2 is vip.html and 1 is user_agreement.html.
        String[][] pages = {{"0", "隐私政策", "privacy_policy.html"}, {"2", "购买须知", "vip.html"}, {"1", "用户协议", "user_agreement.html"}};
        for (String[] page : pages) {
            PrivacyActivity privacy = open(PrivacyActivity.class, new Intent().putExtra("type", Integer.parseInt(page[0])));
            WebView web = privacy.findViewById(R.id.webView);
            assertTrue(texts(privacy.findViewById(R.id.topbar)).contains(page[1] + "|"));
            ShadowWebView shadow = shadowOf(web);
            assertEquals("file:///android_asset/" + page[2], shadow.getLastLoadedUrl());
            // The shadow WebView does not load pages, so the client's onPageFinished is called
            // directly to trigger the script the page then runs.
            shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
            // Every type ends with the same textModify call.
            assertEquals("textModify('Excel表格教程')", shadow.getLastEvaluatedJavascript());
        }
    }

    @Test
    public void feedbackOptionsActAsOneChoiceAndSubmitCloses() {
        FeedbackActivity feedback = open(FeedbackActivity.class, new Intent());
        int[] options = {R.id.yi, R.id.er, R.id.san, R.id.si};
        // Choosing the third option must style it as chosen and every other option as not chosen.
        feedback.findViewById(R.id.san).performClick();
        for (int option : options) {
            TextView view = feedback.findViewById(option);
            boolean chosen = option == R.id.san;
            // The chosen option gets the an1 background and white text, the rest bai1 and black.
            assertEquals(chosen ? R.mipmap.an1 : R.mipmap.bai1, shadowOf(view.getBackground()).getCreatedFromResId());
            assertEquals(chosen ? Color.WHITE : Color.BLACK, view.getCurrentTextColor());
        }
        TextView content = feedback.findViewById(R.id.etContent);
        content.setText("希望增加更多模版");
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Submitting clears the text field, shows a toast and finishes the screen.
        assertEquals("", content.getText().toString());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void formulaPageHidesItsMaskWhenLoaded() {
        ExcelFunActivity page = open(ExcelFunActivity.class, new Intent());
        WebView web = page.findViewById(R.id.webView);
        assertEquals("file:///android_asset/excel_function/index.html", shadowOf(web).getLastLoadedUrl());
        // The loading dialog stays up until the page reports progress.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Progress 100 is sent through the shadow's chrome client, since nothing loads the page
        // for real.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // Hiding the mask and dialog happens later than the callback; 950 ms of main-looper time
        // is enough for it to run.
        ShadowLooper.idleMainLooper(950, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, page.findViewById(R.id.mask).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void documentsReloadOnEventsAndDeleteOnLongPress() {
        MydocActivity docs = open(MydocActivity.class, new Intent());
        RecyclerView list = docs.findViewById(R.id.list);
        // An empty list shows one placeholder text.
        assertEquals("暂无文档|", texts(list));
        // Gson parses the relaxed JSON with unquoted keys and single quotes, and save writes the
        // row through LitePal.
        new Gson().fromJson("{title:'销售报表.xlsx'}", DocumentEntityVo.class).save();
        // The list reloads only on the SaveDocEvent; idle delivers it and lets the reload run.
        EventBus.getDefault().post(new SaveDocEvent());
        idle();
        assertEquals("销售报表.xlsx|", texts(list));
        list.getChildAt(0).performLongClick();
        idle();
        // The long press opens a dialog whose decor view holds the "操作" title and the "删除" action.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(sheet).startsWith("操作|删除|"));
        tappable(sheet, "删除").performClick();
        idle();
        // Deleting removes the row from the database and brings the placeholder back.
        assertTrue(LitePal.findAll(DocumentEntityVo.class).isEmpty());
        assertEquals("暂无文档|", texts(list));
    }
}
