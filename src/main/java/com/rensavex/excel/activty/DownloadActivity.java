/*
 * Lists templates stored with LitePal whose download flag equals 1 and lets the user share or
 * delete each one. initView sets up the top bar, the adapter with its empty view, and the banner,
 * then calls loadDownloads. A row tap opens a two-item dialog. Its delete branch removes the
 * database row and the local file, then reloads the list from the database.
 */
package com.rensavex.excel.activty;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.common.AdActivity;
import com.rensavex.excel.adapter.MubanAdapter;
import com.rensavex.excel.entity.MubanEntityVo;
import com.rensavex.excel.util.FileUtil;

import excel.jdkoqdfg.my.R;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class DownloadActivity extends AdActivity {
  private MubanAdapter adapter;
  /**
   * Set only by the share branch, just before sharing its local file.
   */
  private MubanEntityVo selectedMuban;
  @BindView(R.id.topbar)
  QMUITopBarLayout topBar;
  @BindView(R.id.list)
  RecyclerView list;

  @BindView(R.id.bannerView)
  FrameLayout bannerView;

  private void onBackClick(View v) {
    finish();
  }

  private void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> quickAdapter, View v, final int i) {
    MubanEntityVo muban = adapter.getItem(i);

    showItemMenu(muban);
  }

  /**
   * A null result, an empty table and a table with no flag-1 rows all end in setList(null). That
   * clears the adapter so the empty view set in initView can show.
   */
  private void loadDownloads() {
    List<MubanEntityVo> list = LitePal.findAll(MubanEntityVo.class);
    if (list != null && list.size() > 0) {
      List<MubanEntityVo> vo = new ArrayList<>();
      for (MubanEntityVo muban : list) {
        if (1 == muban.getDownloadFlag()) vo.add(muban);
      }
      if (vo.size() > 0) {
        adapter.setList(vo);
        return;
      }
    }
    adapter.setList(null);
  }

  private void showItemMenu(final MubanEntityVo entity) {
    String[] items = {"分享", "删除"};
    AlertDialog.Builder builder = new AlertDialog.Builder(this);

    builder.setTitle("请选择");

    builder.setItems(items, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // which indexes items: 0 is share, any other value deletes.
        if (which == 0) {
          selectedMuban = entity;
          FileUtil.shareFile(DownloadActivity.this, selectedMuban.getLocalFilePath());
        } else {
          // 删除
          entity.delete();
          // The row is deleted before the reload, so the fresh findAll no longer returns it.
          FileUtil.deleteFile(entity.getLocalFilePath());
          loadDownloads();
        }
      }
    });

    builder.show();

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_download;
  }

  @Override
  protected void initView() {
    topBar.setTitle("模板下载");
    topBar.addLeftBackImageButton().setOnClickListener((v) -> {
      onBackClick(v);
    });

    adapter = new MubanAdapter();
    adapter.setOnItemClickListener((quickAdapter, v, i) -> {
      onItemClick(quickAdapter, v, i);
    });
    list.setLayoutManager(new LinearLayoutManager(this));
    list.setAdapter(adapter);
    adapter.setEmptyView(R.layout.empty_view1);

    loadDownloads();
    showBanner(bannerView, findViewById(R.id.bannerView2));
  }
}
