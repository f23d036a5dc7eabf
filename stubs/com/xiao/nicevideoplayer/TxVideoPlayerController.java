package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for NiceVideoPlayer's controller: the video's title and a full-screen button. */
public class TxVideoPlayerController extends LinearLayout {
    NiceVideoPlayer player;
    private final TextView title;

    public TxVideoPlayerController(Context context) {
        super(context);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title);
        // Only a title and a full-screen button here; the real controller also has play, pause and
        // seek controls.
        Button fullScreen = new Button(context);
        fullScreen.setText("全屏");
        fullScreen.setOnClickListener(v -> player.enterFullScreen());
        addView(fullScreen);
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
