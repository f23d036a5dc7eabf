/*
 * Binds each LessonModel to an item_lesson row, showing its title and a caption chosen by the
 * album flag.
 */
package com.rensavex.excel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rensavex.excel.entity.LessonModel;

import excel.jdkoqdfg.my.R;

import java.util.List;

/** Lessons, as albums or as single videos. */
public class HomeAdapter extends BaseQuickAdapter<LessonModel, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime: true puts the collection caption on every row and false
     * puts the single-video caption, whatever each lesson holds.
     */
    private final boolean album;

    public HomeAdapter(boolean album, List<LessonModel> lessons) {
        super(R.layout.item_lesson, lessons);
        this.album = album;
    }

    @Override
    protected void convert(BaseViewHolder holder, LessonModel lesson) {
        holder.setText(R.id.title, lesson.getTitle()).setText(R.id.desc, album ? "视频合集" : "单个视频");
    }
}
