/*
 * Lists OSS files by name in item_text rows and colours the row at selectedPosition differently
 * from the rest.
 */
package com.rensavex.excel.c;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rensavex.excel.util.oss.OssFile;

import excel.jdkoqdfg.my.R;

/** An album's videos; the one at selectedPosition, the playing one, is highlighted. */
public class OssFileAdapter extends BaseQuickAdapter<OssFile, BaseViewHolder> {
    /**
     * Compared on each bind with the item's position looked up in the list, so rows must be
     * refreshed after it changes for the highlight to move.
     */
    public int selectedPosition;

    public OssFileAdapter() {
        super(R.layout.item_text);
    }

    @Override
    protected void convert(BaseViewHolder holder, OssFile file) {
        holder.setText(R.id.title, file.getFileName()).setTextColor(R.id.title,
                getItemPosition(file) == selectedPosition ? Color.parseColor("#1E88E5") : Color.parseColor("#333333"));
    }
}
