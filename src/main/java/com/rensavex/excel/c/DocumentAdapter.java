/*
 * Shows each saved document's title in an item_text row. It turns the library's long-click
 * callback into the app's position-only OnItemLongClickListener.
 */
package com.rensavex.excel.c;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rensavex.excel.entity.DocumentEntityVo;

import excel.jdkoqdfg.my.R;

/** The saved documents. */
public class DocumentAdapter extends BaseQuickAdapter<DocumentEntityVo, BaseViewHolder> {

    public DocumentAdapter() {
        super(R.layout.item_text);
    }

    public void setLongClickListener(OnItemLongClickListener listener) {
        setOnItemLongClickListener((adapter, view, position) -> {
            listener.onItemLongClick(position);
            // Returning true consumes the long press, so a normal click does not also fire on
            // release.
            return true;
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, DocumentEntityVo document) {
        holder.setText(R.id.title, document.getTitle());
    }
}
