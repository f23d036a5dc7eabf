/*
 * Shows the lesson albums in a vertical list under a titled top bar whose back button closes the
 * screen. Tapping an album starts OssVideosActivity with that album's tag (its OSS folder) and its
 * title.
 */
package com.rensavex.excel.activty;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.adapter.HomeAdapter;
import com.rensavex.excel.base.BaseActivity;
import com.rensavex.excel.entity.LessonModel;

import excel.jdkoqdfg.my.R;

/** Every lesson album; a tap opens the album's videos. */
public class VideoListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("全部课程");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Passing true gives every row the collection caption instead of the single-video one.
        HomeAdapter adapter = new HomeAdapter(true, LessonModel.getAlbums());
        adapter.setOnItemClickListener((quickAdapter, view, i) -> {
            LessonModel album = adapter.getItem(i);
            OssVideosActivity.launch(context, album.getTag(), album.getTitle());
        });
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }
}
