/*
 * Assigns views from a detail screen's layout to fields of MubanDetailActivity: the constructor
 * looks each view up by id under the given root and casts it to the field's type.
 */
package com.rensavex.excel.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import excel.jdkoqdfg.my.R;

public class MubanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup is required, so a missing id or a view of another type makes the Butter Knife
   * helper throw, naming the field in the message.
   */
  public MubanDetailActivity_ViewBinding(MubanDetailActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", SubsamplingScaleImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  /**
   * Unbind does nothing here, so the fields still point at their views after it is called.
   */
  @Override
  public void unbind() {
  }
}
