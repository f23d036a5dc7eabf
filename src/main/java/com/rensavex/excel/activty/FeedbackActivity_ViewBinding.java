/*
 * Binds FeedbackActivity's text box, top bar and four chips from the source view, with ids yi, er,
 * san and si going to t1 through t4. It also routes clicks on btnSubmit to onViewClick. Every
 * lookup is required, so a missing id fails the binding.
 */
package com.rensavex.excel.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import excel.jdkoqdfg.my.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.yi, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.er, "field 't2'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.san, "field 't3'", TextView.class);
    target.t4 = Utils.findRequiredViewAsType(source, R.id.si, "field 't4'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
    // DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a rapid
    // double tap on submit calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Nothing is cleared; the fields and the submit listener stay set.
   */
  @Override
  public void unbind() {
  }
}
