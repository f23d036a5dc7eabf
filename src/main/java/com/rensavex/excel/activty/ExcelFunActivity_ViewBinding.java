/*
 * Assigns ExcelFunActivity's web view, top bar, mask and banner container from the source view.
 * The mask is taken as a plain View with no type check. Every lookup is required, so a missing id
 * fails the binding.
 */
package com.rensavex.excel.activty;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import excel.jdkoqdfg.my.R;

public class ExcelFunActivity_ViewBinding implements Unbinder {
  public ExcelFunActivity_ViewBinding(ExcelFunActivity target, View source) {
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  /**
   * Leaves all four fields assigned.
   */
  @Override
  public void unbind() {
  }
}
