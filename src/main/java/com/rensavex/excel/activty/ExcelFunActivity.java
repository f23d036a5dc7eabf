/*
 * Shows a bundled HTML reference of Excel formulas and functions from app assets in a
 * JavaScript-enabled WebView. A loading indicator and a mask view cover the page until the
 * WebChromeClient reports progress 100. Both are then removed 950 ms later, and a banner is shown.
 */
package com.rensavex.excel.activty;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rensavex.excel.common.AdActivity;

import excel.jdkoqdfg.my.R;

public class ExcelFunActivity extends AdActivity {
  @BindView(R.id.topbar)
  QMUITopBarLayout topBar;
  @BindView(R.id.webView)
  WebView webView;
  @BindView(R.id.mask)
  View mask;

  @BindView(R.id.bannerView)
  FrameLayout bannerView;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_excelfunc_ui;
  }

  @Override
  protected void initView() {
    showLoading("加载中...");
    webView.getSettings().setJavaScriptEnabled(true);

    topBar.setTitle("Excel公式与函数大全");
    topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only the exact index URL with a trailing "?" is blocked. Every other URL, including the
        // index without "?", returns false, so the WebView loads it itself.
        String pageUrl = "file:///android_asset/excel_function/index.html?";
        if (pageUrl.equals(url)) {
          return true;
        } else {
          return false;
        }
      }
    });

    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        if (newProgress == 100) {
          // Posting on topBar runs the hide on the UI thread after the delay.
          topBar.postDelayed(new Runnable() {
            @Override
            public void run() {
              hideLoading();
              mask.setVisibility(View.GONE);
            }
          }, 950);
        }
      }
    });

    webView.loadUrl("file:///android_asset/excel_function/index.html");
    showBanner(bannerView, findViewById(R.id.bannerView2));
  }
}
