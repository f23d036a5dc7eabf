/*
 * Assigns OssVideosActivity's list, top bar, video player and collect button fields from the
 * layout by id, and routes taps on the collect button to the activity's onClick.
 */
package com.rensavex.excel.activty;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import excel.jdkoqdfg.my.R;

public class OssVideosActivity_ViewBinding implements Unbinder {
  public OssVideosActivity_ViewBinding(OssVideosActivity target, View source) {
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
    View view;
    // The collect button is looked up once as a plain View, so the same instance is cast for the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.collectBtn, "field 'collectBtn' and method 'onClick'");
    target.collectBtn = Utils.castView(view, R.id.collectBtn, "field 'collectBtn'", ImageButton.class);
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the main thread
    // re-enables it, so rapid repeat taps in that window do not toggle the collection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
