/*
 * Home screen: a RecyclerView shows the first five videos under a header of template and lesson
 * shortcuts, with banner ads below. Lesson taps and video-row taps do not navigate directly. They
 * store the chosen lesson in one of two pending fields and call showInterstitialAd. When the base
 * class later calls runPendingNavigation, that method opens whichever pending target is set and
 * then clears both fields. Template shortcuts, "more lessons" and settings open their screens at
 * once.
 */
package com.rensavex.excel;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rensavex.excel.activty.ExcelFunActivity;
import com.rensavex.excel.activty.MobanActivity;
import com.rensavex.excel.activty.OssVideosActivity;
import com.rensavex.excel.activty.SettingActivity;
import com.rensavex.excel.activty.SimplePlayer;
import com.rensavex.excel.activty.VideoListActivity;
import com.rensavex.excel.common.AdManager;
import com.rensavex.excel.ad.AdController;
import com.rensavex.excel.common.AdActivity;
import com.rensavex.excel.common.AppConfig;
import com.rensavex.excel.adapter.HomeAdapter;
import com.rensavex.excel.entity.LessonModel;

import excel.jdkoqdfg.my.R;

import java.util.List;

public class MainActivity extends AdActivity implements View.OnClickListener {
  @BindView(R.id.list)
  RecyclerView list;
  @BindView(R.id.bannerView)
  FrameLayout bannerView;
  private HomeAdapter homeAdapter;
  private List<LessonModel> albums;
  private List<LessonModel> videos;
  /**
   * Row picked from the video list; runPendingNavigation plays it directly in SimplePlayer.
   */
  private LessonModel pendingPlayLesson;
  /**
   * Album picked from a header lesson shortcut; it wins over pendingPlayLesson if both are set.
   */
  private LessonModel pendingVideoLesson;

  /**
   * Skipped when ads are closed in AppConfig; otherwise it asks for ad permissions, hands this
   * activity to the AdController with setEnabled(false), and fills both banner containers.
   */
  private void initAds() {
    if (AppConfig.isAdClosed) return;
    AdManager.getAdManager().requestPermissionIfNecessary(this);
    AdController controller = AdController.getInstance();
    controller.setActivity(this);
    controller.setEnabled(false);
    showBanner(bannerView, findViewById(R.id.bannerView2));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_main;
  }

  @Override
  protected void initView() {
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    albums = LessonModel.getAlbums();
    videos = LessonModel.getVideos();

    list.setLayoutManager(new LinearLayoutManager(this));

    // Inflated against list with attachToRoot false, so it gets RecyclerView layout params without
    // being added as a child; the adapter adds it as a header.
    View header = LayoutInflater.from(this).inflate(R.layout.home_header, list, false);

    header.findViewById(R.id.mobanMore).setOnClickListener(this);
    header.findViewById(R.id.moban1).setOnClickListener(this);
    header.findViewById(R.id.moban2).setOnClickListener(this);
    header.findViewById(R.id.moban3).setOnClickListener(this);
    header.findViewById(R.id.moban4).setOnClickListener(this);
    header.findViewById(R.id.lesson1).setOnClickListener(this);
    header.findViewById(R.id.lesson2).setOnClickListener(this);
    header.findViewById(R.id.lesson3).setOnClickListener(this);
    header.findViewById(R.id.lessonMore).setOnClickListener(this);

    // videos must hold at least five entries, or subList throws. The adapter gets a view of
    // videos, not a copy.
    homeAdapter = new HomeAdapter(false, videos.subList(0, 5));
    homeAdapter.addHeaderView(header);
    list.setAdapter(homeAdapter);

    homeAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
      @Override
      public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View v, int i) {
        pendingPlayLesson = (LessonModel) adapter.getItem(i);
        showInterstitialAd();
      }
    });

    initAds();
  }

  @Override
  protected void runPendingNavigation() {
    super.runPendingNavigation();
    // Posting to the list defers the launch to the main thread's queue, after the current callback
    // has returned.
    list.post(new Runnable() {
      @Override
      public void run() {
        if (pendingVideoLesson != null) {
          OssVideosActivity.launch(context, pendingVideoLesson.getTag(), pendingVideoLesson.getTitle());
          pendingVideoLesson = null;
        } else if (pendingPlayLesson != null) {
          SimplePlayer.launch(MainActivity.this, pendingPlayLesson.getTitle(), pendingPlayLesson.getTag());
          pendingPlayLesson = null;
        } else {
          // Reached when neither field is set, for example after a mydoc tap, which stores no
          // lesson before showing the ad.
          startActivity(new Intent(context, ExcelFunActivity.class));
        }
        // Both fields are cleared after any branch. If an album won, a play selection left over
        // from earlier is dropped instead of being launched on the next pass.
        pendingVideoLesson = null;
        pendingPlayLesson = null;
      }
    });
  }

  @OnClick
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      // mobanMore and moban1 both open tab 0; moban2 to moban4 open tabs 1 to 3.
      case R.id.mobanMore:
      case R.id.moban1:
        MobanActivity.start(this, 0);
        break;
      case R.id.moban2:
        MobanActivity.start(this, 1);
        break;
      case R.id.moban3:
        MobanActivity.start(this, 2);
        break;
      case R.id.moban4:
        MobanActivity.start(this, 3);
        break;
      // mydoc and setting are wired by MainActivity_ViewBinding, not by the header listeners in
      // initView.
      case R.id.mydoc:
        showInterstitialAd();
        break;
      // albums must hold at least three entries, or these get calls throw.
      case R.id.lesson1:
        pendingVideoLesson = albums.get(0);
        showInterstitialAd();
        break;
      case R.id.lesson2:
        pendingVideoLesson = albums.get(1);
        showInterstitialAd();
        break;
      case R.id.lesson3:
        pendingVideoLesson = albums.get(2);
        showInterstitialAd();
        break;
      case R.id.lessonMore:
        Intent intent = new Intent(this, VideoListActivity.class);
        startActivity(intent);
        break;
      case R.id.setting:
        intent = new Intent(this, SettingActivity.class);
        startActivity(intent);
        break;
    }
  }

  /**
   * Only delegates; no ad or list resources are released here.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}
