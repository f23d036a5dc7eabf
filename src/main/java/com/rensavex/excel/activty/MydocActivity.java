/*
 * Lists the DocumentEntityVo rows stored through LitePal in a RecyclerView, and a long press on a
 * row opens a bottom sheet that deletes it. initView sets up the top bar and the adapter, sets the
 * empty view, then calls loadData. loadData reads the whole table and replaces the adapter's list.
 * The same reload runs after a delete and whenever a SaveDocEvent is delivered, so the adapter
 * always shows what the table held at the last load.
 */
package com.rensavex.excel.activty;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.rensavex.excel.common.AdActivity;
import com.rensavex.excel.c.DocumentAdapter;
import com.rensavex.excel.c.OnItemLongClickListener;
import com.rensavex.excel.entity.DocumentEntityVo;
import com.rensavex.excel.entity.SaveDocEvent;

import excel.jdkoqdfg.my.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class MydocActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.list)
    RecyclerView list;

    private DocumentAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mydoc_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的文档");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.addRightImageButton(R.mipmap.file_add_icon,R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        (adapter = new DocumentAdapter())
                .setOnItemClickListener(this::onItemClick);
        // A long press turns the row position into the adapter's item and passes that record to
        // the dialog, which keeps it for the delete.
        adapter.setLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int pos) {
                DocumentEntityVo entity = adapter.getItem(pos);
                showDeleteDialog(entity);
            }
        });

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // With an empty table, setList receives an empty list and the adapter shows the
        // doc_empty_ui layout in place of rows.
        adapter.setEmptyView(R.layout.doc_empty_ui);
        loadData();
        showBanner(
                findViewById(R.id.bannerView),
                findViewById(R.id.bannerView2)
        );
    }
    /**
     * The click listener ignores position and tag, so a click on any sheet item deletes. Only one
     * item is added. The dialog is dismissed first, then the row is deleted and loadData re-reads
     * the table, so the adapter no longer holds the removed record.
     */
    private void showDeleteDialog(final DocumentEntityVo entity) {

        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        builder.setGravityCenter(true);
        builder.setTitle("操作");
        builder.setAddCancelBtn(true);
        builder.setAllowDrag(true);
        builder.setNeedRightMark(false);
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                dialog.dismiss();
                entity.delete();
                loadData();
            }
        });
        builder.addItem("删除");
        builder.build().show();
    }
    /**
     * Delivered on the main thread because loadData replaces the adapter's data, and that must
     * happen on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(SaveDocEvent event) {
        loadData();
    }
    private void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View v, int position){
        DocumentEntityVo entity = this.adapter.getItem(position);

    }
    /**
     * Reads every row synchronously on the calling thread. Each call replaces the adapter's list
     * and does not merge with it.
     */
    private void loadData() {
        List<DocumentEntityVo> list = LitePal.findAll(DocumentEntityVo.class);
        adapter.setList(list);
    }

}
