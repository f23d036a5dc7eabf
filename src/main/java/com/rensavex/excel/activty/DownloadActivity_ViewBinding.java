/*
 * Assigns DownloadActivity's top bar, list and banner container from the source view. Each lookup
 * is required, so a missing id or a wrong view type fails the binding.
 */
package com.rensavex.excel.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import excel.jdkoqdfg.my.R;

public class DownloadActivity_ViewBinding implements Unbinder {
  public DownloadActivity_ViewBinding(DownloadActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  /**
   * Nothing is released here.
   */
  @Override
  public void unbind() {
  }
}
