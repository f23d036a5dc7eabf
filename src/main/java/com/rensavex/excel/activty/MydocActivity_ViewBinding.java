/*
 * Looks up the list and top bar of MydocActivity's layout by id and assigns them to the activity's
 * fields. A missing view, or one of another type, makes the lookup throw. Unbind leaves the fields
 * set.
 */
package com.rensavex.excel.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import excel.jdkoqdfg.my.R;

public class MydocActivity_ViewBinding implements Unbinder {
  public MydocActivity_ViewBinding(MydocActivity target, View source) {
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
  }
}
