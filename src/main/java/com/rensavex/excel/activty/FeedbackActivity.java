/*
 * Feedback form with a text box and four option chips. Tapping a chip gives it the an1 background
 * and white text and resets the other three to bai1 with black text, so after any tap exactly one
 * chip looks selected. The choice lives only in the views' appearance. Submit shows a toast,
 * clears the text box and finishes the activity.
 */
package com.rensavex.excel.activty;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.base.BaseActivity;

import excel.jdkoqdfg.my.R;

public class FeedbackActivity extends BaseActivity {
  @BindView(R.id.etContent)
  EditText etContent;
  /**
   * t1 to t4 map to ids yi, er, san and si in that order.
   */
  @BindView(R.id.yi)
  TextView t1;
  @BindView(R.id.er)
  TextView t2;
  @BindView(R.id.san)
  TextView t3;
  @BindView(R.id.si)
  TextView t4;

  @BindView(R.id.topbar)
  QMUITopBarLayout topbar;

  private void onBackClick(View v) {
    finish();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_feedback;
  }

  @Override
  protected void initView() {
    topbar.setTitle("建议反馈");
    topbar.addLeftBackImageButton().setOnClickListener((view) -> {
      onBackClick(view);
    });
    // The four listeners differ only in which chip gets the highlight. Adding a chip means adding
    // a reset line to every listener.
    t1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        t1.setBackgroundResource(R.mipmap.an1);
        t2.setBackgroundResource(R.mipmap.bai1);
        t3.setBackgroundResource(R.mipmap.bai1);
        t4.setBackgroundResource(R.mipmap.bai1);
        t1.setTextColor(Color.parseColor("#FFFFFF"));
        t2.setTextColor(Color.parseColor("#000000"));
        t3.setTextColor(Color.parseColor("#000000"));
        t4.setTextColor(Color.parseColor("#000000"));

      }
    });
    t2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        t2.setBackgroundResource(R.mipmap.an1);
        t1.setBackgroundResource(R.mipmap.bai1);
        t3.setBackgroundResource(R.mipmap.bai1);
        t4.setBackgroundResource(R.mipmap.bai1);
        t2.setTextColor(Color.parseColor("#FFFFFF"));
        t1.setTextColor(Color.parseColor("#000000"));
        t3.setTextColor(Color.parseColor("#000000"));
        t4.setTextColor(Color.parseColor("#000000"));
      }
    });
    t3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        t3.setBackgroundResource(R.mipmap.an1);
        t2.setBackgroundResource(R.mipmap.bai1);
        t1.setBackgroundResource(R.mipmap.bai1);
        t4.setBackgroundResource(R.mipmap.bai1);
        t3.setTextColor(Color.parseColor("#FFFFFF"));
        t2.setTextColor(Color.parseColor("#000000"));
        t1.setTextColor(Color.parseColor("#000000"));
        t4.setTextColor(Color.parseColor("#000000"));
      }
    });
    t4.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        t4.setBackgroundResource(R.mipmap.an1);
        t2.setBackgroundResource(R.mipmap.bai1);
        t3.setBackgroundResource(R.mipmap.bai1);
        t1.setBackgroundResource(R.mipmap.bai1);
        t4.setTextColor(Color.parseColor("#FFFFFF"));
        t2.setTextColor(Color.parseColor("#000000"));
        t3.setTextColor(Color.parseColor("#000000"));
        t1.setTextColor(Color.parseColor("#000000"));
      }
    });

  }

  /**
   * The annotation lists no ids. FeedbackActivity_ViewBinding wires only btnSubmit to this method,
   * so one case is enough.
   */
  @OnClick
  public void onViewClick(View v) {
    switch (v.getId()) {
      case R.id.btnSubmit:
        Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
        etContent.setText("");
        finish();
        break;
    }
  }
}
