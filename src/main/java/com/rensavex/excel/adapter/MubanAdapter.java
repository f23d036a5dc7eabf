/*
 * Shows each template as its title plus a preview image that Glide loads from imgUrl into an
 * item_muban row. Items arrive later through setList.
 */
package com.rensavex.excel.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rensavex.excel.entity.MubanEntityVo;

import excel.jdkoqdfg.my.R;

/** Templates with their preview image. */
public class MubanAdapter extends BaseQuickAdapter<MubanEntityVo, BaseViewHolder> {

    public MubanAdapter() {
        super(R.layout.item_muban);
    }

    @Override
    protected void convert(BaseViewHolder holder, MubanEntityVo muban) {
        holder.setText(R.id.title, muban.getTitle());
        // Loading into the ImageView replaces any earlier load on that recycled view, so a reused
        // row does not end up showing the previous template's image.
        Glide.with(getContext()).load(muban.getImgUrl()).into((ImageView) holder.getView(R.id.image));
    }
}
