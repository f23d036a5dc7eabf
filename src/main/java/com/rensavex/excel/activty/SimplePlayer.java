/*
 * Plays a single video URL, with the title and URL that launch puts in the "title" and "url"
 * extras, and passes two banner containers to AdActivity's showBanner. The player is paused and
 * restarted with the activity's pause and resume, released through its manager on destroy, and a
 * back press first leaves full screen.
 */
package com.rensavex.excel.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.common.AdActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import excel.jdkoqdfg.my.R;

public class SimplePlayer extends AdActivity {

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    public static void launch(Context context, String title, String url){
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initView() {

        setupPlayer();
        showBanner(
                bannerView,
                findViewById(R.id.bannerView2)
        );
    }
    /**
     * The title and URL come straight from the intent. The same title labels both the top bar and
     * the player's controller.
     */
    private void setupPlayer(){
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        videoPlayer.setPlayerType(222);
        videoPlayer.setUp(url, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }
    private void onBackClick(View view){
        finish();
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
        // Pauses only while playing. onResume restarts the player if it is then in the paused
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
