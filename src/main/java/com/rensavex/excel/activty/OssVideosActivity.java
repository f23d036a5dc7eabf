/*
 * Plays one tag's video files, fetched through OssManager, and has a collect button that stores
 * the current file in LitePal or removes it. launch passes the tag and album name, and initView
 * also reads an optional start position, then loadFiles shows a loading indicator and asks
 * OssManager for the list. The result is posted to the UI thread: applyFiles stores the list and
 * the selection, and playCurrent releases the player, sets it up with the current file's URL and
 * refreshes the collect button. The adapter's selectedPosition is the index shared by item clicks,
 * the collect toggle and updateCollectState.
 */
package com.rensavex.excel.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.common.AdActivity;
import com.rensavex.excel.c.OssFileAdapter;
import com.rensavex.excel.util.oss.OssFile;
import com.rensavex.excel.util.oss.OssManager;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.e_2;

import excel.jdkoqdfg.my.R;

import java.util.List;

import org.litepal.LitePal;

public class OssVideosActivity extends AdActivity {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    @BindView(R.id.collectBtn)
    ImageButton collectBtn;

    /**
     * Bound to the collect button, whose selected state is read as whether the current file is
     * stored; updateCollectState sets it after every playCurrent. The delete matches on fileId, so
     * every stored row with that id goes at once.
     */
    @OnClick
    public void onClick(View view){
        // nothing to collect until the file list has loaded
        if(fileList == null || adapter.selectedPosition > fileList.size()-1){
            return;
        }
        OssFile ossFile = fileList.get(adapter.selectedPosition);
        if(collectBtn.isSelected()){
            LitePal.deleteAll(OssFile.class, "fileId = ?", ossFile.getFileId());
            // the rows are gone, so the next save inserts this object again
            ossFile.clearSavedState();
            collectBtn.setSelected(false);
        }else{
            ossFile.save();
            collectBtn.setSelected(true);
        }

    }

    private OssFileAdapter adapter;

    private String tag;
    private String albumName;
    /**
     * Start index from the "position" extra, 0 when the extra is absent; launch does not put this
     * extra.
     */
    private int position;
    private List<OssFile> fileList;

    /**
     * File being played. applyFiles sets it from the start position and onItemClick sets it from
     * the clicked row.
     */
    private OssFile currentFile;

    public static void launch(Context context, String tag, String albumName){
        Intent intent = new Intent(context, OssVideosActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("albumName", albumName);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ossvideo_ui;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        tag = getIntent().getStringExtra("tag");
        albumName = getIntent().getStringExtra("albumName");
        position = getIntent().getIntExtra("position", 0);
        list.setLayoutManager(new GridLayoutManager(this, 1));
        (this.adapter = new OssFileAdapter()).setOnItemClickListener(this::onItemClick);
        list.setAdapter(adapter);

        loadFiles();
        showBanner(
                findViewById(R.id.bannerView),
                findViewById(R.id.bannerView2)
        );
    }

    @Override
    protected void onRetry() {

    }

    private void loadFiles(){
        showLoading("加载中，请稍后");
        // onFilesLoaded posts the result with runOnUiThread before any view or adapter is touched.
        OssManager.getInstance().listFiles(tag, (data)->onFilesLoaded(data));
    }
    private void onFilesLoaded(List<OssFile> data){
        runOnUiThread(()->applyFiles(data));
    }
    private void applyFiles(List<OssFile> data){
        // On null data, or a list without the start position, the loading indicator is hidden and
        // the list stays empty. On success, playCurrent hides it.
        if(data != null && position < data.size()){
            // For example, a start position of 2 needs at least 3 files. With only 2 files, 2 < 2
            // fails, the else branch runs and nothing plays.
            fileList = data;
            currentFile = fileList.get(position);
            adapter.selectedPosition = position;
            adapter.setList(fileList);
            playCurrent();
        }else{
            hideLoading();
        }
    }
    /**
     * The previous playback is released before the new URL is set up, so switching rows does not
     * leave the old stream attached. A new controller is built on each call, so its title matches
     * currentFile.
     */
    private void playCurrent(){
        if(videoPlayer!=null){
            videoPlayer.release();
        }
        topBar.setTitle(albumName);
        String videoUrl = OssManager.getInstance().getFileUrl(currentFile.getFileId());

        videoPlayer.setPlayerType(222);
        videoPlayer.setUp(videoUrl, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(currentFile.getFileName());
        videoPlayer.setController(controller);
        videoPlayer.start();
        e_2.d(context);

        // Refreshed after every switch so the collect button shows the state of the newly selected
        // file.
        updateCollectState();
        hideLoading();
    }

    /**
     * A click on the row that is already selected does nothing, so playback does not restart.
     * After a change, every row is redrawn with the new selectedPosition before the new file
     * plays.
     */
    private void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position){
        if(this.adapter.selectedPosition != position){
            this.adapter.selectedPosition = position;
            this.currentFile = (OssFile) adapter.getItem(position);
            this.adapter.notifyDataSetChanged();
            playCurrent();
        }
    }

    private void onBackClick(View view){
        finish();
    }
    /**
     * Queries LitePal for rows with the selected file's id, and any match marks the button
     * selected. Before the list has loaded, fileList is null and the button is left as it is.
     */
    private void updateCollectState(){
        if(fileList!=null && adapter.selectedPosition <= fileList.size()-1){
            List<OssFile> list = LitePal.where("fileId = ?", fileList.get(adapter.selectedPosition).getFileId())
                    .find(OssFile.class);
            if(list!=null && list.size() > 0){
                collectBtn.setSelected(true);
            }else{
                collectBtn.setSelected(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The player held by the library's manager is released before the activity's own teardown
        // runs.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only active playback. onResume restarts the player only when it is in the paused
        // state.
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            videoPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoPlayer != null && videoPlayer.isPaused()) {
            videoPlayer.restart();
        }
    }

    @Override
    protected void handleBackPress() {
        // While the player is full screen, exitFullScreen consumes the back press and the activity
        // stays open.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.handleBackPress();
    }
}
